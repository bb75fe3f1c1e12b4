/*
 * Wraps two kinds of audio: looping background music from a MediaPlayer, and short right/wrong
 * effects from a SoundPool. The constructor loads the effects and sets their volume.
 * prepareMusicPlayer must run before either effect method, because those methods call isPlaying on
 * the player. Effects sound only while the music is playing, and music starts only when
 * StartActivity.playSound is set.
 */
package com.tormelor.androidgame.xcelhotkeys.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.tormelor.androidgame.xcelhotkeys.R;
import com.tormelor.androidgame.xcelhotkeys.StartActivity;

public class SoundHelper{
        private MediaPlayer mMusicPlayer;
        private SoundPool mSoundPool;
        private boolean mLoaded;
        private int mSoundID_wrong, mSoundID_right;
        private float mVolume;

        //Constructor to initialize the Sound Helper object
        public SoundHelper(Activity context) {

            // Create volume controls to play sounds of activity
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Effect volume is the current music-stream level as a fraction, so level 7 of 15
            // gives about 0.47 for both channels.
            mVolume = actualVolume / maxVolume;

            //Set the volume controls
            context.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            // Constructor for the game sound pool
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                // At most 6 effects can sound at once.
                mSoundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(6).build();
            } else {
                mSoundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
            }
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // This is set when any sample finishes loading, whatever its status, so the
                    // first of the two loads enables playback.
                    mLoaded = true;
                }
            });

            //set sound for correct and wrong answers
            mSoundID_wrong = mSoundPool.load(context, R.raw.pop1, 1);
            mSoundID_right = mSoundPool.load(context, R.raw.pop2, 1);

        }

        public void playSound_wrong() {
        if (mLoaded ) {
            if( mMusicPlayer.isPlaying()) {
                // The play arguments are left and right volume, priority 1, loop 0 (play once) and
                // rate 1 (normal speed).
                mSoundPool.play(mSoundID_wrong, mVolume, mVolume, 1, 0, 1);
            }
            }
        }

        public void playSound_right() {
            if (mLoaded ) {
                    if( mMusicPlayer.isPlaying()) {
                        mSoundPool.play(mSoundID_right, mVolume, mVolume, 1, 0, 1);
                    }
            }
        }


        //Music Play
        public void prepareMusicPlayer(Context context) {
            // Uses the application context so the player is not tied to the calling activity.
            // Calling this again replaces the reference to any earlier player.
            mMusicPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.background_music);
            //set its volume to half and be looping forever:
            mMusicPlayer.setVolume(0.5f, 0.5f);
            mMusicPlayer.setLooping(true);
        }

        public void playMusic() {
            if (mMusicPlayer != null && StartActivity.playSound) {
                // start also resumes a player that pauseMusic paused.
                mMusicPlayer.start();
            }
        }

        public void pauseMusic() {
            if (mMusicPlayer != null) {
                if( mMusicPlayer.isPlaying()) {
                    mMusicPlayer.pause();
                }

            }
        }

        // Frees the player and the effects; nothing may be played after this.
        public void release() {
            // mSoundPool is always built in the constructor, so it needs no null check here,
            // unlike the music player.
            mSoundPool.release();
            if (mMusicPlayer != null) {
                mMusicPlayer.release();
            }
        }


        }

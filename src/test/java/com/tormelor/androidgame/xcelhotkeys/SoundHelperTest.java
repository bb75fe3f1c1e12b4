/*
 * Reaches SoundHelper's private sound pool and music player by reflection to check that effects
 * play only while the music plays and sound is on. Right answers use pop2 and wrong answers use
 * pop1.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.tormelor.androidgame.xcelhotkeys.utils.SoundHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

public class SoundHelperTest extends AppTest {

    @Test
    public void effectsPlayOnlyWithTheMusicWhichFollowsTheSoundSetting() throws Exception {
        Activity activity = Robolectric.setupActivity(InformationActivity.class);
        SoundHelper sounds = new SoundHelper(activity);
        // The private field names are looked up by string, so renaming those fields in SoundHelper
        // breaks this test.
        Field poolField = SoundHelper.class.getDeclaredField("mSoundPool");
        poolField.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) poolField.get(sounds));
        pool.notifyResourceLoaded(R.raw.pop1, true);
        sounds.prepareMusicPlayer(activity);
        Field playerField = SoundHelper.class.getDeclaredField("mMusicPlayer");
        playerField.setAccessible(true);
        // As on a device, a call in the wrong state leaves the player in its error state.
        shadowOf((MediaPlayer) playerField.get(sounds)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        // With sound off, playMusic is expected not to start the music, so the effect that follows
        // must stay silent.
        StartActivity.playSound = false;
        sounds.playMusic();
        sounds.playSound_right();
        assertFalse(pool.wasResourcePlayed(R.raw.pop2));

        StartActivity.playSound = true;
        // With sound on, the music starts and the right-answer effect plays pop2, while the
        // wrong-answer sound has not yet played.
        sounds.playMusic();
        sounds.playSound_right();
        assertTrue(pool.wasResourcePlayed(R.raw.pop2));
        assertFalse(pool.wasResourcePlayed(R.raw.pop1));

        // Paused music silences the effects too, even with sound on.
        sounds.pauseMusic();
        sounds.playSound_wrong();
        assertFalse(pool.wasResourcePlayed(R.raw.pop1));

        // Playing again after a pause must work; the emulated state checks would leave the player
        // in error if it were called in the wrong state.
        sounds.playMusic();
        sounds.playSound_wrong();
        assertTrue(pool.wasResourcePlayed(R.raw.pop1));
    }
}

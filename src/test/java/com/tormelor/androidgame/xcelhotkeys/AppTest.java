package com.tormelor.androidgame.xcelhotkeys;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What every screen test starts from: no player id or card, sound on, and music files Robolectric can open. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetApp() {
        StartActivity.userEmailID = "NULLL";
        StartActivity.playSound = true;
        StartActivity.availableScoreCard = null;
        // The player has allowed the account lookup, so no permission request opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            // An hour, with an event at its end: with no event Robolectric restarts looping music at
            // once, over and over, and at each loop it doubles the events it schedules.
            ShadowMediaPlayer.MediaInfo music = new ShadowMediaPlayer.MediaInfo(3600000, 0);
            music.scheduleEventAtOffset(music.duration, (player, shadow) -> { });
            return music;
        });
    }

    /** Runs the main thread's queue, the Firestore listeners included, for the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> questionsOf(int topic) {
        List<String> questions = new ArrayList<>();
        for (Question q : new QuizDBHelper(RuntimeEnvironment.getApplication()).getAllQuestions(topic)) {
            questions.add(q.getQuestion());
        }
        return questions;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextStartedClass(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }
}

/*
 * Checks that TopicActivity turns the score card set in StartActivity.availableScoreCard into
 * progress bars, key counts and a total score. It also checks that each topic button starts
 * MainActivity, by building that activity from the started intent and matching its first question
 * against the topic's questions.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TopicActivityTest extends AppTest {

    private static int progress(TopicActivity topics, int id) {
        return ((ProgressBar) topics.findViewById(id)).getProgress();
    }

    @Test
    public void topicsShowTheirProgressAndEachButtonPlaysItsTopic() {
        // Navigation has no questions to earn keys with: its max is 0.
        StartActivity.availableScoreCard = new ScoreCard("", "", "", 12, 30, 30, 30, 0, 30, 1, 30, 0, 30, 5, 0);
        TopicActivity topics = Robolectric.setupActivity(TopicActivity.class);

        assertEquals(40, progress(topics, R.id.progress_basic));
        assertEquals(" 12/30", text(topics, R.id.keysEarned_Basic));
        assertEquals(100, progress(topics, R.id.progress_copy_paste));
        // 1 of 30 keys is 3.33 percent, asserted as 3.
        assertEquals(3, progress(topics, R.id.progress_begin));
        assertEquals(" 0/30", text(topics, R.id.keysEarned_Highlight));
        assertEquals(0, progress(topics, R.id.progress_navigate));
        assertEquals("", text(topics, R.id.keysEarned_Navigate));
        // The five topics with a max of 30 give 12+30+0+1+0 = 43 of 5×30 = 150; navigation's 5
        // keys count toward neither.
        assertEquals("Total Score: 43 / 150", text(topics, R.id.tvTotalScore));

        // Topic n's button sits at index n-1.
        int[] buttons = {R.id.btn_Basic, R.id.btn_CopyPaste, R.id.btn_Format, R.id.btn_Begin, R.id.btn_Highlight, R.id.btn_Navigate};
        for (int topic = 1; topic <= TopicActivity.TOTAL_TOPICS; topic++) {
            topics.findViewById(buttons[topic - 1]).performClick();
            Intent intent = nextStarted(topics);
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

            MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // Membership rather than equality, so the test holds whichever of the topic's
            // questions comes first.
            assertTrue(questionsOf(topic).contains(text(game, R.id.questionText)));
        }
    }
}

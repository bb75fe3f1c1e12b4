/*
 * Plays whole topics on MainActivity with the choreographer paused, so the balloons move only as
 * far as the test advances the main looper's clock. Balloons are touched by their option ids. The
 * tests check the keys tally and the best score kept locally and in Firestore. They also check the
 * hand-over to GameOverActivity and its buttons, and that leaving mid-game starts no further
 * round.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.HashMap;
import java.util.Map;

public class GameTest extends AppTest {

    /**
     * MainActivity numbers its balloons 1 to 4, so 0 can stand for touching nothing.
     */
    private static final int NONE = 0;

    @Before
    public void riseWithTheTestClock() {
        // While paused, the choreographer runs frames only as the looper clock advances, so rise()
        // decides how far the balloons travel.
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the balloons rise for the given time, a frame at a time. */
    private static void rise(long millis) {
        // Steps of 16 ms, about one frame each, let animation frames and any posted nextQuestion
        // run in turn.
        for (long t = 0; t < millis; t += 16) idle(16);
    }

    /**
     * Plays the game to its end. choice(round, answer) gives the balloon to touch, NONE for none.
     */
    private static void play(MainActivity game, int topic, Choice choice) {
        // Maps question text to the right option, so the answer can be looked up whatever order
        // the rounds come in.
        Map<String, Integer> answers = new HashMap<>();
        for (Question q : new QuizDBHelper(game).getAllQuestions(topic)) answers.put(q.getQuestion(), q.getAnswer_nr());
        ViewGroup area = game.findViewById(R.id.balloonArea);
        for (int round = 0; round < answers.size(); round++) {
            // Each round must start with exactly four balloons on screen.
            assertEquals(4, area.getChildCount());
            int touch = choice.balloon(round, answers.get(text(game, R.id.questionText)));
            if (touch != NONE) {
                View balloon = area.findViewById(touch);
                // After this touch the round must end within the next 1000 ms, since the next
                // iteration expects four fresh balloons.
                balloon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                rise(1000);
            } else {
                // With no touch, every balloon must rise away on its own; 9000 ms outlasts
                // MainActivity's 8000 ms rise time and leaves room for the posted next round.
                rise(9000);
            }
        }
    }

    interface Choice {
        int balloon(int round, int answer);
    }

    @Test
    public void topicIsPlayedToItsEndAndTheBetterScoreIsKept() {
        StartActivity.userEmailID = "player@b.c";
        // The stored card has 6 keys in basic and 9 in copy-paste, so the later checks show basic
        // rising to the better 24 while other topics stay as they were.
        StartActivity.availableScoreCard = new ScoreCard("Pat", "Kim", "Chile", 6, 30, 9, 30, 0, 30, 0, 30, 0, 30, 0, 30);
        MainActivity.setQuestion_Topic(TopicActivity.INDEX_BASIC);
        MainActivity game = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Keys: 0", text(game, R.id.keysEarned));

        // a wrong balloon in the first round, none in the second, the right one after
        play(game, TopicActivity.INDEX_BASIC, (round, answer) -> round == 0 ? answer % 4 + 1 : round == 1 ? NONE : answer);

        // With ten questions, round 0 is wrong (answer % 4 + 1 maps 1→2, 2→3, 3→4, 4→1), round 1
        // is untouched and eight right rounds at 3 keys give 24.
        assertEquals("Keys: 24", text(game, R.id.keysEarned));
        assertEquals(24, MainActivity.last_GameScore);
        // The maximum is the question count times 3: 10 × 3 = 30.
        assertEquals(30, MainActivity.last_GameMaxPossibleScore);
        assertEquals(24, StartActivity.availableScoreCard.getBasic());
        assertEquals(9, StartActivity.availableScoreCard.getCopy_paste());
        // The document id is the player id, as gameOver writes it.
        ScoreCard stored = FirebaseFirestore.getInstance().collection("gamesScore").document("player@b.c")
                .get().getResult().toObject(ScoreCard.class);
        assertEquals(24, stored.getBasic());
        // gameOver finishes the game screen after starting the next one.
        assertTrue(game.isFinishing());
        assertEquals(GameOverActivity.class.getName(), nextStartedClass(game));

        // Started without the game-over intent here; below full marks the replay button is
        // visible.
        GameOverActivity over = Robolectric.setupActivity(GameOverActivity.class);
        assertEquals(View.VISIBLE, over.findViewById(R.id.playAgain).getVisibility());
        over.findViewById(R.id.btn_BackToTopics).performClick();
        assertEquals(TopicActivity.class.getName(), nextStartedClass(over));
    }

    @Test
    public void fullMarksAreCongratulatedAndReplayPlaysTheSameTopic() {
        // The player id stays at AppTest's no-id value, so gameOver writes nothing to Firestore.
        StartActivity.availableScoreCard = new ScoreCard("", "", "", 0, 30, 0, 30, 0, 30, 0, 30, 0, 30, 0, 30);
        MainActivity.setQuestion_Topic(TopicActivity.INDEX_NAVIGATION);
        MainActivity game = Robolectric.setupActivity(MainActivity.class);

        play(game, TopicActivity.INDEX_NAVIGATION, (round, answer) -> answer);

        // Every round right gives 10 × 3 = 30, the topic's maximum.
        assertEquals(30, StartActivity.availableScoreCard.getNavigation());
        Intent gameOver = nextStarted(game);
        assertEquals(GameOverActivity.class.getName(), gameOver.getComponent().getClassName());
        // Started with the very intent that gameOver sent.
        GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, gameOver).setup().get();
        assertEquals("Congratulations!", text(over, R.id.gameOver_intimation));
        // At full marks the replay button is hidden, yet performClick below still fires its
        // handler.
        assertEquals(View.INVISIBLE, over.findViewById(R.id.playAgain).getVisibility());

        over.findViewById(R.id.playAgain).performClick();
        // question_Topic is static, so the new game plays the same topic, and its first question
        // must come from that topic's list.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, nextStarted(over)).setup().get();
        assertTrue(questionsOf(TopicActivity.INDEX_NAVIGATION).contains(text(again, R.id.questionText)));
    }

    @Test
    public void leavingMidGameStartsNoFurtherRoundNorGameOver() {
        StartActivity.availableScoreCard = new ScoreCard("", "", "", 0, 30, 0, 30, 0, 30, 0, 30, 0, 30, 0, 30);
        MainActivity.setQuestion_Topic(TopicActivity.INDEX_FORMATTING);
        // The controller is kept so the lifecycle can be driven past onStop.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        String question = text(game, R.id.questionText);

        // onStop finishes MainActivity, so nextQuestion returns early on isFinishing and no
        // game-over starts.
        controller.pause().stop();
        // 20000 ms is more than twice the rise time, long enough for any round to have ended had
        // the game kept running.
        rise(20000);

        assertEquals(question, text(game, R.id.questionText));
        assertNull(nextStarted(game));
    }
}

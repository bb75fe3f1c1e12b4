/*
 * Checks the seeded question bank: each topic from 1 to TOTAL_TOPICS holds ten questions tagged
 * with that topic, each with an answer from 1 to 4. A topic past the end holds none. A second
 * helper still finds ten questions, not twenty, so seeding does not repeat.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class QuizDBHelperTest extends AppTest {

    @Test
    public void questionBankIsSeededOnceWithTenValidQuestionsPerTopic() {
        QuizDBHelper bank = new QuizDBHelper(RuntimeEnvironment.getApplication());
        for (int topic = 1; topic <= TopicActivity.TOTAL_TOPICS; topic++) {
            assertEquals(10, bank.getAllQuestions(topic).size());
            for (Question q : bank.getAllQuestions(topic)) {
                assertEquals(topic, q.getQuestion_topic());
                // The question text is the failure message, pointing to the bad entry.
                assertTrue(q.getQuestion(), q.getAnswer_nr() >= 1 && q.getAnswer_nr() <= 4);
            }
        }
        assertEquals(0, bank.getAllQuestions(TopicActivity.TOTAL_TOPICS + 1).size());
        assertEquals(10, new QuizDBHelper(RuntimeEnvironment.getApplication()).getAllQuestions(TopicActivity.INDEX_BASIC).size());
    }
}

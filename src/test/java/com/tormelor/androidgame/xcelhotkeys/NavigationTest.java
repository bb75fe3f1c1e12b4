/*
 * For each secondary screen, presses the back key and then the main-menu button, and checks that
 * both start StartActivity. A card is set first because ShowProfileActivity reads the shared card
 * when it is created.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationTest extends AppTest {

    @Test
    public void backKeyAndMainMenuButtonsReturnToTheStartScreen() {
        StartActivity.availableScoreCard = new ScoreCard("A", "B", "Chile", 0, 30, 0, 30, 0, 30, 0, 30, 0, 30, 0, 30);
        Class<?>[] screens = {TopicActivity.class, ChampionsActivity.class, GameOverActivity.class,
                InformationActivity.class, ShowProfileActivity.class, profileActivity.class};
        // Indexed like screens; 0 marks profileActivity, which is checked by the back key alone.
        int[] mainMenuButtons = {R.id.btn_ToMainPage, R.id.btn_ToMainPage, R.id.btn_MainMenu, R.id.btn_Back, R.id.btn_MainMenu, 0};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.setupActivity((Class<? extends Activity>) screens[i]);
            // onKeyDown is called directly, so only the activity's own back handling is exercised.
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // The screen's name is the failure message, telling which screen went wrong.
            assertEquals(screens[i].getSimpleName(), StartActivity.class.getName(), nextStartedClass(screen));
            if (mainMenuButtons[i] != 0) {
                // The back key's intent was already consumed above, so this check sees only the
                // intent from the button.
                screen.findViewById(mainMenuButtons[i]).performClick();
                assertEquals(screens[i].getSimpleName(), StartActivity.class.getName(), nextStartedClass(screen));
            }
        }
    }
}

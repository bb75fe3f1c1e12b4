/*
 * Checks that the start screen takes the player's id from the Google-type account and loads that
 * id's stored card, or else builds a default card whose maxima come from the question bank. It
 * also checks that the screen asks for the account permission when it is missing and reloads once
 * it is granted. The profile, sound, full-version and back controls are checked as well.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.ImageButton;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartActivityTest extends AppTest {

    /**
     * Adds an account to the shadow AccountManager; its type decides whether StartActivity may use
     * it as the id.
     */
    private static void addAccount(String name, String type) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, type));
    }

    /**
     * Writes under the collection name that StartActivity reads, so a card stored here is the one
     * it finds.
     */
    private static void storeCard(String id, ScoreCard card) {
        FirebaseFirestore.getInstance().collection(StartActivity.scoreCollection).document(id).set(card);
    }

    @Test
    public void googleAccountBecomesTheIdAndItsStoredCardReplacesTheDefault() {
        storeCard("keeper@b.c", new ScoreCard("Ann", "Lee", "Chile", 6, 30, 0, 30, 0, 30, 0, 30, 0, 30, 0, 30));
        // A non-Google account added first checks that the scan selects by type rather than taking
        // the first account.
        addAccount("other@b.c", "com.example");
        addAccount("keeper@b.c", "com.google");

        Robolectric.setupActivity(StartActivity.class);
        // Runs the looper so the Firestore read finishes and replaces the default card.
        idle(0);

        assertEquals("keeper@b.c", StartActivity.userEmailID);
        assertTrue(ShadowToast.showedToast("Using ID: keeper@b.c"));
        assertEquals("Ann", StartActivity.availableScoreCard.getFirstName());
        assertEquals(6, StartActivity.availableScoreCard.getBasic());
    }

    @Test
    public void withoutGoogleAccountTheDefaultCardTakesItsMaximaFromTheQuestions() {
        // Only a non-Google account exists, so no id is found.
        addAccount("other@b.c", "com.example");

        Robolectric.setupActivity(StartActivity.class);
        idle(0);

        // The no-id value is the same one AppTest resets to and MainActivity checks before
        // writing.
        assertEquals("NULLL", StartActivity.userEmailID);
        assertTrue(ShadowToast.showedToast("No ID available"));
        ScoreCard card = StartActivity.availableScoreCard;
        assertEquals(0, card.getSumKeys());
        // The maxima follow from the bank: 10 questions × 3 keys = 30 per topic, and 180 over six
        // topics.
        assertEquals(180, card.getSumKeysMax());
        assertEquals(30, card.getBasic_max());
        assertEquals(30, card.getNavigation_max());
    }

    @Test
    public void accountPermissionIsAskedEvenAfterARefusalAndItsGrantLoadsTheStoredCard() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is denied with the rationale flag set, and the request must still be made
        // in this state.
        shadowOf(app).denyPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // A request went out while the permission stood denied.
        assertNotNull(shadowOf(start).getLastRequestedPermission());

        // Without the permission the scan saw no account; once it is granted the player's shows.
        storeCard("late@b.c", new ScoreCard("Kim", "Roe", "Peru", 9, 30, 0, 30, 0, 30, 0, 30, 0, 30, 0, 30));
        // The account appears only after the first scan, which ran without the permission.
        addAccount("late@b.c", "com.google");
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // Calls the result callback directly, as the system would after the player grants the
        // permission.
        start.onRequestPermissionsResult(0, new String[]{Manifest.permission.GET_ACCOUNTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets the reload's Firestore read complete.
        idle(0);

        assertEquals("late@b.c", StartActivity.userEmailID);
        assertEquals("Kim", StartActivity.availableScoreCard.getFirstName());
    }

    @Test
    public void editProfileOpensTheStoredCardOrProfileCreation() {
        // This id has no stored card yet, so the first click must lead to profile creation.
        StartActivity.userEmailID = "editor@b.c";
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        idle(0);

        start.findViewById(R.id.btn_Profile).performClick();
        // The profile button waits on a Firestore lookup, so the looper runs before the check.
        idle(0);
        assertEquals(profileActivity.class.getName(), nextStartedClass(start));

        // Once a card exists for the id, the same button opens the profile display and makes that
        // card the current one.
        storeCard("editor@b.c", new ScoreCard("Eve", "Ito", "Japan", 0, 30, 3, 30, 0, 30, 0, 30, 0, 30, 0, 30));
        start.findViewById(R.id.btn_Profile).performClick();
        idle(0);
        assertEquals(ShowProfileActivity.class.getName(), nextStartedClass(start));
        assertEquals("Eve", StartActivity.availableScoreCard.getFirstName());
    }

    @Test
    public void soundToggleFlipsTheFlagAndTheIcon() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        ImageButton sound = start.findViewById(R.id.btn_PlaySound);

        sound.performClick();
        assertFalse(StartActivity.playSound);
        // getCreatedFromResId tells which drawable the button now shows, here the muted icon.
        assertEquals(R.drawable.btn_sound_no, shadowOf(sound.getDrawable()).getCreatedFromResId());

        sound.performClick();
        assertTrue(StartActivity.playSound);
        // A second click restores both the flag and the icon.
        assertEquals(R.drawable.btn_sound, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fullComputerVersionOpensItsWebAddress() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);

        start.findViewById(R.id.btn_FullVersion).performClick();

        // The button opens its web page through a view intent.
        Intent intent = nextStarted(start);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shortcut-game.example/play-game-now/", intent.getDataString());
    }

    @Test
    public void backKeyLeavesTheApp() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);

        // Back on the start screen finishes it rather than opening another screen.
        start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(start.isFinishing());
    }
}

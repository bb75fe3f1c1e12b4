/*
 * Saving a new profile writes a card with a server time under the player's id, and a later
 * StartActivity loads it with zero keys and per-topic maxima. The country list falls back to the
 * United States when the locale lists no country. ShowProfileActivity shows the name, the key
 * totals and a percentage bar.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Date;

public class ProfileTest extends AppTest {

    /** Reads back only the time the profile was written. */
    public static class Stamp {
        /**
         * Firestore fills this through the setter whose name matches the timeStamp field; the
         * card's other fields have nothing to map to here.
         */
        Date timeStamp;

        public void setTimeStamp(Date timeStamp) {
            this.timeStamp = timeStamp;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void createdProfileIsStoredAndFoundOnTheNextStart() {
        StartActivity.userEmailID = "maker@b.c";
        profileActivity profile = Robolectric.setupActivity(profileActivity.class);
        Spinner countries = profile.findViewById(R.id.spinner_country);
        // Under the test's default locale, the United States is preselected before any choice is
        // made.
        assertEquals("United States", countries.getSelectedItem());
        // The email field is filled from the player id set above.
        assertEquals("maker@b.c", ((EditText) profile.findViewById(R.id.email)).getText().toString());

        ((EditText) profile.findViewById(R.id.firstName)).setText("Maria");
        ((EditText) profile.findViewById(R.id.lastName)).setText("Lopez");
        // Selects the country by its position in the adapter, so the test does not depend on the
        // list order.
        countries.setSelection(((ArrayAdapter<String>) countries.getAdapter()).getPosition("Peru"));
        profile.findViewById(R.id.btn_SaveProfile).performClick();
        // Lets the Firestore write and its listeners run before checking that the screen moved on.
        idle(0);
        assertEquals(StartActivity.class.getName(), nextStartedClass(profile));

        // Cleared so that the loaded card can only come from the stored document.
        StartActivity.availableScoreCard = null;
        Robolectric.setupActivity(StartActivity.class);
        idle(0);
        ScoreCard card = StartActivity.availableScoreCard;
        assertEquals("Maria Lopez Peru", card.getFirstName() + " " + card.getLastName() + " " + card.getCountry());
        // A new profile starts at zero keys against 6 topics × 10 questions × 3 = 180.
        assertEquals(0, card.getSumKeys());
        assertEquals(180, card.getSumKeysMax());
        // The timestamp written after saving must be present.
        assertNotNull(FirebaseFirestore.getInstance().collection("gamesScore").document("maker@b.c")
                .get().getResult().toObject(Stamp.class).timeStamp);
    }

    /**
     * Under a French locale no listed country matches, so the fallback applies.
     */
    @Test
    @Config(qualifiers = "fr")
    public void aLocaleWithNoListedCountryPreselectsTheUnitedStates() {
        profileActivity profile = Robolectric.setupActivity(profileActivity.class);
        assertEquals("United States", ((Spinner) profile.findViewById(R.id.spinner_country)).getSelectedItem());
    }

    @Test
    public void showProfileGivesNameCountryKeysAndProgress() {
        StartActivity.availableScoreCard = new ScoreCard("Ann", "Lee", "Chile", 12, 30, 6, 30, 0, 30, 0, 30, 0, 30, 0, 30);
        ShowProfileActivity shown = Robolectric.setupActivity(ShowProfileActivity.class);
        assertEquals("Ann Lee", text(shown, R.id.firstNlastName));
        assertEquals("Chile", text(shown, R.id.country));
        // 12 + 6 = 18 keys against six maxima of 30, which makes 180.
        assertEquals("18/180", text(shown, R.id.totalKeysEarned));
        // Progress is a percentage: 18 × 100 / 180 = 10.
        assertEquals(10, ((ProgressBar) shown.findViewById(R.id.profile_Progress)).getProgress());

        // All maxima are zero, so the screen must show 0/0 with the bar at 0.
        StartActivity.availableScoreCard = new ScoreCard("No", "Max", "Peru", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        shown = Robolectric.setupActivity(ShowProfileActivity.class);
        assertEquals("0/0", text(shown, R.id.totalKeysEarned));
        assertEquals(0, ((ProgressBar) shown.findViewById(R.id.profile_Progress)).getProgress());
    }
}

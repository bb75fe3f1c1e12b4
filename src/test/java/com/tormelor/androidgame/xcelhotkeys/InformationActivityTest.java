/*
 * Opens the information screen and checks that its paragraph scrolls. It also checks that each of
 * three links starts a view intent for its own web page.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InformationActivityTest extends AppTest {

    @Test
    public void paragraphScrollsAndLinksOpenTheirWebAddresses() {
        InformationActivity info = Robolectric.setupActivity(InformationActivity.class);
        assertTrue(((TextView) info.findViewById(R.id.info_paragraph)).getMovementMethod() instanceof ScrollingMovementMethod);

        // Parallel arrays: links[i] must open pages[i], so the two orders must change together.
        int[] links = {R.id.tv_Privacy_Policy, R.id.tv_Use_Terms, R.id.btn_ContactUs};
        String[] pages = {"privacy-policy", "terms-of-use", "contact-us"};
        for (int i = 0; i < links.length; i++) {
            info.findViewById(links[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent intent = nextStarted(info);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://quizapp.example/" + pages[i] + "/", intent.getDataString());
        }
    }
}

/*
 * Shows the app's information page: a scrollable paragraph and three entries that each open a web
 * page through an ACTION_VIEW intent. The privacy and terms views get click listeners in onCreate,
 * while the contact entry and the back button use public View methods. The back button and the
 * back key both start StartActivity.
 */
package com.tormelor.androidgame.xcelhotkeys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class InformationActivity extends Activity {
    TextView infoTextView, privacy_Policy_TV, terms_of_Use_TV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_information);

        infoTextView = findViewById(R.id.info_paragraph);
        privacy_Policy_TV = findViewById(R.id.tv_Privacy_Policy);
        terms_of_Use_TV = findViewById(R.id.tv_Use_Terms);

        // Lets the paragraph scroll inside its own view when the text is taller than the view.
        infoTextView.setMovementMethod(new ScrollingMovementMethod());
        // LinkMovementMethod makes any link spans in the text clickable; the listener below opens
        // the page when the view itself is tapped.
        privacy_Policy_TV.setMovementMethod(LinkMovementMethod.getInstance());
        privacy_Policy_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent privacyPolicy_url = new Intent(Intent.ACTION_VIEW);
                privacyPolicy_url.setData(Uri.parse("https://quizapp.example/privacy-policy/"));
                startActivity(privacyPolicy_url);
            }
        });


        terms_of_Use_TV.setMovementMethod(LinkMovementMethod.getInstance());
        terms_of_Use_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent termuse_url = new Intent(Intent.ACTION_VIEW);
                termuse_url.setData(Uri.parse("https://quizapp.example/terms-of-use/"));
                startActivity(termuse_url);
            }
        });

    }

    /**
     * Opens the contact page the same way the two listeners in onCreate open theirs, leaving the
     * choice of app to the system.
     */
    public void onClick_ContactUs(View view) {
        Intent contactUs_url = new Intent(Intent.ACTION_VIEW);
        contactUs_url.setData(Uri.parse("https://quizapp.example/contact-us/"));
        startActivity(contactUs_url);
    }

    /**
     * Starts StartActivity without finishing this screen, so it stays below in the back stack.
     */
    public void goButtonBackHandler(View view) {
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
    }

    /**
     * A back press opens StartActivity, and the key is still passed on to the superclass's default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}

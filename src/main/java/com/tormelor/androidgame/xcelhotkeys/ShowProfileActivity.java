/*
 * Shows the shared card in StartActivity.availableScoreCard as a profile: full name, country,
 * earned over possible keys, and a percentage bar. Everything is read once in onCreate, so a card
 * that StartActivity's lookup replaces later shows up only when this screen is opened again. Both
 * the menu button and the back key start StartActivity instead of just closing this screen.
 */
package com.tormelor.androidgame.xcelhotkeys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

public class ShowProfileActivity extends Activity {
    private static final String TAG = "ShowProfileActivity";


    private TextView textViewFirstNLastName;
    private TextView textViewCountry;
    private TextView textViewTotalKeysEarned;
    private ProgressBar progress_ProfileProgress;

    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_show_profile);

        textViewFirstNLastName = findViewById(R.id.firstNlastName);
        textViewCountry = findViewById(R.id.country);
        textViewTotalKeysEarned = findViewById(R.id.totalKeysEarned);
        progress_ProfileProgress = findViewById(R.id.profile_Progress);

        // Reads the static card directly, which relies on StartActivity's onCreate having already
        // assigned at least its default card.
        textViewFirstNLastName.setText(StartActivity.availableScoreCard.getFirstName() + " " + StartActivity.availableScoreCard.getLastName());
        textViewCountry.setText(StartActivity.availableScoreCard.getCountry());
        // Guards against division by zero when every max is 0. Integer division truncates: 7
        // earned of 30 gives 700 / 30 = 23 percent.
        if(StartActivity.availableScoreCard.getSumKeysMax() != 0) {
            int progress = StartActivity.availableScoreCard.getSumKeys() * 100 / StartActivity.availableScoreCard.getSumKeysMax();
            progress_ProfileProgress.setProgress(progress);
        }
        else{
            progress_ProfileProgress.setProgress(0);
        }
        // The label shows raw sums, for example "7/30", not the rounded percentage.
        textViewTotalKeysEarned.setText(StartActivity.availableScoreCard.getSumKeys() + "/" + StartActivity.availableScoreCard.getSumKeysMax());
    }

    public void onClick_Main_Menu(View view){
        Intent intent = new Intent(ShowProfileActivity.this, StartActivity.class);
        startActivity(intent);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(ShowProfileActivity.this, StartActivity.class);
            startActivity(intent);
        }
        // After starting StartActivity, the back key is still passed on to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Entry screen: it prepares the static state other screens read (the score card, the account name
 * and the sound flag) and routes to the topic, champions, profile, information and web pages.
 * onCreate builds a zero-score default card, asks for account permission, takes the first
 * Google-type account name as the document ID, and starts an asynchronous Firestore read that
 * swaps in the stored card if the document exists. Profile editing repeats that read and opens
 * either the profile view or profile creation, depending on whether the document exists. Because
 * these fields are static, their values outlive this screen and are shared by every screen in the
 * process.
 */
package com.tormelor.androidgame.xcelhotkeys;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class StartActivity extends Activity {
    private static final String TAG = "StartActivity";

    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    DocumentReference userStat;
    DocumentReference userStatCheck;

    /**
     * Firestore collection keyed by account name; both lookups in this class read from it.
     */
    public static final String scoreCollection = "gamesScore";
    /**
     * Account name used as the Firestore document ID. Its initial string is the marker that
     * onCreate checks to mean no account has been chosen yet.
     */
    public static String userEmailID = "NULLL";
    /**
     * Card shared by all screens. It is null only until the first StartActivity onCreate.
     */
    public static ScoreCard availableScoreCard = null;
    private static int questionTopic;
    /**
     * Sound preference shared across screens. toggleSound flips it, and each onCreate reads it to
     * choose the button image.
     */
    public static boolean playSound = true;
    QuizDBHelper quizDBHelper = new QuizDBHelper(this);

    ImageButton btnPlaySound;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_start);
        btnPlaySound = findViewById(R.id.btn_PlaySound);
        // The flag is static and outlives this screen, so a new start screen shows the off image
        // if sound was turned off earlier.
        if (!playSound) {
            btnPlaySound.setImageResource(R.drawable.btn_sound_no);
        }

        // Default card with zero scores. Each max is that topic's question count times 3, so 10
        // questions give a max of 30. It is built once, before the first lookup, so other screens
        // have a card even when no account or document is found; a later start screen keeps the
        // card already loaded.
        if (availableScoreCard == null) availableScoreCard = new ScoreCard("","",""
                , 0, quizDBHelper.getAllQuestions(TopicActivity.INDEX_BASIC).size()*3
                , 0, quizDBHelper.getAllQuestions(TopicActivity.INDEX_COPY_PASTE).size()*3
                , 0, quizDBHelper.getAllQuestions(TopicActivity.INDEX_FORMATTING).size()*3
                , 0, quizDBHelper.getAllQuestions(TopicActivity.INDEX_TOBEGIN).size()*3
                , 0, quizDBHelper.getAllQuestions(TopicActivity.INDEX_HIGHLIGHT).size()*3
                , 0, quizDBHelper.getAllQuestions(TopicActivity.INDEX_NAVIGATION).size()*3 ); //default

        // The permission is requested whenever it is missing. The account scan below runs right
        // away; once the user grants it, onRequestPermissionsResult opens the screen again to scan
        // with it.
        if(  ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.GET_ACCOUNTS},0);
        }

        ///Getting gmail ID////////////////////
        if(userEmailID=="NULLL") {
            AccountManager am = (AccountManager)getSystemService(ACCOUNT_SERVICE);
            Account[] accounts = am.getAccounts();

            Log.e("", "Size: " + accounts.length);
            for (Account ac : accounts) {
                // Only accounts of type com.google are taken, and the loop stops at the first
                // match, so with several such accounts the first one listed wins.
                if(ac.type.equals("com.google")){
                    userEmailID=ac.name;
                    Toast.makeText(this, "Using ID: " + userEmailID, Toast.LENGTH_SHORT).show();
                    Log.e("", "Emails: " + userEmailID);
                    break;
                }
            }
        }
        ////Getting gmail ID ...........///////////////////////////////////////

        if(userEmailID == "NULLL"){
            Toast.makeText(this, "No ID available", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(this, "Using: " + userEmailID, Toast.LENGTH_SHORT).show();
            // get() completes later, and until then availableScoreCard keeps the card it held. A
            // missing document or a failed request leaves that card in place.
            userStatCheck = db.collection(scoreCollection).document(userEmailID);
            //check if userID exists
            userStatCheck.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    if(documentSnapshot.exists()){
                        Toast.makeText(StartActivity.this, "Succuess..",
                                Toast.LENGTH_SHORT).show();
                        // Replaces the shared card with one built from the document's fields.
                        // Fields missing from the document keep ScoreCard's defaults, so a missing
                        // max reads as 0 and the topic screen skips that topic.
                        availableScoreCard = documentSnapshot.toObject(ScoreCard.class);
                    }
                    else{
                        Toast.makeText(StartActivity.this, "Couldn't locate database",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(StartActivity.this, "Error. Check internet connectivity.",
                                    Toast.LENGTH_SHORT).show();
                            Log.d(TAG, e.toString());
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked because a single permission was requested. recreate()
        // runs onCreate again, which rescans accounts if no name was stored.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    public void onClickPlay(View view){
        Intent intent = new Intent(StartActivity.this, TopicActivity.class);
        startActivity(intent);
    }

    public void on_Click_HotKeyChampion_Display(View view) {

        Intent intent = new Intent(StartActivity.this, ChampionsActivity.class);
        startActivity(intent);
    }

    /**
     * Unlike onCreate, this always queries, even while userEmailID still holds its initial value;
     * that value is then the document ID looked up.
     */
    public void onClick_Edit_Profile(View view){
        final Intent intentProfileCreate = new Intent(StartActivity.this, profileActivity.class);
        final Intent intentProfileExists = new Intent(StartActivity.this, ShowProfileActivity.class);

        //check if userID exists

        db.collection(scoreCollection).document(userEmailID).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                // A found document refreshes the shared card before the profile screen opens, so
                // ShowProfileActivity reads the fresh values.
                if(documentSnapshot.exists()){
                    Toast.makeText(StartActivity.this, "Succuess..",
                            Toast.LENGTH_SHORT).show();
                    availableScoreCard = documentSnapshot.toObject(ScoreCard.class);
                    startActivity(intentProfileExists);
                }
                else{
                    Toast.makeText(StartActivity.this, "Couldn't create database",
                            Toast.LENGTH_SHORT).show();
                    startActivity(intentProfileCreate);
                }
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    // On failure neither screen opens, and the user stays on this screen.
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(StartActivity.this, "Error. Check internet connectivity.",
                                Toast.LENGTH_SHORT).show();
                        Log.d(TAG, e.toString());
                    }
                });
    }

    public void onClick_info(View view){
        Intent intent = new Intent(StartActivity.this, InformationActivity.class);
        startActivity(intent);
    }

    public void toggleSound(View view){

        playSound ^= true; //inverts play sound. if playSound was true, it becomes false, if it was false, it becomes true.

        // The button image follows the new value of the flag.
        if(playSound == true){
            btnPlaySound.setImageResource(R.drawable.btn_sound);
        }else{
            btnPlaySound.setImageResource(R.drawable.btn_sound_no);
        }
    }

    /**
     * Opens the page in whichever app handles ACTION_VIEW for that address.
     */
    public void onClick_BuyFulComputerVersion(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://shortcut-game.example/play-game-now/"));
        startActivity(intent);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finishAffinity closes this activity and those below it in the task. Other screens
            // come back here by starting a new StartActivity rather than finishing, so back on
            // this screen leaves the app instead of returning to them.
            finishAffinity();
        }
        return super.onKeyDown(keyCode, event);
    }
}

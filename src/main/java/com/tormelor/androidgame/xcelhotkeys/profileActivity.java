/*
 * Lets the user fill in a profile and saves it as the starting score card. onCreate fills the
 * country spinner, preselects a country from the device locale, and shows the signed-in email
 * read-only. The save handler builds a ScoreCard from the form, stores it in
 * StartActivity.availableScoreCard, and writes it to Firestore under the user's email document. It
 * returns to StartActivity without waiting for that write to finish.
 */
package com.tormelor.androidgame.xcelhotkeys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

public class profileActivity extends Activity {

    private static final String TAG = "profileActivity";
    EditText emailEditText;
    EditText firstNameEditText;
    EditText lastNameEditText;
    Spinner country_Spinner;
    ArrayAdapter<String> countryList;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Built when the activity object is created, before onCreate, so StartActivity.scoreCollection
     * and StartActivity.userEmailID must already hold their values at that point.
     */
    final DocumentReference userStat = db.collection(StartActivity.scoreCollection).document(StartActivity.userEmailID);
    private List<Question> questionList;
    private ScoreCard scoreCard;
    private ProgressBar topicProgressBar;
    private String emailID = "NULLL";
    QuizDBHelper quizDBHelper = new QuizDBHelper(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_profile);
        emailEditText = findViewById(R.id.email);
        firstNameEditText = findViewById(R.id.firstName);
        lastNameEditText = findViewById(R.id.lastName);
        country_Spinner = findViewById(R.id.spinner_country);

        // The spinner's choices come from the country_arrays string resource.
        countryList = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.country_arrays));
        countryList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        country_Spinner.setAdapter(countryList);
        //Set the default location

        String defaultCountry = getResources().getConfiguration().locale.getDisplayCountry();
        // getPosition returns -1 when the locale's display name, for example "Canada", is not an
        // entry in the array. In that case the spinner falls back to the "United States" entry.
        if (countryList.getPosition(defaultCountry) >= 0) {
            country_Spinner.setSelection(countryList.getPosition(defaultCountry));
        } else {
            country_Spinner.setSelection(countryList.getPosition("United States"));
        }

        emailEditText.setText( StartActivity.userEmailID);
        // The email is only shown here, not edited, because it names the Firestore document the
        // profile is written to.
        emailEditText.setEnabled(false);

    }

    /**
     * Bound to the save button. It builds a new card whose six topic scores all start at 0, then
     * starts the Firestore write and switches to StartActivity. The success and failure listeners
     * run later, after the switch.
     */
    public void onClick_Save_profile(View view) {
        Intent intent = new Intent(profileActivity.this, StartActivity.class);
        if( StartActivity.userEmailID != "NULLL") {

            // Each topic's maximum is its question count times 3, so a topic with 10 questions in
            // the local database gets a maximum of 30.
            StartActivity.availableScoreCard = new ScoreCard(
                    firstNameEditText.getText().toString(),lastNameEditText.getText().toString(),country_Spinner.getSelectedItem().toString(),
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_BASIC).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_COPY_PASTE).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_FORMATTING).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_TOBEGIN).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_HIGHLIGHT).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_NAVIGATION).size()*3);


        } else {
            StartActivity.availableScoreCard = new ScoreCard(
                    firstNameEditText.getText().toString(),lastNameEditText.getText().toString(),country_Spinner.getSelectedItem().toString(),
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_BASIC).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_COPY_PASTE).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_FORMATTING).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_TOBEGIN).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_HIGHLIGHT).size()*3,
                    0,quizDBHelper.getAllQuestions(TopicActivity.INDEX_NAVIGATION).size()*3);
            // The card is still built and saved in this branch; the toast only warns the user.
            Toast.makeText(profileActivity.this, "Email un-available", Toast.LENGTH_SHORT).show();
        }

        // set replaces the whole document with the card's fields. The success listener then makes
        // a second write that adds the server-side time.
        userStat.set(StartActivity.availableScoreCard)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // FieldValue.serverTimestamp() is filled in by the Firestore server, not
                        // taken from the device clock.
                        userStat.update("timeStamp", FieldValue.serverTimestamp());
                        Toast.makeText(profileActivity.this, "Profile Created", Toast.LENGTH_SHORT).show();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(profileActivity.this, "Error! Profile couldn't be created", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, e.toString());
                    }
                });



        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens StartActivity, and the key is then still passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(profileActivity.this, StartActivity.class);
            startActivity(intent);
        }

        return super.onKeyDown( keyCode,  event); }

}

/*
 * Ends a game round by showing the game-over layout. When the last game's score equals the maximum
 * possible score for the topic, it switches to a congratulation image and message and hides the
 * play-again button. Its handlers send the player to a new game, to the topic list or to the start
 * screen.
 */
package com.tormelor.androidgame.xcelhotkeys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class GameOverActivity extends Activity {

    Button btn_MainMenu, btnPlayAgain, btnBackToTopic;
    ImageView IV_keyEmotion;
    TextView TV_GameOverIntimation, TV_GameOver_TryAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_game_over);

        IV_keyEmotion = findViewById(R.id.keyEmotion);
        TV_GameOverIntimation = findViewById(R.id.gameOver_intimation);
        TV_GameOver_TryAgain = findViewById(R.id.gameOver_TryAgain_TV);
        btnPlayAgain = findViewById(R.id.playAgain);

        // Both values are static fields of MainActivity, so they reflect whichever game set them
        // last. When they differ, the layout's default image and text stay.
        if(MainActivity.last_GameMaxPossibleScore == MainActivity.last_GameScore ) {
            IV_keyEmotion.setImageResource(R.drawable.key1);
            TV_GameOverIntimation.setText("Congratulations!");
            TV_GameOver_TryAgain.setText("You got the maximum\nnumber of keys\nfor the topic");
            // INVISIBLE keeps the button's space in the layout, so the other views do not shift.
            btnPlayAgain.setVisibility(View.INVISIBLE);
        }
    }

    // for the player to play another game
    public void onClick_rePlay(View view) {
        // Starts MainActivity again for a fresh game, stacked above this screen.
        Intent intent = new Intent(GameOverActivity.this, MainActivity.class);
        startActivity(intent);
    }
    // if the user presses this button, then turns to TopicActivity
    public void onClick_BackToTopics(View view) {
        Intent intent = new Intent(GameOverActivity.this, TopicActivity.class);
        startActivity(intent);
    }
    // if the user presses this button, then turns to StartActivity
    public void onClick_Main_Menu(View view) {
        Intent intentStart = new Intent(GameOverActivity.this, StartActivity.class);
        startActivity(intentStart);
    }
    /**
     * A back press opens StartActivity, and the key still reaches the superclass's default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {     // Called when phone "back" button is pressed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}

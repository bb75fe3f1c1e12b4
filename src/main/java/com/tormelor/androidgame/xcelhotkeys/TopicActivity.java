/*
 * Topic picker: for each of the six topics it shows earned keys over the maximum with a percentage
 * bar, plus a grand total, all read from StartActivity.availableScoreCard in onCreate. A topic
 * whose max is 0 or less is skipped completely, so its bar and label keep their layout values and
 * it adds nothing to either total. Each topic button sets MainActivity's topic through a static
 * setter and then starts MainActivity. The menu button and the back key start a new StartActivity.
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

public class TopicActivity extends Activity {

    private static final String TAG = "TopicActivity";
    /**
     * Topic indices 1 to 6. StartActivity passes these same values to QuizDBHelper.getAllQuestions
     * to size each topic's max, so changing one changes which questions count toward that max.
     */
    public static final int INDEX_BASIC = 1;
    public static final int INDEX_COPY_PASTE = 2;
    public static final int INDEX_FORMATTING = 3;
    public static final int INDEX_TOBEGIN = 4;
    public static final int INDEX_HIGHLIGHT = 5;
    public static final int INDEX_NAVIGATION = 6;

    public static final int TOTAL_TOPICS = 6;

    /**
     * One field reused for each topic's bar. After onCreate it points at the last topic that
     * passed its guard.
     */
    private ProgressBar topicProgressBar;
    /**
     * Per-topic percentages, kept only as fields. Each stays 0 unless its topic passed the guard.
     */
    int progress_basic;
    int progress_copypaste;
    int progress_formatting;
    int progress_begin;
    int progress_highlight;
    int progress_navigation;

    private TextView keysEarnedTextView;

    private TextView totalKeys;
    /**
     * Running totals built only from topics with a positive max. They are reset at the start of
     * each onCreate.
     */
    int totalScore;
    int totalMaxScore;

    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_topic);

        totalKeys = findViewById(R.id.tvTotalScore);
        totalScore = 0;
        totalMaxScore = 0;

        // The > 0 check avoids division by zero and skips a negative max. Example: basic 12 of max
        // 30 gives 1200 / 30 = 40 percent and the label " 12/30".
        if(StartActivity.availableScoreCard.getBasic_max() > 0){
            progress_basic = StartActivity.availableScoreCard.getBasic() * 100 / StartActivity.availableScoreCard.getBasic_max();
            topicProgressBar = findViewById(R.id.progress_basic);
            topicProgressBar.setProgress(progress_basic);
            keysEarnedTextView = findViewById(R.id.keysEarned_Basic);
            keysEarnedTextView.setText(" " + StartActivity.availableScoreCard.getBasic() + "/" + StartActivity.availableScoreCard.getBasic_max());
            totalScore = totalScore + StartActivity.availableScoreCard.getBasic();
            totalMaxScore = totalMaxScore + StartActivity.availableScoreCard.getBasic_max();
        }
        // Same pattern as basic. Each block uses its own bar and label IDs, so a wrong ID would
        // paint another topic's row.
        if(StartActivity.availableScoreCard.getCopy_paste_max() > 0){
            progress_copypaste = StartActivity.availableScoreCard.getCopy_paste() * 100 / StartActivity.availableScoreCard.getCopy_paste_max();
            topicProgressBar = findViewById(R.id.progress_copy_paste);
            topicProgressBar.setProgress(progress_copypaste);
            keysEarnedTextView = findViewById(R.id.keysEarned_CopyPaste);
            keysEarnedTextView.setText(" " + StartActivity.availableScoreCard.getCopy_paste() + "/" + StartActivity.availableScoreCard.getCopy_paste_max());
            totalScore = totalScore + StartActivity.availableScoreCard.getCopy_paste();
            totalMaxScore = totalMaxScore + StartActivity.availableScoreCard.getCopy_paste_max();
        }
        if(StartActivity.availableScoreCard.getFormatting_max() > 0){
            progress_formatting = StartActivity.availableScoreCard.getFormatting() * 100 / StartActivity.availableScoreCard.getFormatting_max();
            topicProgressBar = findViewById(R.id.progress_format);
            topicProgressBar.setProgress(progress_formatting);
            keysEarnedTextView = findViewById(R.id.keysEarned_Format);
            keysEarnedTextView.setText(" " + StartActivity.availableScoreCard.getFormatting() + "/" + StartActivity.availableScoreCard.getFormatting_max());
            totalScore = totalScore + StartActivity.availableScoreCard.getFormatting();
            totalMaxScore = totalMaxScore + StartActivity.availableScoreCard.getFormatting_max();
        }
        if(StartActivity.availableScoreCard.getTobegin_max() > 0){
            progress_begin = StartActivity.availableScoreCard.getTobegin() * 100 / StartActivity.availableScoreCard.getTobegin_max();
            topicProgressBar = findViewById(R.id.progress_begin);
            topicProgressBar.setProgress(progress_begin);
            keysEarnedTextView = findViewById(R.id.keysEarned_Begin);
            keysEarnedTextView.setText(" " + StartActivity.availableScoreCard.getTobegin() + "/" + StartActivity.availableScoreCard.getTobegin_max());
            totalScore = totalScore + StartActivity.availableScoreCard.getTobegin();
            totalMaxScore = totalMaxScore + StartActivity.availableScoreCard.getTobegin_max();
        }
        if(StartActivity.availableScoreCard.getHighlight_max() > 0){
            progress_highlight = StartActivity.availableScoreCard.getHighlight() * 100 / StartActivity.availableScoreCard.getHighlight_max();
            topicProgressBar = findViewById(R.id.progress_highlight);
            topicProgressBar.setProgress(progress_highlight);
            keysEarnedTextView = findViewById(R.id.keysEarned_Highlight);
            keysEarnedTextView.setText(" " + StartActivity.availableScoreCard.getHighlight() + "/" + StartActivity.availableScoreCard.getHighlight_max());
            totalScore = totalScore + StartActivity.availableScoreCard.getHighlight();
            totalMaxScore = totalMaxScore + StartActivity.availableScoreCard.getHighlight_max();
        }
        if(StartActivity.availableScoreCard.getNavigation_max() > 0){
            progress_navigation = StartActivity.availableScoreCard.getNavigation() * 100 / StartActivity.availableScoreCard.getNavigation_max();
            topicProgressBar = findViewById(R.id.progress_navigate);
            topicProgressBar.setProgress(progress_navigation);
            keysEarnedTextView = findViewById(R.id.keysEarned_Navigate);
            keysEarnedTextView.setText(" "+ StartActivity.availableScoreCard.getNavigation() + "/" + StartActivity.availableScoreCard.getNavigation_max() );
            totalScore = totalScore + StartActivity.availableScoreCard.getNavigation();
            totalMaxScore = totalMaxScore + StartActivity.availableScoreCard.getNavigation_max();
        }

        // Example: basic 12/30 and copy-paste 9/15 with every other topic skipped shows "Total
        // Score: 21 / 45". This max can differ from ScoreCard.getSumKeysMax, which also adds
        // non-positive maxima.
        totalKeys.setText("Total Score: "+ Integer.toString(totalScore) + " / " + totalMaxScore);
    }

    /**
     * The topic travels through a static setter, not the Intent, so the order of setting the topic
     * and building the Intent makes no difference here or in the other topic handlers.
     */
    public void on_Click_Basic_Formula(View view) {

        Intent intent = new Intent(this, MainActivity.class);
        MainActivity.setQuestion_Topic(INDEX_BASIC);
        startActivity(intent);
    }

    public void on_click_Copy_Paste(View view){
        MainActivity.setQuestion_Topic(INDEX_COPY_PASTE);
        Intent intent = new Intent(TopicActivity.this, MainActivity.class);
        startActivity(intent);
    }

    public void on_Click_Format(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        MainActivity.setQuestion_Topic(INDEX_FORMATTING);
        startActivity(intent);
    }

    public void on_Click_Begin(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        MainActivity.setQuestion_Topic(INDEX_TOBEGIN);
        startActivity(intent);
    }

    public void on_Click_Highlight(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        MainActivity.setQuestion_Topic(INDEX_HIGHLIGHT);
        startActivity(intent);
    }

    public void on_Click_Navigate(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        MainActivity.setQuestion_Topic(INDEX_NAVIGATION);
        startActivity(intent);
    }

    /**
     * A new StartActivity keeps the existing card, but its onCreate starts another Firestore read
     * if an account name is known.
     */
    public void click_ToMainPage(View view){
        Intent intent = new Intent(TopicActivity.this, StartActivity.class);
        startActivity(intent);
    }

    /**
     * The back key starts StartActivity the same way as the menu button, then still passes the
     * event on to the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(TopicActivity.this, StartActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}

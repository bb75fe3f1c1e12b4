package com.tormelor.androidgame.xcelhotkeys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.tormelor.androidgame.xcelhotkeys.utils.SoundHelper;

import java.util.List;

/**
 * The game screen. Each question of the chosen topic rises as four option balloons; touching the
 * right one earns 3 keys. After the last question the topic's score is kept and GameOverActivity
 * opens.
 */
public class MainActivity extends Activity implements QnText.BalloonListener {

    /**
     * Screen size in pixels, known before any game runs, since ChampionsActivity scales its
     * columns with getWidth.
     */
    public static int mScreenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    private static int mScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int last_GameScore;
    public static int last_GameMaxPossibleScore;

    private static final int BALLOON_RISE_TIME = 8000;
    private static int question_Topic;
    /** Balloons created in the current round; QnText makes them poppable at 4. */
    private static int optionCount;

    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private SoundHelper soundHelper;
    private List<Question> questionList;
    private int questionIndex;
    private int balloonsReported;
    private int gameScore;

    private TextView questionTV, keysEarnedTV;
    private FrameLayout balloonArea;

    public static void setQuestion_Topic(int topic) {
        question_Topic = topic;
    }

    public static int incrOptionCount() {
        return ++optionCount;
    }

    /** Four balloons stand side by side across the screen. */
    public static int getBalloonWidth() {
        return mScreenWidth / 4;
    }

    public static int getBalloonHeight() {
        return getBalloonWidth() * 4 / 3;
    }

    /** A width given for a 1440-pixel-wide screen, scaled to this one. */
    public static float getWidth(float width) {
        return width * mScreenWidth / 1440;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main);
        questionTV = findViewById(R.id.questionText);
        keysEarnedTV = findViewById(R.id.keysEarned);
        balloonArea = findViewById(R.id.balloonArea);

        questionList = new QuizDBHelper(this).getAllQuestions(question_Topic);
        questionIndex = 0;
        gameScore = 0;
        showKeys();

        soundHelper = new SoundHelper(this);
        soundHelper.prepareMusicPlayer(this);
        soundHelper.playMusic();

        nextQuestion();
    }

    /**
     * Leaving the screen ends the game: the music stops and, as the activity finishes, the
     * balloons still rising start no further round.
     */
    @Override
    protected void onStop() {
        super.onStop();
        soundHelper.pauseMusic();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundHelper.release();
    }

    private void showKeys() {
        keysEarnedTV.setText("Keys: " + gameScore);
    }

    private void nextQuestion() {
        if (isFinishing()) {
            return;
        }
        if (questionIndex >= questionList.size()) {
            gameOver();
            return;
        }
        Question question = questionList.get(questionIndex);
        questionTV.setText(question.getQuestion());
        balloonsReported = 0;
        optionCount = 0;
        // Balloons of a game that was left mid-round may still be listed.
        QnText.qnTextArrayList.clear();
        for (int id = 1; id <= 4; id++) {
            QnText balloon = new QnText(this, id, question.getAnyOption(id));
            balloonArea.addView(balloon, new ViewGroup.LayoutParams(getBalloonWidth(), getBalloonHeight()));
            balloon.setX((id - 1) * getBalloonWidth());
            balloon.releaseBalloon(mScreenHeight, BALLOON_RISE_TIME);
        }
    }

    @Override
    public void popBalloon(QnText balloonRef, boolean userPop) {
        balloonArea.removeView(balloonRef);
        if (userPop) {
            if (balloonRef.getId() == questionList.get(questionIndex).getAnswer_nr()) {
                gameScore += 3;
                soundHelper.playSound_right();
            } else {
                soundHelper.playSound_wrong();
            }
            showKeys();
        }
        balloonsReported++;
        if (balloonsReported == 4) {
            questionIndex++;
            // Posted, so the last balloon has left QnText's list before the next round fills it.
            balloonArea.post(new Runnable() {
                @Override
                public void run() {
                    nextQuestion();
                }
            });
        }
    }

    /**
     * Keeps the better of the stored and this game's score for the topic and, for a player with
     * an id, writes the card the way profileActivity does.
     */
    private void gameOver() {
        last_GameScore = gameScore;
        last_GameMaxPossibleScore = questionList.size() * 3;

        ScoreCard card = StartActivity.availableScoreCard;
        switch (question_Topic) {
            case TopicActivity.INDEX_BASIC: card.setBasic(Math.max(card.getBasic(), gameScore)); break;
            case TopicActivity.INDEX_COPY_PASTE: card.setCopy_paste(Math.max(card.getCopy_paste(), gameScore)); break;
            case TopicActivity.INDEX_FORMATTING: card.setFormatting(Math.max(card.getFormatting(), gameScore)); break;
            case TopicActivity.INDEX_TOBEGIN: card.setTobegin(Math.max(card.getTobegin(), gameScore)); break;
            case TopicActivity.INDEX_HIGHLIGHT: card.setHighlight(Math.max(card.getHighlight(), gameScore)); break;
            case TopicActivity.INDEX_NAVIGATION: card.setNavigation(Math.max(card.getNavigation(), gameScore)); break;
        }

        if (!StartActivity.userEmailID.equals("NULLL")) {
            final DocumentReference userStat = db.collection(StartActivity.scoreCollection).document(StartActivity.userEmailID);
            userStat.set(card).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    userStat.update("timeStamp", FieldValue.serverTimestamp());
                }
            });
        }

        startActivity(new Intent(MainActivity.this, GameOverActivity.class));
        finish();
    }
}

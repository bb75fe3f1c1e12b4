/*
 * Shows one answer option as a text view drawn on a randomly coloured, scaled balloon bitmap, and
 * floats it upward with a ValueAnimator. The Context passed to the three-argument constructor must
 * implement BalloonListener. It is told when a balloon is tapped (userPop true) or when its
 * animation ends without a tap (false). A static list tracks live balloons. When the count from
 * MainActivity.incrOptionCount reaches four, this balloon and the first three in the list become
 * poppable. One tap pops that balloon, then sends the rest up in 250 ms and empties the list.
 */
package com.tormelor.androidgame.xcelhotkeys;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Random;

public class QnText extends AppCompatTextView implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Shared by all instances and kept in creation order: the constructor adds, a tap or an
     * untapped animation end removes, and neutralizeAllBalloons clears it.
     */
    static ArrayList<QnText> qnTextArrayList = new ArrayList<>(4);
    /**
     * userPop is true when the player tapped the balloon and false when its rise finished without
     * a tap.
     */
    public interface BalloonListener{
        void popBalloon(QnText balloonRef, boolean userPop);
    }

    /**
     * Set once by a tap; it blocks a second tap and stops onAnimationEnd from reporting that
     * balloon as missed.
     */
    private boolean mPopped;
    private ValueAnimator mAnimator;
    private BalloonListener mListener;
    /**
     * Starts false so taps are ignored until enough options exist on screen.
     */
    private boolean mPoppable = false;
    private final int BALLOON_RID_TIME = 250;

    public void setmPoppable(boolean mPoppable) {
        this.mPoppable = mPoppable;
    }

    public QnText(Context context) {
        super(context);
    }

    /**
     * The cast throws ClassCastException unless the context implements BalloonListener.
     */
    public QnText(Context context, int id, String optionText) {
        super(context);
        mListener = (BalloonListener)context;

        Drawable balloon;
        Random random = new Random();
        // nextInt(5) returns 0 to 4, so each of the five colour cases is equally likely.
        int customId = random.nextInt(5);

        switch (customId){
            case 0:
                balloon = getResources().getDrawable(R.drawable.balloon_red);
                break;
            case 1:
                balloon = getResources().getDrawable(R.drawable.balloon_green);
                break;
            case 2:
                balloon = getResources().getDrawable(R.drawable.balloon_orange);
                break;
            case 3:
                balloon = getResources().getDrawable(R.drawable.balloon_purple);
                break;
            case 4:
                balloon = getResources().getDrawable(R.drawable.balloon_blue);
                break;
            default:
                balloon = getResources().getDrawable(R.drawable.balloon);
                break;
        }

        // The cast requires the drawable to be a BitmapDrawable; the bitmap is scaled to the size
        // MainActivity reports so every balloon matches.
        Bitmap balloonToScale = ((BitmapDrawable)balloon).getBitmap();
        BitmapDrawable scaledBalloonBitmap = new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(balloonToScale, MainActivity.getBalloonWidth(), MainActivity.getBalloonHeight(), true));

        // Short labels get three leading newlines and longer ones get one, which pushes the text
        // down onto the balloon body; "Ctrl + F4" (9 chars) gets three.
        if(optionText.length() < 12){
            setText("\n\n\n"+optionText);
        }
        else{
            setText("\n"+optionText);
        }
        setTextColor(Color.parseColor("#FFFFFF"));
        setGravity(Gravity.RIGHT);
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Text size grows with the screen height
        setTextSize(MainActivity.mScreenHeight * 6 / 2880 + 14);
        setBackground(scaledBalloonBitmap);
        setId(id);

        qnTextArrayList.add(this);

        int totalOptionsOnScreen = MainActivity.incrOptionCount();

        // At the fourth option, indices 0 to 2 are enabled as well, so the list must already hold
        // at least three entries here.
        if(totalOptionsOnScreen >= 4){
            setmPoppable(true);

            for (int i = 0; i < 3; i++) {
                qnTextArrayList.get(i).setmPoppable(true);
            }
        }
    }

    /**
     * Moves Y linearly from initialY to 0 over duration ms; onAnimationUpdate moves the view each
     * frame and onAnimationEnd reports a miss.
     */
    public void releaseBalloon(int initialY, int duration){
        mAnimator = new ValueAnimator();
            mAnimator.setDuration(duration);
            mAnimator.setFloatValues(initialY, 0);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setTarget(this);
            mAnimator.addListener(this);
            mAnimator.addUpdateListener(this);
            mAnimator.start();
    }

    /**
     * Reuses the animator that releaseBalloon created, whose listeners stay attached, restarting
     * from the current Y to 0 in 250 ms.
     */
    public void speedUpBalloon(){
            mAnimator.setDuration(BALLOON_RID_TIME);
            mAnimator.setFloatValues(getY(), 0);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setTarget(this);
            mAnimator.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android's cancel() also delivers onAnimationEnd, so a tapped balloon reaches here with
        // mPopped already true and is not reported twice.
        if (!mPopped) {
            mListener.popBalloon(this, false);
            qnTextArrayList.remove(this);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The value is a Float because releaseBalloon and speedUpBalloon both use setFloatValues.
        float animatedBalloonY = (Float)animator.getAnimatedValue();
        setY(animatedBalloonY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
            // Only a finger-down on an unpopped, poppable balloon counts.
            if (!mPopped && mPoppable && (motionEvent.getAction() == MotionEvent.ACTION_DOWN)) {
                    mListener.popBalloon(this, true);
                    // Must be set before cancel(), whose end callback checks it.
                    mPopped = true;
                    mAnimator.cancel();
                    qnTextArrayList.remove(this);
                    neutralizeAllBalloons();
            }

        return super.onTouchEvent(motionEvent);
    }

    /**
     * Disables and hurries off every remaining balloon, then empties the list so later
     * constructors start a fresh round.
     */
    private void neutralizeAllBalloons() {
        for (QnText balloon : qnTextArrayList) {
            balloon.setmPoppable(false);
            balloon.speedUpBalloon();
        }
        qnTextArrayList.clear();
    }
}

/*
 * Draws an animated logo in three stages, each started from the previous stage's end callback.
 * First a blue polyline is traced from its start, then a text bitmap fades in while sliding left,
 * then a red dot grows past its final radius and settles back. startAnim resets the drawn state
 * and begins the chain, and only the last stage reports completion to the registered listener. The
 * stages share mutable coordinate arrays: init scales them once by mScale, the animators update
 * them before each invalidate, and onDraw reads them. stopAnim cancels the running stages without
 * letting them chain onward.
 */
package com.cq.yooyoodayztwo.mvp.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.utils.ScreenUtils;

public class LogoView extends View {
    private final String TAG = "LogoView";

    /**
     * Optional: both call sites null-check it, so leaving it unset just skips the start and end
     * notifications.
     */
    private OnAnimatorListener mOnAnimatorListener;
    public interface OnAnimatorListener {
        void onAnimationStart();
        void onAnimationEnd();
    }
    /**
     * Returns this so the call can be chained. Set it before startAnim, because the start
     * notification fires as soon as the line stage begins.
     */
    public LogoView setOnAnimatorListener(OnAnimatorListener onAnimatorListener) {
        this.mOnAnimatorListener = onAnimatorListener;
        return this;
    }

    /**
     * Polyline vertices in unscaled logo units; seven points make six joined segments, and init
     * multiplies each coordinate by mScale when it builds the path.
     */
    private final int[][] LINE_1 = {{22, 114}, {128, 26}, {171, 91}, {221, 91}, {221, 24}, {345, 24}, {345, 91},};

    /**
     * Slot 4 holds the live radius written by the circle animator. It is 0 until that stage runs,
     * so no dot shows before then; init scales slots 0 to 3 but leaves slot 4 alone.
     */
    private final float[] CIRCLE_1 = {120, 83, 18, 16, 0}; //X,Y,MAX_RADIUS,MID_RADIUS,RADIUS

    /**
     * Slot 2 holds the live font progress. After init, slot 0 holds X plus W, so the bitmap starts
     * one width to the right of its rest spot. Example with mScale 1: slot 0 becomes 190, and
     * onDraw places the bitmap at 190 - 100 * progress, which reaches 90 at progress 1.
     */
    private final float[] FONT_1 = {90, 100, 0, 100};//X,Y,SCALE,W
    /**
     * Converts logo units to pixels. init sets it to half of dpToPx(1), so one unit is half a dp;
     * for example, if dpToPx(1) returns 3, mScale is 1.5.
     */
    private float mScale = 1;

    private Bitmap mBitmapFont;
    private Paint mPaint;
    private Path mPath;

    private Paint mPaint_circle;

    /**
     * 动画
     */
    private ValueAnimator[] mAnimators = new ValueAnimator[3];
    /**
     * Built over the full scaled mPath with forceClosed false, so the last vertex is not joined
     * back to the first; its length is the 100% mark of the line stage.
     */
    private PathMeasure mPathMeasure;
    /**
     * 动画中绘制的 path内容
     */
    private Path mAnimPath;

    public LogoView(Context context) {
        this(context, null);
    }

    public LogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Must be set first, because every in-place multiplication below uses it. Those
        // multiplications run once per instance, from the constructor, so the arrays are scaled
        // exactly once.
        mScale = ScreenUtils.dpToPx(getContext(), 1) / 2.0f;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke scales with the logo, for example 22.5 px when mScale is 1.5; round caps and
        // joins smooth the polyline corners.
        mPaint.setStrokeWidth(mScale * 15);
        mPaint.setColor(0xFF007CC3);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);

        mPaint_circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint_circle.setStyle(Paint.Style.FILL);
        mPaint_circle.setColor(0xFFDA251D);

        // Scale the centre and both target radii in place; slot 4 stays the live radius and is not
        // touched here.
        CIRCLE_1[0] *= mScale;
        CIRCLE_1[1] *= mScale;
        CIRCLE_1[2] *= mScale;
        CIRCLE_1[3] *= mScale;

        mAnimPath = new Path();

        mPath = new Path();
        // Build the full polyline once from the scaled vertices; the animation only ever copies
        // prefixes of it into mAnimPath.
        int[] START_POINT = LINE_1[0];
        mPath.moveTo(START_POINT[0] * mScale, START_POINT[1] * mScale);
        for (int i = 1; i < LINE_1.length; i++) {
            int[] point = LINE_1[i];
            mPath.lineTo(point[0] * mScale, point[1] * mScale);
        }

        mPathMeasure = new PathMeasure(mPath,false);

        // The bitmap is drawn at its decoded size, so only its position follows mScale, not its
        // size.
        mBitmapFont = BitmapFactory.decodeResource(getResources(), R.drawable.font_logo);
        FONT_1[0] *= mScale;
        FONT_1[1] *= mScale;
        FONT_1[3] *= mScale;
        // Shift the start X right by one scaled width so that the slide in onDraw ends at the
        // original X.
        FONT_1[0] += FONT_1[3];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /**
         * path
         */
        mPaint.setAlpha(255);
        // The paint's alpha was just reset to 255 because the same paint still carries the font's
        // fade alpha from the previous frame; without the reset the line would fade along with the
        // text.
        canvas.drawPath(mAnimPath, mPaint);

        /**
         * circle
         */
        canvas.drawCircle(CIRCLE_1[0], CIRCLE_1[1], CIRCLE_1[4], mPaint_circle);

        /**
         * font
         */
        mPaint.setAlpha((int) (FONT_1[2] * 255));
        // Both alpha and X follow the progress in FONT_1[2]. At 0 the bitmap is fully transparent
        // and one width to the right; at 1 it is opaque and at rest; at 0.9 the alpha is (int)
        // 229.5 = 229.
        canvas.drawBitmap(mBitmapFont, FONT_1[0] + FONT_1[3] * (-1 * FONT_1[2]), FONT_1[1], mPaint);
    }

    public void startAnim(long duration_line, long duration_font, long duration_circle) {
        // Cancel any run in progress first, so two chains never write the shared arrays at the
        // same time.
        stopAnim();

        // Reset the live values so a restart begins with an empty line, a zero-radius dot and a
        // hidden bitmap.
        CIRCLE_1[4] = 0;
        FONT_1[2] = 0;
        mAnimPath.reset();

        startAnim_line_1(duration_line,duration_font,duration_circle);
    }

    private void startAnim_line_1(final long duration_line, final long duration_font, final long duration_circle) {
        // Stage 1 of 3, stored at index 0: progress runs linearly from 0 to 1 over duration_line.
        mAnimators[0] = ValueAnimator.ofFloat(0.0f, 1.0f);
        mAnimators[0].setDuration(duration_line);
        mAnimators[0].setInterpolator(new LinearInterpolator());
        mAnimators[0].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                // Copies the prefix from 0 to progress × total length into mAnimPath, with each
                // copy starting its own contour; mAnimPath is cleared only in startAnim. Example:
                // at progress 0.5 on a 600 px path, the first 300 px are copied.
                mPathMeasure.getSegment(0,mPathMeasure.getLength() * value,mAnimPath,true);
                invalidate();
            }
        });
        mAnimators[0].addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mOnAnimatorListener != null) {
                    mOnAnimatorListener.onAnimationStart();
                }
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains to the font stage. stopAnim removes the listeners before cancelling, so a
                // cancel never reaches this point.
                startAnim_font_1(duration_font,duration_circle);
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        mAnimators[0].start();
    }

    private void startAnim_circle_1(final long duration_circle) {
        // Keyframes 0, max, mid: the radius grows past its final size and then shrinks back. With
        // mScale 1 it goes 0 → 18 → 16 over duration_circle, with the two intervals sharing the
        // time equally.
        mAnimators[2] = ValueAnimator.ofFloat(0.0f,CIRCLE_1[2],CIRCLE_1[3]);
        mAnimators[2].setDuration(duration_circle);
        mAnimators[2].setInterpolator(new LinearInterpolator());
        mAnimators[2].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                CIRCLE_1[4] = value;
                invalidate();
            }
        });
        mAnimators[2].addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnAnimatorListener != null) {
                    // Only the final stage reports its end, so a complete run produces one start
                    // and one end notification.
                    mOnAnimatorListener.onAnimationEnd();
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        mAnimators[2].start();
    }

    private void startAnim_font_1(final long duration_font, final long duration_circle) {
        // Keyframes 0, 1, 0.9, 1 give a small overshoot: the text reaches its rest spot, moves
        // back a tenth of a width to the right with slightly less alpha, then settles.
        mAnimators[1] = ValueAnimator.ofFloat(0.0f, 1.0f,0.9f,1.0f);
        mAnimators[1].setDuration(duration_font);
        mAnimators[1].setInterpolator(new LinearInterpolator());
        mAnimators[1].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                FONT_1[2] = value;
                invalidate();
            }
        });
        mAnimators[1].addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains to the last stage, the circle.
                startAnim_circle_1(duration_circle);
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        mAnimators[1].start();
    }

    public void stopAnim() {
        for (int i=0; i<mAnimators.length; i++) {
            // Only running animators are cancelled and cleared. Their listeners are removed first
            // because cancel also delivers onAnimationEnd, which would otherwise start the next
            // stage.
            if (mAnimators[i] != null && mAnimators[i].isRunning()) {
                mAnimators[i].removeAllListeners();
                mAnimators[i].cancel();

                mAnimators[i] = null;
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed size whatever the measure specs say. At half a dp per unit, the widest vertex (x =
        // 345) lands at 172.5 dp, inside the 200 dp width.
        int w = ScreenUtils.dpToPxInt(getContext(), 200);
        int h = ScreenUtils.dpToPxInt(getContext(), 90);
        setMeasuredDimension(w, h);
    }

}

package com.solrivex.develop.timer.utils.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * An arc progress view: a full ring in arcBackgroundColor with a progress arc over it, painted
 * with sweepGradient from the top, clockwise. Values run from 0 to MAX_VALUE (a percentage).
 * The bindings set the colours and the gradient directly and then re-apply the values.
 */
public class ColorArcProgressBar extends View {
    public static final float MAX_VALUE = 100f;

    public int arcBackgroundColor = 0x33000000;
    public int startColor = 0xFF25BB5B;
    public int middleColor = 0xFF25BB5B;
    public int endColor = 0xFF25BB5B;
    public int[] gradientColors = {startColor, middleColor, endColor, endColor};
    public SweepGradient sweepGradient;
    public float centerX;
    public float centerY;
    /** The value drawn now. */
    public float currentValue;
    /** The value the last animateTo heads for. */
    public float lastValue;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private ValueAnimator animator;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 10 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        float inset = progressPaint.getStrokeWidth() / 2;
        float radius = Math.min(w, h) / 2f - inset;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null);
    }

    /** Shows value (clamped to 0..MAX_VALUE) at once, stopping any running animation. */
    public void setCurrentValues(float value) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        currentValue = Math.max(0f, Math.min(MAX_VALUE, value));
        lastValue = currentValue;
        invalidate();
    }

    /** Moves the drawn value from the current one to value over duration ms (0: at once). */
    public void animateTo(float value, int duration) {
        float from = currentValue;
        setCurrentValues(value);
        if (duration <= 0 || from == lastValue) {
            return;
        }
        currentValue = from;
        animator = ValueAnimator.ofFloat(from, lastValue);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            currentValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        backgroundPaint.setColor(arcBackgroundColor);
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
        if (sweepGradient != null) {
            progressPaint.setShader(sweepGradient);
        } else {
            progressPaint.setColor(startColor);
        }
        // The gradient starts at 3 o'clock; the canvas is turned so the arc starts at the top.
        canvas.save();
        canvas.rotate(-90, centerX, centerY);
        canvas.drawArc(arcBounds, 0, 360 * currentValue / MAX_VALUE, false, progressPaint);
        canvas.restore();
    }
}

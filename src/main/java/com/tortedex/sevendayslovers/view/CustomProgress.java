/*
 * Draws a percentage bar inside the view's padding. setProgress clamps the value and calls
 * invalidate. onDraw then paints a full-width rounded grey track and, over it, a pink rounded
 * rectangle whose right edge is scaled by the stored percentage.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.tortedex.sevendayslovers.R;

/**
 * Horizontal rounded bar showing a percentage (the matching success rate): a grey track filled
 * from the left in the theme pink.
 */
public class CustomProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One RectF is reused for both the track and the fill, so onDraw creates no rectangle objects
     * while drawing.
     */
    private final RectF rect = new RectF();
    private int progress = 0;

    public CustomProgress(Context context) {
        this(context, null);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.c_ECECEC));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.c_FF4F7B));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the inner height gives fully round ends, e.g. a 20 px tall bar with no vertical
        // padding gets radius 10.
        float corner = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, corner, corner, trackPaint);
        // At 0 only the grey track is drawn.
        if (progress > 0) {
            // The fill width is the inner width times progress/100 in float, e.g. an inner width
            // of 200 at 60 gives a right edge at left + 120. The same corner radius is used so the
            // fill keeps the track's rounded shape.
            rect.set(left, top, left + (right - left) * progress / 100f, bottom);
            canvas.drawRoundRect(rect, corner, corner, progressPaint);
        }
    }

    /**
     * Sets the percentage, kept within 0 to 100, e.g. 60 fills three fifths of the bar.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }
}

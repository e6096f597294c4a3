package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.tortedex.sevendayslovers.R;

/**
 * Countdown border drawn around a square item (today's recommendation): a line that runs clockwise
 * from the top centre along the edge as the progress grows. Progress is counted in 50 ms ticks, as
 * HeaderFragmentHomeAdapter sends it; the border is complete after MAX_PROGRESS ticks (30 s).
 */
public class MySquareProcessView extends View {

    public static final int MAX_PROGRESS = 600;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path border = new Path();
    private final Path segment = new Path();
    private final PathMeasure measure = new PathMeasure();
    private int currentProgress = 0;

    public MySquareProcessView(Context context) {
        this(context, null);
    }

    public MySquareProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySquareProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.c_FF4F7B));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = paint.getStrokeWidth() / 2;
        border.reset();
        border.moveTo(w / 2f, inset);
        border.lineTo(w - inset, inset);
        border.lineTo(w - inset, h - inset);
        border.lineTo(inset, h - inset);
        border.lineTo(inset, inset);
        border.close();
        measure.setPath(border, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentProgress <= 0 || measure.getLength() == 0) {
            return;
        }
        float fraction = Math.min(1f, currentProgress / (float) MAX_PROGRESS);
        segment.reset();
        measure.getSegment(0, measure.getLength() * fraction, segment, true);
        canvas.drawPath(segment, paint);
    }

    /**
     * Sets the progress in ticks (0 to MAX_PROGRESS) and redraws.
     */
    public void setCurrentPogress(int progress) {
        this.currentProgress = Math.max(0, progress);
        invalidate();
    }
}

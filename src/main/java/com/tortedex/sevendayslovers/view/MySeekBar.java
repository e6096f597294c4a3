/*
 * Draws a horizontal track with a highlighted span between two round handles and lets the user
 * drag either handle between 43 evenly spaced stops, ages 18 to 60. The stops are built once in
 * the constructor, and each handle points at one of them. A press picks a handle, moves bring it
 * to the nearest stop through moveTo, and release or cancel reports both handles. moveTo and
 * setPos both keep the left handle's position below the right one's.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tortedex.sevendayslovers.R;

/**
 * Age range bar with two handles. The bar has one stop per age from 18 to 60; positions count
 * from 0, so position 2 is age 20. Each handle is a CircleIndicator that sits on a Point whose mark
 * is the age. After a drag ends, and after setPos, the listener receives both handles.
 */
public class MySeekBar extends View {

    public static final int MIN_MARK = 18;
    public static final int MAX_MARK = 60;

    /**
     * Index i holds the stop for age 18 + i, giving 43 stops. The same objects are kept for the
     * view's lifetime, so handles can be compared by reference.
     */
    private final Point[] points = new Point[MAX_MARK - MIN_MARK + 1];
    private final CircleIndicator leftCircle = new CircleIndicator();
    private final CircleIndicator rightCircle = new CircleIndicator();
    /**
     * Set on ACTION_DOWN and cleared on release or cancel. While it is null, moveTo does nothing.
     */
    private CircleIndicator dragging;
    private OnSeekFinishListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used both as the handle size and as the inset of the track ends, so a handle on the first or
     * last stop stays inside the padding.
     */
    private final float radius;

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(i, MIN_MARK + i);
        }
        trackPaint.setColor(ContextCompat.getColor(context, R.color.c_ECECEC));
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(ContextCompat.getColor(context, R.color.c_FF4F7B));
        rangePaint.setStrokeWidth(4 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.white));
        circleStrokePaint.setColor(ContextCompat.getColor(context, R.color.c_FF4F7B));
        circleStrokePaint.setStyle(Paint.Style.STROKE);
        circleStrokePaint.setStrokeWidth(2 * density);
        // The handles start on positions 2 and 12, which are ages 20 and 30.
        leftCircle.point = points[2];
        rightCircle.point = points[12];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for one handle's diameter plus the vertical padding and 4 px.
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 4);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + radius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - radius;
    }

    private float xOf(Point point) {
        // Maps a stop to its x by linear interpolation. With left 24, right 424 and index 21, x is
        // 24 + 400 * 21 / 42 = 224.
        return left() + (right() - left()) * point.index / (points.length - 1);
    }

    private Point nearest(float x) {
        float span = right() - left();
        // Inverse of xOf, rounded to the closest stop. With the same bounds, x 230 gives 206 / 400
        // * 42 = 21.6, so index 22. Before layout the span is not positive and index 0 is used.
        // The clamp below handles touches beyond either end.
        int index = span <= 0 ? 0 : Math.round((x - left()) / span * (points.length - 1));
        return points[Math.max(0, Math.min(points.length - 1, index))];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(left(), cy, right(), cy, trackPaint);
        float lx = xOf(leftCircle.point);
        float rx = xOf(rightCircle.point);
        canvas.drawLine(lx, cy, rx, cy, rangePaint);
        for (float x : new float[]{lx, rx}) {
            // The white fill is drawn first, then the outline on top. Both use a radius reduced by
            // the stroke width, so the centred stroke stays within radius.
            canvas.drawCircle(x, cy, radius - circleStrokePaint.getStrokeWidth(), circlePaint);
            canvas.drawCircle(x, cy, radius - circleStrokePaint.getStrokeWidth(), circleStrokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the events unconsumed while the bar is disabled.
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The handle nearer to the finger moves; on a tie the one on the side of the finger.
                float dl = Math.abs(x - xOf(leftCircle.point));
                float dr = Math.abs(x - xOf(rightCircle.point));
                // A press exactly midway between the handles has equal distances and a finger to
                // the right of the left handle, so the right handle is taken.
                dragging = dl < dr || (dl == dr && x < xOf(leftCircle.point)) ? leftCircle : rightCircle;
                // Keeps a scrolling parent from taking over the gesture once a drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen handle jumps to the finger on press, so a tap alone moves it.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that began with ACTION_DOWN here reports to the listener, once
                // per gesture.
                if (dragging != null) {
                    moveTo(x);
                    dragging = null;
                    notifyListener();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the dragged handle to the stop nearest x, never onto or past the other handle.
     */
    private void moveTo(float x) {
        if (dragging == null) {
            return;
        }
        Point target = nearest(x);
        if (dragging == leftCircle) {
            // The left handle is capped one stop below the right. With the right handle on 12 and
            // the finger nearest 15, the left handle lands on 11.
            target = points[Math.min(target.index, rightCircle.point.index - 1)];
        } else {
            target = points[Math.max(target.index, leftCircle.point.index + 1)];
        }
        // Reference comparison works because every handle points into the shared points array. The
        // view redraws only when the stop actually changes.
        if (dragging.point != target) {
            dragging.point = target;
            invalidate();
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.seekPos(leftCircle, rightCircle);
        }
    }

    /**
     * Puts the handles on positions left and right (0 = age 18), clamped to the bar with left
     * below right, and tells the listener.
     */
    public void setPos(int left, int right) {
        // l is clamped to 0..41 and r to l+1..42. For example, setPos(50, 3) gives 41 and 42, and
        // setPos(5, 5) gives 5 and 6.
        int l = Math.max(0, Math.min(points.length - 2, left));
        int r = Math.max(l + 1, Math.min(points.length - 1, right));
        leftCircle.point = points[l];
        rightCircle.point = points[r];
        invalidate();
        // Unlike a drag, this reports even when neither handle moved.
        notifyListener();
    }

    public void setListener(OnSeekFinishListener listener) {
        this.listener = listener;
    }

    public interface OnSeekFinishListener {
        void seekPos(CircleIndicator leftCircle, CircleIndicator rightCircle);
    }

    /**
     * One handle of the bar.
     */
    public static class CircleIndicator {
        /**
         * Assigned only by the enclosing MySeekBar. Callers read it through getPoint.
         */
        private Point point;

        public Point getPoint() {
            return point;
        }
    }

    /**
     * One stop of the bar: its position and its mark (the age).
     */
    public static class Point {
        private final int index;
        private final int mark;

        Point(int index, int mark) {
            this.index = index;
            this.mark = mark;
        }

        /**
         * Listeners read the age through getPoint().getMark(). The position index has no getter.
         */
        public int getMark() {
            return mark;
        }
    }
}

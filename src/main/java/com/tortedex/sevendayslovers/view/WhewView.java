package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.tortedex.sevendayslovers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Ripple ("searching") animation shown while matching: rings grow from the centre and fade out
 * as they reach the edge, a new ring starting each time the newest one has grown by a fixed gap.
 * start() begins it, stop() ends it and clears the rings.
 */
public class WhewView extends View {

    /**
     * Frame interval in ms and growth per frame in px.
     */
    private static final int FRAME_DELAY = 16;
    private static final float STEP = 2f;

    private final Paint paint = new Paint();
    private final List<Float> radii = new ArrayList<>();
    private boolean isStarting = false;
    private float startRadius;
    private float gap;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!isStarting) {
                return;
            }
            step();
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public WhewView(Context context) {
        this(context, null);
    }

    public WhewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.c_FF4F7B));
        startRadius = 30 * density;
        gap = 40 * density;
    }

    /**
     * Largest ring radius in px: half the smaller side of the view.
     */
    protected float getMaxRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private void step() {
        float max = getMaxRadius();
        for (int i = radii.size() - 1; i >= 0; i--) {
            float r = radii.get(i) + STEP;
            if (r >= max) {
                radii.remove(i);
            } else {
                radii.set(i, r);
            }
        }
        if (radii.isEmpty() || radii.get(radii.size() - 1) - startRadius >= gap) {
            radii.add(startRadius);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = getMaxRadius();
        if (max <= startRadius) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (float r : radii) {
            // Opaque enough to see at the start, fully transparent at the edge.
            int alpha = (int) (120 * (1 - (r - startRadius) / (max - startRadius)));
            paint.setAlpha(Math.max(0, alpha));
            canvas.drawCircle(cx, cy, r, paint);
        }
    }

    /**
     * Starts the ripples; calling it while running does nothing.
     */
    public void start() {
        if (isStarting) {
            return;
        }
        isStarting = true;
        post(frame);
    }

    /**
     * Stops the ripples and clears them from the view.
     */
    public void stop() {
        isStarting = false;
        removeCallbacks(frame);
        radii.clear();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isStarting) {
            removeCallbacks(frame);
            post(frame);
        }
    }
}

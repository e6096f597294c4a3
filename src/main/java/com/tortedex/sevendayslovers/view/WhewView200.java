package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * WhewView whose rings stop at a radius of 200 dp (or the view's half size if that is smaller).
 */
public class WhewView200 extends WhewView {

    public WhewView200(Context context) {
        this(context, null);
    }

    public WhewView200(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhewView200(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getMaxRadius() {
        return Math.min(super.getMaxRadius(), 200 * getResources().getDisplayMetrics().density);
    }
}

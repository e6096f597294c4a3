package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * RecyclerView that never takes focus, for lists inside a scroll view: when its data arrives the
 * page does not jump to the list, and it lets the parent handle nested scrolling.
 */
public class NoFocusRecyclerView extends RecyclerView {

    public NoFocusRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public NoFocusRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoFocusRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setNestedScrollingEnabled(false);
    }
}

package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.tortedex.sevendayslovers.R;

/**
 * Empty state of the user search. It is an EmptyView with a fixed image and text.
 */
public class EmptyNoSearchResultsView extends EmptyView {

  public EmptyNoSearchResultsView(@NonNull Context context) {
    this(context, null);
  }

  public EmptyNoSearchResultsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyNoSearchResultsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setContentResource(R.mipmap.icon_zwhy, "没有找到相关用户");
  }
}

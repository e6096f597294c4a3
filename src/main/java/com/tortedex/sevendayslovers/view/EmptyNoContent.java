package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.tortedex.sevendayslovers.R;

/**
 * Empty state for lists with no records of any kind (gifts, income and expenses). It is an EmptyView with a fixed image and text.
 */
public class EmptyNoContent extends EmptyView {

  public EmptyNoContent(@NonNull Context context) {
    this(context, null);
  }

  public EmptyNoContent(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyNoContent(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setContentResource(R.mipmap.icon_no_invite, "暂无内容");
  }
}

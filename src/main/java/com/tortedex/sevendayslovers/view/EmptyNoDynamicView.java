package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.tortedex.sevendayslovers.R;

/**
 * Empty state of the dynamic feed. It is an EmptyView with a fixed image and text.
 */
public class EmptyNoDynamicView extends EmptyView {

  public EmptyNoDynamicView(@NonNull Context context) {
    this(context, null);
  }

  public EmptyNoDynamicView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyNoDynamicView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setContentResource(R.mipmap.icon_mydttx, "暂无动态");
  }
}

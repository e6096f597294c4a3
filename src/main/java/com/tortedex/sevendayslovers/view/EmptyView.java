/*
 * Inflates view_empty into this FrameLayout while it is being constructed and keeps its image and
 * text views, which setContentResource fills later. The subclasses in this package call
 * setContentResource from their constructors to fix the image and text.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;

/**
 * Empty-list placeholder: one image above one line of text, both supplied by the caller.
 */
public class EmptyView extends FrameLayout {

  public EmptyView(@NonNull Context context) {
    this(context, null);
  }

  public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The other two constructors chain here, so init runs exactly once per instance.
   */
  public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // It is inflated without a parent and attached by addView, so it gets FrameLayout's default
    // layout params, not the layout_ attributes of its root.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
    this.emptyImage = view.findViewById(R.id.view_empty_image);
    this.emptyText = view.findViewById(R.id.view_empty_text);
    this.addView(view);
    this.invalidate();
  }

  /**
   * Sets the image and the text, e.g. (R.mipmap.icon_hmd, "暂无内容").
   */
  public void setContentResource(int imageRes, String text) {
    this.emptyImage.setImageResource(imageRes);
    this.emptyText.setText(text);
  }

  /**
   * Both views are assigned in init during construction, so setContentResource can be called as
   * soon as a constructor returns.
   */
  private ImageView emptyImage;
  private TextView emptyText;
}

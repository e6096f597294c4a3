/*
 * A failure placeholder with an image, a title, a hint and a button, inflated once when the view
 * is built. setContentResource sets all four parts in one call and installs the button's click
 * handler at the same time.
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

public class FailToLoadView extends FrameLayout {
  public FailToLoadView(@NonNull Context context) {
    this(context, null);
  }

  public FailToLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FailToLoadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_fail_to_load, null);
    this.emptyImage = view.findViewById(R.id.empty_image);
    this.emptyTitle = view.findViewById(R.id.empty_title);
    this.emptyHint = view.findViewById(R.id.empty_hint);
    this.emptyBtn = view.findViewById(R.id.empty_btn);
    this.addView(view);
    this.invalidate();
  }

  /**
   * Each call installs a new click handler, replacing the one from the previous call. listener is
   * called directly, so it must not be null.
   */
  public void setContentResource(int imageRes, String title, String hint, String btn, OnEmptyViewButtonClickListener listener) {
    this.emptyImage.setImageResource(imageRes);
    this.emptyTitle.setText(title);
    this.emptyHint.setText(hint);
    this.emptyBtn.setText(btn);
    // Unlike the other placeholder views, the button is wired here rather than in init. Before the
    // first call, tapping it does nothing.
    this.emptyBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onClick();
      }
    });
  }

  public interface OnEmptyViewButtonClickListener {
    void onClick();
  }

  private ImageView emptyImage;
  private TextView emptyTitle;
  private TextView emptyHint;
  private TextView emptyBtn;
}

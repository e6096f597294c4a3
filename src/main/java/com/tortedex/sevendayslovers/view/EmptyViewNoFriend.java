/*
 * A placeholder view with an image, a title, body text and a button. A single call fills all four
 * and sets the button's listener. The button's click handler is installed once in init and reads
 * the listener field at tap time.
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

public class EmptyViewNoFriend extends FrameLayout {

  public EmptyViewNoFriend(@NonNull Context context) {
    this(context, null);
  }

  public EmptyViewNoFriend(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyViewNoFriend(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_no_friend, null);
    empty_no_friend_image = view.findViewById(R.id.empty_no_friend_image);
    empty_no_friend_title = view.findViewById(R.id.empty_no_friend_title);
    empty_no_friend_content = view.findViewById(R.id.empty_no_friend_content);
    empty_no_friend_btn = view.findViewById(R.id.empty_no_friend_btn);
    // Installed once. Because the current listener is read on each tap, later calls to the setter
    // take effect without re-wiring.
    empty_no_friend_btn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onEmptyViewButtonClickListener != null) {
          onEmptyViewButtonClickListener.onClick();
        }
      }
    });
    this.addView(view);
    this.invalidate();
  }

  /**
   * image is a drawable resource id, and context is the body text. The button is hidden only when
   * btn equals "" exactly, so a null btn leaves it visible. A null listener makes taps do nothing.
   */
  public void setOnEmptyViewButtonClickListener(int image, String title, String context, String btn, OnEmptyViewButtonClickListener onEmptyViewButtonClickListener) {
    empty_no_friend_image.setImageResource(image);
    empty_no_friend_title.setText(title);
    empty_no_friend_content.setText(context);
    empty_no_friend_btn.setText(btn);
    empty_no_friend_btn.setVisibility("".equals(btn) ? GONE : VISIBLE);
    this.onEmptyViewButtonClickListener = onEmptyViewButtonClickListener;
  }

  public interface OnEmptyViewButtonClickListener {
    void onClick();
  }

  private ImageView empty_no_friend_image;
  private TextView empty_no_friend_title;
  private TextView empty_no_friend_content;
  private TextView empty_no_friend_btn;
  private OnEmptyViewButtonClickListener onEmptyViewButtonClickListener;
}

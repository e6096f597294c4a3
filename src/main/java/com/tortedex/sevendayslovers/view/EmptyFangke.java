/*
 * A placeholder view with a title, a remark and a button. setContentResource fills them with one
 * of three fixed texts chosen by a type code. The button calls a listener set separately through
 * setOnEmptyViewButtonClickListener. Both setters return this so they can be chained. The listener
 * field is read at tap time, so the two calls can come in either order.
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
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;

public class EmptyFangke extends FrameLayout {

  public EmptyFangke(@NonNull Context context) {
    this(context, null);
  }

  public EmptyFangke(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyFangke(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Finds the three text views in the inflated layout before adding it. setContentResource relies
   * on these fields being set.
   */
  private void init() {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_fangke, null);
    this.emptyTitle = view.findViewById(R.id.empty_fangke_title);
    this.emptyRemark = view.findViewById(R.id.empty_fangke_remark);
    this.emptyBtn = view.findViewById(R.id.empty_fangke_btn);
    this.addView(view);
    this.invalidate();
  }

  /**
   * Types 1 and 2 share the remark and button text and differ only in the title, while type 3 uses
   * its own texts. Any other value changes nothing and keeps the previous text and click handler.
   */
  public EmptyFangke setContentResource(int type) {
    switch (type) {
      case 1:
        this.emptyTitle.setText("还没有人来过");
        this.emptyRemark.setText("上传更多高质量的照片会让你更有魅力");
        this.emptyBtn.setText("上传照片");
        this.emptyBtn.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            // The listener is looked up when the button is tapped, so one set after this call
            // still takes effect. A null listener makes the tap do nothing.
            if (onEmptyViewButtonClickListener != null) {
              onEmptyViewButtonClickListener.onClick();
            }
          }
        });
        break;
      case 2:
        this.emptyTitle.setText("还没有人看过你的照片");
        this.emptyRemark.setText("上传更多高质量的照片会让你更有魅力");
        this.emptyBtn.setText("上传照片");
        this.emptyBtn.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            if (onEmptyViewButtonClickListener != null) {
              onEmptyViewButtonClickListener.onClick();
            }
          }
        });
        break;
      case 3:
        this.emptyTitle.setText("你还没看过任何人的照片");
        this.emptyRemark.setText("开通星级服务可去除全部面具");
        this.emptyBtn.setText("开通星级服务");
        this.emptyBtn.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            if (onEmptyViewButtonClickListener != null) {
              onEmptyViewButtonClickListener.onClick();
            }
          }
        });
        break;
    }

    return this;
  }

  /**
   * Only stores the listener. The button's click handler comes from setContentResource, so without
   * that call the button does not react.
   */
  public EmptyFangke setOnEmptyViewButtonClickListener(OnEmptyViewButtonClickListener onEmptyViewButtonClickListener) {
    this.onEmptyViewButtonClickListener = onEmptyViewButtonClickListener;
    return this;
  }

  public interface OnEmptyViewButtonClickListener {
    void onClick();
  }

  private OnEmptyViewButtonClickListener onEmptyViewButtonClickListener;
  private TextView emptyTitle;
  private TextView emptyRemark;
  private TextView emptyBtn;

}

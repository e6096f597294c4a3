/*
 * Shows a four-column grid of DynamicConcernListResult items above a button that is enabled only
 * while at least one item is chosen. The chosen subset is rebuilt from the adapter's data after
 * setData and whenever the adapter reports a click. Each rebuild also updates the button's enabled
 * state and background. A button tap passes the latest subset to the IEmptyAttentionView set by
 * setiEmptyAttentionView.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.EmptyAttentionViewAdapter;
import com.tortedex.sevendayslovers.bean.DynamicConcernListResult;

import java.util.ArrayList;
import java.util.List;

public class EmptyAttentionView extends FrameLayout {

  public EmptyAttentionView(@NonNull Context context) {
    this(context, null);
  }

  public EmptyAttentionView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyAttentionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Inflates the layout, wires the button, and attaches a GridLayoutManager with 4 columns and the
   * adapter. It then adds the inflated view as this frame's only child.
   */
  private void init(Context context) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_attention, null);
    view_empty_attention_btn = view.findViewById(R.id.view_empty_attention_btn);
    view_empty_attention_btn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (iEmptyAttentionView != null) {
          // Passes the list from the most recent rebuild, not a fresh scan of the adapter.
          iEmptyAttentionView.OnClickListener(dynamicConcernListResultList);
        }
      }
    });
    view_empty_attention_recycler = view.findViewById(R.id.view_empty_attention_recycler);
    view_empty_attention_recycler.setLayoutManager(new GridLayoutManager(context, 4));
    adapter = new EmptyAttentionViewAdapter(context);
    adapter.setiEmptyAttentionViewAdapter(new EmptyAttentionViewAdapter.IEmptyAttentionViewAdapter() {
      @Override
      public void OnClickListener() {
        // A new list is built each time, so a list already handed to the callback is not changed
        // by later taps.
        dynamicConcernListResultList = new ArrayList<DynamicConcernListResult>();
        for (DynamicConcernListResult dynamicConcernListResult : adapter.getData()) {
          if (dynamicConcernListResult.isChoose()) {
            dynamicConcernListResultList.add(dynamicConcernListResult);
          }
        }
        // Example: if 3 of 8 items are chosen, the size is 3, so the button is enabled with the
        // button_enable background. With 0 chosen, it is disabled with button_disable.
        view_empty_attention_btn.setEnabled(dynamicConcernListResultList.size() > 0);
        view_empty_attention_btn.setBackgroundResource(dynamicConcernListResultList.size() > 0 ? R.drawable.button_enable : R.drawable.button_disable);
      }
    });
    view_empty_attention_recycler.setAdapter(adapter);
    this.addView(view);
    this.invalidate();
  }

  /**
   * Replaces the adapter's data, then runs the same rebuild as a tap. Items that arrive already
   * chosen count at once, and an empty list leaves the button disabled.
   */
  public void setData(List<DynamicConcernListResult> dynamicConcernListResults) {
    adapter.setNewData(dynamicConcernListResults);
    dynamicConcernListResultList = new ArrayList<DynamicConcernListResult>();
    for (DynamicConcernListResult dynamicConcernListResult : adapter.getData()) {
      if (dynamicConcernListResult.isChoose()) {
        dynamicConcernListResultList.add(dynamicConcernListResult);
      }
    }
    view_empty_attention_btn.setEnabled(dynamicConcernListResultList.size() > 0);
    view_empty_attention_btn.setBackgroundResource(dynamicConcernListResultList.size() > 0 ? R.drawable.button_enable : R.drawable.button_disable);
  }

  public void setiEmptyAttentionView(IEmptyAttentionView iEmptyAttentionView) {
    this.iEmptyAttentionView = iEmptyAttentionView;
  }

  public interface IEmptyAttentionView {
    void OnClickListener(List<DynamicConcernListResult> dynamicConcernListResults);
  }

  private RecyclerView view_empty_attention_recycler;
  private EmptyAttentionViewAdapter adapter;
  private IEmptyAttentionView iEmptyAttentionView;
  private TextView view_empty_attention_btn;
  /**
   * The chosen subset from the last rebuild. It is null until setData or the first adapter click.
   */
  private List<DynamicConcernListResult> dynamicConcernListResultList;
}

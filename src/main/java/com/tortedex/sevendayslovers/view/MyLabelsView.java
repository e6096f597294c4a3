package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;

import java.util.List;

/**
 * Wrapping row of labels (the topics and the place of a new dynamic). Each label is a small
 * LinearLayout with a text and a delete icon; the caller's LabelTextProvider gives the text and
 * may set up the icon. Labels flow left to right and wrap onto new lines.
 */
public class MyLabelsView extends ViewGroup {

    private final int spacing;
    private OnLabelClickListener onLabelClickListener;

    public MyLabelsView(Context context) {
        this(context, null);
    }

    public MyLabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces all labels with one per item, in list order. For each the provider is called with
     * the label's TextView, its position, the item and the delete icon, and returns the text to
     * show.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < labels.size(); i++) {
            final T data = labels.get(i);
            final int position = i;
            final LinearLayout label = (LinearLayout) inflater.inflate(R.layout.view_my_label, this, false);
            TextView text = label.findViewById(R.id.view_my_label_text);
            ImageView delete = label.findViewById(R.id.view_my_label_delete);
            text.setText(provider.getLabelText(text, position, data, delete));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the listener may be set before or after the labels.
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (!unbounded && lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                // Wrap: close the current line.
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + spacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data, ImageView imageView);
    }

    public interface OnLabelClickListener {
        void onLabelClick(LinearLayout cl_lable, Object data, int position);
    }
}

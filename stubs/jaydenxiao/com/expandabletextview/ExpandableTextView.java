/*
 * Stand-in for ExpandableTextView (jaydenxiao.com.expandabletextview: text that folds to a few lines with a
 * "全文"/"收起" toggle), written for this project: only the members the app calls.
 */
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text followed by a toggle. Text longer than {@link #MAX_COLLAPSED_LINES} lines is shown folded to that many lines
 * and the toggle ("全文") unfolds it ("收起" folds it again); shorter text shows in full without a toggle. The view
 * remembers the folded/unfolded state per item position it was given, so when a list row is rebound to an item it
 * showed before, that item keeps its state.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 4;

    private final TextView content;
    private final TextView toggle;
    private final SparseBooleanArray expandedByPosition = new SparseBooleanArray();
    private int position;
    private boolean expanded;
    private boolean needRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(0xFF333434);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggle = new TextView(context);
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggle.setTextColor(0xFF5B7FB5);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        toggle.setPadding(0, pad, pad, pad);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                expandedByPosition.put(position, expanded);
                needRelayout = true;
                requestLayout();
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows {@code text} for the list item at {@code position}, folded or not as that item was last left. */
    public void setText(CharSequence text, int position) {
        this.position = position;
        this.expanded = expandedByPosition.get(position, false);
        content.setText(text);
        needRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!needRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needRelayout = false;
        // measure the full text first to learn whether it needs folding at all
        toggle.setVisibility(GONE);
        content.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (content.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (!expanded) {
            content.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggle.setText(expanded ? "收起" : "全文");
        toggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

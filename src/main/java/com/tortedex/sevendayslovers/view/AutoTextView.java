/*
 * A text view that never shows empty text. A null, empty or "VALUE_NULL" value is replaced by the
 * styled hint or a fixed fallback, drawn at 16sp in an accent color, while real text uses the
 * color read from the style. getText is the counterpart of setText and checks the placeholder flag
 * that setText keeps.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;


public class AutoTextView extends AppCompatTextView {

    private int activeColor;
    private String hintText;
    private boolean showingPlaceholder;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 1 of the styleable array supplies the hint and index 0 the normal text color;
        // without a color attribute the c_333434 resource is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoTextView);
        hintText = typedArray.getString(1);
        activeColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.c_333434));
        typedArray.recycle();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null || text.equals("") || text.equals("VALUE_NULL")) {
            if (hintText != null) {
                // This re-enters setText with non-empty text, so the else branch runs first and
                // clears the flag; the lines after the if then set the flag back and restyle the
                // view as a placeholder.
                setText(hintText);
            } else {
                setText("编辑");
            }
            showingPlaceholder = true;
            setTextSize(16f);
            setTextColor(getResources().getColor(R.color.c_FF4F7B));
        } else {
            super.setText(text, type);
            showingPlaceholder = false;
            setTextColor(activeColor);
        }
    }

    @Override
    public CharSequence getText() {
        // The hint or fallback set above, and that one literal, read back as empty.
        return (!showingPlaceholder && !super.getText().toString().equals("未填写") ? super.getText() : "");
    }
}

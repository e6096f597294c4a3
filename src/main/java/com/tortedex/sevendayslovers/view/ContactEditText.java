package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.tortedex.sevendayslovers.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Comment input that can hold "@nickname" mentions. addSpan inserts a highlighted mention at the
 * cursor; getAtNickName lists the mentions still intact in the text.
 */
public class ContactEditText extends AppCompatEditText {

    public ContactEditText(Context context) {
        super(context);
    }

    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts atText (e.g. "@小明") followed by a space at the cursor, marks it as a mention in the
     * highlight colour, and puts the cursor after the space.
     */
    public void addSpan(String atText) {
        Editable editable = getText();
        if (editable == null || atText == null) {
            return;
        }
        int start = Math.max(0, getSelectionStart());
        editable.insert(start, atText + " ");
        AtSpan span = new AtSpan(atText, ContextCompat.getColor(getContext(), R.color.c_FF4F7B));
        editable.setSpan(span, start, start + atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + atText.length() + 1);
    }

    /**
     * Nicknames (without the "@") of the mentions in the text, in the order they appear. A mention
     * whose text was edited no longer counts.
     */
    public List<String> getAtNickName() {
        List<String> names = new ArrayList<>();
        final Editable editable = getText();
        if (editable == null) {
            return names;
        }
        AtSpan[] spans = editable.getSpans(0, editable.length(), AtSpan.class);
        Arrays.sort(spans, new Comparator<AtSpan>() {
            @Override
            public int compare(AtSpan a, AtSpan b) {
                return editable.getSpanStart(a) - editable.getSpanStart(b);
            }
        });
        for (AtSpan span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (start >= 0 && end <= editable.length()
                    && span.text.contentEquals(editable.subSequence(start, end))) {
                names.add(span.text.startsWith("@") ? span.text.substring(1) : span.text);
            } else {
                editable.removeSpan(span);
            }
        }
        return names;
    }

    /**
     * Marks one mention; it remembers its own text so an edited mention can be recognised.
     */
    private static class AtSpan extends ForegroundColorSpan {
        final String text;

        AtSpan(String text, int color) {
            super(color);
            this.text = text;
        }
    }
}

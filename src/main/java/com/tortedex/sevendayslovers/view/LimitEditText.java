package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Single-line profile input that refuses emoji and other characters outside the Basic
 * Multilingual Plane (surrogate pairs) and symbol characters, which the profile fields cannot
 * store. Filters set in XML (such as maxLength) are kept.
 */
public class LimitEditText extends AppCompatEditText {

    public LimitEditText(Context context) {
        super(context);
        init();
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(getFilters()));
        filters.add(new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    boolean refused = Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
                    if (refused && kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    } else if (!refused && kept != null) {
                        kept.append(c);
                    }
                }
                // null keeps the input unchanged; otherwise only the allowed characters go in.
                return kept;
            }
        });
        setFilters(filters.toArray(new InputFilter[0]));
    }
}

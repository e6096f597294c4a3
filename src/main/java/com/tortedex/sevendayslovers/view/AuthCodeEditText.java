/*
 * A verification-code input showing a number keypad and capped at CODE_LENGTH characters; all
 * three constructors call init, so this holds whether built in code or inflated from XML.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Input for the 4-digit SMS verification code: a number keypad and at most 4 characters.
 */
public class AuthCodeEditText extends AppCompatEditText {

    public static final int CODE_LENGTH = 4;

    public AuthCodeEditText(Context context) {
        super(context);
        init();
    }

    public AuthCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Runs after super, so it replaces any filters set from XML, such as android:maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }
}

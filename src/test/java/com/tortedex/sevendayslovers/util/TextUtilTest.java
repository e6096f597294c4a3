/*
 * Checks the phone, password and code predicates of TextUtil on plain strings and on EditText
 * fields, so both kinds of argument are covered. Robolectric is needed only to build the EditText
 * views.
 */
package com.tortedex.sevendayslovers.util;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone, password and code rules that the login, register and reset screens enable their buttons by. */
@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    /**
     * Builds a real EditText on the Robolectric application holding the given text.
     */
    private static EditText field(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    @Test
    public void phoneNeedsElevenDigitsStartingWith13To18() {
        // A field whose digits are split into groups by spaces is accepted.
        assertTrue(TextUtil.isTelPhoneNumber(field("138 1234 5678")));
        assertTrue(TextUtil.isTelPhoneNumber("18612345678"));
        // A 19 prefix lies outside 13–18, and ten digits are one too few.
        assertFalse(TextUtil.isTelPhoneNumber("19612345678"));
        assertFalse(TextUtil.isTelPhoneNumber("1381234567"));
        assertFalse(TextUtil.isTelPhoneNumber((String) null));
    }

    @Test
    public void passwordIsSixToSixteenCharactersNotAllDigits() {
        assertTrue(TextUtil.isPassword("abc123"));
        assertTrue(TextUtil.isPassword(field("Pass_word!1")));
        // Six digits alone are refused, as are four characters, seventeen characters (one over the
        // limit) and a text containing a space.
        assertFalse(TextUtil.isPassword("123456"));
        assertFalse(TextUtil.isPassword("ab12"));
        assertFalse(TextUtil.isPassword("abcdefghij1234567"));
        assertFalse(TextUtil.isPassword("abc 123"));
    }

    @Test
    public void codeIsFourDigitsAfterTrimming() {
        // Spaces around a four-digit code are accepted, while three digits or a letter among the
        // digits are not.
        assertTrue(TextUtil.isCode(field(" 0427 ")));
        assertFalse(TextUtil.isCode(field("042")));
        assertFalse(TextUtil.isCode(field("04a7")));
        // isNull counts a field holding only spaces as empty.
        assertTrue(TextUtil.isNull(field("   ")));
    }
}

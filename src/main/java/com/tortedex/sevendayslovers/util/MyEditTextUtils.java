package com.tortedex.sevendayslovers.util;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Input helpers shared by the login, register and profile screens: password show/hide, a length
 * cap and the MD5 of the password sent to the server.
 */
public class MyEditTextUtils {

    private static MyEditTextUtils instance;

    /**
     * Whether the password is currently shown in clear text. It is one flag for the whole app, so
     * each password screen resets it to false when it opens.
     */
    public boolean passwordShow = false;

    public static MyEditTextUtils init() {
        if (instance == null) {
            instance = new MyEditTextUtils();
        }
        return instance;
    }

    /**
     * Toggles the password between hidden and shown. hiddenIcon is shown on the eye button while
     * the password is hidden, shownIcon while it is shown. The cursor stays at the end.
     */
    public void passwordDisplayHidden(ImageView showButton, EditText editText, int hiddenIcon, int shownIcon) {
        passwordShow = !passwordShow;
        if (passwordShow) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showButton.setImageResource(shownIcon);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showButton.setImageResource(hiddenIcon);
        }
        editText.setSelection(editText.getText().length());
    }

    /**
     * Cuts the text to maxLength characters when it is longer, e.g. a 9-character nickname with a
     * cap of 7 keeps its first 7. The cursor moves to the end. Shorter text is left alone, so this
     * is safe to call from onTextChanged.
     */
    public void setMaxlenght(EditText editText, int maxLength) {
        Editable editable = editText.getText();
        if (editable != null && editable.length() > maxLength) {
            editText.setText(editable.subSequence(0, maxLength));
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Lowercase hex MD5 of the UTF-8 text, e.g. "123456" gives "e10adc3949ba59abbe56e057f20f883e".
     */
    public String toMD5(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

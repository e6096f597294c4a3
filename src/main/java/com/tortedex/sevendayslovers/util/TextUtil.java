/*
 * Static checks for user input (password, mobile number, four-digit code, blank text), each with
 * one overload for a String and one that reads an EditText or TextView.
 */
package com.tortedex.sevendayslovers.util;

import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

	public static boolean isPassword(String str){
		// matches() must cover the whole string: 6 to 16 characters from digits, letters and the
		// listed symbols, and the lookahead rejects input made only of digits, so "123456" fails
		// and "abc123" passes; a null str throws NullPointerException.
		boolean isSuccess = Pattern.compile("^(?![0-9]+$)[0-9A-Za-z~!@#$%^&*(),.;_+|]{6,16}").matcher(str).matches();
		return isSuccess;
	}

	public static boolean isPassword(EditText editText){
		boolean isSuccess = Pattern.compile("^(?![0-9]+$)[0-9A-Za-z~!@#$%^&*(),.;_+|]{6,16}").matcher(editText.getText().toString()).matches();
		return isSuccess;
	}

	public static boolean isTelPhoneNumber(EditText editText){
		boolean isSuccess=false;
		// Spaces are removed before both the length check and the match; for example "138 0013
		// 8000" becomes "13800138000", which passes as a 1, a second digit from 3 to 8, then nine
		// more digits.
		if (editText.getText().toString() != null &&
				editText.getText().toString().replace(" ", "").length() == 11 ) {
			Pattern p=Pattern.compile("^1[345678][0-9]\\d{8}$");
			Matcher m = p.matcher(editText.getText().toString().replace(" ",""));
			isSuccess = m.matches() ;
		}
		return isSuccess;
	}

	public static boolean isTelPhoneNumber(String num){
		boolean isSuccess=false;
		if (num != null && num.replace(" ", "").length() == 11){
			Pattern p = Pattern.compile("^1[345678][0-9]\\d{8}$");
			Matcher m = p.matcher(num.replace(" ",""));
			isSuccess = m.matches() ;
		}
		return isSuccess;
	}

	public static boolean isCode(EditText editText) {
		boolean isSuccess=false;
		// Surrounding whitespace is trimmed first; exactly four digits pass, so "12a4" and "12345"
		// both fail.
		if(editText.getText().toString() != null && editText.getText().toString().trim().length() == 4){
			Pattern p = Pattern.compile("[0-9][0-9][0-9][0-9]");
			Matcher m = p.matcher(editText.getText().toString().trim());
			isSuccess = m.matches();
		}
		return isSuccess;
	}

	public static boolean isNull(EditText editText) {
		boolean isSuccess=false;
		// True for empty or whitespace-only text.
		isSuccess = editText.getText().toString() == null || "".equals(editText.getText().toString().trim())? true : false;
		return isSuccess;
	}

	public static boolean isNull(TextView textView) {
		boolean isSuccess=false;
		isSuccess = textView.getText().toString() == null || "".equals(textView.getText().toString().trim())? true : false;
		return isSuccess;
	}

	public static boolean isNull(String textView) {
		boolean isSuccess=false;
		// This overload also accepts null and treats it as empty.
		isSuccess = textView == null || "".equals(textView.trim())? true : false;
		return isSuccess;
	}
}

/*
 * A bottom-anchored sheet offers up to four options for one preference and marks the currently
 * chosen option. Both factories write their arguments into static fields. onCreateView reads those
 * fields to set the title, fill the rows and highlight the row whose text equals content. A tap on
 * an option passes the title code to an IPopupWindowPreference callback and then dismisses the
 * dialog. The static values are written into the saved-instance Bundle and read back when the view
 * is rebuilt with saved state.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowPreference;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

public class DialogPreference extends NoTitleDialogFragment {
    /**
     * Text of the third row. An empty string hides that row and its divider.
     */
    private static String three;
    private static Context context;
    private static String content;
    /**
     * Selects the heading: 1 and 2 each pick a fixed text, and any other value picks the third.
     * The same code is passed back to every row callback.
     */
    private static int title;
    private static String one;
    private static String two;
    private static String four;

    /**
     * All arguments go into static fields shared by every instance, so the latest call decides
     * what any dialog shows. This overload clears four, so the fourth row is hidden.
     */
    public static DialogPreference getNewInstance(Context mContext,
                                                  String mContent, int mTitle, String mOne, String mTwo, String mThree) {
        DialogPreference dialogPreference = new DialogPreference();
        context = mContext.getApplicationContext();
        content = mContent;
        title = mTitle;
        one = mOne;
        two = mTwo;
        three = mThree;
        four = null;
        return dialogPreference;
    }

    /**
     * Same as the six-argument overload, except that four is set, so a fourth row can appear when
     * mFour is neither null nor empty.
     */
    public static DialogPreference getNewInstance(Context mContext,
                                                  String mContent, int mTitle, String mOne, String mTwo, String mThree, String mFour) {
        DialogPreference dialogPreference = new DialogPreference();
        context = mContext.getApplicationContext();
        content = mContent;
        title = mTitle;
        one = mOne;
        two = mTwo;
        three = mThree;
        four = mFour;
        return dialogPreference;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restoring from the Bundle overwrites the statics, so a recreated dialog shows the values
        // it saved rather than the values from the last factory call.
        if (savedInstanceState != null) {
            content = savedInstanceState.getString("preference_content");
            title = savedInstanceState.getInt("preference_title");
            one = savedInstanceState.getString("preference_one");
            two = savedInstanceState.getString("preference_two");
            three = savedInstanceState.getString("preference_three");
            four = savedInstanceState.getString("preference_four");
        }
        // Inflates with no parent, so the root's layout params from XML are not applied.
        mContentView = inflater.inflate(
                R.layout.popupwindow_preference, null);
        // A tap on the root layout, outside the option rows, closes the dialog without notifying
        // the callback.
        popupwindowPreferenceRoot = (LinearLayout) mContentView.findViewById(R.id.popupwindow_preference_root);
        popupwindowPreferenceRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        popupwindowPreferenceTitle = (TextView) mContentView.findViewById(R.id.popupwindow_preference_title);
        // For example, title 2 picks the second heading, while title 0 or 3 both fall through to
        // the third.
        popupwindowPreferenceTitle.setText(title == 1 ? "您倾向CP的性别" : (title == 2 ? "您倾向CP的年龄" : "您倾向CP所在的城市"));
        popupwindowPreferenceOne = (TextView) mContentView.findViewById(R.id.popupwindow_preference_one);
        popupwindowPreferenceOne.setText(one);
        // The row is bolded and colored c_007AFF only when its text exactly equals content. The
        // same check is repeated for rows three and four.
        if (content.equals(one)) {
            popupwindowPreferenceOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            popupwindowPreferenceOne.setTextColor(getResources().getColor(R.color.c_007AFF));
        }
        // The callback receives the title code rather than the row text, so the caller tells the
        // rows apart by which method fires.
        popupwindowPreferenceOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPopupWindowPreference != null) {
                    iPopupWindowPreference.oneOnClick(title);
                }
                dismiss();
            }
        });
        // Holds the second option, which reports through twoOnClick.
        popupwindowPreferenceTow = (TextView) mContentView.findViewById(R.id.popupwindow_preference_tow);
        popupwindowPreferenceTow.setText(two);
        if (content.equals(two)) {
            popupwindowPreferenceTow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            popupwindowPreferenceTow.setTextColor(getResources().getColor(R.color.c_007AFF));
        }
        popupwindowPreferenceTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPopupWindowPreference != null) {
                    iPopupWindowPreference.twoOnClick(title);
                }
                dismiss();
            }
        });
        popupwindowPreferenceUnlimitedLine = mContentView.findViewById(R.id.popupwindow_preference_unlimited_line);
        popupwindowPreferenceUnlimited = (TextView) mContentView.findViewById(R.id.popupwindow_preference_unlimited);
        if (content.equals(three)) {//3不限
            popupwindowPreferenceUnlimited.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            popupwindowPreferenceUnlimited.setTextColor(getResources().getColor(R.color.c_007AFF));
        }
        // Only an empty string hides this row, and a null three falls to the else branch. The
        // highlight check above runs first, so it is applied even to a row that ends up hidden.
        if ("".equals(three)) {
            popupwindowPreferenceUnlimited.setVisibility(View.GONE);
            popupwindowPreferenceUnlimitedLine.setVisibility(View.GONE);
        } else {
            popupwindowPreferenceUnlimited.setText(three);
            popupwindowPreferenceUnlimited.setVisibility(View.VISIBLE);
            popupwindowPreferenceUnlimitedLine.setVisibility(View.VISIBLE);
        }
        popupwindowPreferenceUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPopupWindowPreference != null) {
                    iPopupWindowPreference.threeOnClick(title);
                }
                dismiss();
            }
        });
        popupwindowPreferenceFourLine = mContentView.findViewById(R.id.popupwindow_preference_four_line);
        popupwindowPreferenceFour = (TextView) mContentView.findViewById(R.id.popupwindow_preference_four);
        if (content.equals(four)) {
            popupwindowPreferenceFour.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            popupwindowPreferenceFour.setTextColor(getResources().getColor(R.color.c_007AFF));
        }
        // Unlike row three, row four is hidden for both null and an empty string. The
        // five-argument factory sets four to null, so it always hides this row.
        if (four == null || "".equals(four)) {
            popupwindowPreferenceFour.setVisibility(View.GONE);
            popupwindowPreferenceFourLine.setVisibility(View.GONE);
        } else {
            popupwindowPreferenceFour.setText(four);
            popupwindowPreferenceFour.setVisibility(View.VISIBLE);
            popupwindowPreferenceFourLine.setVisibility(View.VISIBLE);
        }
        popupwindowPreferenceFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPopupWindowPreference != null) {
                    iPopupWindowPreference.fourOnClick(title);
                }
                dismiss();
            }
        });
        // Cancel only dismisses and never calls the callback.
        popupwindowPreferenceCancel = (TextView) mContentView.findViewById(R.id.popupwindow_preference_cancel);
        popupwindowPreferenceCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return mContentView;
    }

    /**
     * These fields are filled with findViewById in onCreateView and are valid only while that view
     * exists.
     */
    private View mContentView;
    LinearLayout popupwindowPreferenceRoot;
    TextView popupwindowPreferenceTitle;
    TextView popupwindowPreferenceOne;
    TextView popupwindowPreferenceTow;
    View popupwindowPreferenceFourLine;
    TextView popupwindowPreferenceFour;
    TextView popupwindowPreferenceUnlimited;
    View popupwindowPreferenceUnlimitedLine;
    TextView popupwindowPreferenceCancel;

    /**
     * Set through the chained setter. It is not written to the saved state, so a dialog rebuilt
     * from a Bundle has it only if the setter is called again.
     */
    private IPopupWindowPreference iPopupWindowPreference;

    /**
     * Returns this so the callback can be chained onto getNewInstance.
     */
    public DialogPreference setiPopupWindowMySelfMore(IPopupWindowPreference iPopupWindowPreference) {
        this.iPopupWindowPreference = iPopupWindowPreference;
        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key written here matches a key read back in onCreateView. Renaming one side without
        // the other loses that value on recreation.
        outState.putString("preference_content", content);
        outState.putInt("preference_title", title);
        outState.putString("preference_one", one);
        outState.putString("preference_two", two);
        outState.putString("preference_three", three);
        outState.putString("preference_four", four);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        // Anchors the sheet to the bottom edge at full width, and its height follows the content.
        window.setGravity(Gravity.BOTTOM);  //此处可以根据自己的需求调整显示的位置，可以利用Gravity
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(null);
    }
}

/*
 * Shows three partner preferences (partner sex, area and age range), read from member details
 * cached as JSON in Preferences, and lets the user change one at a time. Tapping a row records the
 * row number in title and opens a DialogPreference with that row's labels. A dialog button stores
 * its code in value and sends only that row's field through the presenter's Customized, leaving
 * the other two empty. When the reply comes back, customizedReturn applies value to the row named
 * by title, refreshes its label, saves the JSON back and sets the activity result. Because title
 * and value are shared between the click and the reply, only the latest choice is applied.
 */
package com.tortedex.sevendayslovers.ui.user.edit.preference;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.popupwindow.DialogPreference;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowPreference;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.AutoTextView;

/**
 * 基础资料-对伴侣的偏好
 */
public class PreferenceFragment extends BaseFragment<PreferenceContract.View, PreferencePresneter>
        implements PreferenceContract.View {

    @BindView(R.id.basice_cp_type)
    AutoTextView basiceCpType;
    @BindView(R.id.basice_tendency_area)
    AutoTextView basiceTendencyArea;
    @BindView(R.id.basice_tendency_age)
    AutoTextView basiceTendencyAge;
    @BindView(R.id.fragment_preference_root)
    LinearLayout fragmentPreferenceRoot;


    private DialogPreference dialogPreference;
    /**
     * Row the open dialog edits: 1 partner sex, 2 area, 3 age. It is set on click and read again
     * when the reply arrives.
     */
    private int title;
    /**
     * Code of the last button pressed in the dialog, "1" to "4". It is copied into memberDetails
     * only after the server confirms.
     */
    private String value;
    /**
     * Cached profile, parsed in onViewInit, changed after each successful reply, and written back
     * to Preferences.
     */
    private MemberDetails memberDetails;

    public PreferenceFragment() {
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_preference;
    }

    @Override
    protected PreferencePresneter bindPresenter() {
        return new PreferencePresneter(this);
    }

    @Override
    protected void onViewInit() {
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);

        // equals is called on the literal, so a null field does not throw. For cp_type, "1" shows
        // 异性, "2" shows 同性, and any other code, null included, shows 不限.
        basiceCpType.setText("1".equals(memberDetails.getCp_type()) ? "异性" :
                "2".equals(memberDetails.getCp_type()) ? "同性" :
                        "不限");
        // Age has four labels. "1", "2" and "3" map to the first three, and anything else (for
        // example "4" or null) falls through to the last label, about the same age within three
        // years.
        basiceTendencyAge.setText("1".equals(memberDetails.getTendency_age()) ? "年龄比我大" :
                "2".equals(memberDetails.getTendency_age()) ? "年龄比我小" :
                        "3".equals(memberDetails.getTendency_age()) ? "不限" :
                                "和我差不多（3岁上下）");
        basiceTendencyArea.setText("1".equals(memberDetails.getTendency_area()) ? "同城" :
                "2".equals(memberDetails.getTendency_area()) ? "异地" :
                        "不限");

    }

    /**
     * Each of the three row layouts opens the same kind of dialog, and the switch decides the row
     * number and the labels it gets.
     */
    @OnClick({R.id.basice_cp_type_layout, R.id.basice_tendency_area_layout, R.id.basice_tendency_age_layout})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.basice_cp_type_layout:

                title = 1;
                // Arguments are the current label to preselect, the row number and up to four
                // option labels. Empty strings fill the unused slots, so the sex row offers two
                // options, the area row three and the age row four.
                dialogPreference = DialogPreference.getNewInstance(getContext(), "1".equals(memberDetails.getCp_type()) ? "异性" :
                        "2".equals(memberDetails.getCp_type()) ? "同性" :
                                "不限", title, "异性", "同性", "", "");
                break;
            case R.id.basice_tendency_area_layout:
                title = 2;
                dialogPreference = DialogPreference.getNewInstance(getContext(), "1".equals(memberDetails.getTendency_area()) ? "同城" :
                        "2".equals(memberDetails.getTendency_area()) ? "异地" :
                                "不限", title, "同城", "异地", "不限", "");
                break;
            case R.id.basice_tendency_age_layout:
                title = 3;
                dialogPreference = DialogPreference.getNewInstance(getContext(), "1".equals(memberDetails.getTendency_age()) ? "年龄比我大" :
                        "2".equals(memberDetails.getTendency_age()) ? "年龄比我小" :
                                "3".equals(memberDetails.getTendency_age()) ? "不限" :
                                        "和我差不多（3岁上下）",
                        title, "年龄比我大", "年龄比我小", "不限", "和我差不多（3岁上下）");
                break;
            default:
                break;
        }
        // Each button sends the code matching its position, in the argument slot for the current
        // row. For example, the second button on the area row (title 2) calls Customized("", "2",
        // "").
        dialogPreference.setiPopupWindowMySelfMore(new IPopupWindowPreference() {
            @Override
            public void oneOnClick(int title) {
                // value is recorded before the request is sent so that customizedReturn can apply
                // it once the server answers.
                value = "1";
                switch (title) {
                    case 1:
                        getPresenter().Customized("1", "", "");
                        break;
                    case 2:
                        getPresenter().Customized("", "1", "");
                        break;
                    case 3:
                        getPresenter().Customized("", "", "1");
                        break;
                }
            }

            @Override
            public void twoOnClick(int title) {
                value = "2";
                switch (title) {
                    case 1:
                        getPresenter().Customized("2", "", "");
                        break;
                    case 2:
                        getPresenter().Customized("", "2", "");
                        break;
                    case 3:
                        getPresenter().Customized("", "", "2");
                        break;
                }
            }

            @Override
            public void threeOnClick(int title) {
                value = "3";
                switch (title) {
                    case 1:
                        getPresenter().Customized("3", "", "");
                        break;
                    case 2:
                        getPresenter().Customized("", "3", "");
                        break;
                    case 3:
                        getPresenter().Customized("", "", "3");
                        break;
                }
            }

            // Only the age dialog fills a fourth label, so this button sends the code straight to
            // the tendency_age slot without checking title.
            @Override
            public void fourOnClick(int title) {
                value = "4";
                getPresenter().Customized("", "", "4");
            }
        });
        // A new dialog instance is shown on each tap, with no tag.
        dialogPreference.show(getFragmentManager(), null);
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * The reply text is not read. The stored value goes into the field for title: for example,
     * title 2 with value "2" sets tendency_area to "2" and shows 异地.
     */
    @Override
    public void customizedReturn(String message) {
        switch (title) {
            case 1:
                memberDetails.setCp_type(value);
                basiceCpType.setText("1".equals(memberDetails.getCp_type()) ? "异性" :
                        "2".equals(memberDetails.getCp_type()) ? "同性" :
                                "不限");
                break;
            case 2:
                memberDetails.setTendency_area(value);
                basiceTendencyArea.setText("1".equals(memberDetails.getTendency_area()) ? "同城" :
                        "2".equals(memberDetails.getTendency_area()) ? "异地" :
                                "不限");
                break;
            case 3:
                memberDetails.setTendency_age(value);
                basiceTendencyAge.setText("1".equals(memberDetails.getTendency_age()) ? "年龄比我大" :
                        "2".equals(memberDetails.getTendency_age()) ? "年龄比我小" :
                                "3".equals(memberDetails.getTendency_age()) ? "不限" :
                                        "和我差不多（3岁上下）");
                break;
        }
        // Saving the whole object keeps the Preferences copy in step with the screen, so the next
        // onViewInit shows the new choice. Result code 1 is returned to whichever activity started
        // this one.
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        getActivity().setResult(1);
    }
}

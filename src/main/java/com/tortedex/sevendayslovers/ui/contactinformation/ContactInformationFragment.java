/*
 * Lets the user view and edit a phone, wx and qq contact, prefilled from the member-details JSON
 * held in Preferences, and then submit or skip. Submit sends the watcher's trimmed values through
 * the presenter's ContactInfo; the skip button and the toolbar's right-hand text both call
 * JumpContact, with "2" and "3" respectively. Either presenter callback finishes the hosting
 * activity. While editing, focus and click listeners scroll the form to a fixed offset per field,
 * and one shared text watcher keeps the empty-field remarks and the submit button's state in step
 * with all three fields.
 */
package com.tortedex.sevendayslovers.ui.contactinformation;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.ScreenUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class ContactInformationFragment extends BaseFragment<ContactInformationContract.View, ContactInformationPresenter>
        implements ContactInformationContract.View {


    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.contact_information_scroll)
    ScrollView contactInformationScroll;
    @BindView(R.id.contact_information_phone)
    EditText contactInformationPhone;
    @BindView(R.id.contact_information_wx)
    EditText contactInformationWx;
    @BindView(R.id.contact_information_qq)
    EditText contactInformationQq;
    @BindView(R.id.contact_information_submit)
    TextView contactInformationSubmit;
    @BindView(R.id.contact_information_skip)
    TextView contactInformationSkip;
    @BindView(R.id.contact_information_phone_remark)
    TextView contactInformationPhoneRemark;
    @BindView(R.id.contact_information_wx_remark)
    TextView contactInformationWxRemark;
    @BindView(R.id.contact_information_qq_remark)
    TextView contactInformationQqRemark;

    /**
     * Parsed once in onViewInit and used only to prefill the three fields.
     */
    private MemberDetails memberDetails;

    private View.OnFocusChangeListener onFocusChangeListener;
    private View.OnClickListener onClickListener;
    private TextWatcher textWatcher;

    /**
     * Trimmed copies of the three fields, written only by the text watcher; they stay null until
     * some field is edited, because the watcher is attached after the prefill.
     */
    private String phone;
    private String wx;
    private String qq;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_contact_information;
    }

    @Override
    protected ContactInformationPresenter bindPresenter() {
        return new ContactInformationPresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar
                .setTitle("联系方式")
                .setRightText("不再提醒")
                .addRightTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The result comes back through JumpContactReturn, which closes the
                        // activity.
                        getPresenter().JumpContact("3");
                    }
                }).getRightTextView().setTextColor(getResources().getColor(R.color.c_FF4F7B));
        // Scroll the focused field into view
        onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Acts only on gaining focus; losing focus leaves the scroll position where it is.
                switch (view.getId()) {
                    case R.id.contact_information_phone:
                        if (hasFocus) {
                            contactInformationScroll.scrollTo(0, ScreenUtil.dip2px(0));
                        }
                        break;
                    case R.id.contact_information_wx:
                        if (hasFocus) {
                            // Each field maps to a fixed offset, 0, 28 and 128 passed through
                            // ScreenUtil.dip2px for phone, wx and qq, regardless of the current
                            // scroll position.
                            contactInformationScroll.scrollTo(0, ScreenUtil.dip2px(28));
                            Log.d("scrollY--", ScreenUtil.dip2px(28) + "----------------------");
                        }
                        break;
                    case R.id.contact_information_qq:
                        if (hasFocus) {
                            contactInformationScroll.scrollTo(0, ScreenUtil.dip2px(128));
                            Log.d("scrollY---", ScreenUtil.dip2px(128) + "----------------------");
                        }
                        break;
                }

            }
        };
        // Needs a member-details JSON string in Preferences; the parsed object's tel, wechat and
        // qq fill the three fields.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        contactInformationPhone.setText(memberDetails.getTel());
        contactInformationWx.setText(memberDetails.getWechat());
        contactInformationQq.setText(memberDetails.getQq());
        contactInformationPhone.setOnFocusChangeListener(onFocusChangeListener);
        contactInformationWx.setOnFocusChangeListener(onFocusChangeListener);
        contactInformationQq.setOnFocusChangeListener(onFocusChangeListener);
        // Tapping a field that already has focus fires no focus change, so this repeats the same
        // offsets to re-scroll on every tap.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.contact_information_phone:
                        contactInformationScroll.scrollTo(0, ScreenUtil.dip2px(0));
                        break;
                    case R.id.contact_information_wx:
                        contactInformationScroll.scrollTo(0, ScreenUtil.dip2px(28));
                        break;
                    case R.id.contact_information_qq:
                        contactInformationScroll.scrollTo(0, ScreenUtil.dip2px(128));
                        break;
                }
            }
        };

        // Show remarks for empty fields and enable submit once any field is filled
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // All three fields are reread on each change, whichever one fired, so the values
                // and remarks are recomputed together.
                phone = contactInformationPhone.getText().toString().trim();
                contactInformationPhoneRemark.setVisibility("".equals(phone) ? View.VISIBLE : View.GONE);
                wx = contactInformationWx.getText().toString().trim();
                contactInformationWxRemark.setVisibility("".equals(wx) ? View.VISIBLE : View.GONE);
                qq = contactInformationQq.getText().toString().trim();
                contactInformationQqRemark.setVisibility("".equals(qq) ? View.VISIBLE : View.GONE);
                // Example: phone "   " trims to "" and wx is "abc", so the phone remark shows, the
                // wx remark hides, and submit gets shape_ff2c5f_fc986b_22 and is enabled; only
                // when all three trim to "" does it get shape_cfcfcf_25 and become disabled.
                contactInformationSubmit.setBackgroundResource(
                        "".equals(phone) &&
                                "".equals(wx) &&
                                "".equals(qq)
                                ? R.drawable.shape_cfcfcf_25 : R.drawable.shape_ff2c5f_fc986b_22);
                contactInformationSubmit.setEnabled(
                        !("".equals(phone) &&
                                "".equals(wx) &&
                                "".equals(qq)));
            }
        };
        contactInformationPhone.setOnClickListener(onClickListener);
        contactInformationWx.setOnClickListener(onClickListener);
        contactInformationQq.setOnClickListener(onClickListener);
        // Attached last, after the setText prefill, so those initial values do not run
        // afterTextChanged; the remarks and submit button keep their layout state until the first
        // edit.
        contactInformationPhone.addTextChangedListener(textWatcher);
        contactInformationWx.addTextChangedListener(textWatcher);
        contactInformationQq.addTextChangedListener(textWatcher);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void ContactInfoReturn(String result) {
        // Ignores the result string and closes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void JumpContactReturn(String result) {
        // Same as ContactInfoReturn: the result is ignored and the activity closes.
        getActivity().finish();
    }

    /**
     * Wired up in ContactInformationFragment_ViewBinding, which attaches debouncing click
     * listeners to both ids.
     */
    @OnClick({R.id.contact_information_submit, R.id.contact_information_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_information_submit:
                // Passes the watcher's last trimmed values, not the live field text.
                getPresenter().ContactInfo(phone, wx, qq);
                break;
            case R.id.contact_information_skip:
                getPresenter().JumpContact("2");
                break;
        }
    }
}

/*
 * Edits the phone, WeChat and QQ contact fields of the cached member profile. The profile is read
 * from Preferences as JSON and shown when the view is set up. Tapping a row opens a single-value
 * editor with a title string. Its result updates the matching label and submits only that field,
 * with the other two empty. When the server replies, ContactInfoReturn writes the value into the
 * cached profile, saves it back and toasts the reply. The same three title literals must match in
 * onViewClicked, onActivityResult and ContactInfoReturn, or an edit is neither sent nor stored.
 */
package com.tortedex.sevendayslovers.ui.user.edit.contactinformation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;

public class ContactInformationFragment extends BaseFragment<ContactInformationContract.View, ContactInformationPresenter> implements ContactInformationContract.View {

    @BindView(R.id.fragment_contact_information_edit_qq_value)
    TextView fragmentContactInformationEditQqValue;
    @BindView(R.id.fragment_contact_information_edit_wx_value)
    TextView fragmentContactInformationEditWxValue;
    @BindView(R.id.fragment_contact_information_edit_phone_value)
    TextView fragmentContactInformationEditPhoneValue;
    /**
     * Cached profile parsed in onViewInit and written back to Preferences after each confirmed
     * edit.
     */
    private MemberDetails mMemberDetails;

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_contact_information_edit;
    }

    @Override
    protected ContactInformationPresenter bindPresenter() {
        return new ContactInformationPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // Everything shown here comes from the locally stored JSON, not from a server fetch.
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        fragmentContactInformationEditPhoneValue.setText(mMemberDetails.getTel());
        fragmentContactInformationEditWxValue.setText(mMemberDetails.getWechat());
        fragmentContactInformationEditQqValue.setText(mMemberDetails.getQq());
    }

    @OnClick({R.id.fragment_contact_information_edit_wx, R.id.fragment_contact_information_edit_qq, R.id.fragment_contact_information_edit_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_contact_information_edit_wx:
                // Request code 3 with the title that onActivityResult later uses to tell which
                // field came back.
                StartIntentActivity.init().StartSingleEditorActivity(3,"微信号");
                break;
            case R.id.fragment_contact_information_edit_qq:
                StartIntentActivity.init().StartSingleEditorActivity(3,"QQ号");
                break;
            case R.id.fragment_contact_information_edit_phone:
                StartIntentActivity.init().StartSingleEditorActivity(3,"手机号");
                break;
            default:
                break;
        }
    }

    /**
     * Set in onActivityResult and read in ContactInfoReturn, these carry the pending edit across
     * the network call. A newer result arriving before the reply would overwrite them.
     */
    private String single_editor_title;
    private String single_editor_value;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request or result code is checked here; an empty title skips everything, and a null
        // title passes the guard but matches no branch, so nothing is sent.
        if (data != null && !"".equals(data.getStringExtra("single_editor_title"))) {
            single_editor_title = data.getStringExtra("single_editor_title");
            single_editor_value = data.getStringExtra("single_editor_value");
            if ("手机号".equals(single_editor_title)) {
                fragmentContactInformationEditPhoneValue.setText(single_editor_value);
                // The label changes right away, before the server answers, while the cached
                // profile changes only in ContactInfoReturn.
                getPresenter().ContactInfo(single_editor_value,"","");
            } else if ("微信号".equals(single_editor_title)) {
                fragmentContactInformationEditWxValue.setText(single_editor_value);
                getPresenter().ContactInfo("",single_editor_value,"");
            } else if ("QQ号".equals(single_editor_title)){
                fragmentContactInformationEditQqValue.setText(single_editor_value);
                getPresenter().ContactInfo("","",single_editor_value);
            }
        }
    }

    @Override
    public void ContactInfoReturn(String result) {
        // Uses the title saved by the last onActivityResult to pick which cached field to update.
        if ("手机号".equals(single_editor_title)) {
            mMemberDetails.setTel(single_editor_value);
        } else if ("微信号".equals(single_editor_title)) {
            mMemberDetails.setWechat(single_editor_value);
        } else if ("QQ号".equals(single_editor_title)){
            mMemberDetails.setQq(single_editor_value);
        }
        // The whole profile is re-serialized and saved, so other screens reading Preferences see
        // the new value.
        Preferences.saveMemberDetails(JSON.toJSONString(mMemberDetails));
        MyToast.getInstance().show(result, Toast.LENGTH_LONG);
    }
}

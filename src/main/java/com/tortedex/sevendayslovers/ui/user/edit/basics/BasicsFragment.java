/*
 * Shows and edits the stored member profile: nickname, gender, birthday, location, two free-text
 * sections, contact numbers and avatar, loaded from the MemberDetails JSON kept in Preferences.
 * Taps open editor activities, a date or location picker, or the gallery. Their results arrive in
 * onActivityResult or in setDatePicker and setProvinceCity, which record the pending field in the
 * editor title fields and send only that field to the presenter. When the presenter reports
 * success through customizedReturn or ContactInfoReturn, the same title fields pick which
 * MemberDetails property to update. The object is then written back to Preferences and a freshly
 * parsed copy is posted on EventBus.
 */
package com.tortedex.sevendayslovers.ui.user.edit.basics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.DiamondTask;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Province;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class BasicsFragment extends BaseFragment<BasicsContract.View, BasicsPresneter> implements BasicsContract.View {
    @BindView(R.id.basice_avatar)
    ImageView basiceAvatar;
    @BindView(R.id.basice_nick)
    TextView basiceNick;
    @BindView(R.id.basice_uid)
    TextView basiceUid;
    @BindView(R.id.basice_gender)
    TextView basiceGender;
    @BindView(R.id.basice_birthday)
    TextView basiceBirthday;
    @BindView(R.id.basice_city)
    TextView basiceCity;
    @BindView(R.id.basice_self_info)
    TextView basiceSelfInfo;
    @BindView(R.id.basice_other_info)
    TextView basiceOtherInfo;
    @BindView(R.id.fragment_contact_information_edit_phone_value)
    TextView fragmentContactInformationEditPhoneValue;
    @BindView(R.id.fragment_contact_information_edit_wx_value)
    TextView fragmentContactInformationEditWxValue;
    @BindView(R.id.fragment_contact_information_edit_qq_value)
    TextView fragmentContactInformationEditQqValue;
    @BindView(R.id.basice_scroll)
    NestedScrollView basiceScroll;
    /**
     * Working copy of the stored profile; every successful save changes it and then rewrites
     * Preferences from it.
     */
    private MemberDetails memberDetails;
    private List<LocalMedia> selecteMediadList;
    /**
     * These record which field a pending presenter call is saving. customizedReturn and
     * ContactInfoReturn read them, so they must still hold the values set just before that call.
     */
    private String single_editor_title, single_editor_value, multi_editor_title, multi_editor_value;
    /**
     * Location tree parsed once in onViewInit from the presenter's readJson text and handed to the
     * location picker.
     */
    private List<Province> mProvinceList;
    /**
     * Location picked in setProvinceCity, held until customizedReturn copies it into
     * memberDetails.
     */
    private String province, city, area;
    /**
     * Taken from the fragment arguments, -1 when the key is absent; only the value 6 changes
     * behaviour, in onViewInit. onActivityResult's parameter of the same name hides it.
     */
    private int requestCode;

    /**
     * Re-enables the avatar image that onViewClicked disabled before opening the gallery.
     */
    @Override
    public void onError(Throwable e) {
        basiceAvatar.setEnabled(true);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_basics;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        requestCode = args.getInt("requestCode", -1);
    }

    @Override
    protected BasicsPresneter bindPresenter() {
        return new BasicsPresneter(this);
    }

    @Override
    protected void onViewInit() {
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        basiceNick.setText(memberDetails.getNick_name());
        basiceUid.setText(memberDetails.getId());
        // Any gender value other than "1", including null, shows 女.
        basiceGender.setText("1".equals(memberDetails.getGender()) ? "男" : "女");
        basiceBirthday.setText(memberDetails.getBirthday());
        // If the city already contains the province, the province is dropped. For example,
        // province P, city "P City" and area A give "P City-A", while city C gives "P-C-A"; an
        // empty area drops its "-A" part.
        basiceCity.setText(memberDetails.getCity().contains(memberDetails.getProvince()) ? ("".equals(memberDetails.getArea()) ? memberDetails.getCity() : memberDetails.getCity() + "-" + memberDetails.getArea()) : "".equals(memberDetails.getArea()) ? memberDetails.getProvince() + "-" + memberDetails.getCity() : memberDetails.getProvince() + "-" + memberDetails.getCity() + "-" + memberDetails.getArea());
        // Shows 查看 when the text is present and blank when it equals "". A null value also shows
        // 查看.
        basiceSelfInfo.setText("".equals(memberDetails.getA_self_info()) ? "" : "查看");
        basiceOtherInfo.setText("".equals(memberDetails.getOther_info()) ? "" : "查看");

        // Parsed here so the location picker has its list before any tap.
        mProvinceList = JSON.parseArray(getPresenter().readJson(getActivity()), Province.class);

        fragmentContactInformationEditPhoneValue.setText(memberDetails.getTel());
        fragmentContactInformationEditWxValue.setText(memberDetails.getWechat());
        fragmentContactInformationEditQqValue.setText(memberDetails.getQq());
        Glide.with(getActivity()).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url())).into(basiceAvatar);

        // Posted instead of run directly so the scroll happens after the scroll view has laid out
        // its content; it moves the view to y = 6000.
        if (requestCode == 6) {
            basiceScroll.post(new Runnable() {
                @Override
                public void run() {
                    basiceScroll.scrollTo(0, 6000);
                }
            });
        }
    }

    @OnClick({R.id.basice_avatar_layout, R.id.basice_nick_layout, R.id.basice_birthday_layout, R.id.basice_city_layout, R.id.basice_self_info_layout, R.id.basice_other_info_layout, R.id.fragment_contact_information_edit_phone, R.id.fragment_contact_information_edit_wx, R.id.fragment_contact_information_edit_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.basice_avatar_layout:
                // Stays disabled until onActivityResult or onError turns it back on.
                basiceAvatar.setEnabled(false);
                PictureSelectorUtil.openGalleryWithCrop(this);
                break;
            case R.id.basice_nick_layout:
                // Request code 1 sends the editor's result into onActivityResult, where the
                // returned single_editor_title decides which field is saved.
                StartIntentActivity.init().StartSingleEditorActivity(1, "昵称");
                break;
            case R.id.basice_birthday_layout:
                // The picker always gets this fixed date string, whatever birthday is stored.
                getPresenter().getDatePicker(getActivity(), "1995-06-11");
                break;
            case R.id.basice_city_layout:
                getPresenter().getProvinceCity(getActivity(), mProvinceList);
                break;
            case R.id.basice_self_info_layout:
                StartIntentActivity.init().StartMultiEditorActivity(1, "自我介绍");
                break;
            case R.id.basice_other_info_layout:
                StartIntentActivity.init().StartMultiEditorActivity(1, "交友要求");
                break;
            case R.id.fragment_contact_information_edit_phone:
                StartIntentActivity.init().StartSingleEditorActivity(1, "手机号");
                break;
            case R.id.fragment_contact_information_edit_wx:
                StartIntentActivity.init().StartSingleEditorActivity(1, "微信号");
                break;
            case R.id.fragment_contact_information_edit_qq:
                StartIntentActivity.init().StartSingleEditorActivity(1, "QQ号");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The single-editor title is tested first. Nickname goes in the first Customized slot,
        // self-introduction in the tenth and friend requirements in the eleventh.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            single_editor_title = data.getStringExtra("single_editor_title");
            single_editor_value = data.getStringExtra("single_editor_value");
            multi_editor_title = data.getStringExtra("multi_editor_title");
            multi_editor_value = data.getStringExtra("multi_editor_value");
            if ("昵称".equals(single_editor_title)) {
                getPresenter().Customized(single_editor_value, "", "", "", "", "", "", "", "", "", "");
            } else if ("自我介绍".equals(multi_editor_title)) {
                getPresenter().Customized("", "", "", "", "", "", "", "", "", multi_editor_value, "");
            } else if ("交友要求".equals(multi_editor_title)) {
                getPresenter().Customized("", "", "", "", "", "", "", "", "", "", multi_editor_value);
            }
        }

        // Runs for every result, so a cancelled gallery pick also brings the avatar image back.
        basiceAvatar.setEnabled(true);
        // Results under request code 188 are read as picture-selector results.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (selecteMediadList != null && selecteMediadList.size() != 0) {
                ArrayList<String> images = new ArrayList<>();
                // StartChooseActivity runs once per selected item, each time with the paths
                // collected so far; one item gives one launch carrying one cropped path.
                Observable.from(selecteMediadList).subscribe(it -> {
                    images.add(it.getCutPath());
                    StartIntentActivity.init().StartChooseActivity(images, "-1", 1);
                });
            }
        }
        // A result code of 2 under request code 1 is taken as a finished avatar change: it posts
        // DiamondTask and shows a success toast.
        if (requestCode == 1 && resultCode == 2) {
            EventBus.getDefault().post(new DiamondTask());
            MyToast.getInstance().show("头像修改成功", Toast.LENGTH_LONG);
        }
        // This block runs for every request and result code. A missing title extra is null and
        // passes the "" check, but then matches none of the three contact titles.
        if (data != null && !"".equals(data.getStringExtra("single_editor_title"))) {
            single_editor_title = data.getStringExtra("single_editor_title");
            single_editor_value = data.getStringExtra("single_editor_value");
            if ("手机号".equals(single_editor_title)) {
                fragmentContactInformationEditPhoneValue.setText(single_editor_value);
                // The text is updated before the save is confirmed; ContactInfoReturn later copies
                // the same value into memberDetails.
                getPresenter().ContactInfo(single_editor_value, "", "");
            } else if ("微信号".equals(single_editor_title)) {
                fragmentContactInformationEditWxValue.setText(single_editor_value);
                getPresenter().ContactInfo("", single_editor_value, "");
            } else if ("QQ号".equals(single_editor_title)) {
                fragmentContactInformationEditQqValue.setText(single_editor_value);
                getPresenter().ContactInfo("", "", single_editor_value);
            }
        }
    }


    @Override
    public void customizedReturn(String message) {
        // Posted on every successful save, before the branch picks the field.
        EventBus.getDefault().post(new DiamondTask());
        // The titles are tested in a fixed order. That order is why setDatePicker and
        // setProvinceCity null multi_editor_title: otherwise a leftover multi title would catch
        // the birthday or location case first.
        if ("昵称".equals(single_editor_title)) {
            memberDetails.setNick_name(single_editor_value);
            Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
            basiceNick.setText(memberDetails.getNick_name());
        } else if ("自我介绍".equals(multi_editor_title)) {
            memberDetails.setA_self_info(multi_editor_value);
            Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
            basiceSelfInfo.setText("".equals(memberDetails.getA_self_info()) ? "" : "查看");
        } else if ("交友要求".equals(multi_editor_title)) {
            memberDetails.setOther_info(multi_editor_value);
            Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
            basiceOtherInfo.setText("".equals(memberDetails.getOther_info()) ? "" : "查看");
        } else if ("出生日期".equals(single_editor_title)) {
            memberDetails.setBirthday(single_editor_value);
            Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
            basiceBirthday.setText(memberDetails.getBirthday());
        } else if ("所在地".equals(single_editor_title)) {
            // Uses the fields set in setProvinceCity, not the editor titles, because a location
            // pick never passes through an editor activity.
            memberDetails.setProvince(province);
            memberDetails.setCity(city);
            memberDetails.setArea(area);
            Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
            basiceCity.setText(memberDetails.getCity().contains(memberDetails.getProvince()) ? ("".equals(memberDetails.getArea()) ? memberDetails.getCity() : memberDetails.getCity() + "-" + memberDetails.getArea()) : "".equals(memberDetails.getArea()) ? memberDetails.getProvince() + "-" + memberDetails.getCity() : memberDetails.getProvince() + "-" + memberDetails.getCity() + "-" + memberDetails.getArea());
        }
        // Posts a new object parsed from the stored JSON, not the memberDetails instance itself.
        // If no branch matched, the post still happens and Preferences is left unchanged.
        EventBus.getDefault().post(JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class));
    }

    @Override
    public void setDatePicker(Date date) {
        // Turned into a yyyy-MM-dd string and kept in single_editor_value, so customizedReturn can
        // save it after the presenter reports success.
        String birth = CommonUtil.getBeforeTime(date.getTime(), "yyyy-MM-dd");
        single_editor_title = "出生日期";
        multi_editor_title = null;
        single_editor_value = birth;
        // Birthday is the third Customized slot.
        getPresenter().Customized("", "", single_editor_value, "", "", "", "", "", "", "", "");
    }

    @Override
    public void setProvinceCity(String p, String c, String a) {
        // Kept in fields because customizedReturn needs them once the save comes back. They go
        // into slots four to six of Customized.
        province = p;
        city = c;
        area = a;
        single_editor_title = "所在地";
        multi_editor_title = null;
        getPresenter().Customized("", "", "", province, city, area, "", "", "", "", "");
    }

    @Override
    public void ContactInfoReturn(String message) {
        // Depends on single_editor_title still holding the title that onActivityResult set for
        // this save.
        if ("手机号".equals(single_editor_title)) {
            memberDetails.setTel(single_editor_value);
        } else if ("微信号".equals(single_editor_title)) {
            memberDetails.setWechat(single_editor_value);
        } else if ("QQ号".equals(single_editor_title)) {
            memberDetails.setQq(single_editor_value);
        }
        // Saves and posts even when no title matched, in which case the stored profile is
        // unchanged; the toast shows the presenter's message.
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        EventBus.getDefault().post(JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class));
        MyToast.getInstance().show(message, Toast.LENGTH_LONG);
    }
}

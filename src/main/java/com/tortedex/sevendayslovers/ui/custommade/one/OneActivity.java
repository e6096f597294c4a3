/*
 * First step of the custom-made profile flow. The user picks a gender, types a nickname, and
 * chooses a birthday and a province-city-district address through pickers that OnePresneter shows.
 * Picker results return through setDatePicker and setProvinceCity, which store the values and call
 * checkSubmit. checkSubmit refreshes the gender styling and enables submit only when all four
 * inputs are filled. A successful submit copies the values into the cached member record in
 * Preferences and opens the second step.
 */
package com.tortedex.sevendayslovers.ui.custommade.one;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Province;
import com.tortedex.sevendayslovers.popupwindow.DialogAvi;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

import java.util.Date;
import java.util.List;

/**
 * 定制 之 一
 */
public class OneActivity extends BaseActivity<OneContract.View, OnePresneter> implements OneContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.custommade_one_male)
    LinearLayout custommadeOneMale;
    @BindView(R.id.custommade_one_male_text)
    TextView custommadeOneMaleText;
    @BindView(R.id.custommade_one_female)
    LinearLayout custommadeOneFemale;
    @BindView(R.id.custommade_one_female_text)
    TextView custommadeOneFemaleText;
    @BindView(R.id.custommade_one_nick)
    EditText custommadeOneNick;
    @BindView(R.id.custommade_one_birthday)
    TextView custommadeOneBirthday;
    @BindView(R.id.custommade_one_address)
    TextView custommadeOneAddress;
    @BindView(R.id.custommade_one_submit)
    TextView custommadeOneSubmit;
    @BindView(R.id.custommade_one_female_image)
    ImageView custommadeOneFemaleImage;
    @BindView(R.id.custommade_one_male_image)
    ImageView custommadeOneMaleImage;

    /**
     * Parsed once in onViewInit from the presenter's location asset and handed to the presenter
     * each time the address picker opens.
     */
    private List<Province> mProvinceList;
    /**
     * These three fields are set together by setProvinceCity and stay null until an address is
     * picked. area is an empty string when the chosen city has no districts.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Holds "1" or "2" once a gender button is tapped and null before that; checkSubmit treats
     * null as not filled.
     */
    private String gender;

    /**
     * Created once in onViewInit. onResume and onError dismiss it only while it is added, so
     * calling them when it isn't showing does nothing.
     */
    private DialogAvi dialogAvi;



    @Override
    protected int bindLayout() {
        return R.layout.activity_custommade_one;
    }

    @Override
    protected OnePresneter bindPresenter() {
        return new OnePresneter(this);
    }

    @Override
    protected void onViewInit() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            String[] mPermissionList = new String[] {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this,mPermissionList,123);
        }
        initToolBar(toolbar);
        mActionBar.reset().setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartLoginActivity();
                OneActivity.this.finish();
            }
        });
        mProvinceList = JSON.parseArray(getPresenter().readJson(this), Province.class);
        custommadeOneNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // checkSubmit runs both before and after each edit. Only the call after the edit
                // sees the new text, so that call decides the button state.
                checkSubmit();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MyEditTextUtils.init().setMaxlenght(OneActivity.this.custommadeOneNick, 7);
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmit();
            }
        });
        dialogAvi = DialogAvi.getNewInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialogAvi.isAdded()) {
            dialogAvi.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (dialogAvi.isAdded()) {
            dialogAvi.dismiss();
        }
    }

    @OnClick({R.id.custommade_one_male, R.id.custommade_one_female, R.id.custommade_one_birthday, R.id.custommade_one_address, R.id.custommade_one_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custommade_one_male:
                //性别 男
                gender = "1";
                checkSubmit();
                break;
            case R.id.custommade_one_female:
                //性别 女
                gender = "2";
                checkSubmit();
                break;
            case R.id.custommade_one_birthday:
                //生日
                getPresenter().getDatePicker(this, "1995-06-11");
                break;
            case R.id.custommade_one_address:
                //地址
                getPresenter().getProvinceCity(this, mProvinceList);
                break;
            case R.id.custommade_one_submit:
                //提交 完成
                getPresenter().customizedOne(custommadeOneNick.getText().toString().trim(), gender, custommadeOneBirthday.getText().toString().trim(), province, city, area);
                break;
        }
    }

    /**
     * Restyles both gender buttons from the current gender value, so tapping female after male
     * flips both backgrounds, text colours and icons in one pass. Submit is enabled only when
     * gender is set and the nickname, birthday and address views pass TextUtil.isNull. For
     * example, a nickname and a gender with no birthday keep it disabled.
     */
    private void checkSubmit() {
        custommadeOneMale.setBackgroundResource("1".equals(gender) ? R.drawable.shape_ff4f7b_22 : R.drawable.hollow_cfcfcf_22);
        custommadeOneMaleText.setTextColor("1".equals(gender) ? getResources().getColor(R.color.c_FFFFFF) : getResources().getColor(R.color.c_888D8D));
        custommadeOneMaleImage.setImageResource("1".equals(gender) ? R.mipmap.icon_nan_line_white_16 : R.mipmap.icon_male);
        custommadeOneFemale.setBackgroundResource("2".equals(gender) ? R.drawable.shape_ff4f7b_22 : R.drawable.hollow_cfcfcf_22);
        custommadeOneFemaleText.setTextColor("2".equals(gender) ? getResources().getColor(R.color.c_FFFFFF) : getResources().getColor(R.color.c_888D8D));
        custommadeOneFemaleImage.setImageResource("2".equals(gender) ? R.mipmap.icon_nv_line_qian_white_16 : R.mipmap.icon_female);
        custommadeOneSubmit.setEnabled((!TextUtil.isNull(custommadeOneNick) && gender != null && !TextUtil.isNull(custommadeOneBirthday) && !TextUtil.isNull(custommadeOneAddress)));
        custommadeOneSubmit.setBackgroundResource((!TextUtil.isNull(custommadeOneNick) && gender != null && !TextUtil.isNull(custommadeOneBirthday) && !TextUtil.isNull(custommadeOneAddress)) ? R.drawable.button_enable : R.drawable.button_disable);
    }

    @Override
    public void customizedOneReturn(String message) {
        // Overwrites nickname, gender, birthday and the three address parts in the cached member
        // record with the values just submitted. The record is saved back before step two opens.
        MemberDetails uMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        uMemberDetails.setNick_name(custommadeOneNick.getText().toString().trim());
        uMemberDetails.setGender(gender);
        uMemberDetails.setBirthday(custommadeOneBirthday.getText().toString().trim());
        uMemberDetails.setProvince(province);
        uMemberDetails.setCity(city);
        uMemberDetails.setArea(area);
        Preferences.saveMemberDetails(JSON.toJSONString(uMemberDetails));
        StartIntentActivity.init().StartTwoActivity();

    }

    @Override
    public void setDatePicker(Date date) {
        // Formats the date with the same yyyy-MM-dd pattern the presenter parses when it opens the
        // picker.
        String birth = CommonUtil.getBeforeTime(date.getTime(), "yyyy-MM-dd");
        custommadeOneBirthday.setText(birth);
        checkSubmit();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the login screen and finishes this activity, the same as the toolbar's
        // left icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            StartIntentActivity.init().StartLoginActivity();
            OneActivity.this.finish();
            return true;
        }
        // Only back is consumed; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setProvinceCity(String value1, String value2, String value3) {
        province = value1;
        city = value2;
        area = value3;
        if (value2.contains(value1)) {
            custommadeOneAddress.setText("".equals(value3) ? value2 : value2 + "-" + value3);
        } else if ("".equals(value3)) {
            custommadeOneAddress.setText(value1 + "-" + value2);
        } else {
            custommadeOneAddress.setText(value1 + "-" + value2 + "-" + value3);
        }
        checkSubmit();
    }
}

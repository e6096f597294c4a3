/*
 * Drives the basic-profile editor screen. It sends the edited profile fields or the contact fields
 * to the server through two request helpers and forwards each success to the view. It also builds
 * and shows two wheel pickers. The date picker preselects the stored birthday, limits choices to
 * ages 18 through 100 and hands the chosen Date to the view. The region picker turns the province
 * list into three index-aligned option lists held in fields, which its selection listener reads
 * later, so those lists must stay unchanged while the picker is open. readJson returns the raw
 * text of a bundled location asset.
 */
package com.tortedex.sevendayslovers.ui.user.edit.basics;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.City;
import com.tortedex.sevendayslovers.bean.District;
import com.tortedex.sevendayslovers.bean.Province;
import com.tortedex.sevendayslovers.http.impl.ContactInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.CustomizedRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BasicsPresneter extends BasePresenter<BasicsContract.View> implements BasicsContract.Presenter {
    /**
     * Holds the latest profile request; each Customized call replaces it with a fresh anonymous
     * instance.
     */
    private CustomizedRequestImpl customizedRequest;

    public BasicsPresneter(LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void Customized(String nick_name, String gender, String birthday, String province,
                           String city, String area, String wechat, String tel, String qq, String self_info, String other_info) {
        // Success text goes to the view's customizedReturn, while an error string is wrapped in a
        // Throwable so the view's general onError handler can take it.
        customizedRequest = new CustomizedRequestImpl() {
            @Override
            public void requestOnSuccess(String success) {
                getView().customizedReturn(success);
            }

            @Override
            public void requestOnError(String error) {
                getView().onError(new Throwable(error));
            }
        };
        customizedRequest.Customized(getProvider(), nick_name, gender, birthday, province, city,
                area, wechat, tel, qq, self_info, other_info);
    }

    @Override
    public void getDatePicker(Context context, String birth) {//时间选择器
        // Starts as now, so the picker opens on today's date unless birth parses as yyyy-MM-dd.
        Calendar selectedDate = Calendar.getInstance();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            selectedDate.setTime(simpleDateFormat.parse(birth));
        } catch (ParseException e) {
            // an unparseable birthday keeps the current date preselected
        }
        // Only the year is moved, so month and day stay at today's; with current year Y this is
        // today's day and month in Y-18, the latest date the picker allows.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 18);
        Calendar endDate = Calendar.getInstance();
        // Passed first to setRangDate below, this is the earliest allowed date, the same day in
        // Y-100, so the range spans ages 18 through 100.
        endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 100);
        // The chosen date reaches the view only through this listener, so getDatePicker returns
        // before any selection is made.
        TimePickerView.OnTimeSelectListener listener = new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                getView().setDatePicker(date);
            }
        };
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setCancelColor(context.getResources().getColor(android.R.color.holo_red_light))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setContentSize(14)//滚轮文字大小
                .setLineSpacingMultiplier((float) 4.5)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(endDate, startDate)
                .setLabel("", "", "", "", "", "")
                .build();
        // The picker built above shows only the year, month and day wheels, with blank unit
        // labels.
        pvTime.show();
    }

    /**
     * Index-aligned picker data: oneOptions[i] is a province name, twoOptions[i] holds its city
     * names and threeOptions[i][j] holds the district names of city j in province i. The three
     * lists after these are scratch lists reused while building.
     */
    List<String> oneOptions;
    List<List<String>> twoOptions;
    List<List<List<String>>> threeOptions;
    List<List<String>> threeOptionsList;
    List<String> twoOptionsItem;
    List<String> threeOptionsItem;

    @Override
    public void getProvinceCity(Context context, List<Province> mProvinceList) {
        threeOptions = new ArrayList<>();
        twoOptions = new ArrayList<>();
        oneOptions = new ArrayList<>();
        for (Province province : mProvinceList) {
            twoOptionsItem = new ArrayList<>();
            threeOptionsList = new ArrayList<>();
            // A province with no cities gets one blank city with one blank district, so index 0
            // exists at every level and the listener's get calls stay in range. For example,
            // cities A (districts x, y) and B (none) yield the twoOptions entry [A, B] and the
            // threeOptions entry [[x, y], [blank]].
            if (province.getCities() != null && province.getCities().size() > 0) {
                for (City city : province.getCities()) {
                    twoOptionsItem.add(city.getName());
                    threeOptionsItem = new ArrayList<>();
                    // A city without districts likewise gets a single blank district.
                    if (city.getDistricts() != null && city.getDistricts().size() > 0) {
                        for (District district : city.getDistricts()) {
                            threeOptionsItem.add(district.getName());
                        }
                        threeOptionsList.add(threeOptionsItem);
                    } else {
                        threeOptionsItem.add("");
                        threeOptionsList.add(threeOptionsItem);
                    }
                }
            } else {
                twoOptionsItem.add("");
                threeOptionsItem = new ArrayList<>();
                threeOptionsItem.add("");
                threeOptionsList.add(threeOptionsItem);
            }
            // All three lists are appended once in each province pass, which keeps the top-level
            // lists the same length and in the order of mProvinceList.
            threeOptions.add(threeOptionsList);
            oneOptions.add(province.getName());
            twoOptions.add(twoOptionsItem);
        }
        OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Reads the fields at selection time, so a second getProvinceCity call made while
                // this picker is open would replace the lists it indexes into.
                getView().setProvinceCity(oneOptions.get(options1),
                        twoOptions.get(options1).get(options2),
                        threeOptions.get(options1).get(options2).get(options3));
            }
        };
        //条件选择器
        OptionsPickerView<String> pvOptions = new OptionsPickerView.Builder(context, listener)
                .setCancelColor(context.getResources().getColor(android.R.color.holo_red_light))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setContentTextSize(14)//滚轮文字大小
                .setLineSpacingMultiplier((float) 4.5)
                .setLabels(null, null, null)
                .build();
        // Passing all three lists links the wheels, so the second and third wheels follow the
        // index chosen in the first.
        pvOptions.setPicker(oneOptions, twoOptions, threeOptions);
        pvOptions.show();
    }

    @Override
    public String readJson(Context context) {
        String json = null;
        try {
            InputStream inputStream = context.getAssets().open("location.json");
            // The buffer is sized from available() and filled by a single read call before the
            // bytes are decoded as UTF-8.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            // a missing or unreadable asset yields null
        }
        return json;
    }


    @Override
    public void ContactInfo(String tel, String wechat, String qq) {
        // A fresh request object for each call, not kept in a field; only success is overridden,
        // and its text goes to the view's ContactInfoReturn.
        new ContactInfoRequestImpl() {
            @Override
            public void requestOnSuccess(String success) {
                getView().ContactInfoReturn(success);
            }
        }.ContactInfo(getProvider(), tel, wechat, qq);
    }
}

/*
 * Backs the first custom-made step. It shows a date picker limited to birthdays 18 to 100 years
 * back and flattens the Province/City/District tree into three index-aligned option lists for a
 * linked picker. It also reads the address JSON from assets and sends the profile fields to the
 * server. Picker callbacks first check that the view reference is still present, so a selection
 * made after the screen is gone does nothing.
 */
package com.tortedex.sevendayslovers.ui.custommade.one;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.City;
import com.tortedex.sevendayslovers.bean.District;
import com.tortedex.sevendayslovers.bean.Province;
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

public class OnePresneter extends BasePresenter<OneContract.View> implements OneContract.Presenter {
    public OnePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
    private CustomizedRequestImpl customizedRequest;
    @Override
    public void customizedOne(String nick, String gender, String birthday, String province, String city, String area) {
        customizedRequest = new CustomizedRequestImpl(){
            @Override
            public void requestOnSuccess(String data) {
                getView().customizedOneReturn(data);
            }
            @Override
            public void requestOnError(String message) {
                    if (getBaseView()==null||getBaseView().get()==null){
                        return;
                    }
                    getView().onError(new Throwable(message));
            }
        };
        // Only the first six values come from this step; the five trailing arguments are sent as
        // empty strings.
        customizedRequest.Customized(getProvider(),nick,gender,birthday,province,city,area,"","","","","");
    }

    @Override
    public void getDatePicker(Context context, String birth) {
        Calendar selectedDate = Calendar.getInstance();
        // An unparsable birth string leaves selectedDate at the current time.
        try {
            selectedDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birth));
        } catch (ParseException e) {
        }
        Calendar endDate = Calendar.getInstance();
        // Both bounds keep today's month and day and shift only the year. In year Y, the range
        // runs from this day in Y-100 to this day in Y-18.
        endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 18);
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 100);
        TimePickerView.OnTimeSelectListener timeSelectListener = new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (getBaseView()==null||getBaseView().get()==null){
                    return;
                }
                getView().setDatePicker(date);
            }
        };

        TimePickerView pvTime = new TimePickerView.Builder(context, timeSelectListener)
                .setCancelColor(context.getResources().getColor(android.R.color.holo_red_light))
                .setSubCalSize(14)
                .setContentSize(14)
                .setLineSpacingMultiplier(4.5f)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();

    }

    /**
     * All six lists are rebuilt on each getProvinceCity call and read later by the selection
     * listener. At each province index, oneOptions, twoOptions and threeOptions describe the same
     * province.
     */
    List<String> oneOptions;
    List<List<String>> twoOptions;
    List<String> twoOptionsItem;
    List<List<List<String>>> threeOptions;
    List<List<String>> threeOptionsList;
    List<String> threeOptionsItem;

    @Override
    public void getProvinceCity(Context context, List<Province> mProvinceList) {
        threeOptions = new ArrayList<>();
        twoOptions = new ArrayList<>();
        oneOptions = new ArrayList<>();
        for (Province province:mProvinceList){
            twoOptionsItem = new ArrayList<>();
            threeOptionsList = new ArrayList<>();
            // A province without cities gets one empty city with one empty district, and a city
            // without districts gets one empty district. This gives every wheel at least one
            // entry. For example, cities A (districts d1, d2) and B (none) give the city row [A,
            // B] and the district row [[d1, d2], [""]].
            if (province.getCities()!=null&&province.getCities().size()>0){
                for (City city : province.getCities()) {
                    twoOptionsItem.add(city.getName());
                    threeOptionsItem = new ArrayList<>();
                    if (city.getDistricts()!=null&&city.getDistricts().size()>0){
                        for (District district:city.getDistricts()){
                            threeOptionsItem.add(district.getName());
                        }
                        threeOptionsList.add(threeOptionsItem);
                    }else {
                        threeOptionsItem.add("");
                        threeOptionsList.add(threeOptionsItem);
                    }
                }
            }else {
                twoOptionsItem.add("");
                threeOptionsItem = new ArrayList<>();
                threeOptionsItem.add("");
                threeOptionsList.add(threeOptionsItem);
            }
            threeOptions.add(threeOptionsList);
            oneOptions.add(province.getName());
            twoOptions.add(twoOptionsItem);
        }
        OptionsPickerView.OnOptionsSelectListener optionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (getBaseView()==null||getBaseView().get()==null){
                    return;
                }
                // The linked wheels keep options2 within the chosen province's city row and
                // options3 within that city's district row. An empty placeholder reaches the view
                // as "".
                getView().setProvinceCity(oneOptions.get(options1), twoOptions.get(options1).get(options2), threeOptions.get(options1).get(options2).get(options3));
            }
        };

        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, optionsSelectListener)
                .setCancelColor(context.getResources().getColor(android.R.color.holo_red_light))
                .setSubCalSize(14)
                .setContentTextSize(14)
                .setLineSpacingMultiplier(4.5f)
                .setLabels(null, null, null)
                .build();
        pvOptions.setPicker(oneOptions, twoOptions, threeOptions);//三级选择器
        pvOptions.show();
    }

    // 读取 assets 中的省市区数据
    @Override
    public String readJson(Context context) {
        // Sizes the buffer from available(), reads once and decodes as UTF-8. Any IOException
        // leaves the result null, and that null is what the activity passes to JSON.parseArray.
        String s = null;
        try {
            InputStream stream = context.getAssets().open("location.json");
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            s = new String(buffer, "UTF-8");
        } catch (IOException e) {
        }
        return s;
    }

}

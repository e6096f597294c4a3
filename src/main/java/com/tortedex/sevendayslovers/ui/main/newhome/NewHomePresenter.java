/*
 * Presenter for the new home screen that turns three network requests into view callbacks and
 * builds a two-level province and city picker. Each request is an anonymous subclass of a request
 * class. Its callbacks forward the result to the view only while getBaseView() and the object it
 * holds are both non-null, so a detached view gets nothing. getProvinceCity stores its option
 * lists in fields that the picker's selection listener reads later, and each call replaces them.
 * readJson loads the location.json asset as a UTF-8 string.
 */
package com.tortedex.sevendayslovers.ui.main.newhome;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.City;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.bean.Province;
import com.tortedex.sevendayslovers.http.impl.FlashWithRecommendedRequestImpl;
import com.tortedex.sevendayslovers.http.impl.HomeIndexCPStatusRequestImpl;
import com.tortedex.sevendayslovers.http.impl.HomeIndexRequestImpl;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.tortedex.sevendayslovers.result.HomeIndexResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NewHomePresenter extends BasePresenter<NewHomeContract.View> implements NewHomeContract.Presenter {
    public NewHomePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * Only requestOnSuccess is overridden here, so this method forwards no error to the view.
     */
    @Override
    public void HomeIndexCPStatus() {
        new HomeIndexCPStatusRequestImpl() {
            @Override
            public void requestOnSuccess(HomeIndexCPStatusResult data) {
                if(getBaseView() != null && getBaseView().get() != null){
                    getView().HomeIndexCPStatusReturn(data);
                }
            }
        }.HomeIndexCPStatus(getProvider());
    }

    @Override
    public void HomeIndex(String gender, String province, String city, String refresh) {
        new HomeIndexRequestImpl() {
            @Override
            public void requestOnSuccess(HomeIndexResult homeIndexResult) {
                if(getBaseView() != null && getBaseView().get() != null){
                    getView().HomeIndexReturn(homeIndexResult);
                }
            }
        }.HomeIndex(getProvider(), gender, province, city, refresh);
    }

    @Override
    public void getFlashWithRecommended() {
        new FlashWithRecommendedRequestImpl() {
            @Override
            public void requestOnSuccess(FlashWithRecommended data) {
                if(getBaseView() != null && getBaseView().get() != null){
                    getView().FlashWithRecommendedReturn(data);
                }
            }

            // The error message is wrapped in a Throwable so the view receives it through its
            // generic onError.
            @Override
            public void requestOnError(String msg) {
                if(getBaseView() != null && getBaseView().get() != null){
                    getView().onError(new Throwable(msg));
                }
            }
        }.FlashWithRecommended(getProvider());
    }


    /**
     * Picker data shared between getProvinceCity and its listener: oneOptions holds province
     * names, and twoOptions holds the city names for the province at the same index.
     */
    List<String> twoOptionsItem;
    List<List<String>> twoOptions;
    List<String> oneOptions;

    @Override
    public void getProvinceCity(Context context, List<Province> mProvinceList) {
        twoOptions = new ArrayList<>();
        oneOptions = new ArrayList<>();
        for (Province province : mProvinceList) {
            // 遍历该省份的所有城市
            twoOptionsItem = new ArrayList<>();
            // A province with no cities still gets one empty entry, so the picker has a second
            // column to select from; picking it returns the city name "".
            if (province.getCities() != null && province.getCities().size() > 0) {
                for (City city : province.getCities()) {
                    twoOptionsItem.add(city.getName());
                }
            } else {
                twoOptionsItem.add("");
            }
            oneOptions.add(province.getName());
            twoOptions.add(twoOptionsItem);
        }

        OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {
            // options1 indexes the province and options2 the city within it, so (2, 0) gives
            // oneOptions[2] and the first city of twoOptions[2]; options3 is not read because only
            // two levels are set.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                getView().setProvinceCity(oneOptions.get(options1), twoOptions.get(options1).get(options2));
            }
        };

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setCancelColor(context.getResources().getColor(android.R.color.holo_red_light))
                .setSubCalSize(14)
                .setContentTextSize(14)
                .setLineSpacingMultiplier(4.5f)
                .setLabels(null, null, null)
                .build();
        pvOptions.setPicker(oneOptions, twoOptions);
        pvOptions.show();
    }

    public String readJson(Context context){
        String json = null;
        try {
            InputStream inputStream = context.getAssets().open("location.json");
            // The buffer is sized from available() and filled by a single read call.
            int length = inputStream.available();
            byte[] bytes = new byte[length];
            inputStream.read(bytes);
            inputStream.close();
            json = new String(bytes, "UTF-8");
        } catch (IOException e) {
        }
        // Returns null when opening or reading the asset throws IOException.
        return json;
    }
}

/*
 * Lets the user pick a place name for a post being published and hands the choice back through
 * EventBus before closing. onViewInit reads any earlier selection from the intent, builds the list
 * with a header and starts a one-shot AMap location request. onLocationChanged puts the current
 * area-of-interest name in the header and asks the presenter for nearby addresses, and the
 * presenter answers through GetAddressReturn, which fills the list and ends the refresh.
 * Pull-to-refresh and a return from the location settings screen run getLocation again, and a
 * failed fix is handled as an empty result.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.chooseaddress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.ChooseAddressAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.event.EventPublishDynamic;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressActivty extends BaseActivity<ChooseAddressContract.View, ChooseAddressPresenter> implements ChooseAddressContract.View, AMapLocationListener {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.activity_dynamic_chooseaddress_recycler)
    RecyclerView activityDynamicChooseaddressRecycler;
    private ChooseAddressAdapter chooseAddressAdapter;
    @BindView(R.id.activity_dynamic_chooseaddress_refresh)
    SwipeRefreshLayout activityDynamicChooseaddressRefresh;
    private View HeaderView;
    private LinearLayout headerDynamicChooseAddressLayout;
    private TextView headerDynamicChooseAddressMyselfLabal;
    private LinearLayout headerDynamicChooseaddressMyself;
    private ImageView headerDynamicChooseaddressMyselfImage;
    private List<String> mAddressList;
    private EventPublishDynamic eventPublishDynamic;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Request code for the system location settings screen; onActivityResult compares against it
     * to decide whether to locate again.
     */
    private int GPS_REQUEST_CODE = 10;
    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected ChooseAddressPresenter bindPresenter() {
        return new ChooseAddressPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_dynamic_chooseaddress;
    }

    @Override
    protected void onViewInit() {
        // Earlier selection passed in by the caller; it may be null or empty, and only its first
        // element is used as the currently chosen address.
        mAddressList = getIntent().getStringArrayListExtra("mAddressList");
        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle("选择位置")
                .setLeftIcon(R.mipmap.icon24_navi_back_black_24_24)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        activityDynamicChooseaddressRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
             // The swipe gesture stays disabled until GetAddressReturn re-enables it, so a second
             // pull cannot start while this location and address lookup is running.
             activityDynamicChooseaddressRefresh.setRefreshing(true);
             activityDynamicChooseaddressRefresh.setEnabled(false);
             getLocation();
            }
        });
        activityDynamicChooseaddressRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the earlier choice, or "" when there is none, so it can mark the
        // matching row; for example, the extra ["Park A"] gives "Park A".
        chooseAddressAdapter = new ChooseAddressAdapter((mAddressList!=null && mAddressList.size()!=0) ? mAddressList.get(0) : "");
        chooseAddressAdapter.setiChooseAddressAdapter(new ChooseAddressAdapter.IChooseAddressAdapter() {
            @Override
            public void OnClickListener(String address) {
                // The list is replaced with a one-element list, so the posted event always carries
                // only the tapped address.
                mAddressList = new ArrayList<String>();
                mAddressList.add(address);

                eventPublishDynamic = new EventPublishDynamic();
                eventPublishDynamic.setAddressList(mAddressList);
                // The event is posted before finish(), so whatever is subscribed to
                // EventPublishDynamic receives the choice as this screen closes.
                EventBus.getDefault().post(eventPublishDynamic);
                finish();

            }
        });
        // The header is inflated without a parent and holds two alternative rows: a prompt to
        // enable location, and the current-place row that GetAddressReturn toggles.
        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_dynamic_chooseaddress, null);
        headerDynamicChooseAddressLayout = HeaderView.findViewById(R.id.header_dynamic_choose_address_layout);
        headerDynamicChooseAddressMyselfLabal = HeaderView.findViewById(R.id.header_dynamic_chooseaddress_myself_labal);
        headerDynamicChooseaddressMyselfImage = HeaderView.findViewById(R.id.header_dynamic_chooseaddress_myself_image);
        headerDynamicChooseaddressMyself = HeaderView.findViewById(R.id.header_dynamic_chooseaddress_myself);
        // The header is attached before the adapter is set on the RecyclerView, so it appears from
        // the first layout pass.
        chooseAddressAdapter.addHeaderView(HeaderView);
        activityDynamicChooseaddressRecycler.setAdapter(chooseAddressAdapter);
        // The first lookup starts as soon as the screen opens, without waiting for a pull.
        getLocation();
    }
    /**
     * Each call destroys any previous client and builds a new one, so repeated refreshes or
     * returns from settings never leave an older client delivering callbacks to this listener.
     */
    private void getLocation() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数

        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode delivers a single onLocationChanged call per startLocation, which matches
        // one address lookup per request.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        //启动定位
        mlocationClient.startLocation();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 means a usable fix; any other code takes the failure branch
            // below.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                headerDynamicChooseAddressMyselfLabal.setText(amapLocation.getAoiName());
                // The check icon is shown pressed only when the earlier choice equals the current
                // area-of-interest name; for example, "Park A" against "Park A" gives the pressed
                // icon, and with no earlier choice "" is compared instead.
                headerDynamicChooseaddressMyselfImage.setImageResource(((mAddressList!=null && mAddressList.size()!=0) ? mAddressList.get(0) : "").equals(amapLocation.getAoiName()) ? R.mipmap.btn_xc_nonegx_20x20_press : R.mipmap.btn_xc_nonegx_20x20);
                // Latitude and longitude are turned into strings by concatenation with "", and the
                // fixed "1" fills the contract's third parameter.
                getPresenter().GetAddress("" + amapLocation.getLatitude(), "" + amapLocation.getLongitude(), "1");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // An empty list makes GetAddressReturn show the enable-location prompt, hide the
                // current-place row and stop the refresh spinner.
                GetAddressReturn(new ArrayList<String>());
            }
        }
    }

    @Override
    public void GetAddressReturn(List<String> addressList) {
        // A non-empty result shows the current-place row and hides the prompt, and an empty result
        // does the opposite, so exactly one of the two header rows is visible.
        headerDynamicChooseAddressLayout.setVisibility(addressList.size()>0 ? View.GONE : View.VISIBLE);
        headerDynamicChooseaddressMyself.setVisibility(addressList.size()>0 ? View.VISIBLE : View.GONE);
        // Listeners are set again on every result and replace the earlier ones; the dialog cannot
        // be dismissed by cancelling, so the user must either leave the screen or open the
        // settings.
        headerDynamicChooseAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ChooseAddressActivty.this)
                        .setTitle(R.string.notifyTitle)
                        .setMessage(R.string.gpsNotifyMsg)
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                        .setPositiveButton(R.string.setting,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // GPS Setting Page
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivityForResult(intent, GPS_REQUEST_CODE);
                                    }
                                }).setCancelable(false).show();
            }
        });
        // Tapping the current-place row posts the header label's text, which is the
        // area-of-interest name from the last fix, as the single chosen address.
        headerDynamicChooseaddressMyself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddressList = new ArrayList<String>();
                mAddressList.add(headerDynamicChooseAddressMyselfLabal.getText().toString());

                eventPublishDynamic = new EventPublishDynamic();
                eventPublishDynamic.setAddressList(mAddressList);
                EventBus.getDefault().post(eventPublishDynamic);
                finish();
            }
        });
        // setNewData replaces the whole list, so results from an earlier refresh are not kept.
        chooseAddressAdapter.setNewData(addressList);
        activityDynamicChooseaddressRefresh.setRefreshing(false);
        activityDynamicChooseaddressRefresh.setEnabled(true);
    }

    /**
     * A new location request is started when the settings screen launched with GPS_REQUEST_CODE
     * returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a new lookup runs whether or not the user changed any
        // setting.
        if (requestCode == GPS_REQUEST_CODE)
        { getLocation();}
    }

    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            // The client is released and cleared before super.onDestroy so that no location
            // callback reaches this activity after it is destroyed.
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
}

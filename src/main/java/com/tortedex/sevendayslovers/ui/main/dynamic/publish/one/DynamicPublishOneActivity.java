/*
 * Second step of publishing a post: it shows the chosen media in an auto-scrolling banner, lets
 * the user attach up to three topic labels and one address, and hands all of that to the publish
 * screen from the toolbar's right-hand action. Loading runs as a chain: HistoryTopic, then
 * GetTopicList("1"), then a one-shot AMap location fix, then GetAddress, and finally
 * GetAddressReturn builds the topic chooser dialog from the three lists. Until that dialog exists,
 * taps that should open it only set isClick and show the avi_layout overlay; GetAddressReturn then
 * opens the dialog and hides the overlay. topicList holds the chosen topics in order, and
 * showLabel mirrors its entries onto label views one to three, so delete actions can remove by the
 * view's index.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.one;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.GlidePathImageLoader;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.DialogTopicChoose;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.ui.main.dynamic.DynamicFragment;
import com.tortedex.sevendayslovers.ui.main.home.detail.DetailActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MyselfFragment;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicPublishOneActivity extends BaseActivity<DynamicPublishOneContract.View, DynamicPublishOnePresenter> implements DynamicPublishOneContract.View, AMapLocationListener {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;

    @BindView(R.id.dynamic_publish_one_image)
    Banner dynamicPublishOneImage;

    @BindView(R.id.dynamic_publish_one_image_layout)
    RelativeLayout dynamicPublishOneImageLayout;

    @BindView(R.id.dynamic_publish_one_label_one_layout)
    LinearLayout dynamicPublishOneLabelOneLayout;

    @BindView(R.id.dynamic_publish_one_label_two_layout)
    LinearLayout dynamicPublishOneLabelTwoLayout;

    @BindView(R.id.dynamic_publish_one_label_three_layout)
    LinearLayout dynamicPublishOneLabelThreeLayout;

    @BindView(R.id.dynamic_publish_one_label_four_layout)
    LinearLayout dynamicPublishOneLabelFourLayout;

    @BindView(R.id.dynamic_publish_one_label_one)
    TextView dynamicPublishOneLabelOne;

    @BindView(R.id.dynamic_publish_one_label_two)
    TextView dynamicPublishOneLabelTwo;

    @BindView(R.id.dynamic_publish_one_label_three)
    TextView dynamicPublishOneLabelThree;

    @BindView(R.id.dynamic_publish_one_label_four)
    TextView dynamicPublishOneLabelFour;

    @BindView(R.id.avi_layout)
    LinearLayout avi_layout;

    /**
     * History topics from HistoryTopicReturn, passed into the chooser dialog when it is built.
     */
    private List<Topic> historyTopicList;
    /**
     * Topics from GetTopicList("1"), also passed into the chooser dialog.
     */
    private List<Topic> mTopicList;
    /**
     * Latest address list from GetAddressReturn; it is empty when the location fix failed.
     */
    private List<String> addressList;
    /**
     * Media chosen on the previous screen; their paths fill the banner and the list itself is
     * forwarded when the user taps the right toolbar action.
     */
    private List<LocalMedia> selecteMediadList;

    /**
     * Set only when returning from the location settings screen, so the next address list is
     * pushed into the existing dialog; GetAddressReturn clears it again.
     */
    private boolean isLocation = false;

    /**
     * Request code for the system location settings screen. onActivityResult requests a new
     * location when it returns.
     */
    private int GPS_REQUEST_CODE = 10;

    /**
     * Null until the first GetAddressReturn; every code path that opens the chooser checks it and
     * defers through isClick while it is null.
     */
    private DialogTopicChoose dialogTopicChoose;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;

    /**
     * Chosen address: set by chooseTopicAddress, set to "" when the address label is deleted, and
     * null if neither has happened.
     */
    private String mAddress;
    /**
     * Chosen topics in display order; chooseTopic keeps it at three entries or fewer and free of
     * duplicate ids.
     */
    private List<Topic> topicList;
    /**
     * Intent extra "type", defaulting to 1; it is only forwarded to the publish screen.
     */
    private int type;
    /**
     * Records a request to open the chooser made before it was built; GetAddressReturn acts on it
     * and clears it.
     */
    private boolean isClick;

    @Override
    protected int bindLayout() {
        return R.layout.activity_dynamic_publish_one;
    }

    @Override
    protected DynamicPublishOnePresenter bindPresenter() {
        return new DynamicPublishOnePresenter(this);
    }

    @Override
    protected void onViewInit() {
        // The overlay's empty listener consumes taps, so nothing beneath it can be tapped while
        // the chooser is still loading.
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防点击蒙层
            }
        });
        type = getIntent().getIntExtra("type",1);
        // The caller must supply this extra; the loop below dereferences it and reads each path
        // for the banner.
        selecteMediadList = (List<LocalMedia>) getIntent().getSerializableExtra("selecteMediadList");
        ArrayList<String> imagesUrl = new ArrayList<>();
        for (LocalMedia localMedia : selecteMediadList) {
            imagesUrl.add(localMedia.getPath());
        }
        dynamicPublishOneImage.setBannerStyle(1);
        dynamicPublishOneImage.setBannerAnimation(Transformer.Default);
        dynamicPublishOneImage.setImageLoader(new GlidePathImageLoader());
        dynamicPublishOneImage.setImages(imagesUrl);
        dynamicPublishOneImage.setIndicatorGravity(6);
        // Tapping any banner image opens the chooser, or defers the request until the dialog is
        // built.
        dynamicPublishOneImage.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                avi_layout.setVisibility(View.VISIBLE);
                if (dialogTopicChoose != null) {
                    dialogTopicChoose.show(getSupportFragmentManager(), null);
                    avi_layout.setVisibility(View.GONE);
                } else {
                    isClick = true;
                }
            }
        });
        // Images advance every 3000 ms once start is called.
        dynamicPublishOneImage.setDelayTime(3000);
        dynamicPublishOneImage.start();
        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle("发布动态")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("完成")
                .addRightTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards the current state as is: mAddress may still be null or "", and
                        // topicList may be empty.
                        StartIntentActivity.init().StartDynamicPublishActivty(type,topicList,mAddress,selecteMediadList);
                    }
                });
        mActionBar.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.c_FF4F7B));

        // Created before the load chain starts, so dialog callbacks always have a list to add to.
        topicList = new ArrayList<>();

        getPresenter().HistoryTopic();
        // A failed request shows the network error dialog, whose buttons call NetworkConnected.
        setNetworkChangeMonitoring(new NetworkChangeMonitoring() {
            @Override
            public void NetworkConnected() {
                // Retries only while the dialog has not been built, so a reconnect after loading
                // has finished does not reload.
                if (dialogTopicChoose == null)
                    getPresenter().HistoryTopic();
            }
        });
    }

    /**
     * Labels one and three and the address label open a one-option delete dialog. Label two also
     * doubles as the prompt: while its text is the prompt string it opens the chooser instead.
     * Removal uses fixed indexes 0, 1 and 2, which match topicList because showLabel puts topic i
     * on label view i.
     */
    @OnClick({R.id.dynamic_publish_one_label_one, R.id.dynamic_publish_one_label_two, R.id.dynamic_publish_one_label_three, R.id.dynamic_publish_one_label_four, R.id.dynamic_publish_one_label,R.id.dynamic_publish_one_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dynamic_publish_one_label_one:
                DialogThreeOption.getNewInstance("删除", "", "").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                    @Override
                    public void threeOptionOne() {
                        // showLabel shifts the remaining topics down; for example, removing index
                        // 0 from [A, B, C] shows B on label one and C on label two.
                        topicList.remove(0);
                        showLabel();
                    }

                    @Override
                    public void threeOptionTwo() {

                    }

                    @Override
                    public void threeOptionThree() {

                    }
                }).show(getSupportFragmentManager(), null);
                break;
            case R.id.dynamic_publish_one_label_two:
                // showLabel sets this text to "" once any topic is chosen, so after that a tap
                // here offers deletion instead of opening the chooser.
                if ("点击任意位置编辑标签".equals(dynamicPublishOneLabelTwo.getText().toString())) {
                    avi_layout.setVisibility(View.VISIBLE);
                    if (dialogTopicChoose != null) {
                        dialogTopicChoose.show(getSupportFragmentManager(), null);
                        avi_layout.setVisibility(View.GONE);
                    } else{
                        isClick = true;
                    }
                } else {
                    DialogThreeOption.getNewInstance("删除", "", "").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                        @Override
                        public void threeOptionOne() {
                            topicList.remove(1);
                            showLabel();
                        }

                        @Override
                        public void threeOptionTwo() {

                        }

                        @Override
                        public void threeOptionThree() {

                        }
                    }).show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.dynamic_publish_one_label_three:
                DialogThreeOption.getNewInstance("删除", "", "").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                    @Override
                    public void threeOptionOne() {
                        topicList.remove(2);
                        showLabel();
                    }

                    @Override
                    public void threeOptionTwo() {

                    }

                    @Override
                    public void threeOptionThree() {

                    }
                }).show(getSupportFragmentManager(), null);
                break;
            case R.id.dynamic_publish_one_label_four:
                DialogThreeOption.getNewInstance("删除", "", "").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                    @Override
                    public void threeOptionOne() {
                        // Only the address state is touched; the chosen topics stay as they are.
                        mAddress = "";
                        dynamicPublishOneLabelFourLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void threeOptionTwo() {

                    }

                    @Override
                    public void threeOptionThree() {

                    }
                }).show(getSupportFragmentManager(), null);
                break;
            // Both the label area and the address area open the same chooser, which handles topics
            // and addresses together.
            case R.id.dynamic_publish_one_label:
            case R.id.dynamic_publish_one_address:
                avi_layout.setVisibility(View.VISIBLE);
                if (dialogTopicChoose != null) {
                    dialogTopicChoose.show(getSupportFragmentManager(), null);
                    avi_layout.setVisibility(View.GONE);
                } else{
                    isClick = true;
                }
                break;
        }
    }

    /**
     * Stores the history topics and moves the load chain on to the topic list request.
     */
    @Override
    public void HistoryTopicReturn(List<Topic> historyTopicList) {
        this.historyTopicList = historyTopicList;
        getPresenter().GetTopicList("1");
    }

    /**
     * Stores the topic list and starts locating; the chooser is not built until the address step
     * finishes.
     */
    @Override
    public void GetTopicListReturn(List<Topic> mTopicList) {
        this.mTopicList = mTopicList;
        getLocation();
    }

    /**
     * A new client is created on each call and this activity is registered as its listener.
     * Once-location mode delivers a single fix, so each startLocation yields at most one
     * onLocationChanged.
     */
    private void getLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * On success, latitude and longitude go to GetAddress as decimal strings with type "1". On a
     * non-zero error code it logs and passes an empty list to GetAddressReturn, so the chooser is
     * still built, with no address choices. A null location does nothing, so the dialog stays
     * unbuilt.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                getPresenter().GetAddress(amapLocation.getLatitude() + "", amapLocation.getLongitude() + "", "1");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                GetAddressReturn(new ArrayList<String>());
            }
        }
    }

    /**
     * Builds a new chooser on every call, replacing any earlier one, with the latest three lists
     * and callbacks bound to this activity's state.
     */
    @Override
    public void GetAddressReturn(List<String> addressList) {
        this.addressList = addressList;
        // isLocation is set only after the settings screen that the dialog's
        // startRequestPermission opens, so dialogTopicChoose is already set here.
        if (isLocation) {
            isLocation = false;
            dialogTopicChoose.updataAddress(addressList);
        }
        dialogTopicChoose = DialogTopicChoose.getNewInstance(this, historyTopicList, mTopicList, addressList).setiDialogTopicChoose(new DialogTopicChoose.IDialogTopicChoose() {
            @Override
            public void chooseTopic(Topic topic) {
                // A topic counts as already chosen when its id equals one in topicList.
                boolean isHave = false;
                for (Topic mTopic : topicList) {
                    if (mTopic.getId().equals(topic.getId())) {
                        isHave = true;
                        break;
                    }
                }
                // The duplicate check runs before the size check, so picking an already chosen
                // topic with three chosen shows the duplicate message.
                if (isHave) {
                    MyToast.getInstance().show("您已经选择过该标签了", 0);
                } else {
                    // For example, with three topics chosen a fourth is not added and only the
                    // limit message is shown.
                    if (topicList.size() == 3) {
                        MyToast.getInstance().show("最多只能选择三个标签", 0);
                    }else{
                        topicList.add(topic);
                        showLabel();
                    }
                }
            }

            @Override
            public void chooseTopicAddress(String address) {
                // The address is shown on label four, which showLabel never hides.
                mAddress = address;
                dynamicPublishOneLabelFour.setText(address);
                dynamicPublishOneLabelFourLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void startRequestPermission() {
                // The prompt cannot be dismissed: Cancel finishes this whole screen, and the
                // settings button opens the location settings with GPS_REQUEST_CODE so
                // onActivityResult locates again.
                new AlertDialog.Builder(DynamicPublishOneActivity.this)
                        .setTitle(R.string.notifyTitle)
                        .setMessage(R.string.gpsNotifyMsg)
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                        .setPositiveButton(R.string.setting,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivityForResult(intent, GPS_REQUEST_CODE);
                                    }
                                })
                        .setCancelable(false)
                        .show();
            }

            @Override
            public void toSearch(String key) {
                // Results come back through SearchTopicReturn, which feeds them into the chooser.
                getPresenter().SearchTopic(key);
            }
        });
        // Carries out a tap that arrived before the dialog existed and removes the overlay it
        // raised.
        if(isClick){
            isClick = false;
            dialogTopicChoose.show(getSupportFragmentManager(), null);
            avi_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides labels one to three, then shows one label per topic; for example, with two topics
     * labels one and two show titles and three stays hidden. Clearing label two's text whenever at
     * least one topic exists stops the prompt check in onViewClicked from matching.
     */
    private void showLabel() {
        dynamicPublishOneLabelOneLayout.setVisibility(View.GONE);
        dynamicPublishOneLabelTwoLayout.setVisibility(View.GONE);
        dynamicPublishOneLabelThreeLayout.setVisibility(View.GONE);
        if (topicList.size() >= 1) {
            dynamicPublishOneLabelOne.setText(topicList.get(0).getTitle());
            dynamicPublishOneLabelOneLayout.setVisibility(View.VISIBLE);
            dynamicPublishOneLabelTwo.setText("");
            dynamicPublishOneLabelTwoLayout.setVisibility(View.GONE);
        }
        if (topicList.size() >= 2) {
            dynamicPublishOneLabelTwo.setText(topicList.get(1).getTitle());
            dynamicPublishOneLabelTwoLayout.setVisibility(View.VISIBLE);
        }
        if (topicList.size() >= 3) {
            dynamicPublishOneLabelThree.setText(topicList.get(2).getTitle());
            dynamicPublishOneLabelThreeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The search starts from the dialog's toSearch, so the dialog exists when results arrive.
     */
    @Override
    public void SearchTopicReturn(List<Topic> mTopicList) {
        dialogTopicChoose.updataSearchList(mTopicList);
    }

    /**
     * No handling here, so a failed step ends the load chain; NetworkConnected restarts it while
     * the dialog is still null.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * When returning from location settings, isLocation is set first so the resulting address list
     * updates the dialog. The existing client is reused when there is one, and the return keeps
     * the result-forwarding branch from running.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            isLocation = true;
            if (mlocationClient != null) {
                mlocationClient.startLocation();
            } else {
                getLocation();
            }
            return;
        }
        // Apart from the location settings return, only resultCode 1 is handled. It is forwarded
        // as this screen's result and the screen finishes; any requestCode finishes, but only 2, 3
        // and 4 set a result.
        if (resultCode == 1){
            switch (requestCode){
                case 2:
                    setResult(1,new Intent(DynamicPublishOneActivity.this, DynamicFragment.class));
                    break;
                case 3:
                    setResult(1,new Intent(DynamicPublishOneActivity.this, DetailActivity.class));
                    break;
                case 4:
                    setResult(1,new Intent(DynamicPublishOneActivity.this, MyselfFragment.class));
                    break;
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The location client is released before the base class teardown.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

}

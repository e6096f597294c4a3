/*
 * Builds and submits a post made of text, picked images, one recorded voice clip, topics, an area
 * label and a visibility flag. Loading runs as a chain of presenter callbacks: history topics,
 * then the topic list, then a one-shot AMap location fix, then nearby addresses, which finally
 * builds the topic and address chooser dialog. Publishing is also a chain. Watermarked images
 * upload first, then onUploadSuccess uploads the voice file if one exists, and either that step or
 * UploadFileReturn calls ReleaseDynamic, whose return sets a result and finishes. Recording and
 * playback share the time counter, a Timer and a main-thread Handler. The started and played flags
 * decide what the next tap on the voice item does.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.MyApplication;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.DynamicPublishImageAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.Task;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.event.EventPublishDynamic;
import com.tortedex.sevendayslovers.popupwindow.DialogLuZhiYuYin;
import com.tortedex.sevendayslovers.popupwindow.DialogTopicChoose;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.topiclist.TopicListActivity;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.SaveBmp2Gallery;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.MyLabelsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * Serves as the MVP view for DynamicPublishPresenter, the AMap location listener and the
 * AudioRecorder callback, so the presenter, the locator and the recorder all call back into this
 * one instance and share its fields.
 */
public class DynamicPublishActivty extends BaseActivity<DynamicPublishContract.View, DynamicPublishPresenter> implements DynamicPublishContract.View, AMapLocationListener, IAudioRecordCallback {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.dynamic_publish_content)
    EditText dynamicPublishContent;
    @BindView(R.id.dynamic_publish_content_num)
    TextView dynamicPublishContentNum;
    @BindView(R.id.dynamic_publish_label_topic)
    MyLabelsView dynamicPublishLabelTopic;
    @BindView(R.id.dynamic_publish_label_address)
    MyLabelsView dynamicPublishLabelAddress;
    @BindView(R.id.dynamic_publish_task_time)
    TextView dynamicPublishTaskTime;
    @BindView(R.id.dynamic_publish_images)
    RecyclerView dynamicPublishImages;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.avi_layout)
    LinearLayout avi_layout;
    @BindView(R.id.dynamic_publish_link)
    TextView dynamicPublishLink;
    @BindView(R.id.dynamic_publish_gongkai_image)
    ImageView dynamicPublishGongkaiImage;
    @BindView(R.id.dynamic_publish_gongkai_label)
    TextView dynamicPublishGongkaiLabel;
    @BindView(R.id.dynamic_publish_gongkai)
    LinearLayout dynamicPublishGongkai;
    @BindView(R.id.dynamic_publish_ziji)
    LinearLayout dynamicPublishZiji;
    @BindView(R.id.dynamic_publish_ziji_image)
    ImageView dynamicPublishZijiImage;
    @BindView(R.id.dynamic_publish_ziji_label)
    TextView dynamicPublishZijiLabel;

    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

    private List<String> addressList;
    private List<Topic> topicList;
    private List<Topic> historyTopicList;        //历史标签
    /**
     * Placeholder topic with id "add", inserted at index 0 of topicList so the label view shows an
     * add entry; the publish handler removes it again before joining the ids.
     */
    private Topic mTopic;
    /**
     * Full topic list from GetTopicList("1"), kept until GetAddressReturn builds the chooser
     * dialog with it.
     */
    private List<Topic> mTopicList;

    private List<String> addresss;
    private DialogTopicChoose dialogTopicChoose;
    /**
     * Index in topicList that a chosen topic is written to: 0 appends a new topic, and any other
     * value replaces the topic at that index.
     */
    public int choosePosition;
    /**
     * Caller-supplied type from the intent extra, default 1; ReleaseDynamicRetuen uses it to
     * choose the result intent.
     */
    private int type;
    /**
     * isLocation is set after returning from location settings, so the next address result also
     * refreshes the existing chooser; when isClick is set, GetAddressReturn shows the chooser and
     * hides the loader.
     */
    private boolean isClick, isLocation = false;

    private Container container;
    private List<BaseAction> actions;
    private DynamicPublishImageAdapter dynamicPublishImageAdapter;
    /**
     * Images picked in the gallery. Their paths, plus the placeholder entries added by
     * pretreatment, feed the adapter, and the list size also counts toward checkSubmit.
     */
    private List<LocalMedia> selecteMediadList;
    private ArrayList<String> images;
    private Bitmap bitmap;
    private Task task;
    /**
     * Request fields passed to ReleaseDynamic. ct_id is the task id or "-1", img holds the
     * ';'-joined uploaded image paths and t_id the ','-joined topic ids. voice and voice_time come
     * from the voice upload, and is_open is "0" or "1" from the visibility toggle.
     */
    private String ct_id = "", flag = "1", img = "", msg = "", t_id = "", area = "", wish_id = "", voice = "", voice_time = "0", is_open = "0";
    private AlertDialog dialog;
    /**
     * Watermarked copies written to the gallery for upload; onUploadSuccess and onError delete
     * them and reset the list.
     */
    private List<File> fileList;

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Request code for the system location settings screen; its result restarts the location
     * lookup.
     */
    private int GPS_REQUEST_CODE = 10;

    /**
     * Path of the current voice recording, set as soon as recording starts; when it is null or
     * empty, UploadFile is skipped.
     */
    private String filePath;
    protected AudioRecorder audioMessageHelper;
    /**
     * started is true while a recording runs; played is true once a recording exists, so the next
     * tap on the voice item plays it instead of recording.
     */
    private boolean started = false, played = false;
    private AudioPlayer player;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds counted by the timer ticks, shared by recording and playback.
     */
    private int time;
    /**
     * Label inside the adapter's voice item, captured on the first tap; the tick handler and the
     * recorder callbacks write the running seconds into it.
     */
    private TextView dynamicPublishLuyinTimeNew;
    /**
     * Recorded length in seconds, copied from time when recording succeeds or reaches its limit;
     * it is sent as voice_time and shown again on the voice label after playback ends.
     */
    private int LuyinTime;

    /**
     * Created on the main thread while the activity is constructed, so TimerTask ticks sent from
     * the Timer thread are handled on the main thread, where views may be updated.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each what==1 message stands for one elapsed second. For example, the third tick
            // after a start shows "3s" on the voice item, and also on the recording dialog while
            // that dialog is attached.
            if (msg.what == 1) {
                time++;
                dynamicPublishLuyinTimeNew.setText(time + "s");
                if (dialogLuZhiYuYin.isAdded()) {
                    dialogLuZhiYuYin.setDialogLuzhiyuyinTime(time + "s");
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.activity_dynamic_publish;
    }

    @Override
    protected DynamicPublishPresenter bindPresenter() {
        return new DynamicPublishPresenter(this);
    }

    @Override
    protected void onViewInit() {

        // Agreement text rendered from HTML with an underlined red span; tapping the
        // dynamic_publish_xieyi view opens the agreement page.
        Spanned Link = Html.fromHtml("已阅读并同意7天情侣的<u><font color=\"red\">个人动态服务协议</font></u>");
        dynamicPublishLink.setText(Link);

        // An optional Task extra ties the post to a task: its id becomes ct_id and its day number
        // and content are shown. Without it, ct_id is "-1" and the task line is hidden.
        task = (Task) getIntent().getSerializableExtra("task");
        if (task != null) {
            ct_id = task.getId();
            Link = Html.fromHtml("第" + task.getFew_days() + "天任务" + (TextUtil.isNull(task.getContent()) ? "" : ":" + "<font color=\"red\">" + task.getContent() + "</font></u>"));
            dynamicPublishTaskTime.setText(Link);
        } else ct_id = "-1";
        dynamicPublishTaskTime.setVisibility(task != null ? View.VISIBLE : View.GONE);

        // The empty listener makes the loading overlay consume taps, so nothing beneath it can be
        // pressed while an upload or release is running.
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        initToolBar(toolbar);
        mActionBar.reset().setTitle("发布动态").setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightText("发布").addRightTextAction(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                hideInputWindow(DynamicPublishActivty.this);
                // Same emptiness rule as checkSubmit: there must be text, at least one picked
                // image or a voice file before anything is uploaded.
                if (TextUtil.isNull(dynamicPublishContent) && (selecteMediadList == null || selecteMediadList.size() == 0) && TextUtil.isNull(filePath))
                    MyToast.getInstance().show("内容、图片、语音不能同时为空", 0);
                else {
                    // msg and t_id are stored in fields because onUploadSuccess and
                    // UploadFileReturn call ReleaseDynamic later, after this handler has returned.
                    msg = dynamicPublishContent.getText().toString();
                    StringBuilder resultTopic = new StringBuilder();
                    boolean firstTopic = true;
                    // Index 0 holds the "+添加标签" placeholder with id "add" when present, so it is
                    // dropped before the ids are joined. For [add, A(3), B(7)] this gives t_id "3,7".
                    if (!topicList.isEmpty() && "add".equals(topicList.get(0).getId()))
                        topicList.remove(0);
                    if (topicList != null && topicList.size() > 0)
                        for (Topic mTopic : topicList) {
                            if (firstTopic)
                                firstTopic = false;
                            else
                                resultTopic.append(",");
                            resultTopic.append(mTopic.getId());
                        }
                    t_id = resultTopic.toString();

                    // 压缩图片并添加水印
                    List<String> paths = new ArrayList<>();
                    // Copies the adapter list and then strips the two placeholder entries so only
                    // real image paths remain; List.remove(Object) drops the first match, and
                    // pretreatment adds at most one of each.
                    Observable.from(dynamicPublishImageAdapter.getData()).subscribe(s -> paths.add(s));
                    paths.remove("{IMAGE_ITEM_ADD}");
                    paths.remove("{LUYIN_ITEM_ADD}");
                    fileList = new ArrayList<>();
                    Observable.from(paths).subscribe(mPath -> fileList.add(new File(mPath)));
                    if (fileList.size() > 0) {
                        for (int i = 0; i < fileList.size(); i++) {
                            // Each image is decoded at half width and height, overlaid with the
                            // img_shuiyin resource and saved as a new gallery file named with the
                            // current time. That new file replaces the entry, so the picked
                            // originals are not touched here.
                            bitmap = BitmapUtil.createWaterMaskBitmap(BitmapFactory.decodeFile(fileList.get(i).toString(), getBitmapOption(2)), BitmapFactory.decodeStream(getResources().openRawResource(R.mipmap.img_shuiyin)));
                            fileList.set(i, SaveBmp2Gallery.saveBmp2Gallery(DynamicPublishActivty.this, bitmap, "SevenDaysLover_dynamic_" + System.currentTimeMillis(), ""));
                        }
                        // Upload order is images, then voice, then release, and each step's
                        // success callback starts the next one.
                        getPresenter().UploadImg(fileList);
                    } else {// 没有图片
                        // Without images the chain starts at the voice upload, or goes straight to
                        // ReleaseDynamic when there is no recording. lat and lon are whatever the
                        // last successful location fix stored in MyApplication.
                        if (!TextUtil.isNull(filePath))
                            getPresenter().UploadFile(new File(filePath));
                        else
                            getPresenter().ReleaseDynamic(ct_id, flag, img, msg, t_id, area, wish_id, voice, voice_time, is_open, MyApplication.lat + "", MyApplication.lon + "");
                    }
                    // The overlay and the disabled publish button block a second submission until
                    // onError or the upload-failure branch enables the button again.
                    avi_layout.setVisibility(View.VISIBLE);
                    mActionBar.getRightTextView().setClickable(false);
                }
            }
        });

        // Optional extras: type defaults to 1, and topicList and selecteMediadList may be absent
        // (null). checkSubmit runs now so the publish button reflects any preset images.
        type = getIntent().getIntExtra("type", 1);
        topicList = (List<Topic>) getIntent().getSerializableExtra("topicList");
        selecteMediadList = (List<LocalMedia>) getIntent().getSerializableExtra("selecteMediadList");
        checkSubmit();

        mTopic = new Topic();
        mTopic.setTitle("+添加标签");
        mTopic.setId("add");
        if (topicList == null) topicList = new ArrayList<Topic>();
        // The placeholder goes in at index 0, in front of any preset topics. Both the publish
        // handler's index-0 removal and chooseTopic's size check of four rely on that position.
        topicList.add(0, mTopic);
        deleteImageOnClick();
        deleteImageAddressOnClick();
        /*
         * 发送图片
         */
        dynamicPublishImageAdapter = new DynamicPublishImageAdapter(this);
        dynamicPublishImageAdapter.setiDynamicPublishImageAdapter(new DynamicPublishImageAdapter.IDynamicPublishImageAdapter() {
            @Override
            public void luzhiyyListener(TextView dynamicPublishLuyinTimeNew) {
                // The voice item's label is captured only once; later taps keep using the first
                // TextView.
                if (DynamicPublishActivty.this.dynamicPublishLuyinTimeNew == null) {
                    DynamicPublishActivty.this.dynamicPublishLuyinTimeNew = dynamicPublishLuyinTimeNew;
                }
                // With microphone permission the tap toggles state. An existing recording is
                // replayed from the start; otherwise the first tap starts an AAC recording and the
                // second completes it. Without permission the request uses code 991, and
                // onRequestPermissionsResult repeats the toggle when permission is granted.
                if (ContextCompat.checkSelfPermission(DynamicPublishActivty.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    if (played) {
                        if (player != null && player.isPlaying())
                            player.stop();
                        player = new AudioPlayer(DynamicPublishActivty.this, filePath, listener);
                        player.start(3);
                    } else {
                        if (!started) {
                            started = true;
                            audioMessageHelper = new AudioRecorder(DynamicPublishActivty.this, RecordType.AAC, 120, DynamicPublishActivty.this);
                            audioMessageHelper.startRecord();
                        } else {
                            started = false;
                            if (audioMessageHelper != null)
                                audioMessageHelper.completeRecord(false);
                        }
                    }
                } else {//没权限，重新获取
                    String[] perms = {Manifest.permission.RECORD_AUDIO};
                    ActivityCompat.requestPermissions(DynamicPublishActivty.this, perms, 991);
                }
            }

            @Override
            public void addphotoListener() {
                // The add placeholder is removed before the picker opens. onActivityResult
                // rebuilds the list through pretreatment for any result, which puts the
                // placeholder back.
                dynamicPublishImageAdapter.getData().remove("{IMAGE_ITEM_ADD}");
                // Request code 1 matches the check in onActivityResult; the current selection,
                // created empty if it is null, is passed to the picker.
                PictureSelectorUtil.openDynamic9Gallery(DynamicPublishActivty.this, 1, selecteMediadList == null ? (selecteMediadList = new ArrayList<LocalMedia>()) : selecteMediadList);
            }

            @Override
            public void deletephotoListener(String path) {
                // Deleting the voice item stops playback and the timer and clears filePath and
                // both flags, so the next tap records again and publishing no longer uploads a
                // voice file.
                if (path.equals("{LUYIN_ITEM_ADD}")) {
                    if (player != null && player.isPlaying())
                        player.stop();
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                    played = false;
                    started = false;
                    filePath = "";
                    dynamicPublishImageAdapter.setLuyin("");
                    checkSubmit();
                } else {
                    // Deleting an image removes selection entries whose path matches, then
                    // rebuilds the adapter list from the selection so the placeholders are
                    // recomputed.
                    for (int i = 0; i < selecteMediadList.size(); i++)
                        if (selecteMediadList.get(i).getPath().equals(path))
                            selecteMediadList.remove(i);
                    images = new ArrayList<>();
                    if (selecteMediadList != null) {
                        Observable.from(selecteMediadList).subscribe(it -> images.add(it.getPath()));
                        pretreatment(images);
                        dynamicPublishImageAdapter.setNewData(images);
                    }
                    checkSubmit();
                }
            }
        });
        // Four-column grid; the initial list is built from images preset by the intent and shaped
        // by pretreatment.
        dynamicPublishImages.setLayoutManager(new GridLayoutManager(this, 4));
        dynamicPublishImages.setAdapter(dynamicPublishImageAdapter);
        images = new ArrayList<>();
        if (selecteMediadList != null) {
            Observable.from(selecteMediadList).subscribe(it -> images.add(it.getPath()));
            pretreatment(images);
            dynamicPublishImageAdapter.setNewData(images);
        }

        dynamicPublishContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit rechecks whether publishing is allowed and updates the character
                // counter with the current length.
                checkSubmit();
                dynamicPublishContentNum.setText(getString(R.string.hint_count_300, s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Starts the load chain that ends with GetAddressReturn building the chooser dialog.
        getPresenter().HistoryTopic();
    }

    /**
     * Shapes the adapter list. The image add placeholder is appended when it is absent and there
     * are fewer than nine entries, and removed when it is present and the size is nine. The voice
     * placeholder is inserted at the front when absent. Example: [a, b, c] becomes
     * [{LUYIN_ITEM_ADD}, a, b, c, {IMAGE_ITEM_ADD}], while nine paths become the voice placeholder
     * followed by the nine paths.
     */
    private void pretreatment(List<String> images) {
        if (!images.contains("{IMAGE_ITEM_ADD}")) {
            if (images.size() < 9)
                images.add(images.size(), "{IMAGE_ITEM_ADD}");
        } else {
            if (images.size() == 9)
                images.remove("{IMAGE_ITEM_ADD}");
        }
        if (!images.contains("{LUYIN_ITEM_ADD}"))
            images.add(0, "{LUYIN_ITEM_ADD}");
    }

    @Override
    public void HistoryTopicReturn(List<Topic> historyTopicList) {
        this.historyTopicList = historyTopicList;
        getPresenter().GetTopicList("1");
    }

    @Override
    public void GetTopicListReturn(List<Topic> mTopicList) {
        // Keeps the topic list and starts a location fix, whose address lookup completes the
        // chain.
        this.mTopicList = mTopicList;
        getLocation();
    }

    /**
     * Any previous client is destroyed before a new one is made, so returning from settings does
     * not leave two clients running; the new client asks for a single high-accuracy fix.
     */
    private void getLocation() {
        if (mlocationClient != null)
            mlocationClient.onDestroy();
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置为单次定位
        mLocationOption.setOnceLocation(true);//获取一次定位结果：
        // 只是为了获取当前位置，所以设置为单次定位
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result ends the chain without building the chooser. On success, the fix is stored
        // in MyApplication for ReleaseDynamic and an address lookup is requested. On an error
        // code, the chain continues with an empty address list so the chooser is still built.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                MyApplication.lat = amapLocation.getLatitude();//获取纬度
                MyApplication.lon = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                getPresenter().GetAddress(amapLocation.getLatitude() + "", amapLocation.getLongitude() + "", "1");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                GetAddressReturn(new ArrayList<String>());
            }
        }
    }

    @Override
    public void GetAddressReturn(List<String> addressList) {
        this.addressList = addressList;
        // After a return from location settings, the new addresses are pushed into the existing
        // chooser before a new instance built from the same lists replaces it.
        if (isLocation) {
            isLocation = false;
            dialogTopicChoose.updataAddress(addressList);
        }
        dialogTopicChoose = DialogTopicChoose.getNewInstance(this, historyTopicList, mTopicList, addressList).setiDialogTopicChoose(new DialogTopicChoose.IDialogTopicChoose() {
            @Override
            public void chooseTopic(Topic mTopic) {
                // Duplicates are detected by id. With choosePosition 0, the topic is appended
                // unless the list already holds four entries, that is, the placeholder plus three
                // topics; for example, [add, A, B] accepts C but [add, A, B, C] rejects D. Any
                // other choosePosition replaces that entry, and the labels are rebound after each
                // change.
                boolean isHave = false;
                for (Topic ttopic : topicList) {
                    if (ttopic.getId().equals(mTopic.getId())) {
                        isHave = true;
                        break;
                    }
                }
                if (isHave)
                    MyToast.getInstance().show("您已经选择过该标签了", 0);
                else {
                    if (choosePosition == 0 && topicList.size() == 4)
                        MyToast.getInstance().show("最多只能选择三个标签", 0);
                    else {
                        if (choosePosition != 0)
                            topicList.set(choosePosition, mTopic);
                        else
                            topicList.add(mTopic);
                        deleteImageOnClick();
                    }
                }
            }

            @Override
            public void chooseTopicAddress(String location) {
                // The chosen address becomes area, which is sent with the post, and the single
                // address label is rebound.
                area = location;
                deleteImageAddressOnClick();
            }

            @Override
            public void startRequestPermission() {
                // Non-cancelable prompt: declining closes the whole screen, and accepting opens
                // location settings under GPS_REQUEST_CODE, whose result restarts the location
                // lookup.
                final AlertDialog.Builder builder = new AlertDialog.Builder(DynamicPublishActivty.this)
                        .setTitle(R.string.notifyTitle)
                        .setMessage(R.string.gpsNotifyMsg)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, GPS_REQUEST_CODE); // 设置完成后返回到原来的界面
                            }
                        }).setCancelable(false);
                builder.show();
            }

            @Override
            public void toSearch(String key) {
                // Search results arrive in SearchTopicReturn, which forwards them to this chooser.
                getPresenter().SearchTopic(key);
            }
        });
        // When isClick is set, the newly built chooser is shown and the loading overlay hidden.
        if (isClick) {
            isClick = false;
            dialogTopicChoose.show(getSupportFragmentManager(), null);
            avi_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 标签
     */
    private void deleteImageOnClick() {
        // Rebinds the topic labels from topicList, so it runs after every change to that list.
        // Tapping any label opens the topic screen with the current list; onEventEvent accepts a
        // replacement list.
        dynamicPublishLabelTopic.setOnLabelClickListener(new MyLabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(LinearLayout cl_lable, Object data, int position) {
                StartIntentActivity.init().StartChooseTopicActivty(topicList);
            }
        });
        dynamicPublishLabelTopic.setLabels(topicList, new MyLabelsView.LabelTextProvider<Topic>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Topic topic, ImageView imageView) {
                // The placeholder gets no delete icon; deleting any other label removes that topic
                // object from topicList and rebinds.
                imageView.setVisibility("add".equals(topic.getId()) ? View.GONE : View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicList.remove(topic);
                        deleteImageOnClick();
                    }
                });
                return topic.getTitle();
            }
        });
    }

    /**
     * 位置标签
     */
    private void deleteImageAddressOnClick() {
        // Rebinds the single address label. It shows the placeholder text when area is null or
        // empty; otherwise it shows area with a delete icon that clears area and rebinds.
        addresss = new ArrayList();
        addresss.add(area == null || "".equals(area) ? "+ 添加位置" : area);
        dynamicPublishLabelAddress.setLabels(addresss, new MyLabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data, ImageView imageView) {
                imageView.setVisibility(area == null || "".equals(area) ? View.GONE : View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        area = "";
                        deleteImageAddressOnClick();
                    }
                });
                return data;
            }
        });
        dynamicPublishLabelAddress.setOnLabelClickListener(new MyLabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(LinearLayout cl_lable, Object data, int position) {
                addresss = new ArrayList();
                // The address screen receives a one-element list holding the current area, or an
                // empty string when area is null or equals the placeholder text.
                addresss.add(area == null || "+ 添加位置".equals(area) ? "" : area);
                StartIntentActivity.init().StartChooseAddressActivty(addresss);
            }
        });
    }

    @Override
    public void onUploadSuccess(UploadImg uploadImg) {
        // The watermarked copies are deleted as soon as the server replies, whether or not it
        // returned any paths.
        for (int i = 0; i < fileList.size(); i++)
            BitmapUtil.deletefile(this, fileList.get(i).toString());
        fileList = new ArrayList<File>();

        // Returned paths are joined with ';' into img; for example, [x, y] gives "x;y". A null
        // list counts as failure: the overlay is hidden and publishing is enabled again without
        // continuing the chain.
        StringBuilder result = new StringBuilder();
        boolean difFlag = true;
        if (uploadImg.getAvatarrealpath() != null) {
            for (String mPath : uploadImg.getAvatarrealpath()) {
                if (difFlag)
                    difFlag = false;
                else
                    result.append(";");
                result.append(mPath);
            }
            img = result.toString();
        } else {
            MyToast.getInstance().show("图片上传失败，请重新选择图片", 0);
            avi_layout.setVisibility(View.GONE);
            mActionBar.getRightTextView().setClickable(true);
            return;
        }
        // Continues the chain with the voice upload if a recording exists, otherwise with the
        // final release.
        if (!TextUtil.isNull(filePath))
            getPresenter().UploadFile(new File(filePath));
        else
            getPresenter().ReleaseDynamic(ct_id, flag, img, msg, t_id, area, wish_id, voice, voice_time, is_open, MyApplication.lat + "", MyApplication.lon + "");
    }

    @Override
    public void ReleaseDynamicRetuen(String nothing) {
        // Last step of publishing: result code 1 is set with an intent chosen by type (1 to 6),
        // and the screen closes. Any other type finishes without setting a result.
        avi_layout.setVisibility(View.GONE);
        mActionBar.getRightTextView().setClickable(false);

        if (type == 1)
            setResult(1, new Intent(DynamicPublishActivty.this, BaseFragmentActivity.class));
        else if (type == 2)
            setResult(1, new Intent(DynamicPublishActivty.this, MainActivity.class));
        else if (type == 3)
            setResult(1, new Intent(DynamicPublishActivty.this, BaseFragmentActivity.class));
        else if (type == 4)
            setResult(1, new Intent(DynamicPublishActivty.this, MainActivity.class));
        else if (type == 5)
            setResult(1, new Intent(DynamicPublishActivty.this, TopicListActivity.class));
        else if (type == 6)
            setResult(1, new Intent(DynamicPublishActivty.this, MessageFragment.class));
        finish();
    }

    @Override
    public void SearchTopicReturn(List<Topic> mTopicList) {
        // Forwards search results to the chooser, which exists only after GetAddressReturn has
        // run.
        dialogTopicChoose.updataSearchList(mTopicList);
    }

    @Override
    public void UploadFileReturn(String path) {
        // The uploaded voice path and the recorded length in seconds complete the request, which
        // is then released together with the image paths gathered earlier.
        voice = path;
        voice_time = LuyinTime + "";
        getPresenter().ReleaseDynamic(ct_id, flag, img, msg, t_id, area, wish_id, voice, voice_time, is_open, MyApplication.lat + "", MyApplication.lon + "");
    }

    @Override
    public void onError(Throwable e) {
        // Any presenter failure deletes the watermarked copies and re-enables the publish button
        // so the user can retry; fields such as img and t_id keep their values.
        for (int i = 0; i < fileList.size(); i++)
            BitmapUtil.deletefile(this, fileList.get(i).toString());
        fileList = new ArrayList<File>();
        avi_layout.setVisibility(View.GONE);
        mActionBar.getRightTextView().setClickable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed gallery result replaces the whole selection. The adapter list is built from
        // scratch and reshaped by pretreatment.
        if (requestCode == 1) {
            images = new ArrayList<>();
            // A cancelled pick keeps the previous selection, but the list is still rebuilt, which
            // restores the add placeholder removed in addphotoListener.
            if (resultCode == RESULT_OK)
                selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (selecteMediadList != null)
                Observable.from(selecteMediadList).subscribe(it -> images.add(it.getPath()));
            pretreatment(images);
            dynamicPublishImageAdapter.setNewData(images);
            checkSubmit();
        }
        // Coming back from location settings sets isLocation, so the next address result also
        // refreshes the open chooser.
        if (requestCode == GPS_REQUEST_CODE) {
            isLocation = true;
            getLocation();
        }
    }

    private void checkSubmit() {
        // Color and clickability follow the same test: the button works when there is text, at
        // least one picked image or a voice file path, and shows the second color in that case.
        mActionBar.getRightTextView().setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(dynamicPublishContent.getText().toString()) && (selecteMediadList == null || selecteMediadList.size() <= 0) && TextUtil.isNull(filePath) ? R.color.c_CECECE : R.color.c_FF4F7B));
        mActionBar.getRightTextView().setClickable(!TextUtils.isEmpty(dynamicPublishContent.getText().toString()) || (selecteMediadList != null && selecteMediadList.size() > 0) || !TextUtil.isNull(filePath));
    }

    /**
     * 压缩图片的公共方法
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Requests garbage collection before a decode; inSampleSize 2 yields a bitmap with half
        // the width and height, a quarter of the pixels.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    @OnClick({R.id.dynamic_publish_gongkai, R.id.dynamic_publish_ziji})
    public void onViewClicked(View view) {
        // dynamicPublishGongkai sets is_open to "0" and dynamicPublishZiji sets it to "1"; the two
        // images swap so only the chosen option shows the selected icon.
        switch (view.getId()) {
            case R.id.dynamic_publish_gongkai:
                is_open = "0";
                dynamicPublishGongkaiImage.setImageResource(R.mipmap.btn_xcdx_20);
                dynamicPublishZijiImage.setImageResource(R.mipmap.btn_xc_nonegx_20);
                break;
            case R.id.dynamic_publish_ziji:
                is_open = "1";
                dynamicPublishGongkaiImage.setImageResource(R.mipmap.btn_xc_nonegx_20);
                dynamicPublishZijiImage.setImageResource(R.mipmap.btn_xcdx_20);
                break;
        }
    }

    /*
     *
     * 录制语音
     */

    OnPlayListener listener = new OnPlayListener() {

        @Override
        public void onPrepared() {
            // Playback reuses the recording counter: it restarts from zero, and a fresh Timer
            // sends one tick per second, starting one second after preparation.
            time = 0;
            dynamicPublishLuyinTimeNew.setText(time + "s");
            if (timer != null)
                timer.cancel();
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, 1000, 1000);
            Log.d("录制播放", "播放准备");
        }

        @Override
        public void onCompletion() {
            // When playback ends, is interrupted or fails, played stays true so the next tap
            // replays, the label shows the recorded length again, and the timer is stopped and
            // dropped.
            played = true;
            dynamicPublishLuyinTimeNew.setText(LuyinTime + "s");
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            Log.d("录制播放", "播放结束");
        }

        @Override
        public void onInterrupt() {
            played = true;
            dynamicPublishLuyinTimeNew.setText(LuyinTime + "s");
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            Log.d("录制播放", "播放中断");
        }

        @Override
        public void onError(String error) {
            played = true;
            dynamicPublishLuyinTimeNew.setText(LuyinTime + "s");
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            Log.d("录制播放", "播放出错" + error);
        }

        @Override
        public void onPlaying(long curPosition) {
            Log.d("录制播放", "curPosition");
        }
    };

    private DialogLuZhiYuYin dialogLuZhiYuYin;

    @Override
    public void onRecordReady() {
        Log.d("录制", "录制准备");
        // A new recording dialog is created each time the recorder reports ready. Submit completes
        // the recording with false; cancel completes it with true and also clears filePath, played
        // and the voice label, so no voice is uploaded.
        dialogLuZhiYuYin = DialogLuZhiYuYin.getNewInstance().setiDialogLuZhiYuYin(new DialogLuZhiYuYin.IDialogLuZhiYuYin() {
            @Override
            public void submitListener() {
                started = false;
                if (audioMessageHelper != null)
                    audioMessageHelper.completeRecord(false);
                dialogLuZhiYuYin.dismiss();
            }

            @Override
            public void cancelListener() {
                started = false;
                if (audioMessageHelper != null)
                    audioMessageHelper.completeRecord(true);
                if (player != null && player.isPlaying())
                    player.stop();
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                played = false;
                started = false;
                filePath = "";
                dynamicPublishImageAdapter.setLuyin("");
                checkSubmit();
                dialogLuZhiYuYin.dismiss();
            }
        });
        dialogLuZhiYuYin.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // filePath points at the recorder's file from the start callback onward, before either the
        // success or the max-time callback runs.
        filePath = audioFile.getPath();
        Log.d("录制", "录制开始");
        time = 0;
        dynamicPublishLuyinTimeNew.setText(time + "s");
        if (dialogLuZhiYuYin.isAdded()) {
            dialogLuZhiYuYin.setDialogLuzhiyuyinTime(time + "s");
        }
        // Counting begins one second after the start callback, so a recording stopped within its
        // first second reports 0s.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // LuyinTime comes from the tick counter, not from audioLength, so it is in whole seconds.
        // played becomes true so the next tap replays, and checkSubmit now sees a voice file.
        filePath = audioFile.getPath();
        played = true;
        LuyinTime = time;
        dynamicPublishImageAdapter.setLuyin(LuyinTime + "s");
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        checkSubmit();
        Log.d("录制", "录制成功：" + filePath);
    }

    @Override
    public void onRecordFail() {
        // Failure resets both flags so the next tap records anew, and the voice label returns to
        // its initial text.
        played = false;
        started = false;
        dynamicPublishLuyinTimeNew.setText("录制语音");
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        Log.d("录制", "录制失败");
    }

    @Override
    public void onRecordCancel() {
        played = false;
        started = false;
        dynamicPublishLuyinTimeNew.setText("录制语音");
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        Log.d("录制", "录制取消");
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        // At the limit, the counted seconds become LuyinTime, played is set so the next tap
        // replays, the timer stops and checkSubmit runs again.
        played = true;
        LuyinTime = time;
        dynamicPublishLuyinTimeNew.setText(LuyinTime + "s");
        if (dialogLuZhiYuYin.isAdded()) {
            dialogLuZhiYuYin.setDialogLuzhiyuyinTime(time + "s");
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        checkSubmit();
        Log.d("录制", "达到最大值");
    }

    @OnClick(R.id.dynamic_publish_xieyi)
    public void onViewClicked() {
        // Opens the agreement page at the Config.FUWU address.
        StartIntentActivity.init().StartMerchantsInActivity("个人动态服务协议", Config.FUWU);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 991:
                // Handles code 991 from the voice item: when granted, it performs the same
                // replay-or-record toggle as the tap handler.
                boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    if (played) {
                        player = new AudioPlayer(this, filePath, listener);
                        player.start(3);
                    } else {
                        if (!started) {
                            started = true;
                            audioMessageHelper = new AudioRecorder(this, RecordType.AAC, 120, this);
                            audioMessageHelper.startRecord();
                        } else {
                            started = false;
                            if (audioMessageHelper != null)
                                audioMessageHelper.completeRecord(false);
                        }
                    }
                } else
                    MyToast.getInstance().show("请开启应用麦克风权限", 0);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventEvent receive topic and address selections; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventEvent(EventPublishDynamic eventPublishDynamic) {
        // Only non-empty lists are applied: the first address becomes area, a topic list replaces
        // topicList as a whole, and each affected label view is rebound.
        if (eventPublishDynamic.getAddressList() != null && eventPublishDynamic.getAddressList().size() > 0) {
            area = eventPublishDynamic.getAddressList().get(0);
            deleteImageAddressOnClick();
        }
        if (eventPublishDynamic.getTopicList() != null && eventPublishDynamic.getTopicList().size() > 0) {
            topicList = eventPublishDynamic.getTopicList();
            deleteImageOnClick();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown releases the location client, stops playback, completes any running recording
        // with true, cancels the timer and drops queued ticks, so no handler message touches views
        // after destroy.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null)
            mlocationClient.onDestroy();
        if (player != null && player.isPlaying())
            player.stop();
        if (started && audioMessageHelper != null)
            audioMessageHelper.completeRecord(true);
        if (timer != null)
            timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

}

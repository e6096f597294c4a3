/*
 * Base for activities that own a presenter. onCreate registers the activity with ActivityStack and
 * attaches the presenter from bindPresenter. It then sets the action bar, status bar color and a
 * translucent window flag, inflates bindLayout, binds views with ButterKnife and calls onViewInit,
 * so subclasses can use bound views there. onDestroy undoes the stack and presenter steps and
 * clears any static network listener this instance still owns. The nested NetBroadCastReciver
 * reads those static listeners to pass on connectivity changes and the app's own network-error
 * action.
 */
package com.tortedex.sevendayslovers.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.ScreenUtil;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.StatusBarCompat;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * onCreate casts this to V without a check, so a subclass must implement V for the presenter to
 * use its view.
 */
public abstract class BaseActivity<V extends IView, P extends BasePresenter<V>> extends RxAppCompatActivity {
    /**
     * Set by hasSoftKeys to the real display height minus the usable height, in pixels.
     */
    private int statush;
    public LightActionBar mActionBar;
    /**
     * 是否设置沉浸式状态栏
     */
    public boolean setStatusBarCompat = true;

    public boolean isSingleTask = false;
    /**
     * Null when bindPresenter returns null. Every use in this class checks for that.
     */
    private P mPresenter;
    /**
     * These are static, so they are shared by every activity and by NetBroadCastReciver. The last
     * listener set wins and stays until it is replaced or the activity that set it is destroyed.
     */
    private static NetworkChangeMonitoring mNetworkChangeMonitoring;
    private static DisNetworkChangeMonitoring mDisNetworkChangeMonitoring;
    /**
     * Records what this instance registered, so onDestroy clears a shared static listener only
     * while it still points to this instance's one.
     */
    private NetworkChangeMonitoring mOwnNetworkChangeMonitoring;
    private DisNetworkChangeMonitoring mOwnDisNetworkChangeMonitoring;

    private AudioManager audio;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
/**
 *给vectorDrawable设置tint属性，需要老版本兼容,设置向量图片兼容库
 */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The back key removes the activity again, and onDestroy removes it too.
        ActivityStack.getInstance().addActivity(this);
        // The presenter is attached before setContentView, so it already exists when onViewInit
        // runs.
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }

        // Created before any subclass calls initToolBar, which needs it.
        mActionBar = new LightActionBar(this);

        //状态栏
        StatusBarCompat.compat(this, setStatusBarCompat ? getResources().getColor(R.color.white) : getResources().getColor(R.color.transparent));

        //根据虚拟键的有无判断使用全屏模式
        if (hasSoftKeys(getWindowManager())) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Order matters: ButterKnife can bind only views that setContentView has inflated, and
        // onViewInit relies on the bound fields. Reordering these lines leaves those fields null.
        setContentView(bindLayout());
        ButterKnife.bind(this);
        onViewInit();
    }


    //初始化ToolBar，需子类初始化时定制
    protected void initToolBar(ImmerseToolBar immerseToolBar) {
        // Uses mActionBar, so subclasses must call this after super.onCreate.
        immerseToolBar.setToolbar(mActionBar)
                .setActionBarBackgroud(R.drawable.actionbar_bg)
                .setStatusBarHeight(ScreenUtil.getStatusBarHeight(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Clears the shared listener only if it is still this instance's. For example, if A sets
        // L1 and B then sets L2, destroying A leaves L2 in place.
        if (mOwnNetworkChangeMonitoring != null && mNetworkChangeMonitoring == mOwnNetworkChangeMonitoring) {
            mNetworkChangeMonitoring = null;
        }
        if (mOwnDisNetworkChangeMonitoring != null && mDisNetworkChangeMonitoring == mOwnDisNetworkChangeMonitoring) {
            mDisNetworkChangeMonitoring = null;
        }
        mOwnNetworkChangeMonitoring = null;
        mOwnDisNetworkChangeMonitoring = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics library sees each resume and pause.
        MobclickAgent.onResume(this);
    }

    protected abstract void onViewInit();

    @LayoutRes
    protected abstract int bindLayout();

    protected abstract P bindPresenter();

    @NonNull
    protected P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 退出应用
                ActivityStack.getInstance().removeActivity(this);
                if (ActivityStack.getInstance().getList() == null || ActivityStack.getInstance().getList().size() == 0) {
                    System.exit(0);
                } else {
                    finish();
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // 加大音量
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // 降低音量
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            default:
                break;
        }

        // All other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //判断是否存在虚拟键
    @TargetApi(17)
    public boolean hasSoftKeys(WindowManager windowManager) {

        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        statush = realHeight - displayHeight;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /**
     * 隐藏输入法键盘
     */
    public void hideInputWindow(Activity context) {
        if (context != null) {
            View v = context.getWindow().peekDecorView();
            if (null != v) {
                if (v.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * A static nested class with no reference to any activity, so it reaches listeners only
     * through the static fields.
     */
    public static class NetBroadCastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // 这个监听wifi的打开与关闭，与wifi的连接无关
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        break;
                }
            }
            // 这个监听网络连接的设置，包括wifi和移动数据的打开和关闭。.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // Only CONNECTED counts as connected. Any other state, such as CONNECTING or
                // DISCONNECTED, takes the disconnect path.
                if (NetworkInfo.State.CONNECTED == info.getState()) {
                    if (mNetworkChangeMonitoring != null) {
                        mNetworkChangeMonitoring.NetworkConnected();
                    }
                } else {
                    // A registered disconnect listener takes precedence. Without one, a dialog is
                    // shown, and both its confirm and cancel call the connected listener if one
                    // exists.
                    if (mDisNetworkChangeMonitoring != null) {
                        mDisNetworkChangeMonitoring.DisNetworkConnected();
                    } else {
                        DialogHelper.showNetworkDisconnectedDialog(new DialogHelper.DialogHelperCallback() {
                            @Override
                            public void onConfirm() {
                                if (mNetworkChangeMonitoring != null) {
                                    mNetworkChangeMonitoring.NetworkConnected();
                                }

                            }

                            @Override
                            public void onCancel() {
                                if (mNetworkChangeMonitoring != null) {
                                    mNetworkChangeMonitoring.NetworkConnected();
                                }
                            }
                        });
                    }

                }
            }
            //网络错误...
            if ("com.tortedex.sevendayslovers.network.error".equals(intent.getAction())) {
                if (mNetworkChangeMonitoring != null) {
                    mNetworkChangeMonitoring.NetworkConnected();
                }
            }
        }
    }

    //网络改变监听， 接口回调
    public void setNetworkChangeMonitoring(NetworkChangeMonitoring networkChangeMonitoring) {
        mNetworkChangeMonitoring = networkChangeMonitoring;
        mOwnNetworkChangeMonitoring = networkChangeMonitoring;
    }

    public interface NetworkChangeMonitoring {
        void NetworkConnected();
    }

    public interface DisNetworkChangeMonitoring {
        void DisNetworkConnected();
    }

    /**
     * Same as setNetworkChangeMonitoring, but for the listener called on any non-CONNECTED state.
     */
    public void setDisNetworkChangeMonitoring(DisNetworkChangeMonitoring DisnetworkChangeMonitoring) {
        mDisNetworkChangeMonitoring = DisnetworkChangeMonitoring;
        mOwnDisNetworkChangeMonitoring = DisnetworkChangeMonitoring;
    }


    //判断是否有录音权限
    public boolean voicePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }


}

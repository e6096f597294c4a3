package com.tortedex.sevendayslovers.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.util.ScreenUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fragment counterpart of BaseActivity. onCreate creates and attaches the presenter; onCreateView
 * inflates bindLayout(), binds ButterKnife to it, creates the action bar and then calls onViewInit.
 * The fragment itself is the presenter's lifecycle provider.
 */
public abstract class BaseFragment<V extends IView, P extends BasePresenter<V>> extends RxFragment {
    public LightActionBar mActionBar;
    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            // As in BaseActivity, the cast is checked only against IView after erasure, so a
            // subclass must itself implement its V.
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Created before onViewInit so that initToolBar can place it.
        mActionBar = new LightActionBar(getActivity());
        onViewInit();
        return view;
    }

    //初始化ToolBar，需子类初始化时定制
    protected void initToolBar(ImmerseToolBar immerseToolBar) {
        immerseToolBar.setToolbar(mActionBar)
                .setActionBarBackgroud(R.drawable.actionbar_bg)
                .setStatusBarHeight(ScreenUtil.getStatusBarHeight(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract void onViewInit();

    @LayoutRes
    protected abstract int bindLayout();

    protected abstract P bindPresenter();

    @NonNull
    protected P getPresenter() {
        // Null when bindPresenter returned null.
        return mPresenter;
    }

    /**
     * Reads assets/location.json (the province/city/district list) as UTF-8 text, or null when it
     * cannot be read.
     */
    public String readJson(Context context) {
        String result = null;
        try {
            InputStream is = context.getAssets().open("location.json");
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            result = new String(buffer, "UTF-8");
        } catch (IOException e) {
            // a missing or unreadable asset yields null
        }
        return result;
    }
}

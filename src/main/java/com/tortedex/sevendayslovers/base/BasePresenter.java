package com.tortedex.sevendayslovers.base;

import com.trello.rxlifecycle.LifecycleProvider;

import java.lang.ref.WeakReference;

/**
 *@description: 基本的P层
 *
 * Holds the view weakly and the lifecycle provider (the screen) that requests are bound to.
 * Subclasses pass getProvider() to every request and call getView() in the success callbacks.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {

    /**
     * 生命周期，请求跟随它解绑
     */
    private LifecycleProvider mProvider;
    /**
     * Weak, so a finished screen can be collected while a request is still running. It is null
     * until attachView and again after detachView.
     */
    private WeakReference<V> mViewRef;

    public BasePresenter(LifecycleProvider mProvider) {
        this.mProvider = mProvider;
    }

    public LifecycleProvider getProvider() {
        return mProvider;
    }

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    /**
     * The reference itself, so callers can check getBaseView() != null && getBaseView().get() != null
     * before touching the view.
     */
    public WeakReference<V> getBaseView() {
        return mViewRef;
    }

    /**
     * The attached view, or null once it is detached or collected.
     */
    @Override
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }
}

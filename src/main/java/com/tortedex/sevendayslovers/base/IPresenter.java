/*
 * Presenter contract: attach a view, read it back, detach it.
 */
package com.tortedex.sevendayslovers.base;

/**
 *@description: 定义基本的P层
 *
 */
public interface IPresenter<V extends IView>{
    void attachView(V view);
    V getView();
    void detachView();
}

/*
 * View contract whose only callback, onError, receives a failure Throwable.
 */
package com.tortedex.sevendayslovers.base;

/**
 *@description: 定义基本的V层
 *
 */
public interface IView {
     void onError(Throwable e);
}

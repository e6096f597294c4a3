/*
 * Immutable event value pairing any object with an optional text message; both are set once in the
 * constructor and only read afterwards.
 */
package com.tortedex.sevendayslovers.dragtoplayout;

/**
 * description：自定义事件类
 */

public class MyEvent {
    private Object mObj;
    private String mMsg;

    /**
     * 事件数据传递
     * @param obj 传递的对象
     * @param msg 传递的文本信息，可放空
     */
    public MyEvent(Object obj, String msg) {
        mObj = obj;
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public Object getObj() {
        return mObj;
    }
}

/*
 * Maps the integer online states from subscriptions to constants and back. getOnlineStateCode
 * returns null for any value other than 0, 1 or 2, so callers must handle null.
 */
package com.tortedex.sevendayslovers.wangyi.event;

/**
 *
 * 在线状态订阅返回状态
 *
 */
public enum OnlineStateCode {

    /**
     * 在线
     */
    Online(0),

    /**
     * 忙碌
     */
    Busy(1),
    /**
     * 离开
     */
    Offline(2)

    ;

    private int value;

    OnlineStateCode(int netState) {
        this.value = netState;
    }

    public int getValue() {
        return value;
    }


    public static OnlineStateCode getOnlineStateCode(int value) {
        switch (value) {
            case 0:
                return Online;
            case 1:
                return Busy;
            case 2:
                return Offline;

            default:
                return null;

        }
    }
}

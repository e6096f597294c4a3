/*
 * Stand-in for the NetEase IM SDK (NIM) (observer of system messages), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public interface SystemMessageObserver {

    /** register true adds the observer, false removes it; events arrive on the main thread. */
    void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register);
}

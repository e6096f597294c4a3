/*
 * Presenter for FriendContract's view; it adds no behaviour and only hands the lifecycle provider
 * on to BasePresenter.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class FriendPresneter extends BasePresenter<FriendContract.View> implements FriendContract.Presenter {
    public FriendPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

}

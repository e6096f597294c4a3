/*
 * Fetches one page of dynamic reminders for the notice view. Each getDynamicRemindList call builds
 * a fresh request bound to the lifecycle provider and passes the page to it. On success, the list
 * goes straight to the view's getDynamicRemindListReturn.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.notice;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.DynamicRemind;
import com.tortedex.sevendayslovers.http.impl.DynamicRemindListRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class NoticePresneter extends BasePresenter<NoticeContract.View> implements NoticeContract.Presenter {

    /**
     * Replaced on every call, so it holds only the latest request.
     */
    private DynamicRemindListRequestImpl dynamicRemindListRequest;

    public NoticePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getDynamicRemindList(String page_num) {
        dynamicRemindListRequest = new DynamicRemindListRequestImpl() {
            @Override
            public void requestOnSuccess(List<DynamicRemind> data) {
               getView().getDynamicRemindListReturn(data);
            }
        };
        dynamicRemindListRequest.DynamicRemindList(getProvider(),page_num);
    }
}

/*
 * Turns each view call into a network request object whose success callback forwards the data to
 * the view. Each call builds a new request, stores it in a field over the previous one and runs it
 * with the lifecycle provider given to the constructor. Only success is overridden here, so only
 * successful replies reach the view through these callbacks.
 */
package com.tortedex.sevendayslovers.ui.main.message.notification;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Notification;
import com.tortedex.sevendayslovers.http.impl.MineNoticeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SetReadNoticeRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class NotificationPresneter extends BasePresenter<NotificationContract.View> implements NotificationContract.Presenter {

    private MineNoticeRequestImpl mineNoticeRequest;

    private SetReadNoticeRequestImpl setReadNoticeRequest;

    public NotificationPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }


    @Override
    public void MineNotice(String page_num) {
        // The list goes to the view unchanged, and the view treats a null or empty list as the
        // last page.
        mineNoticeRequest = new MineNoticeRequestImpl() {
            @Override
            public void requestOnSuccess(List<Notification> data) {
                getView().MineNoticeRetuen(data);
            }
        };
        // The request starts only after its success callback is defined, so a reply always finds
        // one.
        mineNoticeRequest.MineNotice(getProvider(), page_num);
    }

    @Override
    public void SetReadNotice() {
        setReadNoticeRequest = new SetReadNoticeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // The reply string is passed on, but the view does not read it.
                getView().SetReadNoticeReturn(data);
            }
        };
        setReadNoticeRequest.SetReadNotice(getProvider());
    }
}

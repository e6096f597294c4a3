/*
 * Forwards the clock screen's user actions to HTTP request objects and sends their results back to
 * ClockContract.View. Each public method builds a new anonymous subclass of one request
 * implementation and overrides requestOnSuccess to call the matching view method. It then keeps
 * that object in a field and starts it with the LifecycleProvider given to the constructor.
 * Results go to whatever getView() returns when the callback runs. FeedBack is the only call that
 * also overrides requestOnError and checks the view reference before delivering a result.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.clock;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.CPDetail;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.http.impl.AttentionRequestImpl;
import com.tortedex.sevendayslovers.http.impl.CpDetailRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DeleteDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PunchCardWallListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

/**
 * Binds to ClockContract.View through BasePresenter. The provider passed in is what getProvider()
 * hands to every request, so each request can be tied to the screen's lifecycle.
 */
public class ClockPresneter extends BasePresenter<ClockContract.View> implements ClockContract.Presenter {

    /**
     * Each field keeps only the most recently started request of its kind. It is reassigned on
     * every call and never read anywhere else in this class.
     */
    private PunchCardWallListRequestImpl punchCardWallListRequest;
    private ZanRequestImpl zanRequest;
    private RemoveZanRequestImpl removeZanRequest;
    private CpDetailRequestImpl cpDetailRequest;
    private AttentionRequestImpl attentionRequest;
    private DeleteDynamicRequestImpl deleteDynamicRequest;
    private FeedBackRequestImpl feedBackRequest;

    public ClockPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getPunchCardWallList(String type, String page_num, String cp_id, String ct_id) {
        // The page number and ids are passed on as strings, unchanged. Each returned list goes
        // straight to the view, and pages are not merged here.
        punchCardWallListRequest = new PunchCardWallListRequestImpl() {
            @Override
            public void requestOnSuccess(List<Dynamic> data) {
                getView().getPunchCardWallListReturn(data);
            }
        };
        punchCardWallListRequest.PunchCardWallList(getProvider(), type, page_num, cp_id, ct_id);
    }

    @Override
    public void Zan(String zan_id, String type) {
        // The view gets only the server's string, not the type that was sent. DetailPresneter, by
        // contrast, echoes the type back.
        zanRequest = new ZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().ZanRetuen(data);
            }
        };
        zanRequest.Zan(getProvider(), zan_id, type);
    }

    @Override
    public void RemoveZan(String zan_id, String type) {
        removeZanRequest = new RemoveZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().RemoveZanRetuen(data);
            }
        };
        removeZanRequest.RemoveZan(getProvider(), zan_id, type);
    }

    @Override
    public void CpDetail(String cp_id) {
        cpDetailRequest = new CpDetailRequestImpl() {
            @Override
            public void requestOnSuccess(CPDetail data) {
                getView().CpDetailReturn(data);
            }
        };
        cpDetailRequest.CpDetail(getProvider(), cp_id);
    }

    @Override
    public void Attention(String by_user_id, int type) {
        attentionRequest = new AttentionRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().AttentionReturn(data);
            }
        };
        // Attention takes its type as an int, unlike the String type arguments of the other calls
        // here.
        attentionRequest.Attention(getProvider(), by_user_id, type);
    }

    @Override
    public void DeleteDynamic(String data_type, String d_id) {
        deleteDynamicRequest = new DeleteDynamicRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().DeleteDynamicReturn(data);
            }
        };
        deleteDynamicRequest.DeleteDynamic(getProvider(), data_type, d_id);
    }

    @Override
    public void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // A success result is dropped when the base view reference, or the object it
                // holds, is null. The other success callbacks in this class call getView() without
                // this check.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().FeedBackReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                // The server's error message is wrapped in a Throwable and passed to the view's
                // onError. None of the other requests in this class override requestOnError.
                getView().onError(new Throwable(message));
            }
        };
        feedBackRequest.FeedBack(getProvider(), by_user_id, d_id, pcw_id, type, msg, img);
    }
}

/*
 * Account-management presenter that turns each view request into a server call and passes the
 * reply back to the view. Every method builds an anonymous request object, overrides its success
 * callback and starts it with the lifecycle provider from the base presenter. The two sign-out
 * calls deliver their result only after checking the view reference. The bind and unbind calls
 * send back the arguments they were given, so the view knows which account the reply is about.
 */
package com.tortedex.sevendayslovers.ui.user.setting.accountmanagement;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.BindWechatQqRequestImpl;
import com.tortedex.sevendayslovers.http.impl.BindWeiBoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.IndexSignoutMsgRequest;
import com.tortedex.sevendayslovers.http.impl.IndexSignoutRequest;
import com.tortedex.sevendayslovers.http.impl.UnBindWechatQqRequestImpl;
import com.tortedex.sevendayslovers.result.IndexSignoutMsgResult;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * <p>description：账户管理Presenter</p>
 */
public class AccountManagementPresenter extends BasePresenter<AccountManagementContract.View>  implements AccountManagementContract.Presenter {
    public AccountManagementPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * Each field holds the most recent request of its kind, and a new call replaces it.
     */
    private BindWeiBoRequestImpl bindWeiBoRequest;
    private UnBindWechatQqRequestImpl unBindWechatQqRequest;
    private BindWechatQqRequestImpl bindWechatQqRequest;

    /**
     * 获取注销账号信息接口
     */
    @Override
    public void getIndexSignoutMsg() {
        new IndexSignoutMsgRequest() {
            @Override
            public void requestOnSuccess(IndexSignoutMsgResult data) {
                // The result is delivered only when getBaseView() and the object it holds are both
                // non-null, so a released screen is skipped.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().IndexSignoutMsgReturn(data);
            }
        }.IndexSignoutMsg(getProvider());
    }

    /**
     * 注销账号接口
     */
    @Override
    public void getIndexSignout() {
        // Same pattern as above, with the request started through IndexSignoutMsg; the plain
        // string reply goes to IndexSignoutReturn.
        new IndexSignoutRequest() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().IndexSignoutReturn(data);
            }
        }.IndexSignoutMsg(getProvider());
    }

    /**
     * 微博绑定接口
     */
    @Override
    public void BindWeiBo(final String weibo_id, final String weibo_name) {
        bindWeiBoRequest = new BindWeiBoRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // The weibo_id and weibo_name passed in are returned, not the server reply, so the
                // view can show the new binding without parsing data.
                getView().BindWeiBoReturn(weibo_id,weibo_name);
            }

        };
        bindWeiBoRequest.BindWeibo(getProvider(), weibo_id, weibo_name);
    }

    @Override
    public void UnBindWechatQq(final String type) {
        unBindWechatQqRequest = new UnBindWechatQqRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // The type is returned with the reply so the view can tell which account kind was
                // unbound.
                getView().UnBindWechatQqReturn(type,data);
            }

        };
        unBindWechatQqRequest.UnBindWechatQq(getProvider(), type);
    }

    @Override
    public void BindWechatQq(final String opend_id, final String type) {
        bindWechatQqRequest = new BindWechatQqRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // The arguments follow BindWechatQqReturn's order: reply first, then opend_id and
                // type.
                getView().BindWechatQqReturn(data,opend_id,type);
            }

        };
        bindWechatQqRequest.BindWechatQq(getProvider(), opend_id, type);
    }
}

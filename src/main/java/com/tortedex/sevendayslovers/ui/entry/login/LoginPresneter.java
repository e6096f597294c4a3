/*
 * Bridges the login view and the HTTP request classes. Each method builds an anonymous request
 * object whose callbacks forward results to the view. The activity supplies itself as the
 * lifecycle provider, and each request receives it through getProvider. Login success always goes
 * to getLogin, which triggers getPersonalInfo, so the two calls run in that order.
 */
package com.tortedex.sevendayslovers.ui.entry.login;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Login;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.IndexNoticeRequest;
import com.tortedex.sevendayslovers.http.impl.LoginRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoRequestImpl;
import com.tortedex.sevendayslovers.result.IndexNoticeResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class LoginPresneter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * Holds the request object from the latest login call. Each call replaces it with a new
     * instance.
     */
    private LoginRequestImpl loginRequest;

    @Override
    public void toLogin(String phone, String password) {
        // Errors are wrapped in a Throwable for the view's onError, and success is passed straight
        // to getLogin.
        loginRequest = new LoginRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(Login data) {
                getView().getLogin(data);
            }
        };
        loginRequest.Login(getProvider(), phone, password);
    }

    @Override
    public void toLoginOpend(String type, String opend_id) {
        loginRequest = new LoginRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(Login data) {
                getView().getLogin(data);
            }
        };
        // Uses the same callbacks as toLogin. Only the request differs: the open id and its
        // provider type are sent instead of phone and password.
        loginRequest.wechatQQLogin(getProvider(), type, opend_id);
    }

    private PersonalInfoRequestImpl personalInfoRequest;

    @Override
    public void getPersonalInfo() {
        // Only success is overridden here, so a failed profile request does not call back into the
        // view.
        personalInfoRequest = new PersonalInfoRequestImpl() {
            @Override
            public void requestOnSuccess(MemberDetails data) {
                getView().setPersonalInfo(data);
            }
        };
        personalInfoRequest.PersonalInfo(getProvider());
    }

    @Override
    public void IndexNotice() {
        new IndexNoticeRequest() {

            @Override
            public void requestOnSuccess(IndexNoticeResult data) {
                // Delivers the notice only while both the base view reference and its target are
                // non-null. A view released before the response arrives is skipped.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().IndexNoticeReturn(data);
            }

        }.IndexNotice(getProvider());
    }

}

/*
 * Sends one partner-preference change to the server through CustomizedRequestImpl and passes the
 * reply to the view. A success string goes to customizedReturn, and an error message is wrapped in
 * a Throwable and passed to onError.
 */
package com.tortedex.sevendayslovers.ui.user.edit.preference;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.CustomizedRequestImpl;
import com.tortedex.sevendayslovers.util.MyToast;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 对伴侣偏好
 */
public class PreferencePresneter extends BasePresenter<PreferenceContract.View>
        implements PreferenceContract.Presenter {
    private CustomizedRequestImpl customizedRequest;

    public PreferencePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void Customized(String cp_type, String tendency_area, String tendency_age) {
        // A new request object is made per call. Its callbacks look up the view through getView()
        // when the reply arrives, not when the request is built.
        customizedRequest = new CustomizedRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(String data) {
                getView().customizedReturn(data);
            }
        };

        // The toast appears as soon as the request starts, before any reply, whether the request
        // succeeds or fails.
        MyToast.getInstance().show("基础资料设置",1);
        customizedRequest.Customized(getProvider(), cp_type, tendency_area, tendency_age);

    }

}

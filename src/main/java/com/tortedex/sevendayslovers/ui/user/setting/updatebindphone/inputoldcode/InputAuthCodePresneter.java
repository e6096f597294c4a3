/*
 * Starts the send and verify requests for the current-number code screen. Each one is a new
 * anonymous request object, stored in its field and run with getProvider(), and its overridden
 * callbacks hand results to the view.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.SendPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.VerifyPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.util.MyToast;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputAuthCodePresneter extends BasePresenter<InputAuthCodeContract.View> implements InputAuthCodeContract.Presenter {
    public InputAuthCodePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
    private SendPhoneCodeRequestImpl sendPhoneCodeRequest;

    private VerifyPhoneCodeRequestImpl verifyPhoneCodeRequest;

    @Override
    public void toVerifyPhoneCode(String phone,String phone_code) {
        // Only success is overridden, so through this override the view hears of a check only when
        // the request succeeds.
        verifyPhoneCodeRequest=new VerifyPhoneCodeRequestImpl() {
            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().verifyPhoneCodeReturn(data);
            }
        };
        verifyPhoneCodeRequest.VerifyPhoneCode(getProvider(),phone,phone_code);
    }

    @Override
    public void toSendPhoneCode(String phone) {
        sendPhoneCodeRequest=new SendPhoneCodeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                MyToast.getInstance().show(data,1);
                getView().sendPhoneCodeReturn(data);
            }

            @Override
            public void requestOnError(String data) {
                // Errors also call sendPhoneCodeReturn, so the countdown restarts whether or not a
                // code was sent; only success toasts.
                getView().sendPhoneCodeReturn(data);
            }
        };
        sendPhoneCodeRequest.SendPhoneCode(getProvider(),phone);
    }
}

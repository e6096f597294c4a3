/*
 * Turns view requests into network calls for sending and verifying phone codes. Each call builds a
 * new request object, overriding its callbacks to report back to the view, and stores it in a
 * field, replacing the previous one. The lifecycle provider from BasePresenter goes with each
 * request. Only the success path of verification is forwarded to the view.
 */
package com.tortedex.sevendayslovers.ui.entry.register.inputauthcode;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.SendPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.VerifyPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.util.MyToast;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputAuthCodePresneter extends BasePresenter<InputAuthCodeContract.View>
        implements InputAuthCodeContract.Presenter{

    private VerifyPhoneCodeRequestImpl verifyPhoneCodeRequest;
    private SendPhoneCodeRequestImpl sendPhoneCodeRequest;

    public InputAuthCodePresneter(LifecycleProvider mProvider){
        super(mProvider);
    }

    @Override
    public void toVerifyPhoneCode(String phone, String phone_code) {
        // No error override is given here, so a failed verification does not reach
        // verifyPhoneCodeReturn.
        verifyPhoneCodeRequest = new VerifyPhoneCodeRequestImpl() {
            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().verifyPhoneCodeReturn(data);
            }
        };
        verifyPhoneCodeRequest.VerifyPhoneCode(getProvider(),phone,phone_code);
    }

    @Override
    public void toSendPhoneCode(String phone) {
        sendPhoneCodeRequest = new SendPhoneCodeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // Shows the server's message text as a toast of type 1 before the view starts its
                // countdown.
                MyToast.getInstance().show(data,1);
                getView().sendPhoneCodeReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                // The error message is passed through the same callback as success, so the view
                // restarts its countdown even when sending fails.
                getView().sendPhoneCodeReturn(message);
            }
        };
        sendPhoneCodeRequest.SendPhoneCode(getProvider(),phone);
    }
}

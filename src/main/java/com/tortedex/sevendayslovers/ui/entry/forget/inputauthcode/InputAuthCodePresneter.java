/*
 * Issues the send-code and verify-code requests for InputAuthCodeActivity through its lifecycle
 * provider and passes each result to the view. A send result reaches sendPhoneCodeReturn on both
 * success and error, so the countdown restarts either way. Verification overrides only the success
 * callback and passes the status bean through unchanged.
 */
package com.tortedex.sevendayslovers.ui.entry.forget.inputauthcode;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.SendPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.VerifyPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.util.MyToast;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputAuthCodePresneter extends BasePresenter<InputAuthCodeContract.View> implements InputAuthCodeContract.Presenter {

    /**
     * Each call replaces the stored request with a new instance, so these fields hold only the
     * latest one.
     */
    private SendPhoneCodeRequestImpl sendPhoneCodeRequest;
    private VerifyPhoneCodeRequestImpl verifyPhoneCodeRequest;

    public InputAuthCodePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void toVerifyPhoneCode(String phone, String phone_code) {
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
                // The server's message is shown as a toast before the view restarts its countdown.
                // The error path skips the toast.
                MyToast.getInstance().show(data, 1);
                getView().sendPhoneCodeReturn(data);
            }

            @Override
            public void requestOnError(String data) {
                getView().sendPhoneCodeReturn(data);
            }
        };

        sendPhoneCodeRequest.SendPhoneCode(getProvider(),phone);
    }
}

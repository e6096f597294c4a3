/*
 * Issues the send-code and verify-code requests and forwards their results to the view. Each call
 * builds a fresh request object with its callbacks and starts it with the presenter's lifecycle
 * provider; the fields hold only the latest request.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.code;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.SendPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.VerifyPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.util.MyToast;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputBindAlipayCodePresneter extends BasePresenter<InputBindAlipayCodeContract.View>
        implements InputBindAlipayCodeContract.Presenter {


    private SendPhoneCodeRequestImpl sendPhoneCodeRequest;
    private VerifyPhoneCodeRequestImpl verifyPhoneCodeRequest;

    public InputBindAlipayCodePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }


    @Override
    public void toSendPhoneCode(String phone) {
        sendPhoneCodeRequest = new SendPhoneCodeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                MyToast.getInstance().show(data, 1);
                getView().sendPhoneCodeReturn(data);
            }

            // A failed send still reaches sendPhoneCodeReturn with the error message, so the view
            // starts its countdown either way.
            @Override
            public void requestOnError(String message) {
                getView().sendPhoneCodeReturn(message);
            }
        };
        sendPhoneCodeRequest.SendPhoneCode(getProvider(), phone);
    }

    @Override
    public void toVerifyPhoneCode(String phone, String phone_code) {
        // Only the success callback is overridden; the status inside the StatusBean tells the view
        // whether the code matched.
        verifyPhoneCodeRequest = new VerifyPhoneCodeRequestImpl() {
            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().verifyPhoneCodeReturn(data);
            }
        };
        verifyPhoneCodeRequest.VerifyPhoneCode(getProvider(), phone, phone_code);
    }
}

/*
 * Presenter for the code screen that runs three requests: sending a code, verifying it and loading
 * app-start data. Each is an anonymous request subclass whose callbacks forward results to the
 * view, started with the lifecycle provider. Each field keeps the latest request of its kind.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputauthcode;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.AppStartRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SendPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.VerifyPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.util.MyToast;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputAuthCodePresneter extends BasePresenter<InputAuthCodeContract.View>  implements InputAuthCodeContract.Presenter {
    public InputAuthCodePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private SendPhoneCodeRequestImpl sendPhoneCodeRequest;
    private VerifyPhoneCodeRequestImpl verifyPhoneCodeRequest;

    private AppStartRequestImpl appStartRequest;
    @Override
    public void toVerifyPhoneCode(String phone, String phone_code) {
        // The server status goes to the view unchanged; the activity interprets 1 and 2.
        verifyPhoneCodeRequest = new VerifyPhoneCodeRequestImpl() {
            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().verifyPhoneCodeReturn(data);
            }
        };
        verifyPhoneCodeRequest.VerifyPhoneCode(getProvider(), phone, phone_code);
    }

    @Override
    public void toSendPhoneCode(String phone) {
        // On success the server message is shown as a toast and then reported. On error the
        // message is also passed to sendPhoneCodeReturn, so the view starts its 59-second
        // countdown either way.
        sendPhoneCodeRequest = new SendPhoneCodeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                MyToast.getInstance().show(data,1);
                getView().sendPhoneCodeReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                getView().sendPhoneCodeReturn(message);
            }
        };
        sendPhoneCodeRequest.SendPhoneCode(getProvider(),phone);
    }

    @Override
    public void getAppStart() {
        // The activity calls this only when its cached app-start data could not be read, and the
        // result replaces its appStart.
        appStartRequest = new AppStartRequestImpl() {
            @Override
            public void requestOnSuccess(AppStart data) {
                getView().setAppStart(data);
            }
        };
        appStartRequest.AppStart(getProvider());
    }
}

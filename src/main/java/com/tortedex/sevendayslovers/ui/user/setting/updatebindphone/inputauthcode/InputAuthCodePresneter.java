/*
 * Turns each screen request into a one-off HTTP request object whose overridden callbacks pass
 * results back to the view. Every call builds a new anonymous request, stores it in its field
 * (replacing the previous one) and starts it with getProvider(), the lifecycle source the activity
 * passes in.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputauthcode;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SendPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UpdateBindPhoneRequestImpl;
import com.tortedex.sevendayslovers.http.impl.VerifyPhoneCodeRequestImpl;
import com.tortedex.sevendayslovers.util.MyToast;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputAuthCodePresneter extends BasePresenter<InputAuthCodeContract.View> implements InputAuthCodeContract.Presenter {
    public InputAuthCodePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
    private SendPhoneCodeRequestImpl sendPhoneCodeRequest;

    private VerifyPhoneCodeRequestImpl verifyPhoneCodeRequest;

    private UpdateBindPhoneRequestImpl updateBindPhoneRequest;

    private PersonalInfoRequestImpl personalInfoRequest;

    @Override
    public void toVerifyPhoneCode(String phone,String phone_code) {
        // Only success is overridden; a failed check reaches the view only if
        // VerifyPhoneCodeRequestImpl reports it by default.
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
                // On success the server message is toasted before the view starts its countdown.
                MyToast.getInstance().show(data,1);
                getView().sendPhoneCodeReturn(data);
            }

            @Override
            public void requestOnError(String data) {
                // An error also reaches sendPhoneCodeReturn, so the countdown starts whether or
                // not the send worked, just without a toast.
                getView().sendPhoneCodeReturn(data);
            }
        };
        sendPhoneCodeRequest.SendPhoneCode(getProvider(),phone);
    }

    @Override
    public void UpdateBindPhone(String old_phone, String old_phone_code, String new_phone, String new_phone_code) {
        updateBindPhoneRequest=new UpdateBindPhoneRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // The server's message goes to the view, which toasts it and reloads the profile.
                getView().UpdateBindPhoneReturn(data);
            }
        };
        updateBindPhoneRequest.UpdateBindPhone(getProvider(),old_phone,old_phone_code,new_phone,new_phone_code);
    }

    @Override
    public void getPersonalInfo() {
        personalInfoRequest=new PersonalInfoRequestImpl() {
            @Override
            public void requestOnSuccess(MemberDetails data) {
                // The fetched profile goes straight to the view, which saves it and closes the
                // screen.
                getView().setPersonalInfo(data);
            }
        };
        personalInfoRequest.PersonalInfo(getProvider());
    }
}

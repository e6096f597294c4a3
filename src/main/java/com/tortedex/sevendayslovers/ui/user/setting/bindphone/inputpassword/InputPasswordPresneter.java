/*
 * Runs the bind request and the profile reload for the password screen. Each call builds a new
 * request object whose success callback forwards the result to the view, tied to the
 * LifecycleProvider given to the constructor.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputpassword;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.BindPhoneRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RegisterRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputPasswordPresneter extends BasePresenter<InputPasswordContract.View> implements InputPasswordContract.Presenter {
    public InputPasswordPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private RegisterRequestImpl registerRequest;

    private BindPhoneRequestImpl bindPhoneRequest;
    private PersonalInfoRequestImpl personalInfoRequest;


    @Override
    public void toBindPhone(String phone, String password, String phone_code, String opend_id, String type) {
        // A new anonymous request replaces the field on each call. Only requestOnSuccess is
        // overridden, so only successful responses reach the view from here.
        bindPhoneRequest = new BindPhoneRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().toBindPhoneReturn(data);
            }
        };
        // opend_id and type are the third-party id and the "1"/"2"/"3" code chosen by the
        // activity.
        bindPhoneRequest.BindPhone(getProvider(), phone, password, phone_code, opend_id, type);
    }

    @Override
    public void getPersonalInfo() {
        // Same pattern as toBindPhone: only a successful MemberDetails response is forwarded, to
        // setPersonalInfo.
        personalInfoRequest = new PersonalInfoRequestImpl() {
            @Override
            public void requestOnSuccess(MemberDetails data) {
                getView().setPersonalInfo(data);
            }
        };
        personalInfoRequest.PersonalInfo(getProvider());
    }
}

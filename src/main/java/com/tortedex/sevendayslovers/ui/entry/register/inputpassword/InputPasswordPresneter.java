/*
 * Runs the registration and profile requests for the password screen. Each method builds a fresh
 * request object that forwards its success result to the view, stores it in a field and fires it
 * with the lifecycle provider. The view calls getPersonalInfo only after registerReturn has saved
 * the new credentials, so the two requests run one after the other.
 */
package com.tortedex.sevendayslovers.ui.entry.register.inputpassword;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Register;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RegisterRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputPasswordPresneter extends BasePresenter<InputPasswordContract.View>
        implements InputPasswordContract.Presenter{

    private RegisterRequestImpl registerRequest;
    private PersonalInfoRequestImpl personalInfoRequest;

    public InputPasswordPresneter(LifecycleProvider mProvider){
        super(mProvider);
    }

    @Override
    public void toRegister(String phone, String password, String phone_code, String wechat_id, String qq_id, String invite_code) {
        registerRequest = new RegisterRequestImpl() {
            @Override
            public void requestOnSuccess(Register data) {
                getView().registerReturn(data);
            }
        };
        // The six values are passed to the request in the same order the view supplied them.
        registerRequest.Register(getProvider(),phone,password,phone_code,wechat_id,qq_id,invite_code);
    }

    @Override
    public void getPersonalInfo() {
        personalInfoRequest = new PersonalInfoRequestImpl() {
            @Override
            public void requestOnSuccess(MemberDetails data) {
                getView().setPersonalInfo(data);
            }
        };
        // Only the lifecycle provider is passed, with no user id or token arguments.
        personalInfoRequest.PersonalInfo(getProvider());
    }
}

/*
 * Runs the registration check for a phone number and hands the IsRegister reply to the view. Each
 * call builds a new request object whose success hook calls isRegisterReturn, then starts it with
 * the lifecycle provider given to the constructor.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputphonenum;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.IsRegister;
import com.tortedex.sevendayslovers.http.impl.IsRegisterRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputPhoneNumPresneter extends BasePresenter<InputPhoneNumContract.View> implements InputPhoneNumContract.Presenter {

    private IsRegisterRequestImpl isRegisterRequest;

    public InputPhoneNumPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void isRegister(String phone) {
        // Replaced on every call; only the success hook is overridden here.
        isRegisterRequest = new IsRegisterRequestImpl() {
            @Override
            public void requestOnSuccess(IsRegister data) {
                getView().isRegisterReturn(data);
            }
        };
        isRegisterRequest.IsRegister(getProvider(), phone);
    }
}

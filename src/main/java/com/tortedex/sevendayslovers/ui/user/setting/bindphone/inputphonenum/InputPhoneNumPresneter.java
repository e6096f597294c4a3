/*
 * Checks whether a phone number is registered. Each call builds a new IsRegisterRequestImpl tied
 * to the constructor's LifecycleProvider. Only a successful answer is forwarded, to the view's
 * isRegisterReturn.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputphonenum;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.IsRegister;
import com.tortedex.sevendayslovers.http.impl.IsRegisterRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputPhoneNumPresneter extends BasePresenter<InputPhoneNumContract.View> implements InputPhoneNumContract.Presenter {
    public InputPhoneNumPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private IsRegisterRequestImpl isRegisterRequest;


    @Override
    public void isRegister(String mobile) {
        // The field is replaced on every submit tap, so each check gets its own callback.
        isRegisterRequest = new IsRegisterRequestImpl() {
            @Override
            public void requestOnSuccess(IsRegister data) {
                getView().isRegisterReturn(data);
            }
        };

        isRegisterRequest.IsRegister(getProvider(), mobile);
    }


}

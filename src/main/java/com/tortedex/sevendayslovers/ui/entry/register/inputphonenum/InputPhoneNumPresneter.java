/*
 * Runs the is-registered request for a phone number and hands a successful result back to the
 * view. Only the success callback is overridden here.
 */
package com.tortedex.sevendayslovers.ui.entry.register.inputphonenum;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.IsRegister;
import com.tortedex.sevendayslovers.http.impl.IsRegisterRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputPhoneNumPresneter extends BasePresenter<InputPhoneNumContract.View> implements InputPhoneNumContract.Presenter {
    /**
     * Replaced by a fresh instance on every isRegister call.
     */
    private IsRegisterRequestImpl isRegisterRequest;

    public InputPhoneNumPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void isRegister(String phone) {
        // Anonymous subclass so the success callback can reach this presenter's view. Requests are
        // bound to the activity's lifecycle provider.
        isRegisterRequest = new IsRegisterRequestImpl() {
            @Override
            public void requestOnSuccess(IsRegister data) {
                getView().isRegisterReturn(data);
            }
        };
        isRegisterRequest.IsRegister(getProvider(), phone);
    }
}

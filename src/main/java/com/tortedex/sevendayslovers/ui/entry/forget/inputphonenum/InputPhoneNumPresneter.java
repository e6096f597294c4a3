/*
 * Connects the phone-number screen to the registration-check request. Each call builds a request
 * whose success callback passes the IsRegister result to the view.
 */
package com.tortedex.sevendayslovers.ui.entry.forget.inputphonenum;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.IsRegister;
import com.tortedex.sevendayslovers.http.impl.IsRegisterRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputPhoneNumPresneter  extends BasePresenter<InputPhoneNumContract.View> implements InputPhoneNumContract.Presenter{


    private IsRegisterRequestImpl isRegisterRequest;


    public InputPhoneNumPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * 验证手机号码是否注册
     *
     * @param phone
     */
    @Override
    public void isRegister(String phone) {
        // A fresh anonymous request replaces the field on each call, and only its success path is
        // overridden. The phone passed in has already had its spaces removed by the activity.
        isRegisterRequest = new IsRegisterRequestImpl() {
            @Override
            public void requestOnSuccess(IsRegister data) {
                getView().isRegisterReturn(data);
            }
        };
        isRegisterRequest.IsRegister(getProvider(), phone);
    }
}

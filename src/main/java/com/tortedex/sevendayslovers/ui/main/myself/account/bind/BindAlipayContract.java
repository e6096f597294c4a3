/*
 * Declares the single bind call: the presenter's BindWithdraw sends the five form values, and the
 * view's BindWithdrawReturn receives the resulting string.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.bind;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class BindAlipayContract {
    interface View extends IView {
        void BindWithdrawReturn(String data);
    }

    interface Presenter extends IPresenter<BindAlipayContract.View> {
        void BindWithdraw(String real_name, String id_card, String alipay_account, String phone, String code);
    }
}

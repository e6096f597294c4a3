/*
 * Pairs each presenter request, GetUserMoney and GetWithdraw, with the view callback that receives
 * its result, GetUserMoneyReturn and GetWithdrawReturn.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.GetUserMoney;
import com.tortedex.sevendayslovers.bean.GetWithdraw;

public class AccountContract {
    interface View extends IView {
        void GetUserMoneyReturn(GetUserMoney getUserMoney);
        void GetWithdrawReturn(GetWithdraw getWithdraw);
    }

    interface Presenter extends IPresenter<AccountContract.View> {
        void GetUserMoney();
        void GetWithdraw();
    }
}

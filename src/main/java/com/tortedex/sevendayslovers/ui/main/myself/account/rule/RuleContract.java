/*
 * Declares the view callback and presenter request for the withdrawal-rule screen; the presenter
 * fetches the rules and hands them to CommitmentWithdrawRuleReturn.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.rule;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;

public class RuleContract {

    interface View extends IView {

        void CommitmentWithdrawRuleReturn(CommitmentWithdrawRule commitmentWithdrawRule);
    }

    interface Presenter extends IPresenter<View> {
        void CommitmentWithdrawRule();
    }

}

/*
 * Pairs each presenter call made by the commitment-money screen with the view callback that
 * answers it. GetCommitmentCp(cp_id) answers through GetCommitmentCpReturn, and
 * CommitmentWithdrawRule answers through CommitmentWithdrawRuleReturn.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.commitmentmoney;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;

public class CommitmentMoneyContract {
    interface View extends IView {

        void GetCommitmentCpReturn(GetCommitmentCp getCommitmentCp);

        void CommitmentWithdrawRuleReturn(CommitmentWithdrawRule commitmentWithdrawRule);
    }

    interface Presenter extends IPresenter<View> {

        void GetCommitmentCp(String cp_id);

        void CommitmentWithdrawRule();
    }
}

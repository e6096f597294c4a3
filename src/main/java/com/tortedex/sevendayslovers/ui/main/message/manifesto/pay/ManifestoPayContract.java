/*
 * Pairs the pay screen's presenter requests with the view callbacks that receive their results.
 * Each Presenter method has a View method, named with a Return suffix, that gets the loaded data.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.pay;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.CommitmentAmount;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;

import java.util.List;

public class ManifestoPayContract {

    interface Presenter extends IPresenter<View> {

        void CommitmentAmountList();
        /**
         * The cp_id string is handed unchanged to the request.
         */
        void GetCommitmentCp(String cp_id);
        void CommitmentWithdrawRule();

    }

    interface View extends IView {

        void CommitmentAmountListReturn(List<CommitmentAmount> data);
        void GetCommitmentCpReturn(GetCommitmentCp data);
        void CommitmentWithdrawRuleReturn(CommitmentWithdrawRule data);
    }
}

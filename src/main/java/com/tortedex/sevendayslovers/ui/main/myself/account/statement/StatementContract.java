/*
 * Declares the statement screen's roles: the presenter fetches one page of money-log entries by a
 * page-number string, and the view receives the resulting list.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.statement;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberMoneyLog;

import java.util.List;

public class StatementContract {

    interface Presenter extends IPresenter<StatementContract.View> {

        void MemberMoneyLog(String page_num);
    }

    interface View extends IView {

        void MemberMoneyLogReturn(List<MemberMoneyLog> memberMoneyLogList);
    }
}

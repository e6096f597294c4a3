/*
 * Pairs each presenter request with the view callback it answers: HomeIndexCPStatus with
 * HomeIndexCPStatusReturn, and SignIn with SignInRetuen.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.result;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;

public class ResultContract {
    interface View extends IView {
        void HomeIndexCPStatusReturn(HomeIndexCPStatusResult homeIndexCPStatusResult);
        void SignInRetuen(StatusBean statusBean);
    }

    interface Presenter extends IPresenter<View> {
        void HomeIndexCPStatus();
        void SignIn(String user_id,String type,String agentid);
    }
}

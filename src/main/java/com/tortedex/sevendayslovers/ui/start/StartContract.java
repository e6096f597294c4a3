/*
 * Pairs the start screen's two presenter requests with the view callbacks that receive them:
 * getAppStart answers via setAppStart, and getPersonalInfo via setPersonalInfo.
 */
package com.tortedex.sevendayslovers.ui.start;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.MemberDetails;

public class StartContract {

    interface View extends IView {

        void setAppStart(AppStart appStart);

        void setPersonalInfo(MemberDetails memberDetails);

    }

    interface Presenter extends IPresenter<View> {

        void getAppStart();

        void getPersonalInfo();
    }
}

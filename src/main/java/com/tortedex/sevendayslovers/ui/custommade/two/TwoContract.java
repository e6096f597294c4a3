package com.tortedex.sevendayslovers.ui.custommade.two;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

/**
 * Pairs the second step's view and presenter: the presenter sends the five form values, and the
 * view is called back on success.
 */
public class TwoContract {
    interface View extends IView{

        void customizedOneReturn(String data);
    }

    interface Presenter extends IPresenter<View> {
        void customizedTwo(String wechat, String tel, String qq, String a_self_info, String other_info);
    }
}

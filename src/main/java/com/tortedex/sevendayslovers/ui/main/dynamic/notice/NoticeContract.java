/*
 * Defines the notice screen's contract: the presenter takes a page number as a string, and the
 * view receives that page's list of DynamicRemind entries.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.notice;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.DynamicRemind;

import java.util.List;

public class NoticeContract {

    interface View extends IView{
        void getDynamicRemindListReturn(List<DynamicRemind> dynamicRemindList);
    }

    interface Presenter extends IPresenter<View> {
        void getDynamicRemindList(String page_num);
    }

}

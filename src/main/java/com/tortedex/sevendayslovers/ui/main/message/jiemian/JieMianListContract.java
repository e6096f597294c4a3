/*
 * Pairs an unveil-mask notification view, which receives one page of UnveilMaskListResult items,
 * with a presenter that asks for a page using a type string and an integer page number.
 */
package com.tortedex.sevendayslovers.ui.main.message.jiemian;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.UnveilMaskListResult;

import java.util.List;

public class JieMianListContract {
    /**
     * 描述: 揭面通知列表View层接口
     */
    interface  View extends IView{
        /**
         * describe：获取列表信息
         * @param data
         */
        void UnveilMaskListReturn(List<UnveilMaskListResult> data);
    }

    /**
     * 描述: 揭面通知列表Presenter层接口
     */
    interface Presenter extends IPresenter<View> {
        /**
         * describe：获取列表信息
         * @param type
         */
        void UnveilMaskList(String type,int page_num);
    }
}

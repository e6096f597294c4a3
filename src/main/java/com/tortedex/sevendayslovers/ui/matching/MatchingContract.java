/*
 * Pairs the matching presenter's single request, getFlashWithRecommended, with the view callback
 * FlashWithRecommendedRetuen that answers it on success.
 */
package com.tortedex.sevendayslovers.ui.matching;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class MatchingContract {
    interface Presenter extends IPresenter<View>{
        //合拍
        void getFlashWithRecommended();
    }
    interface View extends IView{
        //合拍
        void FlashWithRecommendedRetuen();
    }
}

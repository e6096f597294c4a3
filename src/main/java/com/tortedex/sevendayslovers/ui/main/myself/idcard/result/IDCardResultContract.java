/*
 * Pairs the ID card result screen's view and presenter: the presenter's GetIDCard starts a fetch
 * whose result reaches the view's GetIDCardReturn.
 */
package com.tortedex.sevendayslovers.ui.main.myself.idcard.result;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.GetIDCardResult;

public class IDCardResultContract {

    interface View extends IView {

        void GetIDCardReturn(GetIDCardResult getIDCardResult);
    }

    interface Presenter extends IPresenter<View> {

        void GetIDCard();
    }
}

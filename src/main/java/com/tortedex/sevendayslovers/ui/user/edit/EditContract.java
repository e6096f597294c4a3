/*
 * Pairs the edit screen's view and presenter interfaces; neither adds methods to its base.
 */
package com.tortedex.sevendayslovers.ui.user.edit;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class EditContract  {
    interface View extends IView{

    }
    interface Presenter extends IPresenter<View>{

    }
}

/*
 * Declares the rename screen's MVP pair: the presenter sends a new CP name, and the view receives
 * the server's message along with the name that was sent.
 */
package com.tortedex.sevendayslovers.ui.main.message.updata_cp_name;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class UpdataCPNameContract {

    interface View extends IView {

        void UpdataCpNameReturn(String message, String cp_name);
    }

    interface Presenter extends IPresenter<UpdataCPNameContract.View> {

        void UpdataCpName(String cp_name);
    }
}

/*
 * Declares empty presenter and view contracts for the wait screen; they only fix the generic
 * types.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.wait;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class ManifestoWaitContract {


    interface Presenter extends IPresenter<View> {

    }

    interface View extends IView {

    }
}

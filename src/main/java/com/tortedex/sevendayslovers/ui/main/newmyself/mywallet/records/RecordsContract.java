/*
 * Declares empty view and presenter interfaces for the records screen, so it has only the base
 * IView and IPresenter members.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.records;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class RecordsContract {
	interface View extends IView {

	}

	interface Presenter extends IPresenter<View> {

	}
}

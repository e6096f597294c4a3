/*
 * Adds no behavior of its own and only passes the lifecycle provider up to BasePresenter.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.records;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class RecordsPresenter extends BasePresenter<RecordsContract.View> implements RecordsContract.Presenter {
	public RecordsPresenter(LifecycleProvider mProvider) {
		super(mProvider);
	}
}

/*
 * Runs the two requests ChooseActivity needs: fetching the mask list and uploading the header id
 * with two files. Each request is tied to the lifecycle provider passed at construction. Its
 * success callback forwards the result to the matching view method only while the view is still
 * attached.
 */
package com.tortedex.sevendayslovers.ui.custommade.three.choose;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.MaskListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SetHeaderRequestImpl;
import com.tortedex.sevendayslovers.result.MaskListResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class ChoosePresneter extends BasePresenter<ChooseContract.View> implements ChooseContract.Presenter {

    public ChoosePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void MaskList() {
        new MaskListRequestImpl() {
            @Override
            public void requestOnSuccess(List<MaskListResult> maskListResultList) {
                // Skips the callback when the view reference is missing or cleared, so a closed
                // activity is not updated.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().MaskListReturn(maskListResultList);
            }
        }.MaskList(getProvider());
    }

    @Override
    public void SetHeader(String ma_id, File image1, File image2) {
        new SetHeaderRequestImpl() {
            @Override
            public void requestOnSuccess(String messagege) {
                // The same guard applies here, so SetHeaderReturn never runs on a destroyed
                // activity.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().SetHeaderReturn(messagege);
            }
        }.SetHeader(getProvider(),ma_id,image1,image2);
    }
}

/*
 * Turns the view's two requests into network request objects bound to the lifecycle provider and
 * hands each successful result back to the view.
 */
package com.tortedex.sevendayslovers.ui.main.myself.album.choose;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.MaskListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadAlbumRequestImpl;
import com.tortedex.sevendayslovers.result.MaskListResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class ChoosePresneter extends BasePresenter<ChooseContract.View> implements ChooseContract.Presenter {

    /**
     * The provider ties the requests to the lifecycle of the screen that created this presenter.
     */
    public ChoosePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }


    @Override
    public void MaskList() {

        new MaskListRequestImpl() {

            @Override
            public void requestOnSuccess(List<MaskListResult> data) {
                // Results are delivered only while the view reference is set and still points at a
                // view, so a screen that is gone receives nothing.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().MaskListReturn(data);
            }

        }.MaskList(getProvider());
    }


    @Override
    public void UploadAlbum(String type, File image, File compressImage) {
        // Passes the type and both files through unchanged; only the success callback is
        // overridden here, and other outcomes follow the request class's own handling.
        new UploadAlbumRequestImpl() {
            @Override
            public void requestOnSuccess(List<String> avatarrealpath) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().UploadAlbumReturn(avatarrealpath);
            }
        }.UploadAlbum(getProvider(), type, image, compressImage);
    }
}

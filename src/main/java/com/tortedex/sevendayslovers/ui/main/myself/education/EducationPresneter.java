/*
 * Runs the three network requests for the education screen and forwards their results to the view.
 * Each method builds a request object with callbacks that reach the view only while the view
 * reference still holds a view, so answers that arrive after the screen is gone are dropped. The
 * lifecycle provider from the constructor is passed to every request. `UploadImg` and `AddEdu`
 * turn error messages into `onError` calls, while `GetEdu` forwards only success.
 */
package com.tortedex.sevendayslovers.ui.main.myself.education;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.http.impl.AddEduRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetEduRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadImgRequestImpl;
import com.tortedex.sevendayslovers.result.GetEduResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class EducationPresneter extends BasePresenter<EducationContract.View> implements EducationContract.Presenter {

    /**
     * The lifecycle provider given here, the activity itself, is what `getProvider()` hands to
     * each request below.
     */
    public EducationPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void GetEdu() {
        final GetEduRequestImpl getEduRequestImpl = new GetEduRequestImpl() {
            @Override
            public void requestOnSuccess(GetEduResult data) {
                // Both the reference and its target are checked before the view is used.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().GetEduReturn(data);
                }
            }
        };
        getEduRequestImpl.GetEdu(getProvider());
    }

    @Override
    public void UploadImg(List<File> fileList) {
        final UploadImgRequestImpl uploadImg = new UploadImgRequestImpl() {
            @Override
            public void requestOnError(String message) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    // Wraps the error message in a `Throwable` so the view can use its single
                    // `onError` entry point, which closes its busy dialog.
                    getView().onError(new Throwable(message));
                }
            }

            @Override
            public void requestOnSuccess(UploadImg data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().onUploadSuccess(data);
                }
            }
        };
        // The file list arrives already compressed; success goes to `onUploadSuccess`, which maps
        // the returned paths back to slots.
        uploadImg.UploadImg(getProvider(),fileList);
    }

    @Override
    public void AddEdu(String school, String school_time, String edu, String img1, String img2, String img3) {
        final AddEduRequestImpl addEduRequestImpl = new AddEduRequestImpl() {
            @Override
            public void requestOnError(String message) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().onError(new Throwable(message));
                }
            }

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().AddEduReturn(data);
                }
            }
        };
        // The image arguments are server paths, and any of them may be null when a slot is empty.
        addEduRequestImpl.AddEdu(getProvider(), school, school_time, edu, img1, img2, img3);
    }
}

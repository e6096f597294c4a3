/*
 * Connects the contract's three requests to network request classes. Each method builds an
 * anonymous request subclass whose callbacks forward results to the view, then runs it with the
 * lifecycle provider given at construction. Every callback first checks that the base view
 * reference and its target are both non-null, so a response arriving after the screen is gone is
 * dropped instead of reaching a dead view.
 */
package com.tortedex.sevendayslovers.ui.main.myself.idcard;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.http.impl.AddIDCardRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetIDCardRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadImgRequestImpl;
import com.tortedex.sevendayslovers.result.GetIDCardResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class IDCardPresneter extends BasePresenter<IDCardContract.View> implements IDCardContract.Presenter {

    /**
     * Only the upload request is kept in a field, and each UploadImg call replaces it.
     */
    private UploadImgRequestImpl uploadImgRequest;

    /**
     * The provider is the activity itself (bindPresenter passes this), and it is handed to each
     * request through getProvider().
     */
    public IDCardPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void GetIDCard() {
        // Only the success callback is overridden here, unlike the upload and add requests.
        new GetIDCardRequestImpl() {
            @Override
            public void requestOnSuccess(GetIDCardResult data) {
                if (null != getBaseView() && null != getBaseView().get()) {
                    getView().GetIDCardReturn(data);
                }
            }
        }.GetIDCard(getProvider());
    }

    @Override
    public void UploadImg(List<File> fileList) {
        uploadImgRequest = new UploadImgRequestImpl(){

            @Override
            public void requestOnError(String message) {
                if (null != getBaseView() && null != getBaseView().get()) {
                    // Failure text is wrapped in a Throwable so the view's onError dismisses the
                    // progress dialog.
                    getView().onError(new Throwable(message));
                }
            }

            @Override
            public void requestOnSuccess(UploadImg data) {
                if (null != getBaseView() && null != getBaseView().get()) {
                    getView().onUploadSuccess(data);
                }
            }
        };
        // The files are sent in the order given, and onUploadSuccess maps the returned paths by
        // index.
        uploadImgRequest.UploadImg(getProvider(),fileList);
    }

    @Override
    public void AddIDCard(String real_name, String idcard_num, String img1, String img2) {
        // The image arguments are server paths or null, never local file paths, because the view
        // uploads first.
        new AddIDCardRequestImpl(){

            @Override
            public void requestOnError(String message) {
                if (null != getBaseView() && null != getBaseView().get()) {
                    getView().onError(new Throwable(message));
                }
            }

            @Override
            public void requestOnSuccess(String data) {
                if (null != getBaseView() && null != getBaseView().get()) {
                    getView().AddIDCardReturn(data);
                }
            }
        }.AddIDCard(getProvider(), real_name, idcard_num, img1, img2);
    }

}

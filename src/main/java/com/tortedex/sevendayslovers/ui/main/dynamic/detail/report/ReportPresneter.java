/*
 * Turns each contract call into a network request: it builds a fresh anonymous request object,
 * keeps it in a field and starts it with the lifecycle provider given at construction. Success
 * results go to the matching View callback, and each failure is wrapped in a Throwable and passed
 * to onError. This gives the activity one error path for all three requests.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail.report;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ReleaseDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadImgRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class ReportPresneter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    private UploadImgRequestImpl uploadImgRequest;
    private ReleaseDynamicRequestImpl releaseDynamicRequest;
    private FeedBackRequestImpl feedBackRequest;

    /**
     * The activity passes itself as the provider, and rxlifecycle uses it to tie each request to
     * the activity's lifecycle.
     */
    public ReportPresneter(LifecycleProvider provider) {
        super(provider);
    }


    @Override
    public void UploadImg(List<File> files) {
        // Upload success hands the bean on unchecked; the activity then chooses between feedback
        // and release.
        uploadImgRequest = new UploadImgRequestImpl() {
            @Override
            public void requestOnError(String error) {
                getView().onError(new Throwable(error));
            }

            @Override
            public void requestOnSuccess(UploadImg bean) {
                getView().onUploadSuccess(bean);
            }
        };
        uploadImgRequest.UploadImg(getProvider(), files);
    }


    @Override
    public void ReleaseDynamic(String photos, String content) {
        releaseDynamicRequest = new ReleaseDynamicRequestImpl() {
            @Override
            public void requestOnError(String error) {
                getView().onError(new Throwable(error));
            }

            @Override
            public void requestOnSuccess(String bean) {
                getView().ReleaseDynamicRetuen(bean);
            }
        };
        releaseDynamicRequest.ReleaseDynamic(getProvider(), photos, content);
    }

    @Override
    public void FeedBack(String by_user_id, String d_id, String wpc_id, String type, String msg, String pics) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String bean) {
                // Skips the callback when the view reference is gone, for example after the
                // activity has been destroyed.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().FeedBackReturn(bean);
            }

            @Override
            public void requestOnError(String error) {
                getView().onError(new Throwable(error));
            }
        };
        feedBackRequest.FeedBack(
                getProvider()
                , by_user_id
                , d_id
                , wpc_id
                , type
                , msg
                , pics
        );
    }
}

/*
 * Turns each TaskContract.Presenter call into a one-off request object whose success callback
 * hands the result to the attached view. Each method builds an anonymous request subclass, stores
 * it in a field and starts it with the presenter's LifecycleProvider. The result therefore reaches
 * the view through the overridden callback rather than as a return value. Only the upload and
 * punch-card requests override requestOnError; they forward the message to the view's onError.
 */
package com.tortedex.sevendayslovers.ui.main.message.task;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.bean.UserTaskInfo;
import com.tortedex.sevendayslovers.http.impl.PunchCardRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UpdataCpNameRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadImgRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UserTaskInfoRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class TaskPresneter extends BasePresenter<TaskContract.View> implements TaskContract.Presenter {

    public TaskPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * Each field holds only the latest request of its kind, and a new call replaces it without
     * touching the previous one.
     */
    private UpdataCpNameRequestImpl updataCpNameRequest;
    private UserTaskInfoRequestImpl userTaskInfoRequest;
    private UploadImgRequestImpl uploadImgRequest;
    private PunchCardRequestImpl punchCardRequest;

    @Override
    public void UpdataCpName(String cp_name) {
        updataCpNameRequest = new UpdataCpNameRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // cp_name is captured from the call, so the view gets both the server's message
                // (data) and the name that was requested.
                getView().UpdataCpNameReturn(data, cp_name);
            }
        };
        updataCpNameRequest.UpdataCpName(getProvider(), cp_name);
    }

    @Override
    public void UserTaskInfo(String few_days) {
        userTaskInfoRequest = new UserTaskInfoRequestImpl() {
            @Override
            public void requestOnSuccess(UserTaskInfo data) {
                getView().UserTaskInfoRetuen(data);
            }
        };
        userTaskInfoRequest.UserTaskInfo(getProvider(), few_days);
    }

    @Override
    public void UploadImg(List<File> files) {
        uploadImgRequest = new UploadImgRequestImpl() {
            @Override
            public void requestOnSuccess(UploadImg data) {
                getView().onUploadSuccess(data);
            }

            @Override
            public void requestOnError(String message) {
                // The error text is wrapped in a new Throwable because the view's onError takes a
                // Throwable, not a string.
                getView().onError(new Throwable(message));
            }
        };
        uploadImgRequest.UploadImg(getProvider(), files);
    }

    @Override
    public void PunchCard(String ct_id, String few_days, String img, String flag) {
        punchCardRequest = new PunchCardRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(String data) {
                getView().PunchCardRetuen(data);
            }
        };
        // All four arguments go to the request unchanged, and no null or empty checks happen here.
        punchCardRequest.PunchCard(getProvider(), ct_id, few_days, img, flag);
    }
}

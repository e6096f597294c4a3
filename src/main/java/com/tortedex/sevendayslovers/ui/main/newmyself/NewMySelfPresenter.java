/*
 * Presenter that turns each contract call into one network request and passes the result to the
 * view. Each method builds a new anonymous request object that overrides the success callback to
 * call the matching view method. It then starts that request with the provider from getProvider().
 * Image upload alone also overrides the error callback.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.bean.UserAttenFanNum;
import com.tortedex.sevendayslovers.bean.VisitList;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveCpRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UpdataAvatarUrlRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadImgRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UserAttenFanNumRequestImpl;
import com.tortedex.sevendayslovers.http.impl.VisitListRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

/**
 * Each request field holds only the latest request of its kind; every call overwrites it, and no
 * other code in this class reads it.
 */
public class NewMySelfPresenter extends BasePresenter<NewMySelfContract.View> implements NewMySelfContract.Presenter{

    // 本周最新访客
    private VisitListRequestImpl visitListRequest;
    // 图片上传
    private UploadImgRequestImpl uploadImgRequest;
    // 更改头像链接
    private UpdataAvatarUrlRequestImpl updataAvatarUrlRequest;
    // 个人信息
    private PersonalInfoRequestImpl personalInfoRequest;
    // 我的粉丝和关注
    private UserAttenFanNumRequestImpl userAttenFanNumRequest;
    // 单身
    private RemoveCpRequestImpl removeCpRequest;


    @Override
    public void UploadImg(List<File> files) {
        // Only this request routes failures to the view, wrapping the error text in a Throwable
        // for onError.
        uploadImgRequest = new UploadImgRequestImpl() {
            @Override
            public void requestOnError(String error) {
                getView().onError(new Throwable(error));
            }

            @Override
            public void requestOnSuccess(UploadImg list) {
                getView().onUploadSuccess(list);
            }
        };
        uploadImgRequest.UploadImg(getProvider(), files);
    }

    @Override
    public void UpdataAvatarUrl(final String avatar_url) {
        // avatar_url is final so the callback can return the same URL to the view; the server
        // message given to requestOnSuccess is ignored.
        updataAvatarUrlRequest = new UpdataAvatarUrlRequestImpl() {
            @Override
            public void requestOnSuccess(String messg) {
                getView().updataAvatarUrlRetuen(avatar_url);
            }
        };
        updataAvatarUrlRequest.UpdataAvatarUrl(getProvider(), avatar_url);
    }

    @Override
    public void getPersonalInfo() {
        personalInfoRequest = new PersonalInfoRequestImpl() {
            @Override
            public void requestOnSuccess(MemberDetails bean) {
                // The MemberDetails bean is forwarded unchanged; any null check is left to the
                // view.
                getView().setPersonalInfo(bean);
            }
        };
        personalInfoRequest.PersonalInfo(getProvider());
    }

    @Override
    public void VisitList(int page_num) {
        // page_num is passed through as given, with no range check in this method.
        visitListRequest = new VisitListRequestImpl() {
            @Override
            public void requestOnSuccess(List<VisitList> data) {
                getView().VisitListReturn(data);
            }
        };
        visitListRequest.VisitList(getProvider(), page_num);
    }

    @Override
    public void UserAttenFanNum(String by_user_id) {
        userAttenFanNumRequest = new UserAttenFanNumRequestImpl() {
            @Override
            public void requestOnSuccess(UserAttenFanNum userAttenFanNum) {
                getView().UserAttenFanNumReturn(userAttenFanNum);
            }
        };
        userAttenFanNumRequest.UserAttenFanNum(getProvider(), by_user_id);
    }

    @Override
    public void RemoveCp(String by_user_id, String type) {
        // Both by_user_id and type go to the request unchanged, and the string returned on success
        // is handed straight to RemoveCpReturn.
        removeCpRequest = new RemoveCpRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().RemoveCpReturn(data);
            }
        };
        removeCpRequest.RemoveCp(getProvider(), by_user_id, type);
    }


    /**
     * The provider goes to BasePresenter, and every request method above reaches it through
     * getProvider().
     */
    public NewMySelfPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}

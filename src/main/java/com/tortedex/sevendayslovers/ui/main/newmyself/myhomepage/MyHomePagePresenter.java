/*
 * Implements the home-page presenter by wrapping each action in a new request object whose success
 * callback forwards the result to the attached view. Every method builds an anonymous request
 * subclass, stores it in its field, then starts it with the lifecycle provider given to the
 * constructor. Only UploadImg and FeedBack override the error callback, turning the message into a
 * Throwable for the view's onError; the other requests keep the request class's own error
 * handling.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.myhomepage;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.http.impl.ContactInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DeleteDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DynamicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UpdataAvatarUrlRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadImgRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class MyHomePagePresenter extends BasePresenter<MyHomePageContract.View> implements MyHomePageContract.Presenter {

    /**
     * The provider goes to BasePresenter, and each request below receives it through
     * getProvider().
     */
    public MyHomePagePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * Each field holds only the latest request of its kind; a repeated call overwrites it and does
     * nothing to the earlier request.
     */
    private DynamicListRequestImpl dynamicListRequest;
    private ZanRequestImpl zanRequest;
    private RemoveZanRequestImpl removeZanRequest;
    private DeleteDynamicRequestImpl deleteDynamicRequest;
    private ContactInfoRequestImpl contactInfoRequest;
    private UploadImgRequestImpl uploadImgRequest;
    private UpdataAvatarUrlRequestImpl updataAvatarUrlRequest;
    private FeedBackRequestImpl feedBackRequest;

    @Override
    public void getDynamicList(String type,String by_user_id,String page_num) {
        dynamicListRequest = new DynamicListRequestImpl() {
            @Override
            public void requestOnSuccess(List<Dynamic> data) {
                getView().getDynamicListReturn(data);
            }
        };
        // Arguments pass through unchanged, so page_num stays a string here.
        dynamicListRequest.DynamicList(getProvider(),type,by_user_id,page_num);
    }

    @Override
    public void Zan(String zan_id,String type) {
        zanRequest = new ZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().ZanRetuen(data);
            }
        };
        zanRequest.Zan(getProvider(),zan_id,type);
    }

    @Override
    public void RemoveZan(String zan_id,String type) {
        removeZanRequest = new RemoveZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().RemoveZanRetuen(data);
            }
        };
        removeZanRequest.RemoveZan(getProvider(),zan_id,type);
    }

    @Override
    public void DeleteDynamic(String data_type,String d_id) {
        deleteDynamicRequest = new DeleteDynamicRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().DeleteDynamicRetuen(data);
            }
        };
        deleteDynamicRequest.DeleteDynamic(getProvider(),data_type,d_id);
    }

    @Override
    public void ContactInfo(String tel, String wechat, String qq) {
        contactInfoRequest = new ContactInfoRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().ContactInfoReturn(data);
            }
        };
        contactInfoRequest.ContactInfo(getProvider(),tel,wechat,qq);
    }

    @Override
    public void UploadImg(List<File> files) {
        uploadImgRequest = new UploadImgRequestImpl() {

            @Override
            public void requestOnError(String message) {
                // The view's error hook takes a Throwable, so the plain message string is wrapped
                // in one.
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(UploadImg data) {
                getView().onUploadSuccess(data);
            }
        };
        uploadImgRequest.UploadImg(getProvider(),files);
    }

    @Override
    public void UpdataAvatarUrl(String avatar_url) {
        updataAvatarUrlRequest = new UpdataAvatarUrlRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // Reports the avatar_url that was passed in rather than the server's data string,
                // so the view receives the URL it asked to set.
                getView().updataAvatarUrlRetuen(avatar_url);
            }
        };
        updataAvatarUrlRequest.UpdataAvatarUrl(getProvider(),avatar_url);
    }

    @Override
    public void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // Returns without calling the view when the view reference, or the object it
                // holds, is null.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().FeedBackReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }
        };
        feedBackRequest.FeedBack(getProvider(), by_user_id, d_id, pcw_id, type, msg, img);
    }
}

/*
 * Carries out the detail screen's requests and hands each result back to the view. Every method
 * builds an anonymous subclass of one request class and overrides requestOnSuccess (and, for image
 * upload and feedback, requestOnError) to call the matching View callback. It then starts the
 * request with getProvider(), the lifecycle provider given to the constructor. Most callbacks
 * first check that the view reference kept by BasePresenter still resolves, so a reply arriving
 * after the view is gone is dropped instead of calling into it.
 */
package com.tortedex.sevendayslovers.ui.main.myself.detail;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.http.impl.DeleteDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DynamicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoEditRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UpdataAvatarUrlRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadImgRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UserHomePageRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UserTopRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.tortedex.sevendayslovers.result.UserHomePageResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class DetailPresneter extends BasePresenter<DetailContract.View> implements DetailContract.Presenter{

    /**
     * Each of these holds only the latest request of its kind; a new call replaces it, and the
     * presenter keeps no reference to the one before.
     */
    private DynamicListRequestImpl dynamicListRequest;
    private ZanRequestImpl zanRequest;
    private RemoveZanRequestImpl removeZanRequest;
    private DeleteDynamicRequestImpl deleteDynamicRequest;
    private UploadImgRequestImpl uploadImgRequest;
    private UpdataAvatarUrlRequestImpl updataAvatarUrlRequest;
    private FeedBackRequestImpl feedBackRequest;

    /**
     * The provider goes to BasePresenter and comes back through getProvider() for every request
     * started here.
     */
    public DetailPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getDynamicList(String data_type, String by_user_id,String page_num) {
        dynamicListRequest = new DynamicListRequestImpl() {
            @Override
            public void requestOnSuccess(List<Dynamic> data) {
                // Both the reference and its target are checked, since the reference may be unset
                // and the view it points to may already be gone.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().getDynamicListReturn(data);
                }
            }
        };
        // The page number travels unchanged as a string, like the other arguments.
        dynamicListRequest.DynamicList(getProvider(), data_type,by_user_id,page_num);
    }

    @Override
    public void Zan(String data_type, String data_id) {
        zanRequest = new ZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().ZanRetuen(data);
            }
        };
        zanRequest.Zan(getProvider(), data_type, data_id);
    }

    @Override
    public void RemoveZan(String data_type, String data_id) {
        removeZanRequest = new RemoveZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().RemoveZanRetuen(data);
                }
            }
        };
        removeZanRequest.RemoveZan(getProvider(), data_type, data_id);
    }

    @Override
    public void DeleteDynamic(String data_type, String data_id) {
        deleteDynamicRequest = new DeleteDynamicRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().DeleteDynamicRetuen(data);
                }
            }
        };
        deleteDynamicRequest.DeleteDynamic(getProvider(), data_type, data_id);
    }

    @Override
    public void UploadImg(List<File> data) {
        uploadImgRequest = new UploadImgRequestImpl() {
            @Override
            public void requestOnError(String message) {
                if (getBaseView() != null && getBaseView().get() != null) {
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
        uploadImgRequest.UploadImg(getProvider(), data);
    }

    @Override
    public void UpdataAvatarUrl(String avatar_url) {
        updataAvatarUrlRequest = new UpdataAvatarUrlRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    // The view receives the avatar_url argument captured from the call, not the
                    // response data, so it gets the address it asked to save once the server
                    // accepts it.
                    getView().updataAvatarUrlRetuen(avatar_url);
                }
            }
        };
        updataAvatarUrlRequest.UpdataAvatarUrl(getProvider(), avatar_url);
    }


    /**
     * These parameter names differ from the contract's FeedBack; the values are passed on in the
     * same positions, so only their order matters.
     */
    @Override
    public void FeedBack(String by_user_id, String type, String msg_id, String msg_type,
                         String msg_url, String msg_content) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().FeedBackReturn(data);
                }
            }

            @Override
            public void requestOnError(String message) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().onError(new Throwable(message));
                }
            }
        };
        feedBackRequest.FeedBack(getProvider(), by_user_id,  type,  msg_id,  msg_type,
                  msg_url,  msg_content);
    }

    @Override
    public void UserHomePage(String by_user_id, String role_type) {
        // This request and the two after it are created and started in one expression and are not
        // kept in a field.
        new UserHomePageRequestImpl() {
            @Override
            public void requestOnSuccess(UserHomePageResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserHomePageReturn(data);
                }
            }
        }.UserHomePage(getProvider(), by_user_id, role_type);
    }

    @Override
    public void personalInfoEdit(String growth_experience, String recently_busy, String future_want, String features,
                                 String been_to_city, String like_music, String like_movie, String like_book, String like_food,
                                 String like_sports, String like_pets, String self_info) {
        // The twelve profile fields are forwarded in the order received.
        new PersonalInfoEditRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().personalInfoEditReturn(data);
            }
        }.PersonalInfoEdit(getProvider(), growth_experience,  recently_busy,  future_want,  features,
                 been_to_city,  like_music,  like_movie,  like_book,  like_food,
                 like_sports,  like_pets,  self_info);
    }

    @Override
    public void UserTop(String by_user_id, String type) {
        // On success the view gets the request's response string; no requestOnError override is
        // given here.
        new UserTopRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserTopReturn(data);
                }
            }
        }.UserTop(getProvider(), by_user_id, type);
    }
}

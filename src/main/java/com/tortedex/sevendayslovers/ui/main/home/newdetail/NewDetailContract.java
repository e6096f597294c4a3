/*
 * Declares the pair of interfaces that the detail screen and its presenter use. Presenter methods
 * start server actions, mostly keyed by string ids and types. Each View method receives the
 * outcome of the Presenter call with the matching name. Presenter is typed on the View declared
 * here, which shadows android.view.View inside this class.
 */
package com.tortedex.sevendayslovers.ui.main.home.newdetail;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.DiamondOnlineStatusResult;
import com.tortedex.sevendayslovers.result.UserHomePageResult;

import java.io.File;
import java.util.List;

public class NewDetailContract {
    interface Presenter extends IPresenter<View> {
        /**
         * 动态列表
         */
        void getDynamicList(String dynamic_type, String by_user_id,String page_num);

        void Zan(String zan_id,String data_type);

        void RemoveZan(String zan_id,String data_type);

        void DeleteDynamic(String data_type,String d_id);

        void UploadImg(List<File> imgs);

        void UpdataAvatarUrl( String avatar_url);

        void FeedBack(String by_user_id,String d_id,String pwc_id,String type,String msg,String img_url);

        void UserHomePage(String pwc_id,String by_user_id);

        void AddBlackList(String by_user_id);

        void RemoveBlackList(String by_user_id);

        /**
         * Unlike most methods here, data_type is an int rather than a String.
         */
        void Attention(String by_user_id,int data_type);

        /**
         * contact_type is an int here but a String in PayDiamondContact and ChaoticDry.
         */
        void OnlineRemind(int contact_type,String by_user_id);

        void PayDiamondContact(String contact_type,String by_user_id);

        void ChaoticDry(String contact_type,String open_id,String by_user_id);

        void UnveilMask(String pwc_id);

        void DiamondOnlineStatus( String pwc_id);

        void DiamondOnlineRemind( String by_user_id);

        void personalInfoEdit(
                String growth_experience,
                String recently_busy,
                String future_want,
                String like_features,
                String been_to_city,
                String like_music,
                String like_movie,
                String like_book,
                String like_food,
                String like_sports,
                String like_pets,
                String self_info);
    }

    /**
     * The onError that the presenter calls on this view is not declared here, so it comes from
     * IView along with any other shared members.
     */
    interface View extends IView {
        /**
         * 动态列表返回
         */
        void getDynamicListReturn(List<Dynamic> data);

        void ZanRetuen(String data);

        void RemoveZanRetuen(String data);

        void DeleteDynamicRetuen(String data);

        void onUploadSuccess(UploadImg data);

        void updataAvatarUrlRetuen(String avatar_url);

        void FeedBackReturn(String data);

        void UserHomePageReturn(UserHomePageResult data);

        void AddBlackListReturn(String data);

        void RemoveBlackListReturn(String data);

        void AttentionReturn(String data);

        /**
         * contact_type is passed back with the result so the view can tell which contact type the
         * answer belongs to.
         */
        void OnlineRemindReturn(int contact_type, String data);

        void PayDiamondContactReturn(String contact_type,String data);

        void ChaoticDryReturn(ChaoticDryResult data);

        void UnveilMaskReturn(String data);

        void DiamondOnlineStatusReturn(DiamondOnlineStatusResult data);

        void DiamondOnlineRemindReturn(String data);

        void personalInfoEditReturn(String data);
    }
}

/*
 * Declares the profile screen's MVP pair: six presenter requests and six view callbacks, each
 * callback named after the request whose result it takes.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.bean.UserAttenFanNum;
import com.tortedex.sevendayslovers.bean.VisitList;

import java.io.File;
import java.util.List;

public class NewMySelfContract {


    interface View extends IView {

        void onUploadSuccess(UploadImg uploadImg);

        void updataAvatarUrlRetuen(String msg);

        void VisitListReturn(List<VisitList> visitList);

        void UserAttenFanNumReturn(UserAttenFanNum userAttenFanNum);

        void RemoveCpReturn(String msg);

        void setPersonalInfo(MemberDetails memberDetails);
    }

    interface Presenter extends IPresenter<View> {

        void UploadImg(List<File> listFile);

        void UpdataAvatarUrl(String TavatarUrl);

        /**
         * The fragment starts page_num at 1 and raises it by one for each load-more.
         */
        void VisitList(int page_num);

        void UserAttenFanNum(String userId);

        /**
         * The fragment passes the CP partner's UID as oUID and "1" as cpReRemove.
         */
        void RemoveCp(String oUID, String cpReRemove);

        void getPersonalInfo();

    }

}

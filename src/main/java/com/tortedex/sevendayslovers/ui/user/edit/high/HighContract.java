package com.tortedex.sevendayslovers.ui.user.edit.high;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class HighContract {

    interface View extends IView {

        void personalInfoEditReturn(String msg);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * The fragment fills only the field being edited and sends empty strings for the other
         * eleven.
         */
        void personalInfoEdit(String growth_experience, String recently_busy, String future_want, String features,
                              String been_to_city, String like_music, String like_movie, String like_book,
                              String like_food, String like_sports, String like_pets, String self_info);
    }
}

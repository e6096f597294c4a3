/*
 * Declares the two calls the view makes on the presenter, fetching masks and uploading one photo
 * pair, and the two results the presenter returns to the view.
 */
package com.tortedex.sevendayslovers.ui.main.myself.album.choose;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.MaskListResult;

import java.io.File;
import java.util.List;

public class ChooseContract {

    interface Presenter extends IPresenter<View> {


        void MaskList();


        void UploadAlbum(String type, File image, File compressImage);

    }

    interface View extends IView {

        void MaskListReturn(List<MaskListResult> maskListResultList);


        void UploadAlbumReturn(List<String> avatarrealpath);

    }
}

/*
 * Pairs the album screen's request methods with the view callbacks that receive their answers:
 * AlbumList goes with AlbumListReturn, DelAlbum with DelAlbumReturn, ChaoticDry with
 * ChaoticDryReturn and UnveilMask with UnveilMaskReturn.
 */
package com.tortedex.sevendayslovers.ui.main.myself.album;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.AlbumListResult;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;

import java.util.List;

public class AlbumContract {

    /**
     * Implemented by AlbumActivity; each method receives the successful result of the matching
     * Presenter call.
     */
    interface View extends IView {
        /*
         * 相册列表返回数据
         * 参数为数据
         * */
        void AlbumListReturn(List<AlbumListResult> albumListResultList);
        /*
         * 删除相册返回数据
         * 参数为删除提示词
         * */
        void DelAlbumReturn(String message);

        /*
         * 挖矿返回数据
         * */
        void ChaoticDryReturn(ChaoticDryResult chaoticDryResult);

        /*
         * 揭面返回数据
         * */
        void UnveilMaskReturn(String message);
    }

    /**
     * Implemented by AlbumPresneter, where each call starts a single request.
     */
    interface Presenter extends IPresenter<View> {
        /*
         * 相册列表请求数据
         * */
        void AlbumList(String type, String buid, int pageNum);
        /*
         * 删除相册请求数据
         * */
        void DelAlbum(String ma_id);

        /*
         * 挖矿请求数据
         * */
        void ChaoticDry(String type,String contact_type,String by_user_id);

        /*
         * 揭面请求数据
         * */
        void UnveilMask(String by_user_id);
    }

}

/*
 * Turns each album screen action into one network request and passes the successful result to the
 * matching AlbumContract.View callback. Every method builds an anonymous request object, overrides
 * only requestOnSuccess, and starts the request with getProvider() and the caller's arguments. A
 * result is forwarded only when getBaseView() and the object it holds are both non-null, so
 * answers that arrive with no view attached are dropped.
 */
package com.tortedex.sevendayslovers.ui.main.myself.album;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.AlbumListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ChaoticDryRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DelAlbumRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UnveilMaskRequestImpl;
import com.tortedex.sevendayslovers.result.AlbumListResult;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class AlbumPresneter extends BasePresenter<AlbumContract.View> implements AlbumContract.Presenter {

    /**
     * AlbumActivity passes itself here as the lifecycle provider.
     */
    public AlbumPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void AlbumList(String type, String by_user_id, int page_num) {
        new AlbumListRequestImpl() {
            @Override
            public void requestOnSuccess(List<AlbumListResult> albumListResultList) {
                // Checks both the holder and its content before getView() is used.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().AlbumListReturn(albumListResultList);
                }
            }
        }.AlbumList(getProvider(), type,by_user_id,page_num);
    }

    @Override
    public void DelAlbum(String ma_id) {
        new DelAlbumRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    // The server's message string is forwarded as is and shown by the activity as
                    // a toast.
                    getView().DelAlbumReturn(data);
                }
            }
        }.DelAlbum(getProvider(), ma_id);
    }

    @Override
    public void ChaoticDry(String type, String contact_type, String by_user_id) {
        new ChaoticDryRequestImpl() {
            @Override
            public void requestOnSuccess(ChaoticDryResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().ChaoticDryReturn(data);
                }
            }
        }.ChaoticDry(getProvider(), type,contact_type, by_user_id);
    }

    @Override
    public void UnveilMask(String by_user_id) {
        new UnveilMaskRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    // The activity ignores this message and reloads the album from page 1.
                    getView().UnveilMaskReturn(data);
                }
            }
        }.UnveilMask(getProvider(),by_user_id);
    }
}

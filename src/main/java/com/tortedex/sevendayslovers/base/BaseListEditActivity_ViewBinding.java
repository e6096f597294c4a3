/*
 * Binds each @BindView field of BaseListEditActivity to the view with the matching id and clears
 * them again. The one-argument constructor searches from the window's decor view and hands off to
 * the two-argument one, which fills each field from the given root. unbind nulls the same fields
 * and may run only once per binding. Other fields, such as the adapter, the bitmaps and
 * shareDialog, are left to the activity.
 */
package com.tortedex.sevendayslovers.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ContactEditText;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaseListEditActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. Null marks that the bindings have been cleared.
     */
    private BaseListEditActivity target;

    @UiThread
    public BaseListEditActivity_ViewBinding(BaseListEditActivity target) {

        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it. The content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseListEditActivity_ViewBinding(BaseListEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is absent or the view has
        // another type, and uses the quoted field name in the message. So every id listed here
        // must exist in the layout.
        target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);


        target.fragmentListContent = Utils.findRequiredViewAsType(source, R.id.fragment_list_content, "field 'fragmentListContent'", ContactEditText.class);
        target.fragmentListAt = Utils.findRequiredViewAsType(source, R.id.fragment_list_at, "field 'fragmentListAt'", ImageView.class);
        target.fragmentListSend = Utils.findRequiredViewAsType(source, R.id.fragment_list_send, "field 'fragmentListSend'", TextView.class);
        target.fragmentListToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_list_toolbar, "field 'fragmentListToolbar'", ImmerseToolBar.class);
        target.fragmentListToolbarR = Utils.findRequiredViewAsType(source, R.id.fragment_list_toolbar_r, "field 'fragmentListToolbarR'", ImmerseToolBar.class);
        target.fragmentListRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_list_recycler, "field 'fragmentListRecycler'", RecyclerView.class);
        target.fragmentListRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_list_refresh, "field 'fragmentListRefresh'", SwipeRefreshLayout.class);
        target.fragmentListRoot = Utils.findRequiredViewAsType(source, R.id.fragment_list_root, "field 'fragmentListRoot'", LinearLayout.class);
        target.fragmentEditListBitmap = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap, "field 'fragmentEditListBitmap'", LinearLayout.class);
        target.fragmentEditListBitmapDT = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap_dt, "field 'fragmentEditListBitmapDT'", LinearLayout.class);
        target.fragmentEditListIamge = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_iamge, "field 'fragmentEditListIamge'", RoundedImageView.class);
        target.fragmentEditListAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_avatar, "field 'fragmentEditListAvatar'", RoundedImageView.class);
        target.fragmentEditListAvatarOthre = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_avatar_othre, "field 'fragmentEditListAvatarOthre'", RoundedImageView.class);
        target.fragmentEditListNick = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_nick, "field 'fragmentEditListNick'", TextView.class);
        target.fragmentEditListNickQitian = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_nick_qitian, "field 'fragmentEditListNickQitian'", TextView.class);
        target.fragmentEditListMsg = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_msg, "field 'fragmentEditListMsg'", TextView.class);
        target.fragmentEditListCode = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_code, "field 'fragmentEditListCode'", ImageView.class);
        target.dynamicDetailIszanLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_iszan_layout, "field 'dynamicDetailIszanLayout'", LinearLayout.class);
        target.dynamicDetailIszan = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_iszan, "field 'dynamicDetailIszan'", ImageView.class);
        target.dynamicDetailIszanValue = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_iszan_value, "field 'dynamicDetailIszanValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListEditActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so the binding no longer holds the activity.
        this.target = null;


        // Nulling each field lets the views be collected even while the activity object itself is
        // still referenced.
        target.avi_layout = null;
        target.fragmentListContent = null;
        target.fragmentListAt = null;
        target.fragmentListSend = null;
        target.fragmentListToolbar = null;
        target.fragmentListToolbarR = null;
        target.fragmentListRecycler = null;
        target.fragmentListRefresh = null;
        target.fragmentListRoot = null;
        target.fragmentEditListBitmap = null;
        target.fragmentEditListBitmapDT = null;
        target.fragmentEditListIamge = null;
        target.fragmentEditListAvatar = null;
        target.fragmentEditListAvatarOthre = null;
        target.fragmentEditListNick = null;
        target.fragmentEditListNickQitian = null;
        target.fragmentEditListMsg = null;
        target.fragmentEditListCode = null;
        target.dynamicDetailIszanLayout = null;
        target.dynamicDetailIszan = null;
        target.dynamicDetailIszanValue = null;

    }
}

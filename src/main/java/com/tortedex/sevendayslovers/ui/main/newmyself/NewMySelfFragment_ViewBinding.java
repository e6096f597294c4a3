/*
 * Binds the views of one fragment layout to fields of NewMySelfFragment, and later releases them.
 * The constructor looks up each view by resource id inside the given source view and assigns it to
 * the matching fragment field. unbind drops the stored fragment and sets every one of those fields
 * back to null. The constructor must run after the layout exists, and unbind may run only once per
 * binding.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The target field is the only state, and it also serves as the marker that bindings are live: it
 * is non-null from construction until unbind.
 */
public class NewMySelfFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private NewMySelfFragment target;

  /**
   * Call on the UI thread with a source view that contains every id below. Each lookup is
   * required: a missing id, or a view of a different class, stops binding with an
   * IllegalStateException whose message uses the quoted field name. Fields assigned before the
   * failing lookup stay set, and later ones stay untouched.
   */
  @UiThread
  public NewMySelfFragment_ViewBinding(NewMySelfFragment target, View source) {
    // Stored before any lookup, so unbind can reach the same fragment even though the lookups
    // below write straight into it.
    this.target = target;

    // Lookups run in this order, and the order matters only when one fails, because every lookup
    // after the failure is skipped.
    target.fragmentMyselfRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_myself_refresh, "field 'fragmentMyselfRefresh'", SwipeRefreshLayout.class);
    target.fragmentMyselfTopAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_avatar, "field 'fragmentMyselfTopAvatar'", RoundedImageView.class);
    target.fragmentMyselfTopAvatarWait = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_avatar_wait, "field 'fragmentMyselfTopAvatarWait'", RoundedImageView.class);
    target.fragmentMyselfTopAvatarVip = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_avatar_vip, "field 'fragmentMyselfTopAvatarVip'", ImageView.class);
    target.fragmentMyselfTopAvatarWtgGone = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_avatar_wtg_gone, "field 'fragmentMyselfTopAvatarWtgGone'", ImageView.class);
    // The value text and its FrameLayout container have separate ids, and each is cast to its own
    // class, so both must exist in the layout.
    target.fragmentMyselfTopAvatarWtgValue = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_avatar_wtg_value, "field 'fragmentMyselfTopAvatarWtgValue'", TextView.class);
    target.fragmentMyselfTopAvatarWtg = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_avatar_wtg, "field 'fragmentMyselfTopAvatarWtg'", FrameLayout.class);
    target.fragmentMyselfTopNick = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_nick, "field 'fragmentMyselfTopNick'", TextView.class);
    target.fragmentMyselfTopGender = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_gender, "field 'fragmentMyselfTopGender'", ImageView.class);
    target.fragmentMyselfTopUid = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_uid, "field 'fragmentMyselfTopUid'", TextView.class);
    target.fragmentMyselfTopUnbandcpText = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_unbandcp_text, "field 'fragmentMyselfTopUnbandcpText'", TextView.class);
    target.fragmentMyselfTopUnbandcp = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_unbandcp, "field 'fragmentMyselfTopUnbandcp'", LinearLayout.class);
    target.fragmentMyselfTopMyhomepageText = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_myhomepage_text, "field 'fragmentMyselfTopMyhomepageText'", TextView.class);
    target.fragmentMyselfTopMyhomepage = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_myhomepage, "field 'fragmentMyselfTopMyhomepage'", LinearLayout.class);
    target.fragmentMyselfTopMore = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_more, "field 'fragmentMyselfTopMore'", LinearLayout.class);
    target.fragmentMyselfTopAttentionNum = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_attention_num, "field 'fragmentMyselfTopAttentionNum'", TextView.class);
    target.fragmentMyselfTopFansNum = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_fans_num, "field 'fragmentMyselfTopFansNum'", TextView.class);
    target.fragmentMyselfTopGiftNum = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_gift_num, "field 'fragmentMyselfTopGiftNum'", TextView.class);
    target.fragmentMyselfTop = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top, "field 'fragmentMyselfTop'", RelativeLayout.class);
    target.fragmentMyselfTopServiceStar = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_service_star, "field 'fragmentMyselfTopServiceStar'", LinearLayout.class);
    target.fragmentMyselfTopServiceStarValue = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_service_star_value, "field 'fragmentMyselfTopServiceStarValue'", TextView.class);
    // The red value views are distinct TextViews with their own ids, bound alongside the plain
    // value views rather than derived from them.
    target.fragmentMyselfTopServiceStarValueRed = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_service_star_value_red, "field 'fragmentMyselfTopServiceStarValueRed'", TextView.class);
    target.fragmentMyselfTopServiceWrite = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_service_write, "field 'fragmentMyselfTopServiceWrite'", LinearLayout.class);
    target.fragmentMyselfTopMyWalletValue = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_mywallet_value, "field 'fragmentMyselfTopMyWalletValue'", TextView.class);
    target.fragmentMyselfTopMyWallet = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_mywallet, "field 'fragmentMyselfTopMyWallet'", LinearLayout.class);
    target.fragmentMyselfTopServiceWriteValue = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_service_write_value, "field 'fragmentMyselfTopServiceWriteValue'", TextView.class);
    target.fragmentMyselfTopServiceWriteValueRed = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_service_write_value_red, "field 'fragmentMyselfTopServiceWriteValueRed'", TextView.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set by this
    // class.
    target.fragmentMyselfTopServiceLookmeRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_service_lookme_recycler, "field 'fragmentMyselfTopServiceLookmeRecycler'", RecyclerView.class);
    target.fragmentMyselfTopServiceLookme = Utils.findRequiredViewAsType(source, R.id.fragment_myself_top_service_lookme, "field 'fragmentMyselfTopServiceLookme'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding, since the second call finds target already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled first while the local is used to clear the
    // views.
    NewMySelfFragment target = this.target;
    // This guard is what makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here. A binding added above needs a
    // matching line here, or the fragment keeps that view after unbind.
    target.fragmentMyselfRefresh = null;
    target.fragmentMyselfTopAvatar = null;
    target.fragmentMyselfTopAvatarWait = null;
    target.fragmentMyselfTopAvatarVip = null;
    target.fragmentMyselfTopAvatarWtgGone = null;
    target.fragmentMyselfTopAvatarWtgValue = null;
    target.fragmentMyselfTopAvatarWtg = null;
    target.fragmentMyselfTopNick = null;
    target.fragmentMyselfTopGender = null;
    target.fragmentMyselfTopUid = null;
    target.fragmentMyselfTopUnbandcpText = null;
    target.fragmentMyselfTopUnbandcp = null;
    target.fragmentMyselfTopMyhomepageText = null;
    target.fragmentMyselfTopMyhomepage = null;
    target.fragmentMyselfTopMore = null;
    target.fragmentMyselfTopAttentionNum = null;
    target.fragmentMyselfTopFansNum = null;
    target.fragmentMyselfTopGiftNum = null;
    target.fragmentMyselfTop = null;
    target.fragmentMyselfTopServiceStar = null;
    target.fragmentMyselfTopServiceStarValue = null;
    target.fragmentMyselfTopServiceStarValueRed = null;
    target.fragmentMyselfTopServiceWrite = null;
    target.fragmentMyselfTopMyWalletValue = null;
    target.fragmentMyselfTopMyWallet = null;
    target.fragmentMyselfTopServiceWriteValue = null;
    target.fragmentMyselfTopServiceWriteValueRed = null;
    target.fragmentMyselfTopServiceLookmeRecycler = null;
    target.fragmentMyselfTopServiceLookme = null;
  }
}

/*
 * Declares three callbacks, each given a row's MemberDetails, so the host can handle the chosen
 * action.
 */
package com.tortedex.sevendayslovers.adapter.i;

import com.tortedex.sevendayslovers.bean.MemberDetails;

public interface IFriendApplyAdapter {
    void toApplyDetailActivity(MemberDetails memberDetails);

    void toUserDetailActivity(MemberDetails memberDetails);

    void toAgreeAddFriend(MemberDetails memberDetails);
}

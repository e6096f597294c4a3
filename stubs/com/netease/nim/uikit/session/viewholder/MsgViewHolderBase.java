/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (older package of the message view-holder base, still extended by the older view holder), written for this
 * project: only the members the app calls. Same contract as
 * com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase.
 */
package com.netease.nim.uikit.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public abstract class MsgViewHolderBase extends com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase {

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (RecyclerView adapter/view-holder helpers), written for this project: only the members the app calls.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The load-more row shown after the data (and footer) of a BaseQuickAdapter. A subclass names the
 * row layout and the ids of its loading, load-failed and no-more-data views; the row shows the
 * view of the current status and hides the others (no view in STATUS_DEFAULT). Ids may be shared
 * between states: a shared view is shown in each of its states. A load-end id of 0 means the row
 * disappears once loading has ended.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** Shows the view belonging to the current status. */
    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), false);
        show(holder, getLoadFailViewId(), false);
        show(holder, getLoadEndViewId(), false);
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                show(holder, getLoadingViewId(), true);
                break;
            case STATUS_FAIL:
                show(holder, getLoadFailViewId(), true);
                break;
            case STATUS_END:
                show(holder, getLoadEndViewId(), true);
                break;
            default:
                break;
        }
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        if (viewId != 0 && holder.getView(viewId) != null) {
            holder.setVisible(viewId, visible);
        }
    }

    /** Whether the row is left out once loading has ended: true when there is no load-end view. */
    public boolean isLoadEndMoreGone() {
        return getLoadEndViewId() == 0;
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}

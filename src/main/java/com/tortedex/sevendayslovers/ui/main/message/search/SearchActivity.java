/*
 * Searches members by the text typed into the edit box and lists the results page by page. What
 * tapping a result does depends on the activityType the caller passes in. Each text edit and each
 * pull-to-refresh sets mPage to 1 and calls getData, while load-more increments mPage first. The
 * presenter's reply comes back through toSearchReturn, which replaces the list on page 1 and
 * appends on later pages. In activityType 2 a result can be invited through a dialog that sends
 * SignIn, and SignInReturn either shows a toast or hands the StatusBean back to the caller.
 */
package com.tortedex.sevendayslovers.ui.main.message.search;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.FriendApplyAdapter;
import com.tortedex.sevendayslovers.adapter.i.IFriendApplyAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.ui.invite.InviteActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.detail.DetailActivity;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.EmptyNoSearchResultsView;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchContract.View, SearchPresneter> implements SearchContract.View {


    /**
     * FriendApplyAdapter is reused for the result rows; the false argument is passed straight to
     * its constructor.
     */
    public FriendApplyAdapter baseQuickAdapter;

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.mesage_search_cancel)
    TextView mesageSearchCancel;
    @BindView(R.id.mesage_search_edit)
    EditText mesageSearchEdit;
    @BindView(R.id.mesage_search_edit_clear)
    ImageView mesageSearchEditClear;
    @BindView(R.id.mesage_search_recycler)
    RecyclerView mesageSearchRecycler;
    @BindView(R.id.mesage_search_swiperefresh)
    SwipeRefreshLayout mesageSearchSwipeRefresh;

    /**
     * Current page of the active search; it is set to 1 by text edits and refreshes and
     * incremented by load-more, and toSearchReturn reads it to choose between replacing and
     * appending.
     */
    private int mPage;
    private int activityType;

    /**
     * Search type sent to the server, derived once from activityType in onViewInit.
     */
    private String type;

    @Override
    protected int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresneter bindPresenter() {
        return new SearchPresneter(this);
    }

    /**
     * SignIn failures are forwarded here by the presenter, and nothing is shown for them.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onViewInit() {
        activityType = getIntent().getIntExtra("activityType", 0);
        // Maps the caller's activityType to the search type: 1 gives "1", 2, 3 and 5 give "2", and
        // 4 gives "3". Any other value, including the default 0, leaves type null, and that null
        // is then sent with every search.
        switch (activityType) {
            case 1:
                type = "1";
                break;
            case 2:
            case 3:
                type = "2";
                break;
            case 4:
                type = "3";
                break;
            case 5:
                type = "2";
                break;
        }

        initToolBar(toolbar);
        mActionBar.reset().setTitle("搜索")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        mesageSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the trimmed text is non-empty, so "  "
                // hides it.
                mesageSearchEditClear.setVisibility(mesageSearchEdit.getText().toString() == null || "".equals(mesageSearchEdit.getText().toString().trim()) ? View.GONE : View.VISIBLE);
                // Each keystroke starts a fresh page-1 search. Typing "ab" sends one request for
                // "a" and one for "ab", and both replies replace the list in the order they
                // arrive.
                getData(mPage = 1);
            }
        });

        mesageSearchEditClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides the icon and runs
                // getData, and getData turns empty text into an empty result.
                mesageSearchEdit.setText("");
            }
        });

        mesageSearchRecycler.setLayoutManager(new LinearLayoutManager(this));

        baseQuickAdapter = new FriendApplyAdapter(this, false);

        // Lets the adapter show its header together with the empty view, instead of hiding the
        // header when the list is empty.
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());

        // Shown whenever the adapter holds no rows, including after a cleared search.
        baseQuickAdapter.setEmptyView(new EmptyNoSearchResultsView(this));

        mesageSearchSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mesageSearchSwipeRefresh.setRefreshing(true);
                // Swipe stays disabled until toSearchReturn re-enables it, so a second refresh
                // cannot start while one is loading.
                mesageSearchSwipeRefresh.setEnabled(false);
                getData(mPage = 1);
            }
        });

        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mesageSearchSwipeRefresh.setRefreshing(false);
                mesageSearchSwipeRefresh.setEnabled(false);
                // The pre-increment updates the field before the call, so toSearchReturn sees the
                // new page and appends. A reply to page 2 is added below page 1.
                getData(++mPage);
            }
        }, mesageSearchRecycler);

        baseQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        baseQuickAdapter.setiFriendApplyAdapter(new IFriendApplyAdapter() {
            @Override
            public void toUserDetailActivity(MemberDetails memberDetails) {
                StartIntentActivity.init()
                        .StartUserDetailActivity(memberDetails.getId(),memberDetails.getNick_name());
            }

            @Override
            public void toApplyDetailActivity(MemberDetails memberDetails) {
                // Chooses the tap action from activityType. Cases 1, 3 and 4 open the user's
                // detail and close this screen, case 2 asks whether to invite the user, and case 5
                // returns the chosen member to the caller.
                switch (activityType) {
                    case 1:
                        StartIntentActivity.init()
                                .StartUserDetailActivity(memberDetails.getId(),memberDetails.getNick_name());
                        finish();
                        break;
                    case 2:
                        DialogHelper.showInviteCP(SearchActivity.this, CommonUtil.getAvatarPath(memberDetails.getAvatar_url()), memberDetails.getNick_name(), new DialogHelper.DialogHelperCallback() {
                            @Override
                            public void onConfirm() {
                                // The sign-in is sent with type "3" and an empty other-side code;
                                // the result arrives in SignInReturn.
                                getPresenter().SignIn(memberDetails.getId(), "3", "");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;

                    case 3:
                        StartIntentActivity.init()
                                .StartUserDetailActivity(memberDetails.getId(),memberDetails.getNick_name());
                        finish();
                        break;

                    case 4:
                        StartIntentActivity.init()
                                .StartUserDetailActivity(memberDetails.getId(),memberDetails.getNick_name());
                        finish();
                        break;

                    case 5:
                        // The intent only carries the member as the result extra for the caller;
                        // with setResult the named class is not started.
                        setResult(RESULT_OK, new Intent(SearchActivity.this, DetailActivity.class).putExtra("memberDetails", memberDetails));
                        finish();
                        break;
                }
            }

            @Override
            public void toAgreeAddFriend(MemberDetails memberDetails) {
                // Agreeing to a friend request is not offered from search results.
                return;
            }
        });

        mesageSearchRecycler.setAdapter(baseQuickAdapter);

    }

    private void getData(int mPage) {
        // If TextUtil.isNull is true for the box, no request is sent and an empty list goes
        // straight to toSearchReturn, so the list clears as if the server had found nothing.
        if (TextUtil.isNull(mesageSearchEdit)) {
            toSearchReturn(new ArrayList<>());
        } else {
            getPresenter().toSearch(mesageSearchEdit.getText().toString().trim(), type, mPage + "");
        }
    }


    @Override
    public void toSearchReturn(List<MemberDetails> memberDetailsList) {
        // A non-empty reply that arrives after the box was emptied is dropped, so an earlier
        // request cannot refill the cleared list. An empty reply still passes and clears it.
        if (TextUtil.isNull(mesageSearchEdit) && memberDetailsList != null && memberDetailsList.size() != 0) {
            return;
        }
        // Reads the mPage field, not getData's parameter; the two agree because every caller
        // assigns the field before passing it.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(memberDetailsList);
        } else if (memberDetailsList != null) {
            baseQuickAdapter.addData(memberDetailsList);
        }

        // A null or empty page ends load-more, while any non-empty page allows another request.
        if (memberDetailsList != null && memberDetailsList.size() != 0) {
            baseQuickAdapter.loadMoreComplete();
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
        // Re-enables the swipe that refresh and load-more disabled, and stops its spinner.
        mesageSearchSwipeRefresh.setEnabled(true);
        mesageSearchSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void SignInReturn(StatusBean statusBean) {
        // Status 3 shows a long toast saying the person is already signed in by someone or is in a
        // CP, and the screen stays open. Any other status returns the StatusBean to the caller
        // with RESULT_OK and closes.
        if (statusBean.getStatus() == 3) {
            MyToast.getInstance().show("对方已被签到过或正处于CP当中，请换个人试试吧！", Toast.LENGTH_LONG);
        } else {
            setResult(RESULT_OK, new Intent(SearchActivity.this, InviteActivity.class).putExtra("statusBean", statusBean));
            finish();
        }
    }

    @OnClick(R.id.mesage_search_cancel)
    public void onViewClicked() {
        // The cancel text closes the screen the same way as the toolbar's back icon.
        finish();
    }
}

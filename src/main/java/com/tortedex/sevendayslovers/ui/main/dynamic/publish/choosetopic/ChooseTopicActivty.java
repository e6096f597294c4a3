/*
 * Lets the user pick topics for a new dynamic post and sends the picks back over EventBus. One
 * selected list, mTopicList, comes from the starting intent, and the same list object is handed to
 * four adapters: a history strip and a hot-topic list inside a header view, the paged main list,
 * and a search results list. Each adapter's click callback toggles a topic in that shared list.
 * updataData then passes the list back to all four adapters and updates the done button. The
 * presenter fetches the data and calls back into the *Return methods, and getData decides which
 * requests a given page needs.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.choosetopic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.ChooseTopicAdapter;
import com.tortedex.sevendayslovers.adapter.HistoryTopicListAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.event.EventPublishDynamic;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's View so the presenter made in bindPresenter can deliver its results to
 * the *Return methods below.
 */
public class ChooseTopicActivty extends BaseActivity<ChooseTopicContract.View, ChooseTopicPresenter> implements ChooseTopicContract.View{

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.activity_dynamic_choosetopic_edit)
    EditText activityDynamicChooseTopicEdit;
    @BindView(R.id.activity_dynamic_choosetopic_search)
    TextView activityDynamicChooseTopicSearch;
    @BindView(R.id.activity_dynamic_chooseatopic_recycler)
    RecyclerView activityDynamicChooseTopicRecycler;  //下面布局
    @BindView(R.id.activity_dynamic_chooseatopic_search_recycler)
    RecyclerView activityDynamicChooseTopicSearchRecycler; //搜索布局
    @BindView(R.id.activity_dynamic_chooseatopic_refresh)   //下面刷新布局
    SwipeRefreshLayout activityDynamicChooseTopicRefresh;
    /**
     * The single selection list: every adapter is built with this same reference and gets it again
     * through setmTopicList after each toggle.
     */
    private List<Topic> mTopicList;   //已选话题列表
    /**
     * Created fresh on each done tap, only to carry the selection through EventBus.
     */
    private EventPublishDynamic     eventPublishDynamic;

    /**
     * Inflated in onViewInit and added as the main list's header, so the history and hot topics
     * scroll above the paged topics.
     */
    private View HeaderView;

    /***
     * 头部布局
     */
    private ImageView headerDynamicChoosetopicHistoryClear;
    private LinearLayout headerDynamicChoosetopicHistory;  //历史话题布局
    private RecyclerView headerDynamicChoosetopicHistoryRecycler;   ////历史话题布局列表
    private NoScrollRecyclerView headerDynamicChoosetopicRecycler;  //热门话题列表

    /**
     * 历史adapter
     */
    private HistoryTopicListAdapter historyTopicListAdapter;
    /**
     * 列表adapter
     */
    private ChooseTopicAdapter chooseTopicAdapter;
    /**
     * 列表头部adapter
     */
    private ChooseTopicAdapter chooseTopicHeaderAdapter;
    /**
     * 搜索  adapter
     */
    private ChooseTopicAdapter chooseTopicSearchAdapter;
    /**
     * Page of the all-topics list last requested; it starts at 1, is reset to 1 on pull-to-refresh
     * and grows by one on each load-more.
     */
    private int mPage; //页数

    @Override
    protected int bindLayout() {
        return R.layout.activity_dynamic_chooseatopic;
    }

    @Override
    protected ChooseTopicPresenter bindPresenter() {
        return new ChooseTopicPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // Precondition: the starting intent must carry a serializable List<Topic> under
        // "mTopicList", because size() is read from it a few lines below.
        mTopicList = (List<Topic>) getIntent().getSerializableExtra("mTopicList");
        initToolBar(toolbar);
        mActionBar.reset().setLeftIcon(R.mipmap.icon24_navi_back_black_24_24).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Done posts the current selection on the default EventBus and closes the screen.
        mActionBar.setRightText("选好了").addRightTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventPublishDynamic = new EventPublishDynamic();
                eventPublishDynamic.setTopicList(mTopicList);
                EventBus.getDefault().post(eventPublishDynamic);
                finish();
            }
        });
        // Done is highlighted and enabled only when more than one topic is selected. With 2 it
        // turns c_FF0844 and can be tapped; with 0 or 1 it stays c_9FA3A3 and is disabled.
        mActionBar.getRightTextView().setTextColor(getResources().getColor(mTopicList.size() > 1 ? R.color.c_FF0844 : R.color.c_9FA3A3));
        mActionBar.getRightTextView().setEnabled(mTopicList.size() > 1 );
        activityDynamicChooseTopicRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull is disabled while loading so another refresh cannot start;
                // GetAllTopicReturn turns it back on.
                activityDynamicChooseTopicRefresh.setRefreshing(true);
                activityDynamicChooseTopicRefresh.setEnabled(false);
                mPage = 1;
                getData();
            }
        });
        activityDynamicChooseTopicEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. An empty field clears and hides the search results; any
                // other text sends a search with the trimmed text.
                if (TextUtil.isNull(activityDynamicChooseTopicEdit)){
                    chooseTopicSearchAdapter.setNewData(new ArrayList<Topic>());
                    activityDynamicChooseTopicSearchRecycler.setVisibility(View.GONE);
                }else {
                    getPresenter().SearchTopic(activityDynamicChooseTopicEdit.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The search button sends the same trimmed query as typing, but with no empty check, so it
        // also fires when the field is blank.
        activityDynamicChooseTopicSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().SearchTopic(activityDynamicChooseTopicEdit.getText().toString().trim());
            }
        });
        // Inflated with no parent because the main adapter attaches it as a header; it holds the
        // history strip and the hot-topic list.
        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_dynamic_choosetopic, null);
        headerDynamicChoosetopicHistoryClear = HeaderView.findViewById(R.id.header_dynamic_choosetopic_history_clear);
        headerDynamicChoosetopicHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server clears the history; DelHistoryTopicReturn then empties the strip.
                getPresenter().DelHistoryTopic();
            }
        });
        headerDynamicChoosetopicHistory = HeaderView.findViewById(R.id.header_dynamic_choosetopic_history);
        headerDynamicChoosetopicHistoryRecycler = HeaderView.findViewById(R.id.header_dynamic_choosetopic_history_recycler);
        headerDynamicChoosetopicHistoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // History items are laid out in a horizontal row and get the shared selection so they can
        // reflect it.
        historyTopicListAdapter = new HistoryTopicListAdapter(this, mTopicList);
        historyTopicListAdapter.setiHistoryTopicListAdapter(new HistoryTopicListAdapter.IHistoryTopicListAdapter() {
            @Override
            public void OnClickListener(Topic item) {
                // History items carry their key in t_id, so the match compares each selected
                // item's id with this item's t_id. A match removes it, which deselects it, and
                // stops the loop.
                boolean isHave = false;
                for (int i = 0; i < mTopicList.size(); i++) {
                    if (mTopicList.get(i).getId().equals(item.getT_id())) {
                        mTopicList.remove(i);
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    // An add happens only when fewer than 4 topics are selected. At 4 or more, a
                    // toast is shown and the callback returns before updataData, so nothing
                    // changes.
                    if (mTopicList.size() >= 4) {
                        MyToast.getInstance().show("最多只能选择三个标签", Toast.LENGTH_SHORT);
                        return;
                    } else {
                        // Copies t_id into id so the other callbacks, which match on getId, also
                        // find this item later.
                        item.setId(item.getT_id());
                        mTopicList.add(item);
                    }
                }
                updataData();
            }
        });
        headerDynamicChoosetopicHistoryRecycler.setAdapter(historyTopicListAdapter);
        headerDynamicChoosetopicRecycler = HeaderView.findViewById(R.id.header_dynamic_choosetopic_recycler);
        headerDynamicChoosetopicRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The hot-topic list is filled by GetTopicListReturn and toggles the same shared
        // selection.
        chooseTopicHeaderAdapter = new ChooseTopicAdapter(mTopicList);
        chooseTopicHeaderAdapter.setiChooseTopicAdapter(new ChooseTopicAdapter.IChooseTopicAdapter() {
            @Override
            public void OnClickListener(Topic item) {
                boolean isHave = false;
                for (int i = 0; i < mTopicList.size(); i++) {
                    if (mTopicList.get(i).getId().equals(item.getId())) {
                        mTopicList.remove(i);
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    if (mTopicList.size() >= 4) {
                        MyToast.getInstance().show("最多只能选择三个标签", Toast.LENGTH_SHORT);
                        return;
                    } else {
                        // Keeps t_id equal to id on the selected item, the mirror of the history
                        // callback filling id from t_id, so both fields name it.
                        item.setT_id(item.getId());
                        mTopicList.add(item);
                    }
                }
                updataData();
            }
        });
        headerDynamicChoosetopicRecycler.setAdapter(chooseTopicHeaderAdapter);
        activityDynamicChooseTopicRecycler.setLayoutManager(new LinearLayoutManager(this));
        activityDynamicChooseTopicSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The main paged list of all topics; its rows come from GetAllTopicReturn page by page.
        chooseTopicAdapter = new ChooseTopicAdapter(mTopicList);
        chooseTopicAdapter.setiChooseTopicAdapter(new ChooseTopicAdapter.IChooseTopicAdapter() {
            @Override
            public void OnClickListener(Topic item) {
                boolean isHave = false;
                for (int i = 0; i < mTopicList.size(); i++) {
                    if (mTopicList.get(i).getId().equals(item.getId())) {
                        mTopicList.remove(i);
                        isHave = true;
                        break;
                    }
                }
                if (mTopicList.size() >= 4) {
                    MyToast.getInstance().show("最多只能选择三个标签", Toast.LENGTH_SHORT);
                    return;
                } else if (!isHave) {
                    item.setT_id(item.getId());
                    mTopicList.add(item);
                }
                updataData();
            }
        });

        // The header is added before setAdapter, so history and hot topics appear as the first row
        // of the paged list.
        chooseTopicAdapter.addHeaderView(HeaderView);
        chooseTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off during the page load and turned back on in
                // GetAllTopicReturn. For example, a load-more after page 2 requests page 3.
                activityDynamicChooseTopicRefresh.setEnabled(false);
                mPage += 1;
                getData();
            }
        }, activityDynamicChooseTopicRecycler);
        activityDynamicChooseTopicRecycler.setAdapter(chooseTopicAdapter);
        // Filled by SearchTopicReturn; hidden whenever the search field is empty.
        chooseTopicSearchAdapter = new ChooseTopicAdapter(mTopicList);
        chooseTopicSearchAdapter.setiChooseTopicAdapter(new ChooseTopicAdapter.IChooseTopicAdapter() {
            @Override
            public void OnClickListener(Topic item) {
                boolean isHave = false;
                for (int i = 0; i < mTopicList.size(); i++) {
                    if (mTopicList.get(i).getId().equals(item.getId())) {
                        mTopicList.remove(i);
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    if (mTopicList.size() >= 4) {
                        MyToast.getInstance().show("最多只能选择三个标签", Toast.LENGTH_SHORT);
                        return;
                    } else {
                        item.setT_id(item.getId());
                        mTopicList.add(item);
                    }
                }
                updataData();
            }
        });
        activityDynamicChooseTopicSearchRecycler.setAdapter(chooseTopicSearchAdapter);
        // First load on open: page 1, which also brings in history and hot topics.
        mPage = 1;
        getData();
    }

    /**
     * Called after every successful toggle. It gives the shared list to all four adapters and
     * reapplies the more-than-one rule to the done button.
     */
    private void updataData() {
        historyTopicListAdapter.setmTopicList(mTopicList);
        chooseTopicAdapter.setmTopicList(mTopicList);
        chooseTopicHeaderAdapter.setmTopicList(mTopicList);
        chooseTopicSearchAdapter.setmTopicList(mTopicList);
        mActionBar.getRightTextView().setTextColor(getResources().getColor(mTopicList.size() > 1 ? R.color.c_FF0844 : R.color.c_9FA3A3));
        mActionBar.getRightTextView().setEnabled(mTopicList.size() >1 );
    }

    /**
     * Page 1 (first open or refresh) also reloads history and the hot list with type "1". Later
     * pages fetch only the next page of all topics.
     */
    private void getData() {
        if (mPage == 1) {
            getPresenter().HistoryTopic();
            getPresenter().GetTopicList("1");
        }
        getPresenter().GetAllTopic(mPage);
    }

    @Override
    public void HistoryTopicReturn(List<Topic> historyTopicList) {
        historyTopicListAdapter.setNewData(historyTopicList);
        // The history section shows only for a non-null, non-empty list; null or empty hides it.
        headerDynamicChoosetopicHistory.setVisibility(historyTopicList != null && historyTopicList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void GetTopicListReturn(List<Topic> topicList) {
        // The hot list is replaced whole on each reply.
        chooseTopicHeaderAdapter.setNewData(topicList);
    }

    @Override
    public void SearchTopicReturn(List<Topic> topicList) {
        // Drops results that arrive after the field was cleared, so a late reply cannot show the
        // search list again after onTextChanged hid it.
        if (TextUtil.isNull(activityDynamicChooseTopicEdit)) {
            return;
        }
        chooseTopicSearchAdapter.setNewData(topicList);
        // Visible only when at least one topic matched.
        activityDynamicChooseTopicSearchRecycler.setVisibility(topicList != null && topicList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void GetAllTopicReturn(List<Topic> topicList) {
        // Page 1 replaces the rows, so a refresh drops earlier pages; later pages are appended.
        if (mPage == 1) {
            chooseTopicAdapter.setNewData(topicList);
        } else {
            chooseTopicAdapter.addData(topicList);
        }
        //本次获取数据条数
        if (topicList == null || topicList.size() == 0) {
            // A null or empty page ends load-more; for example, an empty page 4 calls loadMoreEnd
            // and no page 5 is requested.
            chooseTopicAdapter.loadMoreEnd();
        } else {
            chooseTopicAdapter.loadMoreComplete();
        }
        // Re-enables the pull that onRefresh or load-more disabled, after every page, not only page 1.
        activityDynamicChooseTopicRefresh.setEnabled(true);
        activityDynamicChooseTopicRefresh.setRefreshing(false);
    }

    @Override
    public void DelHistoryTopicReturn(String message) {
        // Ignores the returned message; empties the strip locally and hides the history section.
        historyTopicListAdapter.setNewData(new ArrayList<Topic>());
        headerDynamicChoosetopicHistory.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {

    }
}

/*
 * Shows a full-screen topic picker made of a search box with live results, a horizontal row of
 * history topics, a topic list, and an address list or a location-permission prompt.
 * getNewInstance puts the context and the three lists into static fields that onCreateView reads,
 * so it must be called first, and its lists are shared by every instance. The host, through
 * IDialogTopicChoose, receives search keys and permission requests and is told which topic or
 * address was picked; every pick then dismisses the dialog. Search results and addresses come back
 * through updataSearchList and updataAddress, which touch views created in onCreateView and so
 * only work after it has run. The history delete button sends a delete request and empties the
 * history row when that request succeeds.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.HistoryTopicListAdapter;
import com.tortedex.sevendayslovers.adapter.TopicChooseAddressListAdapter;
import com.tortedex.sevendayslovers.adapter.TopicChooseListAdapter;
import com.tortedex.sevendayslovers.adapter.TopicChooseSearchListAdapter;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.http.impl.DelHistoryTopicRequsetImpl;
import com.tortedex.sevendayslovers.ui.main.dynamic.publish.DynamicPublishPresenter;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.NoScrollRecyclerView;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DialogTopicChoose extends NoTitleDialogFragment {


    /**
     * These static values outlive any single dialog; onCreateView calls size() on the lists, so
     * null lists throw there.
     */
    private static Context mContext;
    private static List<Topic> mHistoryTopicList, mTopicList;
    private static List<String> mAddressList;


    /**
     * All of these views are looked up in onCreateView and stay null until it has run.
     */
    EditText popupwindow_topic_choose_search;
    RecyclerView popupwindow_topic_choose_search_list;
    TextView popupwindowTopicChooseCencel;
    TextView popupwindowTopicChooseAddressOpen;
    TextView popupwindow_topic_choose_address_label;
    LinearLayout popupwindowTopicChooseAddressLayout;
    LinearLayout popupwindow_topic_choose_history_layout;
    ImageView popupwindowTopicChooseHistoryDel;
    NoScrollRecyclerView popupwindowTopicChooseTopic;
    RecyclerView popupwindowTopicChooseHistory;
    NoScrollRecyclerView popupwindowTopicChooseAddress;

    public static DialogTopicChoose getNewInstance(Context context, List<Topic> historyTopicList, List<Topic> topicList, List<String> addressList) {
        DialogTopicChoose dialog = new DialogTopicChoose();
        mContext = context.getApplicationContext();
        mHistoryTopicList = historyTopicList;
        mTopicList = topicList;
        mAddressList = addressList;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View mContentView = inflater.inflate(R.layout.popupwindow_topic_choose, container, false);


        popupwindow_topic_choose_search = mContentView.findViewById(R.id.popupwindow_topic_choose_search);

        popupwindow_topic_choose_search_list = mContentView.findViewById(R.id.popupwindow_topic_choose_search_list);
        popupwindow_topic_choose_search_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        topicChooseSearchListAdapter = new TopicChooseSearchListAdapter();
        // A tapped search result is forwarded unchanged, and the dialog closes whether or not a
        // listener is set.
        topicChooseSearchListAdapter.setiHistoryTopicListAdapter(new TopicChooseSearchListAdapter.IHistoryTopicListAdapter() {
            @Override
            public void OnClickListener(Topic topic) {
                if (iDialogTopicChoose != null) {
                    iDialogTopicChoose.chooseTopic(topic);
                }
                dismiss();
            }
        });
        popupwindow_topic_choose_search_list.setAdapter(topicChooseSearchListAdapter);

        popupwindow_topic_choose_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke. When TextUtil.isNull reports the box as empty, the
                // results are cleared and hidden. Otherwise the trimmed text goes to toSearch, and
                // the host's answer arrives through updataSearchList.
                if (TextUtil.isNull(popupwindow_topic_choose_search)) {
                    topicChooseSearchListAdapter.setNewData(new ArrayList<Topic>());
                    popupwindow_topic_choose_search_list.setVisibility(View.GONE);
                } else {
                    if (iDialogTopicChoose != null) {
                        iDialogTopicChoose.toSearch(popupwindow_topic_choose_search.getText().toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        popupwindowTopicChooseCencel = mContentView.findViewById(R.id.popupwindow_topic_choose_cencel);
        popupwindowTopicChooseCencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard using the cancel button's window token before
                // dismissing, so the keyboard does not stay open after the dialog closes.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
                dismiss();
            }
        });
        popupwindowTopicChooseAddressOpen = mContentView.findViewById(R.id.popupwindow_topic_choose_address_open);
        popupwindowTopicChooseAddressLayout = mContentView.findViewById(R.id.popupwindow_topic_choose_address_layout);
        popupwindow_topic_choose_address_label = mContentView.findViewById(R.id.popupwindow_topic_choose_address_label);

        // The prompt layout and the address label are mutually exclusive: with 0 addresses only
        // the prompt shows, and with 1 or more only the label shows.
        popupwindowTopicChooseAddressLayout.setVisibility(mAddressList.size() > 0 ? View.GONE : View.VISIBLE);
        popupwindow_topic_choose_address_label.setVisibility(mAddressList.size() > 0 ? View.VISIBLE : View.GONE);

        // A tap only asks the host to request permission; any addresses obtained reach this dialog
        // through updataAddress.
        popupwindowTopicChooseAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogTopicChoose != null) {
                    iDialogTopicChoose.startRequestPermission();
                }
            }
        });


        popupwindow_topic_choose_history_layout = mContentView.findViewById(R.id.popupwindow_topic_choose_history_layout);
        // The history section is hidden when the history list is empty.
        popupwindow_topic_choose_history_layout.setVisibility(mHistoryTopicList.size() > 0 ? View.VISIBLE : View.GONE);
        popupwindowTopicChooseHistoryDel = mContentView.findViewById(R.id.popupwindow_topic_choose_history_del);
        popupwindowTopicChooseHistoryDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new request object. On success, the shared static history
                // list is replaced by a new empty list, the adapter receives that list, and the
                // section hides because its size is now 0.
                delHistoryTopicRequset = new DelHistoryTopicRequsetImpl() {
                    @Override
                    public void requestOnSuccess(String data) {
                        // 更新列表：将当前历史话题列表设为空
                        historyTopicListAdapter.setNewData(mHistoryTopicList = new ArrayList<Topic>());

                        // 是否隐藏历史话题布局
                        popupwindow_topic_choose_history_layout.setVisibility(mHistoryTopicList.size() > 0 ? View.VISIBLE : View.GONE);
                    }
                };
                delHistoryTopicRequset.DelHistoryTopic(DynamicPublishPresenter.provider);
            }
        });
        popupwindowTopicChooseHistory = mContentView.findViewById(R.id.popupwindow_topic_choose_history);
        popupwindowTopicChooseHistory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with an empty list and then receives mHistoryTopicList through
        // setNewData.
        historyTopicListAdapter = new HistoryTopicListAdapter(getContext(), new ArrayList<Topic>());
        historyTopicListAdapter.setNewData(mHistoryTopicList);
        historyTopicListAdapter.setiHistoryTopicListAdapter(new HistoryTopicListAdapter.IHistoryTopicListAdapter() {
            @Override
            public void OnClickListener(Topic topic) {
                if (iDialogTopicChoose != null) {
                    // A history topic's t_id is copied into its id before it is forwarded, so
                    // chooseTopic reads the id field just as it does for the other lists. The copy
                    // happens only when a listener is set.
                    topic.setId(topic.getT_id());
                    iDialogTopicChoose.chooseTopic(topic);
                }
                dismiss();
            }
        });
        popupwindowTopicChooseHistory.setAdapter(historyTopicListAdapter);


        popupwindowTopicChooseTopic = mContentView.findViewById(R.id.popupwindow_topic_choose_topic);
        popupwindowTopicChooseTopic.setLayoutManager(new LinearLayoutManager(mContext));
        // The topic list is handed to the adapter as is, and this dialog does not refresh it
        // afterwards.
        topicChooseListAdapter = new TopicChooseListAdapter(mTopicList);
        topicChooseListAdapter.setiHistoryTopicListAdapter(new TopicChooseListAdapter.IHistoryTopicListAdapter() {
            @Override
            public void OnClickListener(Topic topic) {
                if (iDialogTopicChoose != null) {
                    iDialogTopicChoose.chooseTopic(topic);
                }
                dismiss();
            }
        });
        popupwindowTopicChooseTopic.setAdapter(topicChooseListAdapter);

        popupwindowTopicChooseAddress = mContentView.findViewById(R.id.popupwindow_topic_choose_address);
        popupwindowTopicChooseAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // Picking an address forwards the string and closes the dialog; updataAddress replaces
        // this adapter with one built the same way.
        topicChooseAddressListAdapter = new TopicChooseAddressListAdapter(mAddressList);
        topicChooseAddressListAdapter.setiTopicChooseAddressListAdapter(new TopicChooseAddressListAdapter.ITopicChooseAddressListAdapter() {
            @Override
            public void OnClickListener(String address) {
                if (iDialogTopicChoose != null) {
                    iDialogTopicChoose.chooseTopicAddress(address);
                }
                dismiss();
            }
        });
        popupwindowTopicChooseAddress.setAdapter(topicChooseAddressListAdapter);
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    //话题选择列表接口
    public interface IDialogTopicChoose {
        /**
         * 发起权限申请
         * */
        void startRequestPermission();
        /**
         * 搜索话题
         * */
        void toSearch(String key);

        /**
         * 选择话题
         * */
        void chooseTopic(Topic topic);

        /**
         * 选择话题地址
         * */
        void chooseTopicAddress(String address);
    }

    /**
     * The host listener is optional; every call site checks it for null.
     */
    private IDialogTopicChoose iDialogTopicChoose;

    /**
     * Returns this so the host can chain it after getNewInstance.
     */
    public DialogTopicChoose setiDialogTopicChoose(IDialogTopicChoose iDialogTopicChoose) {
        this.iDialogTopicChoose = iDialogTopicChoose;

        return this;
    }

    private HistoryTopicListAdapter historyTopicListAdapter;
    private TopicChooseAddressListAdapter topicChooseAddressListAdapter;
    private TopicChooseListAdapter topicChooseListAdapter;
    private TopicChooseSearchListAdapter topicChooseSearchListAdapter;

    private DelHistoryTopicRequsetImpl delHistoryTopicRequset;

    /**
     * Replaces the shared address list and builds a new address adapter with the same click
     * handling, rather than updating the existing one, then recomputes which of the prompt and
     * label is visible. Views from onCreateView must exist, and a null list throws at size().
     */
    public void updataAddress(List<String> addressList) {
        mAddressList = addressList;

        topicChooseAddressListAdapter = new TopicChooseAddressListAdapter(mAddressList);
        topicChooseAddressListAdapter.setiTopicChooseAddressListAdapter(new TopicChooseAddressListAdapter.ITopicChooseAddressListAdapter() {
            @Override
            public void OnClickListener(String address) {
                if (iDialogTopicChoose != null) {
                    iDialogTopicChoose.chooseTopicAddress(address);
                }
                dismiss();
            }
        });
        popupwindowTopicChooseAddress.setAdapter(topicChooseAddressListAdapter);
        popupwindowTopicChooseAddressLayout.setVisibility(mAddressList.size() > 0 ? View.GONE : View.VISIBLE);
        popupwindow_topic_choose_address_label.setVisibility(mAddressList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the results list only when it holds at least one topic; an empty list hides it, and a
     * null list throws.
     */
    public void updataSearchList(List<Topic> topicList) {
        topicChooseSearchListAdapter.setNewData(topicList);
        popupwindow_topic_choose_search_list.setVisibility(topicList.size() > 0 ? View.VISIBLE : View.GONE);
    }


}

/*
 * Binds each Dynamic post into one item_dynamic row. The row shows badges, the author and partner
 * avatars, a task title when data_type is "3", a nested three-column image grid, topic labels, a
 * voice clip, the text, and like and reply counts. Most taps are passed to an ITopicListAdapter
 * set through setiTopicListAdapter; when none is set, or the post has data_type "3", taps open the
 * topic list by t_id instead. Voice playback state is shared by all rows: one AudioPlayer, one
 * Timer that ticks a seconds counter through handler, and the time label of the row last tapped.
 * updataZan, deleteDynamic and remove change mData and then redraw the whole list.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.DynamicInfo;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyHttpOperateUtil;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.donkingliang.labels.LabelsView;
import android.util.Log;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class TopicListAdapter extends BaseQuickAdapter<Dynamic, BaseViewHolder> {

    private Context mContext;
    /**
     * Rebuilt as a new list on every bind and then handed to that row's TopicImageAdapter, so the
     * field only ever holds the last bound row's thumbnail names.
     */
    private List<String> imageList;
    private boolean showItemTopicView;
    private ITopicListAdapter iTopicListAdapter;
    /**
     * Holds the result of splitting an img string on ";" for the row being bound.
     */
    private String[] imageArrar;
    /**
     * The one AudioPlayer for the whole list; a voice tap stops it and replaces it, so at most one
     * clip is tracked at a time.
     */
    private AudioPlayer player;
    //标记动态列表的类型：mydynamiclist-我的动态列表（该情况下显示动态状态）
    private String type;
    private TopicImageAdapter topicImageAdapter;
    private LabelsView labels;
    /**
     * Defaults to true, so task-content taps open the clock list unless a host calls
     * setisMe(false).
     */
    private boolean isMe = true;
    private boolean isCPClock = false;
    /**
     * Holds the image grid of the most recently bound row; the touch listener and adapters inside
     * convert capture item, not this field.
     */
    private RecyclerView images;

    /**
     * Chooses between the bordered item_topic_view and the plain item_topic_line divider; applies
     * to rows bound after the call.
     */
    public void setShowItemTopicView(boolean showItemTopicView) {
        this.showItemTopicView = showItemTopicView;
    }

    /**
     * With this constructor type stays null, so the pinned-by-user, review status and open-comment
     * markers that need "mydynamiclist" never show.
     */
    public TopicListAdapter(Context mContext) {
        super(R.layout.item_dynamic);
        this.mContext = mContext;
        setLoadMoreView(new CustomLoadMoreView());
    }

    public TopicListAdapter(Context mContext, String type) {
        super(R.layout.item_dynamic);
        this.mContext = mContext;
        this.type = type;
        setLoadMoreView(new CustomLoadMoreView());
    }

    //是否是我的动态列表
    public void setisMe(boolean isMe) {
        this.isMe = isMe;
    }

    //是否是自己情侣空间的打卡列表
    public void setisCPClock(boolean isCPClock) {
        this.isCPClock = isCPClock;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Dynamic item) {
        //是否置顶与是否精华
        holder.setVisible(R.id.item_topic_dtzd, ("1".equals(item.getIs_user_top()) && "mydynamiclist".equals(type)) || "1".equals(item.getIs_top()));
        holder.setVisible(R.id.item_topic_dtjh, "1".equals(item.getIs_essence()));
        //动态状态status：0：待审核；1：审核通过；2：审核不通过
        holder.setImageResource(R.id.item_topic_status, ("mydynamiclist".equals(type) && "0".equals(item.getStatus())) ? R.mipmap.icon_shenhezhong_48x18 : ("mydynamiclist".equals(type) && "2".equals(item.getStatus())) ? R.mipmap.icon_shenhesb_71x18 : 0);
        holder.setVisible(R.id.item_topic_status, ("mydynamiclist".equals(type) && "0".equals(item.getStatus())) || ("mydynamiclist".equals(type) && "2".equals(item.getStatus())));
        //是否公开评论is_open（0：不公开，1：公开）
        holder.setVisible(R.id.item_topic_is_open, "mydynamiclist".equals(type) && "1".equals(item.getIs_open()));
        //显示动态地址位置
        holder.setText(R.id.dynamic_detail_address_value, item.getArea());
        holder.setVisible(R.id.dynamic_detail_address, !TextUtil.isNull(item.getArea()));
        //判断是否显示动态的边框，否则显示分隔线
        holder.setVisible(R.id.item_topic_view, showItemTopicView);
        holder.setVisible(R.id.item_topic_line, !showItemTopicView);
        ImageView item_topic_gender = holder.getView(R.id.item_topic_gender);
        item_topic_gender.setImageResource("1".equals(item.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        //动态情侣名字显示
        holder.setText(R.id.item_topic_cpname, (item.getCp_name() != null && !"".equals(item.getCp_name())) ? "(" + item.getCp_name() + ")" : "");
        holder.setVisible(R.id.item_topic_cpname, item.getCp_name() != null && !"".equals(item.getCp_name()));
        //动态任务的标题显示
        holder.setVisible(R.id.item_topic_title_layout, (item.getData_type() != null && "3".equals(item.getData_type())));
        holder.setVisible(R.id.item_topic_title_layout_null, (item.getData_type() != null && "3".equals(item.getData_type())));
        if (item.getData_type() != null && "3".equals(item.getData_type())) {
            holder.setText(R.id.item_topic_title, item.getTitle());
        }

        // The catch keeps a failure while loading the type-3 image from stopping the rest of the
        // row from binding.
        try {
            if (item.getData_type() != null && "3".equals(item.getData_type())) {
                Glide.with(mContext)
                        .load(CommonUtil.getAvatarPath(item.getImg()))
                        .into((ImageView) holder.getView(R.id.item_topic_avatar));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //动态赠送的功能显示
        holder.setVisible(R.id.item_topic_gongneng, item.getData_type() == null || !"3".equals(item.getData_type()));
        holder.setVisible(R.id.item_topic_personal_layout, item.getData_type() == null || !"3".equals(item.getData_type()));
        if (!TextUtil.isNull(item.getAvatar_url())) {
            Glide.with(mContext)
                    .load(CommonUtil.getAvatarPath(CommonUtil.getHeaderPath(item.getAvatar_url())))
                    .into((ImageView) holder.getView(R.id.item_topic_avatar));
        }
        if (!TextUtil.isNull(item.getCp_avatar_url())) {
            Glide.with(mContext)
                    .load(CommonUtil.getAvatarPath(CommonUtil.getHeaderPath(item.getCp_avatar_url())))
                    .into((ImageView) holder.getView(R.id.item_topic_avatar_cp));
        }
        holder.setVisible(R.id.item_topic_avatar_cp, !TextUtil.isNull(item.getCp_avatar_url()));
        if (!TextUtil.isNull(item.getNick_name())) {
            holder.setText(R.id.item_topic_nick, item.getNick_name());
        }
        if (!TextUtil.isNull(item.getAdd_time())) {
            holder.setText(R.id.item_topic_time, CommonUtil.getBeforeTime(item.getAdd_time()));
        }
        //打卡类型的任务显示
        if (!TextUtil.isNull(item.getCp_task_content())) {
            holder.setText(R.id.item_topic_cp_task_content, item.getCp_task_content());
        }
        holder.setVisible(R.id.item_topic_cp_task_content_layout, !TextUtil.isNull(item.getCp_task_content()));
        // Opens the clock list by ct_id and task content when the post has task content and this
        // is the user's own list, or always when isCPClock is set.
        holder.getView(R.id.item_topic_cp_task_content_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if ((!TextUtil.isNull(item.getCp_task_content()) && isMe) || isCPClock)
                    StartIntentActivity.init().StartClockListActivity(false, "", item.getCt_id(),
                            item.getCp_task_content());
            }
        });
        // In the user's own list a post with task content opens the clock list by cp_id and
        // partner name; otherwise the tap opens the post detail, if a callback exists.
        holder.getView(R.id.item_topic_personal_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!TextUtil.isNull(item.getCp_task_content()) && isMe)
                    StartIntentActivity.init().StartClockListActivity(false, item.getCp_id(), "",
                            item.getCp_name());
                else if (iTopicListAdapter != null)
                    iTopicListAdapter.toDynamicDetail(item);
            }
        });

        //添加图片
        images = holder.getView(R.id.item_topic_images);
        // A new three-column GridLayoutManager is attached on every bind, because the holder's
        // RecyclerView may have come from another row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        images.setLayoutManager(layoutManager);
        // Treats each ACTION_UP on the grid as a tap and consumes it by returning true; other
        // events return false so they pass on.
        images.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != 0 && event.getAction() == MotionEvent.ACTION_UP) {
                    // && binds tighter than ||, so this reads as (type "3") or (no callback);
                    // either case opens the topic list by t_id.
                    if (item.getData_type() != null && "3".equals(item.getData_type()) || iTopicListAdapter == null)
                        StartIntentActivity.init().StartTopicListActivity(item.getT_id());
                    else
                        iTopicListAdapter.toDynamicDetail(item);
                    return true;
                }
                return false;
            }
        });

        imageList = new ArrayList<>();
        if (item.getData_type() != null && "3".equals(item.getData_type())) {
            // For type "3" the thumbnails come from each DynamicInfo img, not from imageArrar.
            // "pic/a.jpg" becomes "pic/a_small.jpg" by joining the parts before and after the
            // first dot; the name must contain a dot.
            imageArrar = item.getImg().split(";");
            for (DynamicInfo dynamicInfo : item.getDynamic()) {
                imageList.add(dynamicInfo.getImg().split("\\.")[0] + "_small." + dynamicInfo.getImg().split("\\.")[1]);
            }
            topicImageAdapter = new TopicImageAdapter(mContext, imageList);
            topicImageAdapter.setStartDynamic(item.getData_type() != null && "3".equals(item.getData_type()));
            // In type-3 rows both an image tap and a general grid click open the topic list by
            // t_id; the tapped position is ignored.
            topicImageAdapter.setiTopicImageAdapter(new TopicImageAdapter.ITopicImageAdapter() {

                @Override
                public void toDynamicDetails(int position) {
                    StartIntentActivity.init().StartTopicListActivity(item.getT_id());
                }

                @Override
                public void OnClickListener() {
                    StartIntentActivity.init().StartTopicListActivity(item.getT_id());
                }
            });
            images.setAdapter(topicImageAdapter);
        } else {
            // img may be a single name or a ";"-separated list. For example, "p1.jpg;p2.png"
            // yields "p1_small.jpg" and "p2_small.png".
            if (item.getImg() != null && !"".equals(item.getImg())) {
                if (item.getImg().contains(";")) {
                    imageArrar = item.getImg().split(";");
                    for (String string : imageArrar) {
                        imageList.add(string.split("\\.")[0] + "_small." + string.split("\\.")[1]);
                    }
                } else {
                    imageList.add(item.getImg().split("\\.")[0] + "_small." + item.getImg().split("\\.")[1]);
                }
                topicImageAdapter = new TopicImageAdapter(mContext, imageList);
                topicImageAdapter.setStartDynamic(item.getData_type() != null && "3".equals(item.getData_type()));
                // Here a tap on a single image does nothing, and only the general click goes to
                // the post detail.
                topicImageAdapter.setiTopicImageAdapter(new TopicImageAdapter.ITopicImageAdapter() {

                    @Override
                    public void toDynamicDetails(int position) {
                    }

                    @Override
                    public void OnClickListener() {
                        if (iTopicListAdapter != null)
                            iTopicListAdapter.toDynamicDetail(item);
                    }
                });
                images.setAdapter(topicImageAdapter);
            } else {
                // Clearing the adapter removes images left in a recycled row by an earlier post
                // that had pictures.
                images.setAdapter(null);
            }
        }

        //添加话题拼接的标签
        labels = holder.getView(R.id.item_topic_labels);
        // Each label shows its Topic's title; a label tap is passed to the callback below together
        // with the Topic object and its position.
        labels.setLabels(item.getTopic_list() == null ? item.getTopic_list() : item.getTopic_list(), new LabelsView.LabelTextProvider<Topic>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Topic data) {
                return data.getTitle();
            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (iTopicListAdapter != null)
                    iTopicListAdapter.onLabelClick(label, data, position);
            }
        });
        // Only a null topic_list hides the labels; an empty but non-null list leaves the view
        // visible.
        labels.setVisibility(item.getTopic_list() == null ? View.GONE : View.VISIBLE);

        //语音显示与播放
        holder.getView(R.id.item_topic_voice_layout).setVisibility(TextUtil.isNull(item.getVoice()) ? View.GONE : View.VISIBLE);
        // A voice_time of "12" is shown as "12s"; an empty value shows empty text.
        holder.setText(R.id.item_topic_voice_time, TextUtil.isNull(item.getVoice_time()) ? "" : item.getVoice_time() + "s");
        // Stops any playing clip and its ticking timer before starting a new download, so two
        // clips never count together.
        holder.getView(R.id.item_topic_voice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null && player.isPlaying()) {
                    player.stop();
                }
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }

                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                // Stores this row's time label in the shared field so handler ticks update the row
                // the user tapped.
                item_topic_voice_time = holder.getView(R.id.item_topic_voice_time);
                // Each tap takes a new request number. If clip A is tapped (1) and then clip B
                // (2), A's download finishing later sees 1 != 2 and is dropped, so only the newest
                // tap plays.
                final int request = ++voiceRequest;
                // 在子线程中下载语音文件后播放
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The download runs on this worker thread. The Toast and the AudioPlayer
                        // are created back on the handler's Looper, so the player's callbacks
                        // arrive there and this thread ends after the download.
                        String fileUrl = CommonUtil.getAvatarPath(item.getVoice());
                        // The file is saved under the URL's last path segment; for example,
                        // ".../v/abc.aac" is saved as "abc.aac". The returned path is then checked
                        // for existence.
                        final String fileName = MyHttpOperateUtil.downLoadFile(fileUrl, fileUrl.substring(fileUrl.lastIndexOf("/") + 1));
                        Log.i("voicelog", "fileName = " + fileName);
                        final File file = new File(fileName);
                        // Posting moves the existence check, the Toast and player creation back to
                        // the handler's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (request != voiceRequest) {
                                    return;
                                }
                                // A missing file after download only shows a short toast, and no
                                // player is created.
                                if (!file.exists()) {
                                    Toast.makeText(mContext, "没有音乐文件！", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Stops any current playback and timer before the player
                                    // reference is overwritten with the new clip.
                                    stopVoice();
                                    player = new AudioPlayer(mContext, fileName, listener);
                                    player.start(AudioManager.STREAM_MUSIC);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
        holder.setVisible(R.id.item_topic_content, item.getMsg() != null && !"".equals(item.getMsg()));
        ExpandableTextView expandableTextView = (ExpandableTextView) holder.getView(R.id.item_topic_content);
        // Besides the text, the item's index in mData (found with indexOf, so -1 if absent) is
        // passed to ExpandableTextView.
        expandableTextView.setText(item.getMsg() != null ? item.getMsg() : "", mData.indexOf(item));
        // is_zan "1" switches both the thumb icon and the count colour to the liked style.
        holder.setImageResource(R.id.item_topic_dianzan_image, "1".equals(item.getIs_zan()) ? R.mipmap.icon_dianzan_line_light_24 : R.mipmap.icon_dianzan_line_24);
        holder.setTextColor(R.id.item_topic_dianzan_num, mContext.getResources().getColor("1".equals(item.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_333434));
        holder.setText(R.id.item_topic_dianzan_num, item.getZan_num());
        holder.setVisible(R.id.item_topic_dianzan_num, !"0".equals(item.getZan_num()));
        holder.setOnClickListener(R.id.item_topic_dianzan, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iTopicListAdapter != null)
                    iTopicListAdapter.toZan(item);
            }
        });
        holder.setText(R.id.item_topic_liuyan_num, item.getReview_num());
        holder.setVisible(R.id.item_topic_liuyan_num, !"0".equals(item.getReview_num()));
        holder.getView(R.id.item_topic_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iTopicListAdapter != null)
                    iTopicListAdapter.toUsercDetail(item);
            }
        });
        holder.getView(R.id.item_topic_avatar_cp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iTopicListAdapter != null)
                    iTopicListAdapter.toUsercCpDetail(item);
            }
        });
        holder.setOnClickListener(R.id.item_topic_liuyan, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iTopicListAdapter != null)
                    iTopicListAdapter.toDynamicDetail(item);
            }
        });
        holder.setOnClickListener(R.id.item_topic_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iTopicListAdapter != null)
                    iTopicListAdapter.toShare(item);
            }
        });
        holder.setOnClickListener(R.id.item_topic_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iTopicListAdapter != null)
                    iTopicListAdapter.toMore(item);
            }
        });
        // A tap on the whole row follows the same rule as the image grid: type "3" or no callback
        // opens the topic list, otherwise the post detail.
        holder.setOnClickListener(R.id.item_topic_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getData_type() != null && "3".equals(item.getData_type()) || iTopicListAdapter == null)
                    StartIntentActivity.init().StartTopicListActivity(item.getT_id());
                else
                    iTopicListAdapter.toDynamicDetail(item);
            }
        });
    }

    /**
     * Copies only is_zan from the first post with the same id; zan_num is not copied. Every id in
     * mData must be non-null for equals to be called.
     */
    public void updataZan(Dynamic dynamic) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId().equals(dynamic.getId())) {
                mData.get(i).setIs_zan(dynamic.getIs_zan());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The id loop only decides whether to remove. The removal itself uses List.remove(Object),
     * which matches with Dynamic's equals rather than the found index.
     */
    public void deleteDynamic(Dynamic dynamic) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId().equals(dynamic.getId())) {
                mData.remove(dynamic);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setiTopicListAdapter(ITopicListAdapter iTopicListAdapter) {
        this.iTopicListAdapter = iTopicListAdapter;
    }

    /**
     * Removes by equals and redraws every row, not just the one removed.
     */
    public void remove(Dynamic item) {
        mData.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Actions the host screen supplies; each call site in convert checks for null first, so a
     * missing callback makes the tap do nothing.
     */
    public interface ITopicListAdapter {
        void toDynamicDetail(Dynamic item);

        void toMore(Dynamic item);

        void toShare(Dynamic item);

        void toZan(Dynamic item);

        void toUsercDetail(Dynamic item);

        void toUsercCpDetail(Dynamic item);

        // labels 标签点击
        void onLabelClick(TextView label, Object data, int position);
    }

    //设置全文收起
    private void setLines(final TextView textView, final String content, final TextView show, final boolean isshow) {
        // The full content is set first so that the layout pass that follows measures its real
        // line count.
        textView.setText(content);
        // 获得一个树视察者Observer
        ViewTreeObserver obs = textView.getViewTreeObserver();
        obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 布局完成后根据行数决定是否截取文字
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();
                // 移除这个监听
                obs.removeGlobalOnLayoutListener(this);
                if (textView.getLineCount() > 3) {

                    if (!isshow) {
                        // 截取前三行并加上省略号
                        int lineEndIndex = textView.getLayout().getLineEnd(2);
                        String text = textView.getText().subSequence(0, lineEndIndex - 3) + "...";
                        textView.setText(text);
                    }
                    show.setVisibility(View.VISIBLE);
                    // The toggle reads "收起" when expanded and "全文" when collapsed; a click calls
                    // setLines again with the flag flipped, restoring or re-cutting the full
                    // content.
                    show.setText(isshow ? "收起" : "全文");
                    show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setLines(textView, content, show, !isshow);
                        }
                    });
                }
            }
        });
    }

    //停止音频播放
    public void stopVoice() {
        // Public so the host screen can stop the shared clip and its counter, for example when
        // leaving the list; with nothing playing it only clears the timer.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /******************************************************************
     *                          语音播放                               *
     ******************************************************************/
    private TextView item_topic_voice_time;
    /**
     * Drives the seconds label. onPrepared resets the count and starts a one-second Timer; each
     * tick sends message 1 to handler, which changes the TextView on its own thread. After three
     * ticks the label reads "3s".
     */
    OnPlayListener listener = new OnPlayListener() {
        @Override
        public void onPrepared() {
            time = 0;
            timer = new Timer();
            timerTask = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, 1000, 1000);
            Log.d("录制播放", "播放准备");
        }

        @Override
        public void onCompletion() {
            // On completion the timer is cancelled and cleared, and the label keeps the last count
            // shown.
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }

            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

            Log.d("录制播放", "播放结束");
        }

        @Override
        public void onInterrupt() {
            // An interrupted clip stops counting the same way as a finished one.
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }

            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

            Log.d("录制播放", "播放中断");
        }

        @Override
        public void onError(String s) {
            // The error text is only logged; the label is left as it was.
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }

            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

            Log.d("录制播放", "播放出错" + s);
        }

        @Override
        public void onPlaying(long l) {
            Log.d("录制播放", "curPosition");
        }
    };
    /**
     * The default constructor binds to the Looper of the thread that creates the adapter, and the
     * download thread posts here too. Message 1 adds one second and writes it to the last tapped
     * row's label.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            if (message.what == 1) {
                time++;
                item_topic_voice_time.setText(time + "s");
            }
            super.handleMessage(message);
        }
    };
    private int time;
    /**
     * Grows with each voice tap; posted results compare against it to drop outdated downloads.
     */
    private int voiceRequest;
    private Timer timer;
    private TimerTask timerTask;

    // 播放音频
    private MediaPlayer mPlayer; // 音频播放器

    // 停止音频播放
    private void endPlay() {
        // Stops and releases the MediaPlayer, then sets it to null so later calls do nothing.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    // 内置播放器播放
    private void startInner(String mAudioFile) {

        // Builds a MediaPlayer whose events are forwarded to the same listener, so the seconds
        // counter works as with AudioPlayer.
        mPlayer = new MediaPlayer();
        mPlayer.setLooping(false);
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        AudioManager audioMgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Turns the speakerphone on for the whole device through AudioManager before playback
        // starts.
        audioMgr.setSpeakerphoneOn(true);

        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.i("AudioPlayer", "player:onPrepared");
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i("AudioPlayer", "player:onCompletion");
                endPlay();
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("AudioPlayer", "player:onOnError");
                endPlay();
                if (listener != null) {
                    listener.onError(String.format("OnErrorListener what:%d extra:%d", what, extra));
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });

        try {

            if (mAudioFile != null) {
                mPlayer.setDataSource(mContext, Uri.parse(CommonUtil.getAvatarPath(mAudioFile)));
                // prepare() is synchronous, so the call blocks until the source is ready. The
                // prepared listener fires during it, starting the counter just before start().
                mPlayer.prepare();
                mPlayer.start();
                Log.i("AudioPlayer", "player:start ok---->" + mAudioFile);
            } else {
                // A null path is reported to the listener as an error instead of throwing.
                if (listener != null) {
                    listener.onError("no datasource");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AudioPlayer", "player:onOnError Exception\n" + e.toString());
            // Any failure while setting up the source releases the player and passes the exception
            // text to the listener.
            endPlay();
            if (listener != null) {
                listener.onError("Exception\n" + e.toString());
            }
        }
    }
}

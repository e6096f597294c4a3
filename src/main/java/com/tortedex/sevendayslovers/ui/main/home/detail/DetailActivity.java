/*
 * Declares the member detail screen as a list activity bound to DetailContract.View and
 * DetailPresneter, with views for the dynamic and user-data text and indicator elements and a
 * click listener. Its callback methods are the targets DetailPresneter calls when each request
 * finishes, so their names and parameters must stay in step with DetailContract.View.
 */
package com.tortedex.sevendayslovers.ui.main.home.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.result.GetWechatTelQqResult;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.tortedex.sevendayslovers.view.LightActionBar;

import java.util.List;

import butterknife.BindView;

/**
 * 具体的详情页
 */
public class DetailActivity extends BaseListActivity<DetailContract.View, DetailPresneter>
        implements DetailContract.View, View.OnClickListener {

    /**
     * ButterKnife fills these fields from the layout ids in the annotations once views are bound;
     * before that they are null.
     */
    @BindView(R.id.myself_user_dynamic_data)
    LinearLayout myselfUserDynamicData;
    @BindView(R.id.myself_user_dynamic_text)
    TextView myselfUserDynamicText;
    @BindView(R.id.myself_user_data_text)
    TextView myselfUserDataText;
    @BindView(R.id.myself_user_dynamic_view)
    View myselfUserDynamicView;
    @BindView(R.id.myself_user_data_view)
    View myselfUserDataView;

    @Override
    protected DetailPresneter bindPresenter() {
        return null;
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        return null;
    }

    @Override
    public void getData(int mPage) {
    }

    @Override
    public void setDataList(List<Topic> highList) {
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
    }

    /**
     * Receives the Throwables DetailPresneter builds from the error messages of the feedback and
     * pay-diamond-contact requests.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the Dynamic list DetailPresneter.getDynamicList forwards on success.
     */
    @Override
    public void getDynamicListReturn(List<Dynamic> dynamicList) {
    }

    /**
     * Receives the MemberDetails object DetailPresneter.getMemberDetails forwards on success.
     */
    @Override
    public void getMemberDetailsReturn(MemberDetails memberDetails) {
    }

    @Override
    public void AgreeAddFriendReturn(String message) {
    }

    @Override
    public void RemoveFriendReturn(String message) {
    }

    @Override
    public void RemoveCpReturn(String message) {
    }

    @Override
    public void AddBlackListReturn(String message) {
    }

    @Override
    public void RemoveBlackListReturn(String message) {
    }

    @Override
    public void ZanRetuen(String message) {
    }

    @Override
    public void RemoveZanRetuen(String message) {
    }

    /**
     * The spelling DeleteDynamicRetuen must match DetailContract.View, which
     * DetailPresneter.DeleteDynamic calls on success.
     */
    @Override
    public void DeleteDynamicRetuen(String message) {
    }

    @Override
    public void SendGreetNotesReturn(String message) {
    }

    @Override
    public void AttentionReturn(String message) {
    }

    @Override
    public void InviteAddInfoReturn(String message) {
    }

    @Override
    public void OnlineRemindReturn(String message) {
    }

    @Override
    public void FeedBackReturn(String message) {
    }

    /**
     * type is the same string passed to DetailPresneter.GetWechatTelQq, echoed back so one
     * callback can serve every contact type.
     */
    @Override
    public void GetWechatTelQqReturn(String type, GetWechatTelQqResult getWechatTelQqResult) {
    }

    /**
     * type likewise echoes the argument given to PayDiamondContact; a failure of that request
     * arrives through onError instead.
     */
    @Override
    public void PayDiamondContactReturn(String type, String data) {
    }

    @Override
    public void GiftListReturn(GiftListResult giftListResult) {
    }

    @Override
    public void SendGiftReturn(String data) {
    }

}

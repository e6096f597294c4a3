/*
 * Tests the one-to-one chat screen of the NIM UIKit as the app opens and extends it. The cases
 * cover who may send, the service account, a CP chat that goes on after a reply, buying or
 * inviting a contact, paying for a chat with diamonds, the service price list, gifts and the
 * commitment-money card. Chats are opened by catching the intent that is started and opening it by
 * hand. Text is sent by filling the window's EditText and clicking the 发送 label. Results are
 * checked on server user fields and through the messages and recent contacts queried from the NIM
 * services and NimStandIn.
 */
package com.tortedex.sevendayslovers.wangyi;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.standin.NimStandIn;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.popupwindow.DialogGetWechatTelQq;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.message.main.greetnoteslist.GreetNotesListFragment;
import com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.MyWalletActivity;
import com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.records.RecordsActivity;
import com.tortedex.sevendayslovers.ui.singlelist.SingleListFragment;
import com.tortedex.sevendayslovers.view.LookContractInformationDialog;
import com.tortedex.sevendayslovers.view.PayDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.HomeActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The P2P chat that ChatLauncher.launchChat opens and what SessionHelper adds to it: permission, contact, service, gifts, commitment money. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /** Opens the chat with the partner the way the app's lists do (ChatLauncher.launchChat: allow_chatting, then the UIKit). */
    private static P2PMessageActivity chat(MainActivity main, User partner) throws InterruptedException {
        // launchChat gets the partner's NIM account and user id; the intent it starts is caught
        // and checked to target P2PMessageActivity before it is opened.
        ChatLauncher.init().launchChat(main, AppTestSupport.field(partner, "yx_user_id"), partner.id);
        Intent intent = nextStarted();
        assertEquals(P2PMessageActivity.class.getName(), intent.getComponent().getClassName());
        P2PMessageActivity chat = open(P2PMessageActivity.class, intent);
        // Lets work posted while the chat opens run before the caller acts on it.
        idle();
        return chat;
    }

    private static void type(P2PMessageActivity chat, String text) {
        // Takes the last touchable EditText in the window as the input; if there is none, setText
        // throws a NullPointerException.
        EditText input = null;
        for (View v : chat.getWindow().getDecorView().getTouchables()) {
            if (v instanceof EditText) {
                input = (EditText) v;
            }
        }
        input.setText(text);
        // Sending goes through the 发送 label, so the text has to be in the input first.
        click(findText(chat, "发送"));
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        // Dialogs and fragments attach asynchronously, so this waits until one of the class is
        // found and then returns it.
        waitFor(cls.getSimpleName() + " shown", () -> fragment(activity, cls) != null);
        return fragment(activity, cls);
    }

    private static List<RecentContact> recentsOf(User user) {
        // Logs the SDK in as the given user so that the recent-contacts query returns that user's
        // view.
        NIMClient.getService(AuthService.class).login(new LoginInfo(AppTestSupport.field(user, "yx_user_id"), "token"));
        final List<RecentContact> out = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable e) {
                // The callback fills the list, and the idle below lets it run before the list is
                // returned.
                out.addAll(result);
            }
        });
        idle();
        return out;
    }

    private static MainActivity signInWithDiamonds(String phone, int diamonds, User[] out) throws InterruptedException {
        User user = AppTestSupport.signedInUser(phone, 3);
        user.set("nick_name", "买家");
        user.set("diamond", String.valueOf(diamonds));
        // The user goes back through out[0] because the method returns the main screen; diamond is
        // stored as a string field.
        out[0] = user;
        return startMain(user);
    }

    @Test
    public void chatFromAReceivedNoteSendsTextToThePartner() throws InterruptedException {
        // A woman who received a greeting note may answer it (GreetNotesListFragment's override of allow_chatting).
        User me = AppTestSupport.signedInUser("13810000101", 3);
        me.set("gender", "2");
        User partner = member("13810000102", "乙");
        // The note goes from the partner to me, so my received-notes list shows a single row.
        data().addNote(partner.id, me.id, "hi");
        MainActivity main = startMain(me);
        click(main.findViewById(R.id.bottom_bar_message));
        GreetNotesListFragment notes = fragment(main, GreetNotesListFragment.class);
        waitFor("note listed", () -> notes.baseQuickAdapter.getData().size() == 1);
        // The received-notes page has to be selected in the message pager before its row can be
        // clicked.
        AppTestSupport.openPage(main.getWindow().getDecorView(), "收到的纸条", main.findViewById(R.id.fragment_message_main_pager));
        click(((BaseViewHolder) row(notes.fragmentListRecycler, 0)).getView(R.id.item_message_root));
        Intent intent = nextStarted();
        // The chat intent names the partner's NIM account.
        assertEquals(AppTestSupport.field(partner, "yx_user_id"), intent.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        P2PMessageActivity chat = open(P2PMessageActivity.class, intent);
        idle();
        type(chat, "你好");
        // The last stored message with the partner is the one just sent.
        List<IMMessage> sent = NimStandIn.queryMessages(AppTestSupport.field(partner, "yx_user_id"), SessionTypeEnum.P2P);
        assertEquals("你好", sent.get(sent.size() - 1).getContent());
        // From the partner's side, my account heads the recent contacts with one unread message.
        List<RecentContact> theirs = recentsOf(partner);
        assertEquals(AppTestSupport.field(me, "yx_user_id"), theirs.get(0).getContactId());
        assertEquals(1, theirs.get(0).getUnreadCount());
    }

    @Test
    public void serviceAccountChatIsAlwaysOpenAndHasNoActions() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000115", "寅", me);
        View service = messageHeader(main).findViewById(R.id.header_message_service);
        // Waits until the service row has a click listener before clicking it.
        waitFor("service row ready", service::hasOnClickListeners);
        click(service);
        P2PMessageActivity chat = open(P2PMessageActivity.class, nextStarted());
        idle();
        // No 礼物 text means the gift action is absent from this chat.
        assertNull(findText(chat, "礼物"));
        type(chat, "你好小秘书");
        // The service user's NIM account is found on the server through serviceUserId; its first
        // stored message is the one typed.
        String xiaoqi = AppTestSupport.field(AppTestSupport.server().user(AppTestSupport.server().serviceUserId), "yx_user_id");
        assertEquals("你好小秘书", NimStandIn.queryMessages(xiaoqi, SessionTypeEnum.P2P).get(0).getContent());
    }

    @Test
    public void refusedChatDoesNotSend() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000103", "丙", me);
        User stranger = member("13810000104", "丁");
        P2PMessageActivity chat = chat(main, stranger);
        type(chat, "在吗");
        // The latest toast shows the chat's NOT_ALLOWED text, and nothing is stored for the
        // stranger.
        assertEquals(P2PMessageActivity.NOT_ALLOWED, ShadowToast.getTextOfLatestToast());
        assertTrue(NimStandIn.queryMessages(AppTestSupport.field(stranger, "yx_user_id"), SessionTypeEnum.P2P).isEmpty());
    }

    /** Job 64: the chat with the CP partner, titled with the partner's nickname, opens as the process's first and goes on after the partner's reply. */
    @Test
    public void chatWithTheCpPartnerGoesOnAfterAReply() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000116", "卯", me);
        User partner = member("13810000117", "辰");
        HomeActions.home(AppTestSupport.server()).formCp(me[0], partner, 0);
        // As in a new process signed in from the stored session, nothing has set up the UIKit yet.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.netease.nim.uikit.impl.NimUIKitImpl.class, "context", null);
        P2PMessageActivity chat = chat(main, partner);
        // The partner's nickname appears in the chat.
        assertNotNull(findText(chat, "辰"));
        type(chat, "在吗");
        NimStandIn.receiveTextMessage(AppTestSupport.field(partner, "yx_user_id"), "在的");
        // The reply makes the chat ask allow_chatting again; its answer decides the next send.
        AppTestSupport.awaitAnswers();
        type(chat, "晚上见");
        List<IMMessage> messages = NimStandIn.queryMessages(AppTestSupport.field(partner, "yx_user_id"), SessionTypeEnum.P2P);
        // Three messages: my first, the partner's reply and my second, which lands at index 2.
        assertEquals(3, messages.size());
        assertEquals("晚上见", messages.get(2).getContent());
        // The partner has two unread, both of my messages.
        assertEquals(2, recentsOf(partner).get(0).getUnreadCount());
    }

    @Test
    public void contactIsBoughtWithDiamondsOrInvited() throws InterruptedException {
        User[] me = new User[1];
        AppTestSupport.server();
        User partner = member("13810000106", "己");
        // The partner has a phone number, so it can be bought, while the invite path below is
        // offered for WeChat.
        partner.set("tel", "13900001111");
        MainActivity main = signInWithDiamonds("13810000105", 60, me);
        P2PMessageActivity chat = chat(main, partner);
        waitFor("contact bar", () -> findText(chat, "邀请添加") != null);
        // No WeChat yet: the partner is invited to add it.
        click((View) findText(chat, "邀请添加").getParent());
        waitFor("invite toast", () -> "邀请已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The phone is shown after paying diamonds.
        click((View) findText(chat, "立即查看").getParent());
        DialogGetWechatTelQq offer = shown(chat, DialogGetWechatTelQq.class);
        click(offer.getView().findViewById(R.id.dialog_get_wechat_tel_qq_pay_diamond));
        LookContractInformationDialog shown = shown(chat, LookContractInformationDialog.class);
        assertEquals("13900001111", ((TextView) shown.getView().findViewById(R.id.dialog_lookcontractinformation_content)).getText().toString());
        // Only a drop below 60 is checked, not the exact price.
        assertTrue(Integer.parseInt(AppTestSupport.field(me[0], "diamond")) < 60);
    }

    /** Job 65: a price above the balance opens the wallet, whether the offer shows it or the payment is refused. */
    @Test
    public void contactPriceAboveTheBalanceOpensTheWallet() throws InterruptedException {
        User[] me = new User[1];
        AppTestSupport.server();
        User partner = member("13810000108", "庚");
        partner.set("tel", "13900002222");
        // One diamond is too little for the contact price, so paying from the offer opens the
        // wallet and nothing is spent.
        MainActivity main = signInWithDiamonds("13810000107", 1, me);
        P2PMessageActivity chat = chat(main, partner);
        waitFor("contact bar", () -> findText(chat, "立即查看") != null);
        click((View) findText(chat, "立即查看").getParent());
        DialogGetWechatTelQq offer = shown(chat, DialogGetWechatTelQq.class);
        click(offer.getView().findViewById(R.id.dialog_get_wechat_tel_qq_pay_diamond));
        assertEquals(MyWalletActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", AppTestSupport.field(me[0], "diamond"));

        // The offer saw enough diamonds, then they were spent elsewhere: the server refuses the payment.
        me[0].set("diamond", "60");
        // The offer is reopened with 60 diamonds, and the balance drops to 10 before paying, so
        // the payment is refused after the offer was shown.
        click((View) findText(chat, "立即查看").getParent());
        DialogGetWechatTelQq again = shown(chat, DialogGetWechatTelQq.class);
        me[0].set("diamond", "10");
        click(again.getView().findViewById(R.id.dialog_get_wechat_tel_qq_pay_diamond));
        assertEquals(MyWalletActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("账号余额不足！", ShadowToast.getTextOfLatestToast());
        // The refusal spends nothing, so the balance stays at 10.
        assertEquals("10", AppTestSupport.field(me[0], "diamond"));
    }

    /** Jobs 50, 86: chatting with a member is paid with diamonds (chaotic_dry type 3, pay_diamond_contact type 4). */
    @Test
    public void paidChatSends() throws InterruptedException {
        User[] me = new User[1];
        AppTestSupport.server();
        User giver = member("13810000120", "卯");
        MainActivity main = signInWithDiamonds("13810000119", 15, me);
        data().addGiftRecord(giver.id, me[0].id, "1");
        // Called statically; the records screen it starts is caught from the started queue and
        // opened.
        StartIntentActivity.StartRecordsActivity(true);
        RecordsActivity records = open(RecordsActivity.class, nextStarted());
        RecyclerView received = fragment(records, SingleListFragment.class).getView().findViewById(R.id.single_list_recycler);
        // Waits until the single gift record appears in the received list.
        waitFor("gift listed", () -> ((BaseQuickAdapter<?, ?>) received.getAdapter()).getData().size() == 1);
        click(((BaseViewHolder) row(received, 1)).getView(R.id.item_giftdetail_chat));
        // Confirming the pay dialog starts the chat, caught next.
        click(AppTestSupport.dialogFragment(records, DialogPay.class).findViewById(R.id.popupwindow_pay_submit));
        P2PMessageActivity chat = open(P2PMessageActivity.class, nextStarted());
        idle();
        type(chat, "谢谢你的花");
        // 15 diamonds at the start and 5 after sending: the paid chat cost 10.
        assertEquals("5", AppTestSupport.field(me[0], "diamond"));
        List<IMMessage> sent = NimStandIn.queryMessages(AppTestSupport.field(giver, "yx_user_id"), SessionTypeEnum.P2P);
        assertEquals("谢谢你的花", sent.get(sent.size() - 1).getContent());
    }

    @Test
    public void servicePriceListIsShownAndPaid() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000109", "辛", me);
        User partner = member("13810000110", "壬");
        HomeActions.home(AppTestSupport.server()).formCp(me[0], partner, 0);
        P2PMessageActivity chat = chat(main, partner);
        // 服务价格 swaps the input row for the price list, so 发送 is gone while the prices show.
        click(findText(chat, "服务价格"));
        waitFor("price list", () -> findText(chat, "12个月") != null);
        idle();
        assertNull(findText(chat, "发送"));
        click(findText(chat, "立即支付"));
        // The pay dialog is dismissed without paying.
        shown(chat, PayDialog.class).dismiss();
        idle();
        // 服务价格 again closes the prices and brings the text row back.
        click(findText(chat, "服务价格"));
        assertNull(findText(chat, "立即支付"));
        type(chat, "看好了");
        // The sent text shows in the chat and is the last stored message with the partner.
        assertNotNull(findText(chat, "看好了"));
        List<IMMessage> sent = NimStandIn.queryMessages(AppTestSupport.field(partner, "yx_user_id"), SessionTypeEnum.P2P);
        assertEquals("看好了", sent.get(sent.size() - 1).getContent());
    }

    @Test
    public void giftNeedsAChoiceAndIsSent() throws InterruptedException {
        User[] me = new User[1];
        AppTestSupport.server();
        User partner = member("13810000112", "癸");
        MainActivity main = signInWithDiamonds("13810000111", 10, me);
        P2PMessageActivity chat = chat(main, partner);
        click(findText(chat, "礼物"));
        // A gift has to be picked before anything is sent, so the named gift is chosen first.
        giveGift(chat, "巧克力");
        waitFor("sent", () -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // 10 to 5 diamonds: this gift costs 5, and the partner's gift_num becomes 1.
        assertEquals("5", AppTestSupport.field(me[0], "diamond"));
        assertEquals("1", AppTestSupport.field(partner, "gift_num"));
    }

    @Test
    public void commitmentMoneyChoiceIsSentAndNoticed() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000113", "子", me);
        User partner = member("13810000114", "丑");
        // A custom message of type 6 with cp_id 77, both return choices at 0 and a tip is received
        // before the chat opens, so it is already in the history when the chat shows.
        NimStandIn.receiveCustomMessage(AppTestSupport.field(partner, "yx_user_id"), "{\"type\":6,\"data\":{\"cp_id\":\"77\",\"user_id\":\""
                + me[0].id + "\",\"user_commit_return\":\"0\",\"by_user_id\":\"" + partner.id
                + "\",\"by_user_commit_return\":\"0\",\"SDLTips\":\"情侣关系已解除\"}}");
        P2PMessageActivity chat = chat(main, partner);
        // Picks the zsdf choice on the card and submits it; the server then records 1 for CP 77
        // under my id.
        click(chat.findViewById(R.id.nim_message_item_succeed_in_cp_cnj_zsdf));
        click(chat.findViewById(R.id.nim_message_item_succeed_in_cp_cnj_submit));
        waitFor("answer recorded", () -> AppTestSupport.read(() -> data().commitmentReturns.containsKey("77")));
        assertEquals("1", AppTestSupport.read(() -> data().commitmentReturns.get("77").get(me[0].id)));
        // The tip row is added after the answer is recorded.
        waitFor("tip shown", () -> findText(chat, "情侣关系已经解除，恋爱承诺金将在1-3个工作日存入对方账户") != null);
        // Only the card that asks shows the two choices, in words, and a submit button; the tip row shows none.
        assertNotNull(findText(chat, "赠送对方"));
        assertNotNull(findText(chat, "退回原账户"));
        ArrayList<View> submits = new ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(submits, "提交", View.FIND_VIEWS_WITH_TEXT);
        // Keeps only visible views with the submit id, so a count of one means the tip row shows
        // no submit button.
        submits.removeIf(v -> v.getId() != R.id.nim_message_item_succeed_in_cp_cnj_submit || !v.isShown());
        assertEquals(1, submits.size());
    }
}

/*
 * Holds the server action names and builds signed POST requests for them. buildRequest appends the
 * action to Config.API_HOST to form the URL and also sends it as the action parameter. It adds a
 * timestamp header and an MD5 signature header, plus a hash parameter over all parameter values
 * sorted by key. getUserParams supplies the session and client fields that go into that parameter
 * set. buildRequestWx is the only unsigned path. The returned OkGo request is only built here, not
 * sent.
 */
package com.tortedex.sevendayslovers.http;

import android.os.Build;

import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.HashGenerator;
import com.tortedex.sevendayslovers.util.Preferences;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.security.MessageDigest;
import java.util.List;

import rx.Observable;

public class API {

  /**
   * Each value given to buildRequest becomes the last URL path segment, a request parameter and
   * part of the signature, so changing a value changes all three. Values are used as written and
   * some differ from their constant names; for example, PERSONAL_INFO_EDIT sends
   * new_personal_info_edit.
   */
  public static final String APP_START = "app_start";
  public static final String REGISTER = "register";
  public static final String LOGIN = "login";
  public static final String WECHAT_QQ_LOGIN = "wechat_qq_login";
  public static final String BIND_WECHAT_QQ = "bind_wechat_qq";
  public static final String ALBUM_LIST = "album_list";//相册列表
  public static final String UPLOAD_ALBUM = "upload_album";//上传相册
  public static final String DEL_ALBUM = "del_album";//删除相册
  public static final String ADD_IDCARD = "add_idcard";//提交身份证
  public static final String ADD_EDU = "add_edu";//提交学历证
  public static final String BINDPHONE = "bind_phone";//绑定手机号 设置密码
  public static final String UPDATE_BIND_PHONE = "update_bind_phone";//更换手机号绑定
  public static final String UPLOAD_FILE = "upload_file";//上传文件
  public static final String UPDATA_USER_PASSWORD = "update_user_password";//修改个人密码
  public static final String UPDATA_AVATAR_URL = "update_avatar_url";//修改个人头像
  public static final String FEEDBACK = "feedback";//意见反馈
  public static final String HOMEINDEX_CP_STATUS = "homeindex_cp_status";
  public static final String HOMEINDEX = "homeindex";
  public static final String FLASH_WITH_RECOMMENDED = "flash_with_recommended";//闪婚
  public static final String NEW_CUSTOMIZED = "new_customized";//定制化条件
  public static final String SEND_PHONE_CODE = "send_phone_code";//发送验证码
  public static final String VERIFY_PHONE_CODE = "verify_phone_code";//验证验证码
  public static final String REPORT_TYPE = "report_type";//举报类型
  public static final String CONTACT_INFO = "contact_info";//获取微信联系方式和QQ联系方式
  public static final String GIFT_list = "gift_list";//礼物列表
  public static final String USE_PRIVILEGE = "use_privilege";
  public static final String TODAY_PRIVILEGE_NUM = "today_privilege_num";
  public static final String SEND_GIFT = "send_gift";//赠送礼物
  public static final String ZAN = "zan";//赞
  public static final String REMOVE_ZAN = "remove_zan";//取消赞
  public static final String DYNAMIC_LIST = "dynamic_list";//用户发布的动态
  public static final String NEW_DYNAMIC_LIST = "new_dynamic_list";//最新动态
  public static final String ADD_REVIEW = "add_review";//评论
  public static final String GREET_NOTES_LIST = "greet_notes_list";//打招呼纸条
  public static final String SEND_GREET_NOTES = "send_greet_notes";//发送打招呼纸条
  public static final String USER_ATTEN_FAN_NUM = "user_attention_fan_num";//关注和粉丝数
  public static final String APPLY_FRIEND = "apply_friend";//申请好友
  public static final String AGREE_ADD_FRIEND = "agree_add_friend";//同意加好友
  public static final String FRIEND_LIST = "friend_list";
  public static final String PERSONAL_INFO_EDIT = "new_personal_info_edit";//修改个人信息
  public static final String DELETE_REVIEW = "delete_review";//删除评论
  public static final String DELETE_DYNAMIC = "delete_dynamic";//删除动动态
  public static final String REMOVE_FRIEND = "remove_friend";//删除好友
  public static final String REMOVE_CP = "remove_cp";
  public static final String DEL_SIGN_UP = "del_sign_up";//退出报名
  public static final String BIND_WEIBO = "bind_weibo";//绑定微博号
  public static final String ATTENTION = "attention";//关注
  public static final String ATTENTION_LIST = "attention_list";//关注列表
  public static final String FAN_LIST = "fan_list";//粉丝列表
  public static final String REVIEW_LIST = "review_list";//评论列表
  public static final String REVIEW_REPLY_LIST = "review_reply_list";//回复列表
  public static final String UPDATA_CP_NAME = "update_cp_name";//修改CP头像名称
  public static final String UPDATA_YX_USER = "update_yx_user";//修改网易云id
  public static final String GET_COMMIT_LIST = "get_commit_list";//承诺列表
  public static final String INVITE_ADD_INFO = "invite_add_info";//邀请好友添加 微信号 或者qq
  public static final String SEND_INVITE_MSG = "send_invite_msg";//邀请好友发送短信验证码
  public static final String SET_HEADER = "set_header";//设置头像
  public static final String CP_DETAIL = "cp_detail";//直播详情
  public static final String NEW_CP_DETAIL = "new_cp_detail";//直播详情
  public static final String MATCHING = "matching";//手动匹配cp
  public static final String MEMBER_CONTACT = "member_contact";//会员查看微信和qq联系方式
  public static final String DIAMOND_CHECK_IN = "diamond_check_in";//签到
  public static final String SIGN_IN = "sign_in";//获取日历签到状态
  public static final String DIAMOND_ONLINE_STATUS = "diamond_online_status";//水晶上线提醒状态
  public static final String DIAMOND_TASK = "diamond_task";//水晶任务
  public static final String DIAMOND_ONLINE_REMIND = "diamond_online_remind";//开启直播行提醒
  public static final String ONLINE_REMIND = "online_remind";//直播上线提醒
  public static final String CP_STATUS_FRIEND = "cp_status_friend";//cp关系
  public static final String IS_KEEP_ON_CP = "is_keep_on_cp";//是否保持当前cp关系

  public static final String GET_TOPIC_INFO = "get_topic_info";//获取话题信息
  public static final String GET_TOPIC = "get_topic";//获取话题
  public static final String SIGN_UP = "sign_up";//议题-报名tips
  public static final String ALLOW_CHATTING = "allow_chatting";
  public static final String JUMP_CONTACT = "jump_contact";//议题-跳过约见电话

  // 话题
  public static final String SEARCH_TOPIC = "search_topic";//搜索话题
  public static final String HISTORY_TOPIC = "history_topic";//发布过的所有的话题
  public static final String DEL_HISTORY_TOPIC = "del_history_topic";//删除发布过的话题
  public static final String GET_ALL_TOPIC = "get_all_topic";//获取所有的话题

  public static final String GET_BANNER = "get_banner";
  public static final String REMOVE_BLACKLIOST = "remove_blacklist";//移除黑名单
  public static final String DYNAMIC_REMIND = "dynamic_remind";//动态消息提醒 新的动态，消息@我
  public static final String DYNAMIC_REMIND_IS_READ = "dynamic_remind_is_read";
  public static final String ISREADNOTICENUM = "is_read_notice_num";//消息提醒标记已读
  public static final String RECOMMEND_ATTENTION = "recommend_attention";//推荐关注
  public static final String PCW_CALENDAR = "pcw_calendar";//日历
  public static final String PUBCH_CARD = "punch_card";//打卡
  public static final String VISIT_LIST = "visit_list";//访问列表
  public static final String USER_TOP= "user_top";
  public static final String MINE_INFO = "mine_info";//我的面板信息
  public static final String ADD_BLACKLIST = "add_blacklist";//添加黑名单
  public static final String MINE_BLACKLIST = "mine_blacklist";//黑名单列表
  public static final String PERSONAL_INFO = "personal_info";//个人信息
  public static final String MEMBER_DYNAMIC_LIST = "member_dynamic_list";//队友行列表（服务端）
  public static final String CHAOTIC_DRY = "chaotic_dry";//随便玩玩

  public static final String USER_HOMEPAGE = "user_homepage";//根据ID获取用户主页的信息(个人空间首页)

  public static final String PCW_DETAIL_DAYS = "pcw_detail_days";//某一天都打卡人

  public static final String MEMBER_DERAILS = "member_details";//会员

  public static final String MEMBER_MONEY_LOG = "member_money_log";//单个会员赚钱列表

  public static final String PUNCH_CARD_DERAILS = "punch_card_details";//获取某一个会员打卡详情

  public static final String PUNCH_CARD_WALL_LIST = "punch_card_wall_list";//获取所有打卡墙人 所有钱收入

  public static final String NEW_VISIT_LIST = "new_visit_list";// new 访客记录

  public static final String ALIPAY_RECHARGE = "alipay_recharge";//支付宝充值
  public static final String HUAWEI_RECHARGE = "huawei_recharge";//华为支付

  public static final String OTHER_GIFT_RECEIVE = "other_gift_receive";//礼物记录 别人送给我的礼物

  public static final String SELF_GIFT_SEND_RECEIVE = "self_gift_send_receive";//礼物记录 我送给别人的礼物列表

  public static final String DIAMOND_LIST = "diamond_list";//水晶充值列表

  public static final String RELEASE_DYNAMIC = "release_dynamic";//发布动态

  public static final String SET_READ_NOTICE = "set_read_notice";//消息提醒标记已读

  public static final String SET_READ_FRIEND = "set_read_friend";//修改好友标记已读
  public static final String MINE_NOTICE = "mine_notice";//我的消息提醒
  public static final String DYNAMIC_DETAILS = "dynamic_details";//动态详情

  public static final String UPLOAD_IMG = "upload_img";//多图片上传
  public static final String DELETE_IMG = "delete_img";
  public static final String GET_ADDRESS = "get_address";//获取收货地址列表

  public static final String PAY_COMMIT = "pay_commit";//支付承诺金
  public static final String COMMITMENT_AMOUNT_LIST = "commitment_amount_list";//支付金额列表

  public static final String REMIND_PUNCH = "remind_punch";//提醒打卡

  public static final String TODAY_RECOMMEND = "today_recommend";//今日推荐
  public static final String PAY_DIAMOND_CONTACT =
      "pay_diamond_contact";//购买会员

  public static final String UNVEIL_MASK = "unveil_mask";//解锁 马甲（支付微信）
  public static final String UNVEIL_MASK_RED = "unveil_mask_red";//解锁 马甲（微信红包）
  public static final String MASK_LIST = "mask_list";//马甲列表
  public static final String UNVEIL_MASK_LIST = "unveil_mask_list";//已解锁列表

  public static final String MONEY_MSG = "money_msg";//账户信息
  public static final String MONEY_LIST = "money_list";
  public static final String WITHDRAW = "withdraw";//账户提现
  public static final String GET_COMMITMENT_CP = "get_commitment_cp";//展示形式

  public static final String COMMITMENT_WITHDRAW_RULE = "commitment_withdraw_rule";

  public static final String GET_WITHDRAW = "get_withdraw";//极速提现次数

  public static final String IS_ACTIVITY = "is_activity";//双节活动
  public static final String TASK_LIST = "task_list";//任务列表
  public static final String CP_TASK_INFO = "cp_task_info";//cp-任务详情
  public static final String USER_TASK_INFO = "user_task_info";//队友-任务详情
  public static final String COMMITMENT_RETURN = "commitment_return";//承诺金返现

  public static final String IS_REGISTER = "is_register";//是否注册
  public static final String INCOME_EXPENSES_LIST = "income_expenses_list";//收入支出列表

  public static final String BIND_WITHDRAW = "bind_withdraw";//账户信息-提现的平台绑定解绑

  //微信，阿里的转账接口
  public static final String GET_WECHAT_TEL_QQ = "get_wechat_tel_qq";//收款二维码
  public static final String UNBIND_WECHAT_QQ = "unbind_wechat_qq";//收款解绑


  public static final String GET_USER_MONEY = "get_user_money";//收入支出明细

  public static final String FILL_INVITE_CODE = "fill_invite_code";

  public static final String HIDE_USER = "hide_user";  //隐藏

  public static final String SEARCH = "search";  //搜索

  public static final String GET_PH = "get_ph";  //查看通话密码
  public static final String SET_PH = "set_ph";  //设置通话密码

  public static final String SET_IS_COUPLE = "set_is_couple";  //设置是否处于恋爱中，进行配匹

  public static final String GET_IDCARD = "get_idcard";  //获取用户身份是否识别成功
  public static final String GET_EDU = "get_edu";  //获取用户学历是否识别成功

  public static final String MINE_INVITE_CODE = "mine_invite_code";  //邀请码
  public static final String MINE_INVITE = "mine_invite";  //邀请码

  public static final String MATCHING_RATE = "matching_rate";  //cp-注册 匹配率

  public static final String HELP = "help";

  public static String INDEXNOTICE = "notice";
  public static String INDEXSIGNOUT_MSG = "signout_msg";
  public static String INDEXSIGNOUT = "signout";


  /**
   * Builds a new parameter set on every call from the stored user id and auth token, so a changed
   * login is picked up on the next call. It adds fixed client fields: client_type 1, majia 0, the
   * app version code, the channel name and Build.SERIAL.
   */
  public static HttpParams getUserParams() {
    HttpParams params = new HttpParams();
    params.put("user_id", Preferences.getUserId());
    params.put("auth_token", Preferences.getAuthToken());
    params.put("client_type", "1");
    params.put("version", CommonUtil.getAppVersionCode());
    params.put("channel", CommonUtil.getChannelName());
    params.put("majia", "0");
    params.put("device_no", Build.SERIAL);
    return params;
  }

  /**
   * params is changed in place: action and then hash are put into it before it is attached to the
   * request.
   */
  public static PostRequest buildRequest(HttpParams params, String action) {
    HttpHeaders headers = new HttpHeaders();
    // Read once, so the timestamp header and the signature use the same millisecond value.
    long timestamp = System.currentTimeMillis();
    String auth_token = Preferences.getAuthToken();
    String user_id = Preferences.getUserId();

    headers.put("timestamp", timestamp + "");
    // The signature is the MD5 hex of the stored s-flag, the timestamp, the action, the token and
    // the user id, joined in that order with no separators. A null token or id joins as the text
    // null.
    headers.put("signature", md5(Preferences.getSFlag() + timestamp + action + auth_token + user_id));
    // action is put before the values are collected, so its value is part of the hashed text.
    params.put("action", action);

    // Keys are sorted in natural String order. With no scheduler applied, the chain runs on the
    // calling thread, so hash is already in params when the request below is built. For example,
    // keys user_id=5 and action=login sort as action, user_id and give the text login5.
    Observable.from(params.urlParamsMap.keySet())
        .sorted()
        .map(key -> {
          // get(0) needs each key to hold at least one value; any further values of a key are left
          // out of the hash.
          return params.urlParamsMap.get(key).get(0);
        })
        .toList()
        .subscribe(
            values -> {
              // toList emits the whole sorted list once, so buildParams runs a single time for
              // each request.
              buildParams(params, values);
            }
        );

    // Headers go onto this request only, so each request carries its own timestamp and signature.
    return OkGo.post(Config.API_HOST + action).params(params).headers(headers);
  }

  /**
   * Plain GET on a full URL: no host prefix, user parameters, headers, signature or hash are
   * added.
   */
  public static GetRequest buildRequestWx(String url) {
    return OkGo.get(url);
  }

  /**
   * Joins the values with no separator and stores HashGenerator's result under hash; the hash put
   * here is not part of the text it is computed from. Because nothing separates the values, a then
   * bc and ab then c give the same input.
   */
  static void buildParams(HttpParams params, final List<String> values) {

    StringBuilder temp = new StringBuilder();

    for (String value : values) {
      temp.append(value);
    }

    params.put("hash", HashGenerator.generate(temp.toString()));

  }

  /**
   * md5加密
   */
  public static String md5(String info) {
    // Stays empty if hashing fails, including when info is null, since that exception is caught
    // below.
    String localT = "";
    try {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      // The text is encoded as UTF-8 before hashing, so non-ASCII characters hash by their UTF-8
      // bytes.
      md5.update(info.getBytes("UTF-8"));
      byte[] encryption = md5.digest();
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < encryption.length; i++) {
        // Masking with 0xff maps a signed byte to 0..255: byte -1 becomes 255 and prints ff. A
        // single digit such as a is padded to 0a, so a successful result is always 32 lowercase
        // hex characters.
        String str = Integer.toHexString(encryption[i] & 0xff);
        if (str.length() == 1) {
          sb.append("0");
        }
        sb.append(str);
      }
      localT = sb.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return localT;
  }


}

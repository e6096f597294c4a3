package com.tortedex.sevendayslovers;

import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.GiftListBean;

/**
 * App-wide settings and shared state.
 * The server address is a setting: the system property "app.server" (default
 * http://127.0.0.1:8765, where the server stand-in listens on this machine).
 */
public class Config {

    /** Root of the server; images and web pages are paths below it. No trailing slash. */
    public static final String IMAGE_PATH = System.getProperty("app.server", "http://127.0.0.1:8765");

    /** Every action is appended to this prefix (http/API.buildRequest). */
    public static final String API_HOST = IMAGE_PATH + "/api/";

    /** Agreement and guide pages shown in MerchantsInActivity. */
    public static final String GUIDE = IMAGE_PATH + "/web/guide";
    public static final String VIP = IMAGE_PATH + "/web/vip";
    public static final String WRITELETTER = IMAGE_PATH + "/web/writeletter";
    public static final String FUWU = IMAGE_PATH + "/web/fuwu";

    /** Set by HTTPCallback when the server answers 400001 (account banned). */
    public static boolean isBan = false;

    /** Set on the HUAWEI channel: only Alipay is offered for payment. */
    public static boolean ONLY_ALIPAY = false;

    /** User id of the chat partner a gift goes to. */
    public static String buid;

    /** The gift chosen in the gift dialog. */
    public static GiftListBean giftListBean;

    /** A dynamic just published, shown at the top of the lists that pick it up. */
    public static Dynamic dynamic;

    /** Chinese zodiac, indexed by year % 12 (2016, divisible by 12, is the monkey). */
    public static final String[] ARR_ZODIAC = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};

    /** Signs indexed by the 0-based month in which they start. */
    public static final String[] ARR_CONSTELLATION = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /** First day of each month's sign, by 0-based month. */
    public static final int[] ARR_CONSTELLATION_EDGE = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
}

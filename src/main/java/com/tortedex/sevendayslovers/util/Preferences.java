/*
 * Stores app settings and cached server strings in three private SharedPreferences files,
 * "config", "NewGuidelines" and "SFLAG", through static save/get pairs that each bind one key
 * constant to one file. Every access gets its file from
 * ActivityStack.getInstance().getIndexActivity(), so an activity must be in ActivityStack before
 * any call, or the lookup throws. String getters fall back to "" except getINDEXNOTICE, which
 * falls back to "0". Boolean getters default to false, except the push switch and the guide flag,
 * which default to true.
 */
package com.tortedex.sevendayslovers.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {

    private static String INDEXNOTICE = "indexnotice";

    public static void saveINDEXNOTICE(String indexnotice) {
        saveString(INDEXNOTICE, indexnotice);
    }

    public static String getINDEXNOTICE() {
        // Returns "0" when nothing has been saved, not the empty string that the other string
        // getters use.
        return getString(INDEXNOTICE, "0");
    }


    /**
     * 首页CP状态信息
     */
    private static final String KEY_HomeIndexCPStatusResult = "HomeIndexCPStatusResult";

    public static void saveHomeIndexCPStatusResult(String HomeIndexCPStatusResult) {
        saveString(KEY_HomeIndexCPStatusResult, HomeIndexCPStatusResult);
    }

    public static String getHomeIndexCPStatusResult() {
        return getString(KEY_HomeIndexCPStatusResult, "");
    }

    /**
     * 首页数据
     */
    private static final String KEY_HomeIndexResult = "HomeIndexResult";

    public static void saveHomeIndexResult(String HomeIndexResult) {
        saveString(KEY_HomeIndexResult, HomeIndexResult);
    }

    public static String getHomeIndexResult() {
        return getString(KEY_HomeIndexResult, "");
    }

    private static final String KEY_APPSTART = "appstart";

    public static void saveAppStart(String appstart) {
        // Goes to the NewGuidelines file, not config, so getAppStart must read from that same file
        // or it would see only the default.
        saveStringForNewGuidelines(KEY_APPSTART, appstart);
    }

    /**
     * 推荐数据
     */
    private static final String KEY_RECOMMENDED = "recommended ";

    public static void saveRecommended(String recommended) {
        saveString(KEY_RECOMMENDED, recommended);
    }

    /**
     * 条约获取我的CP
     */
    private static final String KEY_GET_COMMITMENT_CP = "get_commitment_cp";

    public static void saveGetCommitmentCp(String recommended) {
        saveString(KEY_GET_COMMITMENT_CP, recommended);
    }

    /**
     * 保存个人资料
     */
    private static final String KEY_MEMBERDETAILS = "memberdetails";

    public static void saveMemberDetails(String memberdetails) {
        saveString(KEY_MEMBERDETAILS, memberdetails);
    }

    /**
     * 保存用户id标识
     */
    private static final String KEY_USER_ID = "user_id";

    public static void saveUserId(String user_id) {
        saveString(KEY_USER_ID, user_id);
    }

    /**
     * 保存AuthToken标识
     */
    private static final String KEY_AUTH_TOKEN = "auth_token";

    public static void saveAuthToken(String auth_token) {
        saveString(KEY_AUTH_TOKEN, auth_token);
    }

    /**
     * 保存云信id
     */
    private static final String KEY_YX_USER_ID = "yx_user_id";

    public static void saveYxUserId(String yx_user_id) {
        saveString(KEY_YX_USER_ID, yx_user_id);
    }


    /**
     * The id and token getters read from config and return "" when no value has been saved, so an
     * absent value shows up as an empty string rather than null.
     */
    public static String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public static String getAuthToken() {
        return getString(KEY_AUTH_TOKEN, "");
    }

    public static String getYxUserId() {
        return getString(KEY_YX_USER_ID, "");
    }


    public static String getMemberDetails() {
        return getString(KEY_MEMBERDETAILS, "");
    }

    public static String getAppStart() {
        return getStringForNewGuidelines(KEY_APPSTART, "");
    }

    public static String getRecommended() {
        return getString(KEY_RECOMMENDED, "");
    }

    public static String getGetCommitmentCp() {
        return getString(KEY_GET_COMMITMENT_CP, "");
    }




    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * getString right after sees the new value; putString with a null value removes the key, and
     * the getter then returns its default again.
     */
    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * Like every read and write here, this resolves the file through the top activity on each
     * call, so it depends on ActivityStack being non-empty.
     */
    private static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    /**
     * 单独提出来给新手引导使用
     */
    private static void saveStringForNewGuidelines(String key, String value) {
        getSharedPreferencesForNewGuidelines().edit().putString(key, value).apply();
    }

    /**
     * 单独提出来给新手引导使用
     */
    private static String getStringForNewGuidelines(String key, String defValue) {
        return getSharedPreferencesForNewGuidelines().getString(key, defValue);
    }


    private static void saveBoolean(String key, boolean defValue) {
        getSharedPreferences().edit().putBoolean(key, defValue).apply();
    }

    private static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public static SharedPreferences getSharedPreferences() {
        // All account and home-screen strings share the private file named "config"; changing this
        // name would leave earlier saved values unreachable.
        return ActivityStack.getInstance().getIndexActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * 提出来供新手引导使用
     */
    public static SharedPreferences getSharedPreferencesForNewGuidelines() {
        // Guide flags, the app-start string and the push switch live in this separate
        // "NewGuidelines" file, so they are kept apart from the values stored in config.
        return ActivityStack.getInstance().getIndexActivity().getSharedPreferences("NewGuidelines", Context.MODE_PRIVATE);
    }

    /**
     * 提出来供新手引导用
     */
    private static void saveBooleanForNewGuidelines(String key, boolean defValue) {
        getSharedPreferencesForNewGuidelines().edit().putBoolean(key, defValue).apply();
    }

    /**
     * 提出来供新手引导用
     */
    private static boolean getBooleanForNewGuidelines(String key, boolean defValue) {
        return getSharedPreferencesForNewGuidelines().getBoolean(key, defValue);
    }


    /**
     * Each guide flag reads false until its save method stores true; no method in this class
     * writes false to these keys, so once set a flag stays true.
     */
    private static final String KEY_NEW_GUIDELINES_ONE = "new_guidlelines_one";

    public static void saveKeyNewGuidelinesOne() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_ONE, true);
    }

    public static boolean getKeyNewGuidelinesOne() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_ONE, false);
    }

    private static final String KEY_NEW_GUIDELINES_FOUR = "new_guidlelines_four";

    public static void saveKeyNewGuidelinesFour() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_FOUR, true);
    }

    public static boolean getKeyNewGuidelinesFour() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_FOUR, false);
    }


    private static final String KEY_NEW_GUIDELINES_FIVE = "new_guidlelines_five";

    public static void saveKeyNewGuidelinesFive() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_FIVE, true);
    }

    public static boolean getKeyNewGuidelinesFive() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_FIVE, false);
    }

    private static final String KEY_NEW_GUIDELINES_SEX = "new_guidlelines_sex";

    public static void saveKeyNewGuidelinesSex() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_SEX, true);
    }

    public static boolean getKeyNewGuidelinesSex() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_SEX, false);
    }

    private static final String KEY_NEW_GUIDELINES_SEVEN = "new_guidlelines_seven";

    public static void saveKeyNewGuidelinesSeven() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_SEVEN, true);
    }

    public static boolean getKeyNewGuidelinesSeven() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_SEVEN, false);
    }

    private static final String KEY_NEW_GUIDELINES_300_1 = "new_guidlelines_300_1";

    public static void saveKeyNewGuidelines_300_1() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_300_1, true);
    }

    public static boolean getKeyNewGuidelines_300_1() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_300_1, false);
    }

    private static final String KEY_NEW_GUIDELINES_300_2 = "new_guidlelines_300_2";

    public static void saveKeyNewGuidelines_300_2() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_300_2, true);
    }

    public static boolean getKeyNewGuidelines_300_2() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_300_2, false);
    }

    private static final String KEY_NEW_GUIDELINES_JRDK = "new_guidlelines_jrdk";

    public static void saveKeyNewGuidelinesJrdk() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_JRDK, true);
    }

    public static boolean getKeyNewGuidelinesJrdk() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_JRDK, false);
    }

    /**
     * The Dkrl save and get methods both use this constant, whose stored key is
     * "new_guidlelines_dkrl".
     */
    private static final String KEY_NEW_GUIDELINES_JRRL = "new_guidlelines_dkrl";

    public static void saveKeyNewGuidelinesDkrl() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_JRRL, true);
    }

    public static boolean getKeyNewGuidelinesDkrl() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_JRRL, false);
    }

    private static final String KEY_NEW_GUIDELINES_JCCP = "new_guidlelines_jccp";

    public static void saveKeyNewGuidelinesJccp() {
        saveBooleanForNewGuidelines(KEY_NEW_GUIDELINES_JCCP, true);
    }

    public static boolean getKeyNewGuidelinesJccp() {
        return getBooleanForNewGuidelines(KEY_NEW_GUIDELINES_JCCP, false);
    }

    /**
     * 推送设置开关
     */
    private static final String KEY_SETTING_PUSH_SWITCH = "settingPushSwitch";


    public static void saveSettingPushSwitch(boolean isCheck) {
        // Unlike the guide flags, any boolean can be saved here, so the switch can be turned off
        // and back on.
        saveBooleanForNewGuidelines(KEY_SETTING_PUSH_SWITCH, isCheck);
    }

    public static boolean getSettingPushSwitch() {
        // Defaults to true, so push reads as on until false has been saved.
        return getBooleanForNewGuidelines(KEY_SETTING_PUSH_SWITCH, true);
    }

    /**
     * 新手引导
     */
    private static final String KEY_GUIDE = "guide" + CommonUtil.getAppVersionCode();


    public static void saveGuide() {
        // The sense is inverted: saving stores false, and getGuide defaults to true, so getGuide
        // stays true until saveGuide has been called for the current key.
        saveBooleanForNewGuidelines(KEY_GUIDE, false);
    }

    public static boolean getGuide() {
        return getBooleanForNewGuidelines(KEY_GUIDE, true);
    }


    /**
     * The sFlag value gets its own file, "SFLAG", kept apart from both config and NewGuidelines.
     */
    private static final String KEY_SFLAG = "sFlag";


    /**
     * 保存sFlag信息
     */
    public static void saveSFlag(String signature) {
        saveStringSflag(KEY_SFLAG, signature);
    }

    public static String getSFlag() {
        return getStringSflag(KEY_SFLAG, "");
    }

    /**
     * Uses the same apply-based write as saveString, but against the SFLAG file.
     */
    private static void saveStringSflag(String key, String value) {
        getSharedPreferencesForSFlag().edit().putString(key, value).apply();
    }

    private static String getStringSflag(String key, String defValue) {
        return getSharedPreferencesForSFlag().getString(key, defValue);
    }

    /**
     * 单独存放sFlag
     */
    public static SharedPreferences getSharedPreferencesForSFlag() {
        return ActivityStack.getInstance().getIndexActivity().getSharedPreferences("SFLAG", Context.MODE_PRIVATE);
    }
}

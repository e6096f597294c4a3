/*
 * Static helpers for the app's screens: option lists for height, weight and age, date and
 * countdown text, age and sign lookups from a birthday, image URLs built on Config.IMAGE_PATH, and
 * payloads for a share library. The share builders reuse getAvatarPath for thumbnails, and the
 * package-info helpers read through ActivityStack's index activity. Every SimpleDateFormat is
 * created per call, so no formatter is shared between calls.
 */
package com.tortedex.sevendayslovers.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.bilibili.socialize.share.core.shareparam.ShareImage;
import com.bilibili.socialize.share.core.shareparam.ShareParamImage;
import com.bilibili.socialize.share.core.shareparam.ShareParamWebPage;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtil {
    /**
     * Returns 81 strings, "140cm" through "220cm", both ends included.
     */
    public static List<String> getHeightOptions() {
        List<String> list = new ArrayList<>();
        int n = 220;
        for (int i = 140; i <= n; i++) {
            list.add(i + "cm");
        }
        return list;
    }

    /**
     * Returns two parallel lists for a range choice: the first holds lower bounds from 140cm to
     * 219cm, and entry k of the second holds every value above lower bound k, so 140cm pairs with
     * 141cm–220cm and 219cm pairs only with 220cm. The raw List array leaves callers to cast each
     * element.
     */
    public static List[] getHeightRangeOptions() {
        List<String> list1 = new ArrayList<>();
        List<List<String>> list2 = new ArrayList<>();
        int n = 220;
        for (int i = 140; i <= n - 1; i++) {
            list1.add(i + "cm");
            List<String> temp = new ArrayList<>();
            for (int j = i + 1; j <= n; j++) {
                temp.add(j + "cm");
            }
            list2.add(temp);
        }
        return new List[]{list1, list2};
    }



    /**
     * Returns 171 strings, "30kg" through "200kg".
     */
    public static List<String> getWeightOptions() {
        List<String> list = new ArrayList<>();
        int n = 200;
        for (int i = 30; i <= n; i++) {
            list.add(i + "kg");
        }
        return list;
    }

    /**
     * Same layout as getHeightRangeOptions over 30–200 kg; lower bounds stop at 199kg, so each one
     * has at least one larger upper bound.
     */
    public static List[] getWeightRangeOptions() {
        List<String> list1 = new ArrayList<>();
        List<List<String>> list2 = new ArrayList<>();
        int n = 200;
        for (int i = 30; i <= n - 1; i++) {
            list1.add(i + "kg");
            List<String> temp = new ArrayList<>();
            for (int j = i + 1; j <= n; j++) {
                temp.add(j + "kg");
            }
            list2.add(temp);
        }
        return new List[]{list1, list2};
    }

    /**
     * Same layout over ages 18 to 100 with the age suffix; lower bounds run from 18 to 99.
     */
    public static List[] getAgeRangeOptions() {
        List<String> list1 = new ArrayList<>();
        List<List<String>> list2 = new ArrayList<>();
        int n = 100;
        for (int i = 18; i <= n - 1; i++) {
            list1.add(i + "岁");
            List<String> temp = new ArrayList<>();
            for (int j = i + 1; j <= n; j++) {
                temp.add(j + "岁");
            }
            list2.add(temp);
        }
        return new List[]{list1, list2};
    }

    /**
     * 获取当前日期
     */
    public static long getDate() {
        // The yyyyMMdd text read as a long keeps date order, so results compare numerically; day
        // 15 of month 3 in year Y gives Y*10000 + 315.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE);
        return Long.valueOf(simpleDateFormat.format(new Date()));
    }


    /**
     * Picks the largest whole unit elapsed since a "yyyy-MM-dd HH:mm:ss" time, with a year taken
     * as 365 days and a month as 30; 90000 seconds ago gives 90000/86400 = 1 day. A time now or in
     * the future, and unparsable input, both give "刚刚".
     */
    public static String getBeforeTime(String add_time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = "";
        try {
            long addtime = simpleDateFormat.parse(add_time).getTime();
            long year = 365 * 24 * 3600L;
            long moon = 30 * 24 * 3600L;
            long day = 24 * 3600L;
            long hour = 3600L;
            long minute = 60L;
            long mtime = (new Date().getTime() - addtime) / 1000;
            if (mtime <= 0) {
                str = "刚刚";
            } else if (mtime / year > 0) {
                mtime = mtime / year;
                // More than 10 whole years collapses into one fixed text instead of a count.
                if (mtime > 10) {
                    str = "很久以前";
                } else {
                    str = mtime + "年前";
                }
            } else if (mtime / moon > 0) {
                mtime = mtime / moon;
                str = mtime + "个月前";
            } else if (mtime / day > 0) {
                mtime = mtime / day;
                str = mtime + "天前";
            } else if (mtime / hour > 0) {
                mtime = mtime / hour;
                str = mtime + "小时前";
            } else if (mtime / minute > 0) {
                mtime = mtime / minute;
                str = mtime + "分钟前";
            } else if (mtime > 0) {
                str = mtime + "秒前";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            str = "刚刚";
        }
        return str;
    }

    /**
     * add_time is in milliseconds, and day*2000 is 172800000, which is two days in milliseconds;
     * the result is the seconds left until two days after add_time, less one second.
     */
    public static String getCountDownTime(long add_time) {
        String str = "";
        long year = 365 * 24 * 3600L;
        long moon = 30 * 24 * 3600L;
        long day = 24 * 3600L;
        long hour = 3600L;
        long minute = 60L;
        long mtime = (add_time + day*2000 - new Date().getTime() - 1000) / 1000;
        if (mtime <= 0) {
            str = "刚刚";
        } else if (mtime / year > 0) {
            mtime = mtime / year;
            if (mtime > 10) {
                str = "很久以前";
            } else {
                str = mtime + "年后删除";
            }
        } else if (mtime / moon > 0) {
            mtime = mtime / moon;
            str = mtime + "个月后删除";
        } else if (mtime / day > 0) {
            mtime = mtime / day;
            // One is added to the whole days, so 129600 seconds left (1 whole day) shows as 2
            // days.
            str = mtime + 1 + "天后删除";
        } else if (mtime / hour > 0) {
            mtime = mtime / hour;
            str = mtime + "小时后删除";
        } else if (mtime / minute > 0) {
            mtime = mtime / minute;
            str = mtime + "分钟后删除";
        } else if (mtime > 0) {
            str = mtime + "秒后删除";
        }
        return str;
    }

    /**
     * Formats a millisecond timestamp with the given SimpleDateFormat pattern in the default
     * locale.
     */
    public static String getBeforeTime(long add_time,String patt) {
        return new SimpleDateFormat(patt).format(new Date(add_time));
    }

    public static String getZodiac(Calendar cal){
        // Indexes by calendar year modulo 12, so year 2024 selects entry 8 and years 12 apart
        // share an entry.
        return Config.ARR_ZODIAC[cal.get(Calendar.YEAR)%12];
    }

    /**
     * Null or empty input returns the four-letter string "null", not a null reference.
     */
    public static String getConstellation(String birthday) {
        if(null==birthday || "".equals(birthday)){
            return "null";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String constellation = "";
        try {
            Date date = format.parse(birthday);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar months are 0-based; a day before its month's edge takes the previous entry,
            // so January before its edge gives -1, which wraps to entry 11 below. Unparsable input
            // also ends at entry 11.
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DATE);
            int pos = 0;
            if (day < Config.ARR_CONSTELLATION_EDGE[month]) {
                pos = month -1;
            } else {
                pos = month;
            }
            if (pos >= 0) {
                constellation = Config.ARR_CONSTELLATION[pos];
            } else {
                constellation = Config.ARR_CONSTELLATION[11];
            }
        } catch (ParseException e) {
            e.printStackTrace();
            constellation = Config.ARR_CONSTELLATION[11];
        }
        return constellation;
    }

    /**
     * Returns 0 for a null, empty, unparsable or future birthday.
     */
    public static int getAge(String birthday) {
        int age = 0;
        if(null==birthday || "".equals(birthday)){
            return age;
        }
        SimpleDateFormat sdf  = new SimpleDateFormat( "yyyy-MM-dd" );
        try {
            Date birthDay = sdf.parse(birthday);
            Calendar cal = Calendar.getInstance();
        /*判断当前时间有没有出生*/
            if (cal.getTime().before(birthDay)) {
                return age;
            }
        /*分别得到年月日信息，用来计算年龄*/
            int yearNow = cal.get(Calendar.YEAR);
            int monthNow = cal.get(Calendar.MONTH);
            int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
            cal.setTime(birthDay);
            int yearBirth = cal.get(Calendar.YEAR);
            int monthBirth = cal.get(Calendar.MONTH);
            int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
            // The year difference drops by one while this year's birthday is still ahead: born on
            // the 15th of a month and checked on the 14th of that month 24 years later gives 23;
            // on the 15th it stays 24.
            age = yearNow - yearBirth;
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayOfMonthNow < dayOfMonthBirth) age--;
                } else{
                    age--;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * Returns end minus start in milliseconds, both given as "yyyy-MM-dd HH:mm:ss"; unparsable
     * input returns 0, the same as two equal times.
     */
    public static long getTimestampValue(String starttime,String endtime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date start_date = simpleDateFormat.parse(starttime);
            Date end_date = simpleDateFormat.parse(endtime);
            long total_vel = end_date.getTime() - start_date.getTime();
            return total_vel;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //-----------返回剩余时间
    public static long getTimestampValue(String starttime,long endtime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date start_date = simpleDateFormat.parse(starttime);
            // endtime is in seconds and is scaled to milliseconds before subtracting, so the
            // result is in milliseconds and negative once endtime is before starttime.
            long total_vel = endtime * 1000 - start_date.getTime() ;
            return total_vel;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds: 3723000 gives 1, 2 and 3, printed
     * "01:02:03". Hours do not wrap at 24, so 100 hours prints "100:00:00".
     */
    public static String getTimeDate(long time) {
        long hours = time / (1000 * 60 * 60);
        long minutes = (time - hours * (1000 * 60 * 60)) / (1000 * 60);
        long second = ((time - hours * (1000 * 60 * 60)) - minutes * (1000 * 60)) / 1000;
        return new StringBuffer().append(hours < 10 ? "0" : "").append(hours).append(minutes < 10 ? ":0" : ":").append(minutes).append(second < 10 ? ":0" : ":").append(second).toString();
    }

    /**
     * Reads the UMENG_CHANNEL meta-data of the index activity's package; any exception yields
     * "OFFICIAL". A meta-data bundle without that key makes Bundle.getString return null, and this
     * method returns that null.
     */
    public static String getChannelName() {
        String channelName = "OFFICIAL";
        try {
            PackageManager packageManager = ActivityStack.getInstance().getIndexActivity().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ActivityStack.getInstance().getIndexActivity().getPackageName(),PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
        }
        return channelName;
    }

    /**
     * Same lookup through the given Context, and a null context also gives "OFFICIAL".
     */
    public static String getChannelName(Context mActivity) {
        String channelName = "OFFICIAL";
        try {
            if(null==mActivity){
                return "OFFICIAL";
            }
            PackageManager packageManager = mActivity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mActivity.getPackageName(),PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
        }
        return channelName;
    }

    //-------------获取当前包的版本号
    public static int getAppVersionCode(){
        // Only NameNotFoundException falls back to 9; any other exception from the lookup reaches
        // the caller.
        int versionCode=9;
        try {
            versionCode = ActivityStack.getInstance().getIndexActivity().getPackageManager().getPackageInfo(ActivityStack.getInstance().getIndexActivity().getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    //-------------获取当前包的版本名称
    public static String getAppVersionName(){
        // Same lookup as getAppVersionCode, falling back to "1.1.0".
        String versionName="1.1.0";
        try {
            versionName = ActivityStack.getInstance().getIndexActivity().getPackageManager().getPackageInfo(ActivityStack.getInstance().getIndexActivity().getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /************************************* 头像处理 *************************************/
    public static String getAvatarPath(String Avatar_url){
        // Plain concatenation with Config.IMAGE_PATH; null or empty input is not checked.
        return Config.IMAGE_PATH+Avatar_url;
    }

    /**
     * Inserts "_header" before the extension, so "a.jpg" becomes "a_header.jpg" and "a.b.jpg"
     * becomes "a.b_header.jpg". A file name with no extension is returned as it is.
     */
    public static String getHeaderPath(String url) {
        return getSizedPath(url, "_header");
    }

    /**
     * Inserts size (such as "_small") before the file name's extension; a file name with no
     * extension is returned as it is.
     */
    public static String getSizedPath(String url, String size) {
        // A dot counts only after the last '/', so "a/b.c/d" is returned unchanged because the dot
        // belongs to a directory name.
        int dot = url.lastIndexOf('.');
        if (dot <= url.lastIndexOf('/')) {
            return url;
        }
        return url.substring(0, dot) + size + url.substring(dot);
    }

    /**
     * Falls back to header_default when Avatar_url is null or empty.
     */
    public static String getAvatarPath(String Avatar_url,String header_default){
        String mAvatar_url="";
        if(null!=Avatar_url&&!"".equals(Avatar_url)){
            mAvatar_url=Config.IMAGE_PATH+Avatar_url;
        }else{
            mAvatar_url=Config.IMAGE_PATH+header_default;
        }
        return mAvatar_url;
    }

    /**
     * With a null or empty header_default the avatar is used whatever the flag; otherwise only
     * flags "0" and "1" may use the avatar, and any other flag, null included, takes the default
     * image.
     */
    public static String getAvatarPath(String Avatar_url_flag,String Avatar_url,String header_default){
        String mAvatar_url="";
        if(null==header_default||"".equals(header_default)){
            mAvatar_url=Config.IMAGE_PATH+Avatar_url;
            return mAvatar_url;
        }
        if("0".equals(Avatar_url_flag) || "1".equals(Avatar_url_flag)){
            if(null!=Avatar_url&&!"".equals(Avatar_url)){
                mAvatar_url=Config.IMAGE_PATH+Avatar_url;
            }else{
                mAvatar_url=Config.IMAGE_PATH+header_default;
            }
        }else {
            mAvatar_url=Config.IMAGE_PATH+header_default;
        }

        return mAvatar_url;
    }

    /**
     * Shares bitmapDT as the image, with the fixed app title and the given text.
     */
    public static ShareParamImage getDynamicShareParam(String context, Bitmap bitmapDT) {
        ShareParamImage shareParam = new ShareParamImage();
        shareParam.setTitle("7天情侣");
        shareParam.setContent(context);
        shareParam.setImage(new ShareImage(bitmapDT));
        return shareParam;
    }

    /**
     * The thumbnail is mUrl resolved through getAvatarPath, and the target page is IMAGE_PATH plus
     * the dynamic-view path and d_id.
     */
    public static ShareParamWebPage getDynamicShareParam(String mUrl,String context,String d_id) {
        ShareParamWebPage shareParamWebpage = new ShareParamWebPage();
        shareParamWebpage.setTitle("7天情侣");
        shareParamWebpage.setContent(context);
        shareParamWebpage.setTargetUrl(Config.IMAGE_PATH+"/web/dynamicview/id/"+d_id);
        shareParamWebpage.setThumb(new ShareImage(getAvatarPath(mUrl)));
        return shareParamWebpage;
    }

    /**
     * Built like the web-page dynamic share, but targets the card page for pcw_id.
     */
    public static ShareParamWebPage getClockShareParam(String mUrl,String context,String pcw_id) {
        ShareParamWebPage shareParamWebPage = new ShareParamWebPage();
        shareParamWebPage.setTitle("7天情侣");
        shareParamWebPage.setContent(context);
        shareParamWebPage.setTargetUrl(Config.IMAGE_PATH+"/web/card/id/"+pcw_id);
        shareParamWebPage.setThumb(new ShareImage(getAvatarPath(mUrl)));
        return shareParamWebPage;
    }

    /**
     * The invite, user-view and CP shares use the launcher icon as thumbnail; this one and
     * getCPShareParam point at the same share page for uid.
     */
    public static ShareParamWebPage getInviteShareParam(String uid) {
        ShareParamWebPage shareParamWebPage = new ShareParamWebPage();
        shareParamWebPage.setTitle("我在7天情侣等你，快来加入");
        shareParamWebPage.setContent("填写邀请码，即可获取3天超级会员特权");
        shareParamWebPage.setTargetUrl(Config.IMAGE_PATH+"/web/share/id/"+uid);
        shareParamWebPage.setThumb(new ShareImage(R.mipmap.ic_launcher));
        return shareParamWebPage;
    }

    public static ShareParamWebPage getUserViewShareParam(String uid,String content) {
        ShareParamWebPage shareParamWebPage = new ShareParamWebPage();
        shareParamWebPage.setTitle("我在7天情侣等你，快来加入");
        shareParamWebPage.setContent(content);
        shareParamWebPage.setTargetUrl(Config.IMAGE_PATH+"/web/userview/id/"+uid);
        shareParamWebPage.setThumb(new ShareImage(R.mipmap.ic_launcher));
        return shareParamWebPage;
    }

    public static ShareParamWebPage getCPShareParam(String uid,String content) {
        ShareParamWebPage shareParamWebPage = new ShareParamWebPage();
        shareParamWebPage.setTitle("让人心动，我在7天情侣遇到了Ta");
        shareParamWebPage.setContent(content);
        shareParamWebPage.setTargetUrl(Config.IMAGE_PATH+"/web/share/id/"+uid);
        shareParamWebPage.setThumb(new ShareImage(R.mipmap.ic_launcher));
        return shareParamWebPage;
    }

    /**
     * Works on whole seconds: 3723000 ms gives hh = 1 with remainder 123, so mm = 2 and ss = 3,
     * printed "01:02:03". Below an hour hh stays 0, and minutes and seconds come straight from the
     * seconds total.
     */
    public static String change(long time) {
        int second = (int) (time / 1000);
        int hh = 0;
        int mm = 0;
        int ss = 0;
        int temp = second % 3600;
        if (second >= 3600) {
            hh = second / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    mm = temp / 60;
                    if (temp % 60 != 0) {
                        ss = temp % 60;
                    }
                } else {
                    ss = temp;
                }
            }
        } else {
            mm = second / 60;
            if (second % 60 != 0) {
                ss = second % 60;
            }
        }
        String strHh = hh < 10 ? "0" + hh : "" + hh;
        String strMm = mm < 10 ? "0" + mm : "" + mm;
        String strSs = ss < 10 ? "0" + ss : "" + ss;
        return (strHh + ":" + strMm + ":" + strSs + "");
    }

    /**
     * Gives the same text as getBeforeTime(long, String) for the same arguments.
     */
    public static String getFriendlyTime(long time,String patt) {
        return new SimpleDateFormat(patt).format(new Date(time));
    }
}

/*
 * Stand-in for BiliShareKit (com.bilibili.socialize.share: sharing to WeChat, Moments, QQ and QZone), written for this
 * project: only the members the app calls.
 *
 * The share targets are apps with their own SDKs that aren't here: a share answers onStart, then onError through the
 * listener the caller gives.
 */
package com.bilibili.socialize.share.core;

/** Share targets. */
public enum SocializeMedia {
    WEIXIN,
    WEIXIN_MONMENT,
    QQ,
    QZONE
}

/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (older entry point of the UIKit, still imported by the older view holder), written for this project: only the
 * members the app calls. It shares everything (statics included) with com.netease.nim.uikit.api.NimUIKit.
 */
package com.netease.nim.uikit;

public class NimUIKit extends com.netease.nim.uikit.api.NimUIKit {

    private NimUIKit() {
    }
}

/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (fragment type of the conversation screen), written for this project: only the members the app calls
 * (the app names the class only; this stand-in's conversation screen is P2PMessageActivity).
 */
package com.netease.nim.uikit.business.session.fragment;

import android.support.v4.app.Fragment;

public class MessageFragment extends Fragment {
}

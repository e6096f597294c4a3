/*
 * Stand-in for the NetEase IM SDK (NIM) (attach object of a friend-request system message), written for this project: only the members the
 * app calls.
 */
package com.netease.nimlib.sdk.friend.model;

public class AddFriendNotify {

    public enum Event {
        /** The other account added this one directly. */
        RECV_ADD_FRIEND_DIRECT,
        /** The other account asks to be added. */
        RECV_ADD_FRIEND_VERIFY_REQUEST,
        /** The other account accepted this one's request. */
        RECV_AGREE_ADD_FRIEND,
        /** The other account declined this one's request. */
        RECV_REJECT_ADD_FRIEND
    }

    private final String account;
    private final Event event;

    public AddFriendNotify(String account, Event event) {
        this.account = account;
        this.event = event;
    }

    public String getAccount() {
        return account;
    }

    public Event getEvent() {
        return event;
    }
}

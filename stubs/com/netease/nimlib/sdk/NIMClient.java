/*
 * Stand-in for the NetEase IM SDK (NIM) (entry point: gives the services and the login state), written for this project: only the members
 * the app calls. The IM cloud can't be reached here; every service is answered by the in-memory store
 * com.netease.nimlib.sdk.standin.NimStandIn.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.standin.NimStandIn;

public final class NIMClient {

    private NIMClient() {
    }

    /**
     * Returns the service implementing the given interface (AuthService, MsgService, MsgServiceObserve,
     * SystemMessageObserver, UserService), or null for any other class.
     */
    public static <T> T getService(Class<T> clazz) {
        NimStandIn store = NimStandIn.get();
        return clazz.isInstance(store) ? clazz.cast(store) : null;
    }

    public static StatusCode getStatus() {
        return NimStandIn.get().getStatus();
    }
}

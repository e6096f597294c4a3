/*
 * Stand-in for the NetEase IM SDK (NIM) (result codes of the calls), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk;

public interface ResponseCode {

    /** Call succeeded. */
    int RES_SUCCESS = 200;

    /** Wrong account or token. */
    int RES_EPASSWORD = 302;

    /** The call failed on this device (for example: nobody is logged in). */
    int RES_EXCEPTION = 1000;
}

/*
 * Holds one public HttpParams field that stays null until assigned.
 */
package com.tortedex.sevendayslovers.http;

import com.lzy.okgo.model.HttpParams;

public class BaseRequestImpl {

    public HttpParams params;

}

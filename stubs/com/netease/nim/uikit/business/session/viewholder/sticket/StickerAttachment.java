/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (attachment of a sticker message: the sticker's catalog and name), written for this project: only the
 * members the app calls. Its JSON is {"type":3,"data":{"catalog":...,"chartlet":...}}; the app's CustomAttachParser
 * hands the inner "data" object to fromJson.
 */
package com.netease.nim.uikit.business.session.viewholder.sticket;

import com.alibaba.fastjson.JSONObject;

public class StickerAttachment extends CustomAttachment {

    public static final int TYPE = 3;

    private static final String KEY_CATALOG = "catalog";
    private static final String KEY_CHARTLET = "chartlet";

    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(TYPE);
    }

    public StickerAttachment(String catalog, String chartlet) {
        super(TYPE);
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }

    @Override
    protected void parseData(JSONObject data) {
        catalog = data.getString(KEY_CATALOG);
        chartlet = data.getString(KEY_CHARTLET);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CATALOG, catalog);
        data.put(KEY_CHARTLET, chartlet);
        JSONObject object = new JSONObject();
        object.put("type", TYPE);
        object.put("data", data);
        return object;
    }
}

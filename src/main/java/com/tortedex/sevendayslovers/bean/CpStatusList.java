/*
 * Holds pcw_days and pcw_status as text, like the sample values above. Both read null until set,
 * and nothing here parses them.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * <p>
 * CP列表状态
 */

public class CpStatusList {
    /**
        "pcw_days": "7",
        "pcw_status": "5"
    */

    private String pcw_days;
    private String pcw_status;

    public String getPcw_days() {
        return pcw_days;
    }

    public void setPcw_days(String pcw_days) {
        this.pcw_days = pcw_days;
    }

    public String getPcw_status() {
        return pcw_status;
    }

    public void setPcw_status(String pcw_status) {
        this.pcw_status = pcw_status;
    }
}

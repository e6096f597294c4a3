/*
 * Holds two separate lists of DiamondTask, daily and auth, and each setter replaces its whole
 * list, which is null until set.
 */
package com.tortedex.sevendayslovers.result;

import com.tortedex.sevendayslovers.bean.DiamondTask;

import java.util.List;

public class DiamondTaskResult {

    /**
     * Independent of auth, and nothing here merges the two lists or checks them for overlap.
     */
    private List<DiamondTask> daily;
    private List<DiamondTask> auth;

    public List<DiamondTask> getDaily() {
        return daily;
    }

    public void setDaily(List<DiamondTask> daily) {
        this.daily = daily;
    }

    public List<DiamondTask> getAuth() {
        return auth;
    }

    public void setAuth(List<DiamondTask> auth) {
        this.auth = auth;
    }
}

package com.tortedex.sevendayslovers.bean;

import com.tortedex.sevendayslovers.result.AlbumListResult;

import java.util.List;

/**
 * Client-side group of album entries that share one month (mouth), built in AlbumActivity.
 * Not read from JSON.
 */
public class AlbumList {

    /**
     * Month key copied from the entries; equal strings mean the same group.
     */
    private String mouth;
    /**
     * The entries of this month, in server order. The getter returns the live list,
     * so callers append to it directly.
     */
    private List<AlbumListResult> albumListResultList;

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public List<AlbumListResult> getAlbumListResultList() {
        return albumListResultList;
    }

    public void setAlbumListResultList(List<AlbumListResult> albumListResultList) {
        this.albumListResultList = albumListResultList;
    }
}

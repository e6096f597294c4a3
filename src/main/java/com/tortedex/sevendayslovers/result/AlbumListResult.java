/*
 * Holds one album entry as a mutable bean whose setters follow the answer's keys. Three image
 * values, a header flag, a status and a month label are all Strings, so flags and status are
 * compared as text and a missing key stays null. Since grouping works on consecutive entries,
 * entries of one month must arrive next to each other to land in one group.
 */
package com.tortedex.sevendayslovers.result;

/**
 * One album entry of album_list. mouth is the month the entry belongs to
 * (AlbumActivity groups consecutive entries by it).
 */
public class AlbumListResult {

    private String ma_id;
    private String img;
    private String img1;
    private String img2;
    /**
     * Header flag as text, not a boolean; compare its value with equals.
     */
    private String is_header;
    private String status;
    private String mouth;

    public String getMa_id() {
        return ma_id;
    }

    public void setMa_id(String ma_id) {
        this.ma_id = ma_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getIs_header() {
        return is_header;
    }

    public void setIs_header(String is_header) {
        this.is_header = is_header;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }
}

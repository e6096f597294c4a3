package com.tortedex.sevendayslovers.bean;

/**
 * One phone contact read from the address book (not from the server).
 * sortLetters is the upper-case initial of the name's pinyin, or "#".
 */
public class ContactBean {

    private String desplayName;
    private String phoneNum;
    private String sortKey;
    private Long photoId;
    private String lookUpKey;
    /**
     * Must be non-empty before the adapter binds the row.
     */
    private String sortLetters;
    /**
     * Whether the row is ticked for the invite; false until toggled.
     */
    private boolean choose;

    public String getDesplayName() {
        return desplayName;
    }

    public void setDesplayName(String desplayName) {
        this.desplayName = desplayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public String getLookUpKey() {
        return lookUpKey;
    }

    public void setLookUpKey(String lookUpKey) {
        this.lookUpKey = lookUpKey;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

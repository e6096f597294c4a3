/*
 * Serializable profile record holding two ids and twelve free-text fields, each a String with a
 * plain getter and setter. Nothing is validated or trimmed, and every field reads null until its
 * setter runs.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

public class FlashWithMemberInfo implements Serializable{

    /**
     * id : 2
     * user_id : 1
     * growth_experience : 裤衩是个好东西
     * recently_busy : 减少身材
     * future_want : 个个玩玩
     * features : 装逼利器
     * been_to_city : 呵呵
     * like_music : 撒
     * like_movie : dwad ad' a
     * like_book : da
     * like_food : q
     * like_sports : 那就那样吧
     * like_pets : 我喜欢的哈哈哈
     * self_info : rqwrq
     */

    private String id;
    /**
     * user_id is separate from id; in the sample id is 2 and user_id is 1, so the two ids hold
     * different values and must not be swapped.
     */
    private String user_id;
    /**
     * The text fields from here on hold free-form input; the sample values are arbitrary text, so
     * display code cannot assume any format or length.
     */
    private String growth_experience;
    private String recently_busy;
    private String future_want;
    private String features;
    private String been_to_city;
    private String like_music;
    private String like_movie;
    private String like_book;
    private String like_food;
    private String like_sports;
    private String like_pets;
    private String self_info;

    /**
     * Serialization writes all fourteen Strings, and a null field is still null after
     * deserialization.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGrowth_experience() {
        return growth_experience;
    }

    public void setGrowth_experience(String growth_experience) {
        this.growth_experience = growth_experience;
    }

    public String getRecently_busy() {
        return recently_busy;
    }

    public void setRecently_busy(String recently_busy) {
        this.recently_busy = recently_busy;
    }

    public String getFuture_want() {
        return future_want;
    }

    public void setFuture_want(String future_want) {
        this.future_want = future_want;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getBeen_to_city() {
        return been_to_city;
    }

    public void setBeen_to_city(String been_to_city) {
        this.been_to_city = been_to_city;
    }

    /**
     * like_music through like_pets are six parallel fields with the same handling, so a new one
     * needs only a field and its getter and setter.
     */
    public String getLike_music() {
        return like_music;
    }

    public void setLike_music(String like_music) {
        this.like_music = like_music;
    }

    public String getLike_movie() {
        return like_movie;
    }

    public void setLike_movie(String like_movie) {
        this.like_movie = like_movie;
    }

    public String getLike_book() {
        return like_book;
    }

    public void setLike_book(String like_book) {
        this.like_book = like_book;
    }

    public String getLike_food() {
        return like_food;
    }

    public void setLike_food(String like_food) {
        this.like_food = like_food;
    }

    public String getLike_sports() {
        return like_sports;
    }

    public void setLike_sports(String like_sports) {
        this.like_sports = like_sports;
    }

    public String getLike_pets() {
        return like_pets;
    }

    public void setLike_pets(String like_pets) {
        this.like_pets = like_pets;
    }

    /**
     * Returns null when never set, so code that concatenates it into a label would show the text
     * null.
     */
    public String getSelf_info() {
        return self_info;
    }

    public void setSelf_info(String self_info) {
        this.self_info = self_info;
    }
}

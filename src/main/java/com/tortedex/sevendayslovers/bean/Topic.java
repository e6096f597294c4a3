package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * A topic (get_topic, get_all_topic, Dynamic.topic_list ...).
 * id and t_id both identify the topic, depending on the list it came from.
 */
public class Topic implements Serializable {

    private String id;
    private String t_id;
    private String title;
    private String img;
    private String talk_num;
    private String talk_num_people;
    /**
     * Set only on the client: the profile text shown for a profile pseudo post.
     */
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTalk_num() {
        return talk_num;
    }

    public void setTalk_num(String talk_num) {
        this.talk_num = talk_num;
    }

    public String getTalk_num_people() {
        return talk_num_people;
    }

    public void setTalk_num_people(String talk_num_people) {
        this.talk_num_people = talk_num_people;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

package com.tortedex.sevendayslovers.event;

import com.tortedex.sevendayslovers.bean.Topic;

import java.util.List;

/**
 * EventBus message from the address and topic pickers back to the publish screen. Each picker sets
 * only its own list, so the other one stays null.
 */
public class EventPublishDynamic {

    private List<String> addressList;
    private List<Topic> topicList;

    public List<String> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<String> addressList) {
        this.addressList = addressList;
    }

    public List<Topic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }
}

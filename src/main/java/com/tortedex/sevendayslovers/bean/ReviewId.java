package com.tortedex.sevendayslovers.bean;

/**
 * Answer of add_review: the id of the new comment.
 */
public class ReviewId {

    private String review_id;

    public String getReview_id() {
        return review_id;
    }

    public void setReview_id(String review_id) {
        this.review_id = review_id;
    }
}

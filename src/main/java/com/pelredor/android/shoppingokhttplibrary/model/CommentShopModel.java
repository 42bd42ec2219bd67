/*
 * One review entry as a plain bean: a float score, a free-text note, a comma-joined tag string,
 * the reviewer's name and avatar, and a creation time.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 评价
 */
public class CommentShopModel {
    private float score;
    private String bak;//备注内容
    /**
     * All tags arrive as one string, so "fast,fresh" holds two tags; the field is null when never
     * set.
     */
    private String textString;//标签，逗号分隔
    private String fromUserName;
    private String fromUserHead;
    /**
     * A long is wide enough for an epoch time in milliseconds, but no unit is fixed by anything
     * here.
     */
    private long createDate;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserHead() {
        return fromUserHead;
    }

    public void setFromUserHead(String fromUserHead) {
        this.fromUserHead = fromUserHead;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}

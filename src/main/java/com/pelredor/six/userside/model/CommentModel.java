/*
 * Describes one comment as mutable text, a score, author details and a creation date, with an
 * optional nested CmScoreCallbackBean holding a reply string. Reaching the reply takes two getter
 * calls, and both the nested bean and its field may be null.
 */
package com.pelredor.six.userside.model;

public class CommentModel {

    private String textString;
    /**
     * Score is a boxed Double, so it stays null when unset, and unboxing a null value into a
     * primitive double throws NullPointerException.
     */
    private Double score;
    private String bak;
    private String fromUserName;
    private String fromUserHead;
    private String createDate;
    private CmScoreCallbackBean cmScoreCallback;

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public CmScoreCallbackBean getCmScoreCallback() {
        return cmScoreCallback;
    }

    public void setCmScoreCallback(CmScoreCallbackBean cmScoreCallback) {
        this.cmScoreCallback = cmScoreCallback;
    }

    /**
     * A nested holder with one reply string, present only when setCmScoreCallback has been given
     * an instance.
     */
    public static class CmScoreCallbackBean {

        private String replyComment;

        public String getReplyComment() {
            return replyComment;
        }

        public void setReplyComment(String replyComment) {
            this.replyComment = replyComment;
        }
    }
}

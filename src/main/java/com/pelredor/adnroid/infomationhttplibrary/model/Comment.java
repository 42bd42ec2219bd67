/*
 * Represents one comment or reply as a mutable bean whose accessors store and return values
 * without checks. A new instance starts in state 1 with mainTypeCode "1", so an object that is
 * only partly filled still reads as a visible top-level comment under the documented codes. A
 * reply can point at another comment in two independent ways: the nested cmComment object and the
 * replyCommentId string. No method keeps these two consistent.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

public class Comment {
    /**
     * commentContent : 评论一
     * commentDate : 15:36:18.180Z
     * commentReplyNum : 2
     * commentSate : 1 1：正常；0：隐藏
     * mainTypeCode : 1 字段说明,默认为1：1:评论,2：回复
     * toItemCode : xxxx 评论item code
     */

    private String toItemCode;
    /**
     * A Comment can hold another Comment, which can hold yet another, so reading nested replies
     * means walking cmComment until it is null.
     */
    private Comment cmComment;
    private int commentReplyNum;
    /**
     * The date is kept as the received text and never parsed here, so sorting comments by this
     * field compares strings, not times.
     */
    private String commentDate;
    private String appCode;
    private String commentContent;
    private int commentSate = 1;
    private String formUserId;
    private String fromUserHead;
    private String fromUserName;
    /**
     * mainTypeCode is a String, not an int, so compare it with "1" or "2" using equals rather than
     * ==.
     */
    private String mainTypeCode = "1";
    private String id;
    private String replyCommentId;

    public Comment getCmComment() {
        return cmComment;
    }

    public void setCmComment(Comment cmComment) {
        this.cmComment = cmComment;
    }

    public int getCommentReplyNum() {
        return commentReplyNum;
    }

    public void setCommentReplyNum(int commentReplyNum) {
        this.commentReplyNum = commentReplyNum;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getCommentSate() {
        return commentSate;
    }

    public void setCommentSate(int commentSate) {
        this.commentSate = commentSate;
    }

    public String getFormUserId() {
        return formUserId;
    }

    public void setFormUserId(String formUserId) {
        this.formUserId = formUserId;
    }

    public String getFromUserHead() {
        return fromUserHead;
    }

    public void setFromUserHead(String fromUserHead) {
        this.fromUserHead = fromUserHead;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getMainTypeCode() {
        return mainTypeCode;
    }

    public void setMainTypeCode(String mainTypeCode) {
        this.mainTypeCode = mainTypeCode;
    }

    public String getToItemCode() {
        return toItemCode;
    }

    public void setToItemCode(String toItemCode) {
        this.toItemCode = toItemCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }
}

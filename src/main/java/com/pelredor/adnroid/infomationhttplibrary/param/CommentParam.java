/*
 * Holds the query for a comment list: the app and item codes plus status, delete flag, type and
 * paging values. Because of the field initializers, a fresh instance already asks for page 1 with
 * 10 entries and carries 1 for the state, delete flag and type code. The two codes stay null until
 * a caller sets them.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 评论列表
 */
public class CommentParam {
    private String appCode;
    private String toItemCode;
    /**
     * The three status-like fields all start at 1; callers that want another filter must call the
     * matching setter.
     */
    private int commentSate=1;
    private int delFlag=1;

    private int mainTypeCode=1;
    /**
     * Paging starts at 1, not 0, so the first page is requested as pageNumber 1 with pageSize 10.
     */
    private int pageNumber=1;
    private int pageSize=10;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public int getCommentSate() {
        return commentSate;
    }

    public void setCommentSate(int commentSate) {
        this.commentSate = commentSate;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getMainTypeCode() {
        return mainTypeCode;
    }

    public void setMainTypeCode(int mainTypeCode) {
        this.mainTypeCode = mainTypeCode;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getToItemCode() {
        return toItemCode;
    }

    public void setToItemCode(String toItemCode) {
        this.toItemCode = toItemCode;
    }
}

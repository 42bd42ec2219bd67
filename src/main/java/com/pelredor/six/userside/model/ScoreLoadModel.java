/*
 * Paged query holder naming an app code, a main type code and a target item code, plus int
 * pageNumber, pageSize and scoreLevel, each with plain accessors.
 */
package com.pelredor.six.userside.model;

public class  ScoreLoadModel {
    private   String  appCode;
    private   String  mainTypeCode;
    private   String   toItemCode;
    /**
     * The paging ints default to 0 and are never checked, so callers must set them; this class
     * does not fix whether numbering starts at 0 or 1.
     */
    private  int pageNumber;
    private  int  pageSize;
    private  int scoreLevel;

    public int getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

}

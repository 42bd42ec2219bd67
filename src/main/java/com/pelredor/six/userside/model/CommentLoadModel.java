/*
 * Groups eight values, text codes and ids plus integer paging and filter settings, into one
 * mutable object with a getter and setter for each. It holds no logic and does not implement
 * Serializable.
 */
package com.pelredor.six.userside.model;

public class CommentLoadModel {

    private String appCode;
    private String mainTypeCode;
    private String formUserId;
    /**
     * pageNumber and pageSize are primitive ints that read as 0 until set; nothing here supplies a
     * default or rejects 0 or negative values.
     */
    private int pageNumber;
    private int pageSize;
    private String merchantId;
    /**
     * scoreLevel and searchType also default to 0 when never set.
     */
    private int scoreLevel;
    private int searchType;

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

    public String getFormUserId() {
        return formUserId;
    }

    public void setFormUserId(String formUserId) {
        this.formUserId = formUserId;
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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public int getSearchType() {
        return searchType;
    }

    /**
     * Any int is stored as given.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}

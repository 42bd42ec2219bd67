/*
 * Holds one score record, with the same appCode and mainTypeCode fields as loadScoreByIds plus
 * counters and scores. Values are stored exactly as set, with nothing computed between them.
 */
package com.pelredor.six.userside.model;

public class loadScoreByIdsModel {

    /**
     * id, goodNum, badNum and merchantId are typed Object, so they accept any value, including
     * null. Callers must check the runtime type before casting, or a ClassCastException follows.
     */
    private Object id;
    private String appCode;
    private String mainTypeCode;
    private String toItemCode;
    /**
     * commentNum and commitScoreNum are separate counters, and nothing keeps them equal.
     */
    private int commentNum;
    private double allScore;
    /**
     * averageScore is not derived from allScore here. If allScore is 9.0 and commitScoreNum is 2,
     * averageScore stays whatever was set, not 4.5.
     */
    private double averageScore;
    private int commitScoreNum;
    private Object goodNum;
    private Object badNum;
    private Object merchantId;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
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

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public double getAllScore() {
        return allScore;
    }

    public void setAllScore(double allScore) {
        this.allScore = allScore;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public int getCommitScoreNum() {
        return commitScoreNum;
    }

    public void setCommitScoreNum(int commitScoreNum) {
        this.commitScoreNum = commitScoreNum;
    }

    public Object getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(Object goodNum) {
        this.goodNum = goodNum;
    }

    public Object getBadNum() {
        return badNum;
    }

    public void setBadNum(Object badNum) {
        this.badNum = badNum;
    }

    public Object getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Object merchantId) {
        this.merchantId = merchantId;
    }
}

/*
 * Mutable holder for adding a score entry: a target item code, the formUserId, fromUserName and
 * fromUserHead values, an int score and an int type code, plus free-text and extra String fields.
 * Every accessor just stores or returns its field.
 */
package com.pelredor.six.userside.model;

public class ScoreAddModel {


    private String  extension;
    private String  merchantId;
    private  String textString;

    private String appCode;
    /**
     * An int here, while ScoreLoadModel keeps mainTypeCode as a String, so copying between the two
     * needs a conversion.
     */
    private int mainTypeCode;
    private String toItemCode;
    private String formUserId;
    /**
     * Plain int with no range check, so zero or negative scores pass through unchanged; an unset
     * value reads as 0.
     */
    private int score;
    private String bak;
    private String fromUserName;

    public String getFromUserHead() {
        return fromUserHead;
    }

    public void setFromUserHead(String fromUserHead) {
        this.fromUserHead = fromUserHead;
    }

    /**
     * Declared after its accessors rather than with the other fields; like the other Strings it
     * defaults to null.
     */
    private String fromUserHead;
    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public int getMainTypeCode() {
        return mainTypeCode;
    }

    public void setMainTypeCode(int mainTypeCode) {
        this.mainTypeCode = mainTypeCode;
    }

    public String getToItemCode() {
        return toItemCode;
    }

    public void setToItemCode(String toItemCode) {
        this.toItemCode = toItemCode;
    }

    public String getFormUserId() {
        return formUserId;
    }

    public void setFormUserId(String formUserId) {
        this.formUserId = formUserId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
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
}

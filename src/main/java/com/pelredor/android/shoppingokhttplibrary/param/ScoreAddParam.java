/*
 * Mutable bean holding eleven fields: app and type codes, a target item code, the sender's id,
 * name and head image, a score, a note, plus extension, merchant id and text strings. Every field
 * has a plain getter and setter, with no checks and no defaults beyond Java's own.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

public class ScoreAddParam {

    /**
     * appCode : string
     * bak : string
     * fromUserHead : string
     * fromUserName : string
     * formUserId : string
     * mainTypeCode : 0
     * score : 0
     * toItemCode : string
     */

    private String appCode;
    private String bak;
    private String fromUserHead;
    private String fromUserName;
    /**
     * Spelled formUserId, unlike the fromUser prefix of its neighbours; its accessors keep that
     * spelling, getFormUserId and setFormUserId, so callers must use it as written.
     */
    private String formUserId;
    /**
     * Primitive ints: an unset mainTypeCode or score reads as 0, not null, so an unset value
     * cannot be told apart from a real zero.
     */
    private int mainTypeCode;
    private int score;
    private String toItemCode;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Declared after its accessors, as merchantId and textString are; these three are not in the
     * field list above and start as null.
     */
    private String extension;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    private String merchantId;

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    private String textString;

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

    public String getFromUserHead() {
        return fromUserHead;
    }

    public void setFromUserHead(String fromUserHead) {
        this.fromUserHead = fromUserHead;
    }

}

/*
 * Holds the data for adding a like: the app, the liking user's name, head and id, the liked item
 * and two numeric type codes. It has only paired getters and setters and no checks, so any value,
 * including null, is stored as given. The fields have no access modifier, so classes in the same
 * package can read and write them directly and skip the setters.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

public class AddGiveLikeParam {

    String appCode;
    String fromUserName;
    String fromUserHead;
    String toItemCode;
    /**
     * Boxed Integer, so this stays null until set, unlike a primitive int that would start at 0;
     * goodType behaves the same.
     */
    Integer mainTypeCode;
    String formUserId;
    Integer goodType;



    public String getAppCode() {
        return appCode;
    }
    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public String getToItemCode() {
        return toItemCode;
    }
    public void setToItemCode(String toItemCode) {
        this.toItemCode = toItemCode;
    }

    public Integer getMainTypeCode() {
        return mainTypeCode;
    }
    public void setMainTypeCode(Integer mainTypeCode) {
        this.mainTypeCode = mainTypeCode;
    }

    public String getFormUserId() {
        return formUserId;
    }
    public void setFormUserId(String formUserId) {
        this.formUserId = formUserId;
    }

    public Integer getGoodType() {
        return goodType;
    }
    public void setGoodType(Integer goodType) {
        this.goodType = goodType;
    }
}

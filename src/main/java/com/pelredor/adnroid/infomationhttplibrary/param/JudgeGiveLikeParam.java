/*
 * Holds the four values for asking whether a like exists: app code, item code, main type code and
 * user id. These are the same names and types as CancelGiveLikeParam, and all four are
 * package-private and null until set.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 判断是否点赞入参
 */
public class JudgeGiveLikeParam {
    String appCode;
    String toItemCode;
    Integer mainTypeCode;
    String formUserId;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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
}

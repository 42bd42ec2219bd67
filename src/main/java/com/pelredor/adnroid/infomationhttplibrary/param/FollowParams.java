/*
 * Holds the data for following a user or item: the classify type, the target's id, title, image
 * and extra text, the acting user's id and the app id. The types match FansParam, Long ids and an
 * Integer classify type, and every field is null until its setter runs.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 关注user 封装入参
 */
public class FollowParams {
    private Integer classifyType;
    private Long operateId;
    private String operateTitle;
    private String operateImage;
    /**
     * Free-form extra text for the target; its accessors sit at the end of the class, apart from
     * the other operate fields.
     */
    private String operateExtend;
    /**
     * A Long here, while CommonParam keeps its userId as a String, so values passed between the
     * two need a conversion.
     */
    private Long userId;
    private String appId;

    public Integer getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(Integer classifyType) {
        this.classifyType = classifyType;
    }

    public Long getOperateId() {
        return operateId;
    }

    public void setOperateId(Long operateId) {
        this.operateId = operateId;
    }

    public String getOperateTitle() {
        return operateTitle;
    }

    public void setOperateTitle(String operateTitle) {
        this.operateTitle = operateTitle;
    }

    public String getOperateImage() {
        return operateImage;
    }

    public void setOperateImage(String operateImage) {
        this.operateImage = operateImage;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOperateExtend() {
        return operateExtend;
    }

    public void setOperateExtend(String operateExtend) {
        this.operateExtend = operateExtend;
    }
}

/*
 * Describes one follow record: a classifyType code says what kind of target operateId points to,
 * with a title, image and extra text for that target. Every field is boxed, so unset values stay
 * null, and each accessor copies its value straight through.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

public class Follow {
    private Long appId;
    private Integer classifyType;// 0：用户;1：文章;2：商品
    private Boolean followState;
    private Long id;
    private String operateExtend;
    /**
     * Long ids must be compared with equals, not ==. For example, two Long values of 1000 created
     * separately are not ==, because only values from -128 to 127 are cached by Long.valueOf.
     */
    private Long operateId; //关注对象id
    private String operateImage;//关注对象的图片
    private String operateTitle;//关注内容的标题
    private Long userId;

    public String getOperateExtend() {
        return operateExtend;
    }

    public void setOperateExtend(String operateExtend) {
        this.operateExtend = operateExtend;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(Integer classifyType) {
        this.classifyType = classifyType;
    }

    public Boolean getFollowState() {
        return followState;
    }

    public void setFollowState(Boolean followState) {
        this.followState = followState;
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
}

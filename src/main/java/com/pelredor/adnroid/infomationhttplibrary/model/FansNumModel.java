/*
 * Describes one follow relation with the same nine fields and types as Follow. Every field is
 * boxed, so a value that was not supplied stays null instead of becoming 0 or false. The accessors
 * pass values in and out unchanged, and nothing converts between this class and Follow.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

public class FansNumModel {


    /**
     * appId : 0
     * classifyType : 0
     * followState : true
     * id : 0
     * operateExtend : xxx
     * operateId : 0
     * operateImage : xxx
     * operateTitle : xxx
     * userId : 0
     */

    private Long appId;
    /**
     * Because this is an Integer, an absent value stays null; unboxing it, as in int t =
     * getClassifyType(), then throws NullPointerException.
     */
    private Integer classifyType;// 0：用户;
    /**
     * This Boolean has three states: true, false, and null when not provided. if
     * (getFollowState()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(getFollowState()) treats null as false.
     */
    private Boolean followState; //关注状态
    private Long id;
    private String operateExtend;
    private Long operateId;
    private String operateImage;
    private String operateTitle;
    private Long userId;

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

    public String getOperateExtend() {
        return operateExtend;
    }

    public void setOperateExtend(String operateExtend) {
        this.operateExtend = operateExtend;
    }
}

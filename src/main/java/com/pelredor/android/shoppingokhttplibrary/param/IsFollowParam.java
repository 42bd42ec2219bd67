/*
 * Carries the same four fields as DoFollowParam, classify type, operate id, operate title and
 * operate image, all independent, with plain accessors and no checks.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 判断是否关注
 * （微商后台）
 *
 */
public class IsFollowParam {

    /**
     * Boxed Integer: null, not 0, when never set.
     */
    private Integer classifyType;
    /**
     * Boxed Long, so an id beyond int range fits, and an unset id stays null.
     */
    private Long operateId;
    private String operateTitle;
    private String operateImage;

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
}

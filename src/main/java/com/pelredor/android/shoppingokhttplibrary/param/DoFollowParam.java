/*
 * Mutable bean carrying four independent values, a classify type, an operate id, an operate title
 * and an operate image, each with a plain getter and setter and no validation.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 添加关注
 * （微商后台）
 *
 */
public class DoFollowParam {

    /**
     * Boxed Integer, so an unset type stays null rather than defaulting to 0.
     */
    private Integer classifyType;
    /**
     * Boxed Long; null until setOperateId is called.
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

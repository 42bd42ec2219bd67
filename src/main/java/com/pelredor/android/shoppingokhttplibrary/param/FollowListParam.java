/*
 * Holds only a boxed classifyType, which stays null until its setter is called, so a caller can
 * leave the type unset.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 查询我的关注列表
 * （微商后台）
 *
 */
public class FollowListParam {

    /**
     * classifyType : 2
     */

    private Integer classifyType;

    public Integer getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(Integer classifyType) {
        this.classifyType = classifyType;
    }
}

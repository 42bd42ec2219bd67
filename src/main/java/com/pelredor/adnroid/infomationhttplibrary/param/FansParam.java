/*
 * Holds an operate id, an app id and a classify type, whose meanings the field comments give; all
 * three are object types and stay null until set.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

public class FansParam {
    /**
     * Boxed Long, so an unset id is null rather than 0.
     */
    private Long operateId; //用户ID或者素材ID(操作类型为1时,操作ID为当前登录的用户ID;操作类型为2时，操作ID为素材id)

    private String appId; //唯一标识(必传)

    private Integer classifyType; //操作类型(1为关注用户,2为关注素材)

    public Long getOperateId() {
        return operateId;
    }

    public void setOperateId(Long operateId) {
        this.operateId = operateId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Integer getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(Integer classifyType) {
        this.classifyType = classifyType;
    }
}

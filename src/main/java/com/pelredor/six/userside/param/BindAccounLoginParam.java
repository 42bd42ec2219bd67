/*
 * Holds every field of SocialLoginParam and of MobileLoginParam, with the same names and types. It
 * adds profile fields: avatar, birthDay, intro, nickname, remark and sex. It is plain state with
 * no checks, and unset Strings are null.
 */
package com.pelredor.six.userside.param;

public class BindAccounLoginParam {

    /**
     * accessToken, openId and expireTime match SocialLoginParam's fields, so values can be copied
     * field by field.
     */
    private String accessToken;
    private String authCode;
    private String avatar;
    private String birthDay;
    private String deviceToken;
    /**
     * deviceType and type are ints, so an unset value reads as 0 rather than being absent.
     */
    private int deviceType;
    /**
     * expireTime and birthDay are Strings; nothing here parses or checks their format.
     */
    private String expireTime;
    private String intro;
    private String mobile;
    private String nickname;
    private String openId;
    private String remark;
    /**
     * sex is a String here, unlike the int codes held in type and deviceType.
     */
    private String sex;
    private String appId;
    private int type;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

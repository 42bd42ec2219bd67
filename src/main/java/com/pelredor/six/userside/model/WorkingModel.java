/*
 * Serializable holder for one worker record: id, user id, app id, work name, avatar, mobile
 * number, a score and coordinates. All fields have plain accessors with no validation. It declares
 * no serialVersionUID, so any field change alters the derived one and breaks reading older
 * serialized copies.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;

public class WorkingModel implements Serializable {

    private String id;
    private String userId;
    private String appId;
    private String workName;
    private String avatar;
    private String mobile;
    /**
     * A double here, while UserScoreModel keeps its score as an int, so a value such as 4.5 fits
     * only in this class.
     */
    private double score;
    /**
     * Latitude and longitude default to 0.0 when unset, and this class cannot tell that apart from
     * a real zero coordinate.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

/*
 * One advertisement: its id, how it is displayed, the url to display, the link type and a
 * free-form body map. It is Serializable, but body is typed as Map with Object values, so
 * serializing it works only when the actual map and all its values are serializable.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 广告
 */
public class AdvertisingModel implements Serializable {
    private String id;
    private int displayType;//1:视频
    private String displayUrl;
    private String linkType;
    /**
     * Keys and values are whatever was put in; this class fixes no keys.
     */
    private Map<String, Object> body;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public Map<String, Object> getBody() {
        return body;
    }

    public void setBody(Map<String, Object> body) {
        this.body = body;
    }
}

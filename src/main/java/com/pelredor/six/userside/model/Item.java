/*
 * Describes one display entry as an int display type, a display URL, a link type string and a
 * loosely typed body map. It implements Serializable, so the map and every value in it must also
 * be serializable for default serialization to succeed.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;
import java.util.Map;

public class Item implements Serializable {
    private int displayType;
    private String displayUrl;
    private String linkType;
    private Map<String, Object> body;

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

/*
 * Carries a message string, an id, an integer goToType and a share user id as one Serializable
 * value; only the constructor assigns the fields and there are no setters, so a built event keeps
 * its values.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;

public class MessageEvent implements Serializable {
    private String message;
    private String id;
    private int goToType;
    private String shareUserId;

    public MessageEvent(String message, String id, int goToType, String shareUserId) {
        this.message = message;
        this.id = id;
        this.goToType = goToType;
        this.shareUserId = shareUserId;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public int getGoToType() {
        return goToType;
    }

    public String getShareUserId() {
        return shareUserId;
    }
}

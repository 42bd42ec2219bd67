/*
 * Carries a single message string; the constructor sets it and setMessage can replace it.
 */
package com.pelredor.six.userside.event;

public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * A mutable holder for one message string, set at construction and replaceable later.
 */
package com.pelredor.six.userside.event;

public class Message {

    private String message;

    public Message(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Holds a single integer message type, which reads 0 until set.
 */
package com.pelredor.six.userside.model;

public class MessageItem {

    private int messageType;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}

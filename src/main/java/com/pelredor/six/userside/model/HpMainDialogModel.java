/*
 * Pairs an int type code, which is 0 when unset, with a content string, which is null when unset,
 * in a mutable holder.
 */
package com.pelredor.six.userside.model;

public class HpMainDialogModel {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

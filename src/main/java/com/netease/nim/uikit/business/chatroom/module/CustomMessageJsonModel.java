package com.netease.nim.uikit.business.chatroom.module;

/**
 * The JSON of a custom chat message: its kind ("7" mixed card, "11" order, ...), titles, and the
 * card's own JSON in content.
 */
public class CustomMessageJsonModel {

    private String type;
    private String title;
    private String subTile;
    private String content;
    private String processState;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTile() {
        return subTile;
    }

    public void setSubTile(String subTile) {
        this.subTile = subTile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }
}

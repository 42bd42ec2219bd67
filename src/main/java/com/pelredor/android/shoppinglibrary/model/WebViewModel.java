package com.pelredor.android.shoppinglibrary.model;

/**
 * One parameter row of the goods details: attribute name (only on its first value), one value,
 * and whether it is the last value of its attribute.
 */
public class WebViewModel {
    private String name;
    private String content;
    private boolean botton;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isBotton() {
        return botton;
    }

    public void setBotton(boolean botton) {
        this.botton = botton;
    }
}

package com.pelredor.six.userside.demo.model;

/**
 * One row of the demo list: a title and an image address.
 */
public class DemoItem {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

package com.pelredor.android.informationlibrary.model;

import java.io.Serializable;

/**
 * One cell of the picture grid: its kind and, for a picture, its path or url.
 */
public class ImageModel implements Serializable {

    private ImageType type;
    private String path;

    public ImageModel(ImageType type, String path) {
        this.type = type;
        this.path = path;
    }

    public ImageType getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}

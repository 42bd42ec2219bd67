// Stand-in for PictureSelector 2.x (not served): media kinds and the PNG file suffix.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}

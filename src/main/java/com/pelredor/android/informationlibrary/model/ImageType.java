package com.pelredor.android.informationlibrary.model;

/**
 * A cell of the picture grid: a picked picture or the add button.
 */
public enum ImageType {
    IMAGE,
    BUTTON
}

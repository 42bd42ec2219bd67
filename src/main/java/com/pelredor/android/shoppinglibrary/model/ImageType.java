/*
 * Two constants, IMAGE and BUTTON, with no fields or methods.
 */
package com.pelredor.android.shoppinglibrary.model;

public enum ImageType {
    IMAGE,
    BUTTON
}

/*
 * Enum with two constants, IMAGE then BUTTON, so ordinal() gives 0 and 1 respectively.
 */
package com.pelredor.six.userside.model;

public enum ImageType {
    IMAGE,BUTTON
}

package com.pelredor.android.informationlibrary.utils;

/**
 * The mall library's StringUtils (randomUUID and the size and host helpers) under this library's
 * package.
 */
public class StringUtils extends com.pelredor.android.shoppinglibrary.StringUtils {
}

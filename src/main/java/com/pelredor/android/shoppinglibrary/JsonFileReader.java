package com.pelredor.android.shoppinglibrary;

/**
 * Reads a json file from assets; the app's reader does the work.
 */
public class JsonFileReader extends com.pelredor.six.userside.model.JsonFileReader {
}

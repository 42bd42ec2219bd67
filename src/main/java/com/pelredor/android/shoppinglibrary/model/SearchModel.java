package com.pelredor.android.shoppinglibrary.model;

/**
 * Search history as stored in preferences; the app's model holds the list.
 */
public class SearchModel extends com.pelredor.six.userside.model.SearchModel {
}

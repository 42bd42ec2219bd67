/*
 * Declares an empty class with no fields or methods.
 */
package com.pelredor.six.userside.model;

public class ShopCartModel {
}

/*
 * A Serializable wrapper around a list of Item entries, stored and returned as the same reference.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;
import java.util.List;

public class ItemModel implements Serializable {
    private List<Item> item;

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }
}

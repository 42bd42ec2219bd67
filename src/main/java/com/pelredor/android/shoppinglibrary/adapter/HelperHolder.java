/*
 * Finds a child view by id and caches it in a SparseArray stored as the parent's tag, so repeat
 * lookups skip findViewById.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.util.SparseArray;
import android.view.View;

public class HelperHolder {
    public static <T extends View> T get(View view, int id) {
        // The tag must be null or this cache; any other tag type fails the cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            try {
                view.setTag(viewHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}

/*
 * Adds a fragment to a container view in one support-fragment-manager transaction, optionally
 * recording it on the back stack.
 */
package com.pelredor.six.userside.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {

    /**
     * Adds the fragment to the container view, optionally on the back stack.
     */
    public static void addFragment(FragmentActivity activity, Fragment fragment, boolean addToBackStack, int containerId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        if (addToBackStack) {
            // It is pushed under a null name, so pressing back undoes this add.
            transaction.addToBackStack(null);
        }
        // commit() runs the transaction later and throws if the activity has already saved its
        // state.
        transaction.commit();
    }
}

package com.pelredor.android.shoppinglibrary;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {

    /**
     * Adds the fragment into the container with the given id. With addToBackStack the back key
     * removes it again before it finishes the activity.
     */
    public static void addFragment(FragmentActivity activity, Fragment fragment, boolean addToBackStack, @IdRes int containerId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}

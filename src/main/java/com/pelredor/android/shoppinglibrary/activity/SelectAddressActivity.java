package com.pelredor.android.shoppinglibrary.activity;

/**
 * Picks an address point on the map for the address form: the app's picker, which reads the
 * "city" extra and returns the chosen PoiItem as "TipModel" with RESULT_OK.
 */
public class SelectAddressActivity extends com.pelredor.six.userside.activity.firstActivity.SelectAddressActivity {
}

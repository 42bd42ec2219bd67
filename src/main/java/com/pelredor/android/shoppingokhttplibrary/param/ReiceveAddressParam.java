package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 收货地址
 *
 */
public class ReiceveAddressParam {
}

package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 优惠券
 *
 */

public class GetMecouponsParam {
}

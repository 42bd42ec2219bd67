package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 活动中心（微商后台）领取商品
 */
public class ActivityReceptionParam {
}

package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 活动中心模块号
 */
public class ActivityModelParam {
}

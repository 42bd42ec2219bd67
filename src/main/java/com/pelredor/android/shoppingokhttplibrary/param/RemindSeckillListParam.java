package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 提醒活动列表
 */
public class RemindSeckillListParam {
}

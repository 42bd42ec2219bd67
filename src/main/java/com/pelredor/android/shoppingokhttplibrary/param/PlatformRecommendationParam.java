package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 平台推荐
 */
public class PlatformRecommendationParam {
}

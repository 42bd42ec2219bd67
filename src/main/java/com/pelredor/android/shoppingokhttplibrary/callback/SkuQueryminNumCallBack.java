package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  获取商品最低起售量
 * @param <T>
 */
public abstract class SkuQueryminNumCallBack<T> extends BaseCallback<T>{
}

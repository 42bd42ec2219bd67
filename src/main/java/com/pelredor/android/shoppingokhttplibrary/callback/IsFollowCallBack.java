package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   查询商品是否关注
 * @param <T>
 */
public abstract class IsFollowCallBack<T> extends BaseCallback<T>{
}

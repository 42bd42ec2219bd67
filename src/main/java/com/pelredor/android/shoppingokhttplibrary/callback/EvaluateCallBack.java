package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   商品评论
 * @param <T>
 */
public abstract class EvaluateCallBack<T> extends BaseCallback<T>{
}

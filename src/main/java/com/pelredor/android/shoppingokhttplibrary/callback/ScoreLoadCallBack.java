package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 积分明细接口
 * @param <T>
 */
public abstract class ScoreLoadCallBack<T> extends BaseCallback<T> {
}

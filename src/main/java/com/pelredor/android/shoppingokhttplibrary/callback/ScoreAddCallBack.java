package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 积分增加明细
 * @param <T>
 */
public abstract class ScoreAddCallBack<T> extends BaseCallback<T>{
}

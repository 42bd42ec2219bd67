package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * @Description 上下班状态控制回调
 */
public abstract class WorkStateCallBack <T> extends BaseCallback<T> {
}

package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   开关关注
 * @param <T>
 */
public abstract class DoFollowCallBack<T> extends BaseCallback<T>{
}

package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  当前用户已经领取的优惠券信息
 * @param <T>
 */
public abstract class GetMecouponsCallBack<T> extends BaseCallback<T>{
}

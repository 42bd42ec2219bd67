package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询商户列表
 * @param <T>
 */
public abstract class MerchantListCallBack<T> extends BaseCallback<T>{
}

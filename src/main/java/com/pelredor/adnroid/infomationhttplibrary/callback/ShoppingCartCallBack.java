package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 购物车回调
 * @param <T> 返回数据泛型
 */
public abstract class ShoppingCartCallBack<T> extends BaseCallback<T> {


}

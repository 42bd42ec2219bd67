package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 商品列表回调
 * @param <T> 返回数据泛型
 */
public abstract class GoodsListCallBack<T> extends BaseCallback<T> {


}

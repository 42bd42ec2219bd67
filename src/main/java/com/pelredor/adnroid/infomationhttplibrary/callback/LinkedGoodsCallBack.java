package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 商品关联关系回调
 * @param <T> 返回数据泛型
 */
public abstract class LinkedGoodsCallBack<T> extends BaseCallback<T> {


}

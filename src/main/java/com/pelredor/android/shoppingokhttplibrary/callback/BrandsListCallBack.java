package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询品牌列表
 * @param <T>
 */
public abstract class BrandsListCallBack<T> extends BaseCallback<T>{
}

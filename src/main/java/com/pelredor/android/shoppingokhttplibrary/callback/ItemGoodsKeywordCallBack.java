package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  加载搜索关键字
 * @param <T>
 */
public abstract class ItemGoodsKeywordCallBack<T> extends BaseCallback<T>{
}

package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取运费基本参数
 * @param <T>
 */
public abstract class ShopParamInfoPriceCallBack<T> extends BaseCallback<T>{
}

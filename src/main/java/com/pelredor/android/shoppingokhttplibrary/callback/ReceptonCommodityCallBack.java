package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *
 * 查询领券中心列表
 * @param <T>
 */

public abstract class ReceptonCommodityCallBack<T> extends BaseCallback<T> {
}

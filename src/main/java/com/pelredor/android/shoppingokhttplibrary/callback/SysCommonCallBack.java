package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 根据code查询字典
 * @param <T>
 */
public abstract class SysCommonCallBack<T> extends BaseCallback<T>{
}

package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取前台分类tree
 * @param <T>
 */
public abstract class ForegroundCategoriesTreeCallBack<T> extends BaseCallback<T>{
}

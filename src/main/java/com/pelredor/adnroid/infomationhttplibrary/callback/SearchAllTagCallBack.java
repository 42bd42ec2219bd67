package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 搜索所有标签回调
 */
public abstract class SearchAllTagCallBack<T> extends BaseCallback<T> {


}

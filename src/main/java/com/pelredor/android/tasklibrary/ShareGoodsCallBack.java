/*
 * Callback type for TaskServcie share calls; it adds nothing to BaseCallback.
 */
package com.pelredor.android.tasklibrary;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

public abstract class ShareGoodsCallBack<T> extends BaseCallback<T> {

}

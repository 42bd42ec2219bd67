/*
 * Callback type for TaskServcie view calls; it adds nothing to BaseCallback.
 */
package com.pelredor.android.tasklibrary;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

public abstract class ViewCallBack<T> extends BaseCallback<T> {


}

package com.pelredor.six.userside.network;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on the io threads and delivers its result on the main thread.
 */
public class RxScheduler {

    public static <T> FlowableTransformer<T, T> flowableTransformerIoToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

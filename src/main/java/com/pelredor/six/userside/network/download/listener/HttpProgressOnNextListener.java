package com.pelredor.six.userside.network.download.listener;

/**
 * Download callbacks, delivered on the main thread.
 */
public abstract class HttpProgressOnNextListener<T> {

    /**
     * The download finished; the argument is the finished download.
     */
    public abstract void onNext(T t);

    public abstract void onStart();

    public abstract void onComplete();

    public abstract void updateProgress(long readLength, long countLength);

    public void onError(Throwable e) {
    }

    public void onPuase() {
    }
}

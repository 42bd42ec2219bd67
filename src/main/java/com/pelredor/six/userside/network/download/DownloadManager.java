/*
 * One shared instance runs resumable downloads. startDownLoad requests the bytes from the saved
 * read length onward, and save writes them at that offset on an io thread. Success or failure is
 * then reported to the DownLoadInfo's listener on the main thread. running holds each in-flight
 * request's Disposable; startDownLoad fills it, and pause, success and error empty it.
 */
package com.pelredor.six.userside.network.download;

import android.os.Handler;
import android.os.Looper;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.db.entity.DownLoadInfo;
import com.pelredor.six.userside.network.download.listener.HttpProgressOnNextListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads files with resume: a paused or failed download continues from the bytes already
 * saved. Callbacks reach the download's listener on the main thread.
 */
public class DownloadManager {

    private static DownloadManager instance;

    /**
     * Keyed by the DownLoadInfo object passed to startDownLoad; an entry marks a request in
     * flight.
     */
    private final Map<DownLoadInfo, Disposable> running = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Apis.DownloadService service;

    private DownloadManager() {
        service = new Retrofit.Builder()
                .baseUrl(Apis.NETWORKURL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Apis.DownloadService.class);
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void startDownLoad(DownLoadInfo info) {
        // A null info, or one already in running, is ignored, so a second call does not open a
        // second stream writing the same file.
        if (info == null || running.containsKey(info)) {
            return;
        }
        HttpProgressOnNextListener<DownLoadInfo> listener = info.getListener();
        info.setState(DownState.DOWN);
        if (listener != null) {
            listener.onStart();
        }
        // The Range header asks only for bytes not yet saved: readLength 1000 gives bytes=1000-,
        // and 0 requests the whole file. save runs on the io thread because map sits after
        // subscribeOn and before observeOn.
        Disposable disposable = service.download("bytes=" + info.getReadLength() + "-", info.getUrl())
                .subscribeOn(Schedulers.io())
                .map(body -> save(body, info))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    running.remove(info);
                    info.setState(DownState.FINISH);
                    if (info.getListener() != null) {
                        info.getListener().onNext(result);
                        info.getListener().onComplete();
                    }
                }, throwable -> {
                    running.remove(info);
                    info.setState(DownState.ERROR);
                    if (info.getListener() != null) {
                        info.getListener().onError(throwable);
                    }
                });
        // Stored after subscribe so that pause can find and dispose the request.
        running.put(info, disposable);
    }

    public void pause(DownLoadInfo info) {
        Disposable disposable = running.remove(info);
        if (disposable != null) {
            disposable.dispose();
        }
        // Set even when nothing was running; readLength is kept, so a later startDownLoad resumes
        // from it.
        info.setState(DownState.PAUSE);
        if (info.getListener() != null) {
            info.getListener().onPuase();
        }
    }

    private DownLoadInfo save(ResponseBody body, DownLoadInfo info) throws IOException {
        File file = new File(info.getSavePath());
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        long start = info.getReadLength();
        // A negative length means unknown and leaves countLength unchanged. Otherwise the total is
        // saved bytes plus this response's bytes, for example 1000 + 4000 = 5000.
        if (body.contentLength() >= 0) {
            info.setCountLength(start + body.contentLength());
        }
        try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Writing from the resume offset keeps the earlier bytes, and rw mode does not
            // truncate the file.
            out.seek(start);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                info.setReadLength(info.getReadLength() + len);
                // Copied to locals so each posted runnable reports its own chunk's values, not
                // later ones.
                long read = info.getReadLength();
                long count = info.getCountLength();
                // A count of 0 or less, as when the length is unknown and nothing was saved
                // before, posts no progress.
                if (info.getListener() != null && count > 0) {
                    // A progress post that reaches the main thread after the download ended, was
                    // paused or lost its listener is dropped, so it does not replace the final
                    // message or reach a closed dialog.
                    mainHandler.post(() -> {
                        if (info.getState() == DownState.DOWN && info.getListener() != null) {
                            info.getListener().updateProgress(read, count);
                        }
                    });
                }
            }
        }
        // The same info is returned and becomes the argument of the listener's onNext.
        return info;
    }
}

/*
 * Shows the progress of one download in a dialog that cannot be cancelled, with retry and install
 * buttons for when it stops. newInstance passes the DownLoadInfo as a Parcelable argument and
 * onCreate reads it back. onViewCreated installs a listener on the item that drives the round
 * progress bar, the message text and the button visibility. An item already in FINISH shows 100%
 * with both buttons; any other item shows its stored progress and starts downloading through
 * DownloadManager. onDestroy removes the listener from the item.
 */
package com.pelredor.six.userside.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.db.entity.DownLoadInfo;
import com.pelredor.six.userside.network.download.DownState;
import com.pelredor.six.userside.network.download.DownloadManager;
import com.pelredor.six.userside.network.download.listener.HttpProgressOnNextListener;
import com.pelredor.six.userside.utils.FileUtils;
import com.pelredor.six.userside.view.RoundProgressBar;

import java.io.File;

/**
 * 对话框里获取数据
 */
public class DownloadProgressDialog extends DialogFragment {


    /**
     * Bundle key under which newInstance stores the item and onCreate reads it back.
     */
    public static final String ARG_PARAM = "DownLoadInfo";

    /**
     * Set from the arguments in onCreate; onViewCreated and onDestroy expect it to be present.
     */
    private DownLoadInfo downLoadInfo;

    private RoundProgressBar downLoadProgress;
    private TextView retryButton, installButton, textMessage;

    public static DownloadProgressDialog newInstance(DownLoadInfo downLoadInfo) {
        DownloadProgressDialog downloadProgressDialog = new DownloadProgressDialog();
        Bundle bundle = new Bundle();
        // Keeping the item in the arguments lets a recreated fragment get it back, because Android
        // restores fragment arguments.
        bundle.putParcelable(ARG_PARAM, downLoadInfo);
        downloadProgressDialog.setArguments(bundle);
        return downloadProgressDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            downLoadInfo = getArguments().getParcelable(ARG_PARAM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar must be removed before the window's content is set, which is why this
        // happens here and not in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.softupdate_progreess, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        downLoadProgress = view.findViewById(R.id.update_progress);
        retryButton = view.findViewById(R.id.retry_button);
        installButton = view.findViewById(R.id.install_button);
        textMessage = view.findViewById(R.id.text_message);
        retryButton.setOnClickListener(v -> {
            // Retry resets the bar to 0 and restarts through the manager; the listener installed
            // below then reports the new progress.
            downLoadProgress.setProgress(0);
            textMessage.setText("开始下载");
            DownloadManager.getInstance().startDownLoad(downLoadInfo);
        });

        installButton.setOnClickListener(v -> {
            FileUtils.openFile(getContext(), new File(downLoadInfo.getSavePath()));
        });
        // The listener is set before the state check at the end, so a download started there
        // reports into this dialog.
        downLoadInfo.setListener(new HttpProgressOnNextListener<DownLoadInfo>() {
            @Override
            public void onNext(DownLoadInfo o) {
                // Finishing shows both retry and install; starting or progressing hides both; an
                // error shows only retry.
                textMessage.setText("下载完成");
                retryButton.setVisibility(View.VISIBLE);
                installButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart() {
                textMessage.setText("开始下载");
                retryButton.setVisibility(View.INVISIBLE);
                installButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void updateProgress(long readLength, long countLength) {
                textMessage.setText("正在下载，请稍后...");
                // Percent in long arithmetic, e.g. 300 read of 1200 gives 30000 / 1200 = 25.
                int pro = (int) (readLength * 100 / countLength);
                downLoadProgress.setProgress(pro);
                retryButton.setVisibility(View.INVISIBLE);
                installButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                textMessage.setText("下载错误");
                retryButton.setVisibility(View.VISIBLE);
                installButton.setVisibility(View.INVISIBLE);
            }
        });
        if (downLoadInfo.getState() == DownState.FINISH) {
            textMessage.setText("下载完成");
            downLoadProgress.setProgress(100);
            retryButton.setVisibility(View.VISIBLE);
            installButton.setVisibility(View.VISIBLE);
        } else {
            textMessage.setText("正在下载，请稍后...");
            // A total of 0 or less gives 0%; otherwise, e.g. 600 read of 2400 gives 60000 / 2400 =
            // 25.
            int pro = (downLoadInfo.getCountLength() > 0
                    ? (int) (downLoadInfo.getReadLength() * 100 / downLoadInfo.getCountLength()) : 0);
            downLoadProgress.setProgress(pro);
            retryButton.setVisibility(View.INVISIBLE);
            installButton.setVisibility(View.INVISIBLE);
            DownloadManager.getInstance().startDownLoad(downLoadInfo);
        }
    }

    @Override
    public void onDestroy() {
        // Removes this fragment's listener from the item before the fragment goes away.
        downLoadInfo.setListener(null);
        super.onDestroy();
    }
}

/*
 * Builds the download demo list. For each name in FILES it pairs a server address with a target
 * path in the app's external downloads folder, then hands the list to DemoDownloadAdapter. The
 * adapter is given an RxPermissions bound to this activity.
 */
package com.pelredor.six.userside.demo.activity;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.db.entity.DownLoadInfo;
import com.pelredor.six.userside.demo.adapter.DemoDownloadAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Demo screen with one row per file to download, each started and paused through DownloadManager.
 * Files are saved in the app's external downloads folder.
 */
public class DemoDownloadActivity extends BaseActivity {
    /**
     * Each name is used twice: as the last segment of the download address and as the file name on
     * disk. Two equal names would therefore share one target file.
     */
    private static final String[] FILES = {"service-101.png", "goods-301.png"};

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_download;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initViews() {
        // RxPermissions is created from this activity in initViews, so the adapter's permission
        // requests are tied to this screen.
        DemoDownloadAdapter adapter = new DemoDownloadAdapter(new RxPermissions(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        List<DownLoadInfo> list = new ArrayList<>();
        for (String name : FILES) {
            // Example: "goods-301.png" gives the address Apis.NETWORKURL +
            // "demo/files/userside/img/goods-301.png" and the path <downloads dir>/goods-301.png.
            list.add(new DownLoadInfo(Apis.NETWORKURL + "demo/files/userside/img/" + name, new File(dir, name).getPath()));
        }
        // setNewData replaces whatever rows the adapter held with exactly these two entries.
        adapter.setNewData(list);
    }
}

/*
 * Binds each DownLoadInfo row to a progress bar, a status text and start/pause buttons, and routes
 * that item's download events back into the row. On each bind, convert tags the row view with its
 * item and installs a new progress listener on the item. It then starts the download through the
 * shared DownloadManager if the item is in the DOWN state; any other state only sets a fixed
 * status text. Because rows are recycled, each listener callback checks isBoundTo before writing
 * to the row's views. The start button asks for storage permission before calling the manager.
 */
package com.pelredor.six.userside.demo.adapter;

import android.Manifest;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.db.entity.DownLoadInfo;
import com.pelredor.six.userside.network.download.DownloadManager;
import com.pelredor.six.userside.network.download.listener.HttpProgressOnNextListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class DemoDownloadAdapter extends BaseQuickAdapter<DownLoadInfo, BaseViewHolder> {

    /**
     * Taken once from DownloadManager.getInstance() in the constructor; start and pause for every
     * row go through this one manager.
     */
    DownloadManager downloadManager;
    /**
     * Supplied by the caller and used only to request storage write permission before a
     * user-started download.
     */
    RxPermissions rxPermissions;
    public DemoDownloadAdapter(RxPermissions rxPermissions) {
        super(R.layout.demo_download_item);
        this.downloadManager = DownloadManager.getInstance();
        this.rxPermissions = rxPermissions;
    }


    @Override
    protected void convert(BaseViewHolder helper, DownLoadInfo item) {
        NumberProgressBar numberProgressBar = helper.getView(R.id.number_progress_bar);
        // The tag under the tv_msg key records which item this recycled row shows now; a listener
        // from an earlier bind then fails isBoundTo and stops writing to the row once it shows
        // another item.
        helper.itemView.setTag(R.id.tv_msg, item);
        // Initial bar value from the stored lengths, e.g. 250 read of 1000 gives 0.25 × 100 = 25.
        numberProgressBar.setProgress((int) (item.getReadLength() / (double)item.getCountLength() * 100));
        // Start goes through the permission request first, while pause calls the manager directly.
        helper.getView(R.id.btn_rx_down).setOnClickListener(v -> {
            getWritePermissions(item);

        });
        helper.getView(R.id.btn_rx_pause).setOnClickListener(v -> {
            downloadManager.pause(item);
        });
        //下载准备
        item.setListener(new HttpProgressOnNextListener<DownLoadInfo>() {

            @Override
            public void onNext(DownLoadInfo o) {
                if (isBoundTo(helper, item)) helper.setText(R.id.tv_msg, "提示:下载完成");
                // Only the text update is guarded, so this toast with the saved path appears even
                // if the row now shows another item.
                Toast.makeText(mContext,o.getSavePath(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                if (isBoundTo(helper, item)) helper.setText(R.id.tv_msg, "提示:开始下载");
        
            }

            @Override
            public void onComplete() {
                if (isBoundTo(helper, item)) helper.setText(R.id.tv_msg, "提示：下载结束");
            }

            @Override
            public void updateProgress(long readLength, long countLength) {
                if (!isBoundTo(helper, item)) return;
                helper.setText(R.id.tv_msg, "提示：下载中");
                // Percent is computed in long arithmetic before narrowing, e.g. 512 read of 2048
                // gives 51200 / 2048 = 25.
                int pro= (int) (readLength*100/countLength);
                numberProgressBar.setProgress(pro);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                if (isBoundTo(helper, item)) helper.setText(R.id.tv_msg, "提示：下载失败"+e.toString());
            }

            @Override
            public void onPuase() {
                super.onPuase();
                if (isBoundTo(helper, item)) helper.setText(R.id.tv_msg, "提示：暂停");
            }
        });
        // The listener is set before this switch, so a download started here for a DOWN item
        // reports into this row. The other listed states show a fixed text: stopped, error, paused
        // or finished.
        switch (item.getState()) {
            case DOWN:
                downloadManager.startDownLoad(item);
                break;
            case STOP:
                helper.setText(R.id.tv_msg, "下载停止");
                break;
            case ERROR:
                helper.setText(R.id.tv_msg, "下载错误");
                break;
            case PAUSE:
                helper.setText(R.id.tv_msg, "暂停中");
                break;
            case FINISH:
                helper.setText(R.id.tv_msg, "下载完成");
                break;
            default:
                break;
        }
    }
    /**
     * Compares by reference, not equals, against the tag that convert set on the row.
     */
    private boolean isBoundTo(BaseViewHolder helper, DownLoadInfo item) {
        return helper.itemView.getTag(R.id.tv_msg) == item;
    }
    /**
     * Starts the download only if WRITE_EXTERNAL_STORAGE is granted; a denial shows a toast saying
     * the download cannot start without the permission.
     */
    private void getWritePermissions( DownLoadInfo item){
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean){
                downloadManager.startDownLoad(item);
            }else {
                Toast.makeText(mContext, "未能获取权限,不能开始下载", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

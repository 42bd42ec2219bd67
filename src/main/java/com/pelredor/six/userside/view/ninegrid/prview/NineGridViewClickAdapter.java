/*
 * Stores, in each ImageInfo of a nine-grid, the width, height and window position of the grid cell
 * that shows that image, then turns off the activity transition animation. The status bar height
 * is read once, in the constructor, through reflection. It is subtracted from every y coordinate.
 * Images beyond the grid's capacity take the geometry of the last visible cell.
 */
package com.pelredor.six.userside.view.ninegrid.prview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelredor.six.userside.view.ninegrid.ImageInfo;
import com.pelredor.six.userside.view.ninegrid.NineGridView;
import com.pelredor.six.userside.view.ninegrid.NineGridViewAdapter;

import java.util.List;

/**
 * <p>描述：自定义图片点击回调事件<br>
 * <p/>
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {
    /**
     * Pixel height of the status bar, or -1 when the reflective lookup fails.
     */
    private int statusHeight;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
        // Looked up once here so that every click reuses the same value.
        statusHeight = getStatusHeight(context);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        for (int i = 0; i < imageInfo.size(); i++) {
            ImageInfo info = imageInfo.get(i);
            View itemView;
            // Indexes past getMaxSize have no child view of their own. With a max size of 9, image
            // 11 falls to the else branch and uses child 8, the last cell.
            if (i < nineGridView.getMaxSize()) {
                itemView = nineGridView.getChildAt(i);
            } else {
                itemView = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
            }

            info.imageViewWidth = itemView.getWidth();
            info.imageViewHeight = itemView.getHeight();

            int[] points = new int[2];
            // Window coordinates are measured from the top of the window, status bar included,
            // which is why its height is subtracted from the y value.
            itemView.getLocationInWindow(points);
            info.imageViewX = points[0];
            // 减去状态栏的高度
            info.imageViewY = points[1] - statusHeight;
        }
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Reads the hidden status_bar_height dimen through reflection. Any exception is printed and -1
     * is returned, which would raise each stored y by 1 pixel.
     */
    public int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The static field holds a resource id, not a size, so it still has to be resolved to
            // pixels through the context's resources.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}

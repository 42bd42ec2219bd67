/*
 * Lays out up to maxImageSize picture cells in a grid whose shape depends on the count, and loads
 * each cell's thumbnail through a loader shared by all grids. setAdapter reads the adapter's list,
 * works out rows and columns, adds or removes child ImageViews to match the count, and requests a
 * layout. onMeasure then sizes the cells. onLayout places them and, only after a setAdapter call,
 * asks the loader to show each thumbnail. ImageViews are cached by position and reused across
 * setAdapter calls.
 */
package com.pelredor.six.userside.view.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine pictures: one picture large, four in two by two, otherwise in rows of three.
 * Pictures are loaded by the ImageLoader set with setImageLoader; taps go to the adapter.
 */
public class NineGridView extends ViewGroup {

    /**
     * The loader is static, so one instance serves every grid in the process; if it is unset at
     * layout time, no thumbnails are loaded.
     */
    private static ImageLoader mImageLoader;

    private int maxImageSize = 9;
    private int singleImageSize;
    /**
     * Width divided by height for the single-picture cell; 1.0 gives a square.
     */
    private float singleImageRatio = 1.0f;
    private int gridSpacing;

    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    /**
     * Cells created so far, indexed by position and reused by later setAdapter calls.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<ImageInfo> mImageInfo;
    private NineGridViewAdapter mAdapter;
    /**
     * Set by setAdapter and cleared by onLayout, so thumbnails load once per new list rather than
     * on every layout pass.
     */
    private boolean imagesChanged;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        gridSpacing = (int) (3 * density);
        singleImageSize = (int) (250 * density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public int getMaxSize() {
        return maxImageSize;
    }

    public void setMaxSize(int maxSize) {
        maxImageSize = maxSize;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        List<ImageInfo> imageInfo = adapter == null ? null : adapter.getImageInfo();
        // A missing adapter or an empty list hides the grid and drops all cells, so the next
        // non-empty list goes through the mImageInfo == null branch.
        if (imageInfo == null || imageInfo.isEmpty()) {
            setVisibility(GONE);
            mImageInfo = null;
            removeAllViews();
            return;
        }
        setVisibility(VISIBLE);
        int imageCount = Math.min(imageInfo.size(), maxImageSize);
        // Rows of three by default: 5 pictures give 2 rows of 3 columns and 7 give 3 rows. Exactly
        // 4 pictures become 2 by 2, and 1 or 2 sit in a single row with one column each.
        rowCount = imageCount / 3 + (imageCount % 3 == 0 ? 0 : 1);
        columnCount = 3;
        if (imageCount == 4) {
            rowCount = 2;
            columnCount = 2;
        } else if (imageCount < 3) {
            rowCount = 1;
            columnCount = imageCount;
        }
        // Cells are reused between calls, so a recycled row does not inflate new views.
        if (mImageInfo == null) {
            for (int i = 0; i < imageCount; i++) {
                ImageView iv = getImageView(i);
                if (iv != null) {
                    addView(iv, generateDefaultLayoutParams());
                }
            }
        } else {
            // Compares the capped old and new counts and only removes trailing cells or appends
            // missing ones; cells kept in place get their new thumbnails in onLayout.
            int oldCount = Math.min(mImageInfo.size(), maxImageSize);
            if (oldCount > imageCount) {
                removeViews(imageCount, oldCount - imageCount);
            } else if (oldCount < imageCount) {
                for (int i = oldCount; i < imageCount; i++) {
                    ImageView iv = getImageView(i);
                    if (iv != null) {
                        addView(iv, generateDefaultLayoutParams());
                    }
                }
            }
        }
        mImageInfo = imageInfo;
        imagesChanged = true;
        requestLayout();
    }

    /**
     * Returns the cached cell for the position or creates one from the adapter; creating a cell
     * needs mAdapter to be non-null, which setAdapter ensures before calling this.
     */
    private ImageView getImageView(final int position) {
        ImageView imageView;
        if (position < imageViews.size()) {
            imageView = imageViews.get(position);
        } else {
            imageView = mAdapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads mAdapter and its list at tap time, so a tap reports its
                    // position against whichever adapter is current.
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, position, mAdapter.getImageInfo());
                }
            });
            imageViews.add(imageView);
        }
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        // With no pictures or no room, the height stays 0 and only the width from the spec is
        // reported.
        if (mImageInfo != null && mImageInfo.size() > 0 && totalWidth > 0) {
            if (mImageInfo.size() == 1) {
                // One picture: the width goes up to singleImageSize (250 dp) and the height
                // follows from the ratio; if that height exceeds the limit, both sides are scaled
                // down. For example, ratio 0.5 and a 250 px width give a 500 px height, which is
                // scaled to 125 by 250.
                gridWidth = Math.min(singleImageSize, totalWidth);
                gridHeight = (int) (gridWidth / singleImageRatio);
                if (gridHeight > singleImageSize) {
                    float ratio = singleImageSize * 1.0f / gridHeight;
                    gridWidth = (int) (gridWidth * ratio);
                    gridHeight = singleImageSize;
                }
            } else {
                // Several pictures: three square cells and two gaps always fill the width, even
                // when fewer columns are used; for example, 300 px with 9 px spacing gives (300 -
                // 18) / 3 = 94 px cells.
                gridWidth = gridHeight = (totalWidth - gridSpacing * 2) / 3;
            }
            // The measured size shrinks to the actual columns and rows; for example, 2 columns of
            // 94 px make 197 px plus padding.
            width = gridWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(gridHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImageInfo == null) {
            return;
        }
        // Lays out no more cells than the children, the list and the cap all allow.
        int childCount = Math.min(getChildCount(), Math.min(mImageInfo.size(), maxImageSize));
        for (int i = 0; i < childCount; i++) {
            ImageView childView = (ImageView) getChildAt(i);
            // Maps the index to a grid position; for example, the fifth picture (i = 4) in 3
            // columns goes to row 1, column 1.
            int rowNum = i / columnCount;
            int columnNum = i % columnCount;
            int left = (gridWidth + gridSpacing) * columnNum + getPaddingLeft();
            int top = (gridHeight + gridSpacing) * rowNum + getPaddingTop();
            childView.layout(left, top, left + gridWidth, top + gridHeight);
            if (imagesChanged && mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), childView, mImageInfo.get(i).getThumbnailUrl());
            }
        }
        imagesChanged = false;
    }

    /**
     * Loads pictures into the grid's cells.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}

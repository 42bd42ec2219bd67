/*
 * Keeps nine ImageViews that are created once as hidden children. On each set call it shows as
 * many as there are thumbnails, at most nine, and loads them with Glide. Measuring and layout
 * place the shown views as squares: one picture takes two thirds of the width, four go in two
 * columns, and other counts use three. A tap passes the tapped view, the index-to-view map and the
 * full-size urls (or the thumbnails when none were given) to the Callback.
 */
package com.pelredor.android.informationlibrary.views.ielse;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelredor.android.informationlibrary.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine thumbnails, three per row (a single picture is shown larger). Tapping a
 * thumbnail hands it, all thumbnails by index and the full-size urls to the Callback, which opens
 * the picture viewer.
 */
public class MessagePicturesLayout extends ViewGroup implements View.OnClickListener {

    public static final int MAX_DISPLAY_COUNT = 9;

    /**
     * 3 dp rounded to whole pixels and used between cells and rows; at density 2.75 this is 8.
     */
    private final int space;
    private final List<ImageView> iPictureList = new ArrayList<>();
    /**
     * Maps index to view for the shown thumbnails only; each set call rebuilds it, and it is
     * handed to the Callback.
     */
    private final SparseArray<ImageView> mapping = new SparseArray<>();
    private final List<Uri> mThumbDataList = new ArrayList<>();
    private final List<Uri> mDataList = new ArrayList<>();
    private Callback mCallback;

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        // All views are added up front and set only switches their visibility, so no child is
        // added or removed later.
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            ImageView squareImageView = new ImageView(context);
            squareImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            squareImageView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            squareImageView.setVisibility(View.GONE);
            squareImageView.setOnClickListener(this);
            addView(squareImageView);
            iPictureList.add(squareImageView);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Shows the thumbnails; dataList holds the matching full-size pictures. Extra pictures beyond
     * nine are not shown, and an empty list hides the layout.
     */
    public void set(List<Uri> urlThumbList, List<Uri> urlList) {
        // Both lists are copied, so later changes to the caller's lists don't reach this layout; a
        // null list counts as empty.
        mThumbDataList.clear();
        mDataList.clear();
        if (urlThumbList != null) {
            mThumbDataList.addAll(urlThumbList);
        }
        if (urlList != null) {
            mDataList.addAll(urlList);
        }
        mapping.clear();
        // The count comes from the thumbnails alone, and urlList is not checked against it.
        int count = Math.min(mThumbDataList.size(), MAX_DISPLAY_COUNT);
        for (int i = 0; i < iPictureList.size(); i++) {
            ImageView imageView = iPictureList.get(i);
            if (i < count) {
                imageView.setVisibility(View.VISIBLE);
                mapping.put(i, imageView);
                // When the context check fails, the load is skipped and the view is shown without
                // a new picture.
                if (ContextUtils.isValidContextForGlide(getContext())) {
                    Glide.with(getContext()).load(mThumbDataList.get(i)).into(imageView);
                }
            } else {
                imageView.setVisibility(View.GONE);
                // Dropping the drawable keeps a hidden view from holding an earlier picture.
                imageView.setImageDrawable(null);
            }
        }
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            mCallback.onThumbPictureClick((ImageView) v, mapping, mDataList.isEmpty() ? mThumbDataList : mDataList);
        }
    }

    private int visibleCount() {
        return Math.min(mThumbDataList.size(), MAX_DISPLAY_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = visibleCount();
        if (count == 0 || width <= 0) {
            // With nothing to show, or no width, the layout is only as tall as its padding.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        int columns = columns(count);
        int cell = cellSize(width, count);
        // Rows are rounded up: 5 pictures in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + columns - 1) / columns;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            iPictureList.get(i).measure(childSpec, childSpec);
        }
        // Example: 300 px of width and a space of 8 give cells of (300 - 16) / 3 = 94, so five
        // pictures need 2 * 94 + 8 = 196 px plus padding.
        int height = rows * cell + (rows - 1) * space + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = visibleCount();
        if (count == 0) {
            return;
        }
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int columns = columns(count);
        int cell = cellSize(width, count);
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            // Cells step by their size plus the gap. With four pictures the two columns keep
            // third-width cells, so the right third stays empty.
            int left = getPaddingLeft() + column * (cell + space);
            int top = getPaddingTop() + row * (cell + space);
            iPictureList.get(i).layout(left, top, left + cell, top + cell);
        }
    }

    private int columns(int count) {
        if (count == 1) {
            return 1;
        }
        // Four pictures read better as two rows of two.
        return count == 4 ? 2 : 3;
    }

    private int cellSize(int width, int count) {
        if (count == 1) {
            // A single picture is a square two thirds as wide as the content, 200 px on a 300 px
            // width.
            return width * 2 / 3;
        }
        return (width - 2 * space) / 3;
    }

    public interface Callback {
        void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList);
    }
}

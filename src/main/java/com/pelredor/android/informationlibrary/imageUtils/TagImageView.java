/*
 * Keeps tagList and tagViews as parallel lists, where entry i of one belongs to entry i of the
 * other; adding, removing and replacing tags update both together. onLayout places every tag view
 * afresh from its bean's fractions on each pass. A drag writes new fractions straight into the
 * bean and asks for a layout, so the bean holds the current position. Touches a tag view consumes
 * do not reach this layer's onTouchEvent, which is how empty-spot taps are told apart from tag
 * taps.
 */
package com.pelredor.android.informationlibrary.imageUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer laid over a picture that shows its tags (a dot with a label) where each tag's
 * x and y fractions put them. A tag's width and height are the size of the picture area it was
 * placed on; the layer scales that area to its own width. Labels of "left" tags run to the right
 * of the dot, the others to the left.
 * <p>
 * A tap on an empty spot goes to the AddTagListener with its position in pixels, a tap on a tag
 * to the ClickTagListener. Tags that can move are dragged with the finger and removed with a long
 * press, which the DeleteTagListener hears about.
 */
public class TagImageView extends FrameLayout {

    private final List<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> tagList = new ArrayList<>();
    private final List<View> tagViews = new ArrayList<>();
    private final int touchSlop;
    /**
     * Used both for the dot views and for the anchor arithmetic in onLayout, which must agree.
     */
    private final int dotSize;

    private AddTagListener addTagListener;
    private ClickTagListener clickTagListener;
    private DeleteTagListener deleteTagListener;

    private float downX;
    private float downY;
    /**
     * Set once the finger has strayed past the slop since the last down, and then stays set until
     * the next down.
     */
    private boolean moved;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dotSize = dp(10);
    }

    public void setAddTagListener(AddTagListener addTagListener) {
        this.addTagListener = addTagListener;
    }

    public void setClickTagListener(ClickTagListener clickTagListener) {
        this.clickTagListener = clickTagListener;
    }

    public void setDeleteTagListener(DeleteTagListener deleteTagListener) {
        this.deleteTagListener = deleteTagListener;
    }

    /**
     * Replaces the tags shown. A null list clears them.
     */
    public void setTagList(List<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> list) {
        for (View view : tagViews) {
            removeView(view);
        }
        tagViews.clear();
        tagList.clear();
        if (list != null) {
            for (AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean : list) {
                addTag(bean);
            }
        }
    }

    public void addTag(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean) {
        if (bean == null) {
            return;
        }
        // The bean is kept by reference, so a drag changes the caller's object.
        View tagView = createTagView(bean);
        tagList.add(bean);
        tagViews.add(tagView);
        addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void removeTag(View tagView, AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean) {
        int index = tagViews.indexOf(tagView);
        // A view already removed is ignored, so the delete listener hears about each tag at most
        // once.
        if (index < 0) {
            return;
        }
        tagViews.remove(index);
        tagList.remove(index);
        removeView(tagView);
        if (deleteTagListener != null) {
            deleteTagListener.remove(bean.getName(), bean);
        }
    }

    private View createTagView(final AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean) {
        Context context = getContext();
        LinearLayout tagView = new LinearLayout(context);
        tagView.setOrientation(LinearLayout.HORIZONTAL);
        tagView.setGravity(Gravity.CENTER_VERTICAL);

        View dot = new View(context);
        GradientDrawable dotDrawable = new GradientDrawable();
        dotDrawable.setShape(GradientDrawable.OVAL);
        dotDrawable.setColor(Color.WHITE);
        dotDrawable.setStroke(dp(2), 0x80000000);
        dot.setBackground(dotDrawable);

        TextView label = new TextView(context);
        label.setText(labelText(bean));
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setMaxWidth(dp(160));
        label.setPadding(dp(8), dp(3), dp(8), dp(3));
        GradientDrawable labelDrawable = new GradientDrawable();
        labelDrawable.setColor(0x99000000);
        labelDrawable.setCornerRadius(dp(10));
        label.setBackground(labelDrawable);

        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // For left tags the dot is the first child, otherwise the last; onLayout relies on this to
        // put the dot's centre on the point.
        if (bean.isLeft()) {
            labelParams.leftMargin = dp(4);
            tagView.addView(dot, dotParams);
            tagView.addView(label, labelParams);
        } else {
            labelParams.rightMargin = dp(4);
            tagView.addView(label, labelParams);
            tagView.addView(dot, dotParams);
        }
        tagView.setOnTouchListener(new TagTouchListener(bean));
        return tagView;
    }

    private String labelText(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean) {
        String name = bean.getName() == null ? "" : bean.getName();
        // Goods tags also show the price, which is kept in fen: 1999 shows as "¥19.99".
        if (bean.getNotesTagType() == 2 && bean.getCommodityPrice() > 0) {
            // Price 500 shows as ¥5.00, since movePointLeft keeps two decimals; prices of zero or
            // below, and other tag types, show the name alone.
            return name + " ¥" + new BigDecimal(bean.getCommodityPrice()).movePointLeft(2).toPlainString();
        }
        return name;
    }

    /**
     * Scale from the tag's picture area to this layer, by width.
     */
    private float scaleOf(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean) {
        // Without a stored width, or before this layer has a width, the scale is 1.
        if (bean.getWidth() <= 0 || getWidth() <= 0) {
            return 1f;
        }
        // A tag placed on a 720-pixel-wide area shown on a 1080-pixel layer gets 1.5.
        return getWidth() / (float) bean.getWidth();
    }

    private float areaHeight(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean) {
        // A stored height of 960 at scale 1.5 gives 1440; with no stored height the layer's own
        // height is used.
        return bean.getHeight() > 0 ? bean.getHeight() * scaleOf(bean) : getHeight();
    }

    private float pointX(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean) {
        // x is a fraction of the width: 0.5 on a 1080-pixel layer gives 540.
        return (float) (bean.getX() * getWidth());
    }

    private float pointY(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean) {
        // y is a fraction of the scaled area height, not of the layer, so it still lands right
        // when the layer is taller or shorter than the picture.
        return (float) (bean.getY() * areaHeight(bean));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < tagViews.size(); i++) {
            View tagView = tagViews.get(i);
            AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean = tagList.get(i);
            int tagWidth = tagView.getMeasuredWidth();
            int tagHeight = tagView.getMeasuredHeight();
            float px = pointX(bean);
            float py = pointY(bean);
            // The dot's centre sits on the tag's point.
            int l = bean.isLeft() ? Math.round(px - dotSize / 2f) : Math.round(px + dotSize / 2f - tagWidth);
            int t = Math.round(py - tagHeight / 2f);
            // Clamping keeps tags inside the layer, moving the dot off the point near an edge; a
            // tag wider than the layer gets a negative upper bound and is pinned at 0.
            l = Math.max(0, Math.min(l, width - tagWidth));
            t = Math.max(0, Math.min(t, height - tagHeight));
            tagView.layout(l, t, l + tagWidth, t + tagHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so pointer-down and pointer-up of further fingers fall to the
        // default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // Returning true on down is what makes the rest of the gesture come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (addTagListener != null) {
                        // The name is empty and the position is in this layer's pixels, not
                        // fractions.
                        addTagListener.addTag("", event.getX(), event.getY());
                    } else {
                        // With no add listener the tap is passed on as an ordinary click.
                        performClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Tap, drag and long press on one tag.
     */
    private class TagTouchListener implements OnTouchListener {
        private final AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean;
        private float startX;
        private float startY;
        private float startPointX;
        private float startPointY;
        private boolean dragging;
        private boolean longPressed;
        private final Runnable longPress = new Runnable() {
            @Override
            public void run() {
                // The index is looked up when the press fires, since other tags may have been
                // removed meanwhile; a tag already gone is left alone.
                int index = tagList.indexOf(bean);
                if (index >= 0) {
                    // Marks the gesture so the coming up event does not also report a click.
                    longPressed = true;
                    removeTag(tagViews.get(index), bean);
                }
            }
        };

        TagTouchListener(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean) {
            this.bean = bean;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates, because the tag view moves under the finger while
                    // dragging and its own coordinates would shift with it.
                    startX = event.getRawX();
                    startY = event.getRawY();
                    // The drag adds the finger's offset to this starting point in layer pixels.
                    startPointX = pointX(bean);
                    startPointY = pointY(bean);
                    dragging = false;
                    longPressed = false;
                    if (bean.isCanMove()) {
                        // Only movable tags can be long-pressed away; the press fires after the
                        // system timeout unless a drag or the up event cancels it.
                        postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    }
                    // Stops parents such as a scrolling list from taking the gesture while a tag
                    // is touched.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - startX;
                    float dy = event.getRawY() - startY;
                    // Past the slop the gesture counts as a drag even for fixed tags, which then
                    // neither move nor report a click.
                    if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                        dragging = true;
                        removeCallbacks(longPress);
                    }
                    if (dragging && bean.isCanMove() && getWidth() > 0) {
                        // The point is clamped to the layer's bounds, the height included, not the
                        // scaled area.
                        float x = Math.max(0, Math.min(getWidth(), startPointX + dx));
                        float y = Math.max(0, Math.min(getHeight(), startPointY + dy));
                        // Fractions go back into the bean: x 810 on a 1080-pixel layer stores
                        // 0.75.
                        bean.setX(x / getWidth());
                        float area = areaHeight(bean);
                        // Dividing by the same area height that pointY multiplies by makes the
                        // stored y give back this pixel; an area of 0 stores 0.
                        bean.setY(area > 0 ? y / area : 0);
                        requestLayout();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    removeCallbacks(longPress);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // A click is reported only for a touch that neither dragged nor was
                    // long-pressed.
                    if (!dragging && !longPressed && clickTagListener != null) {
                        clickTagListener.click(bean);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    removeCallbacks(longPress);
                    // A cancelled gesture clears the pending long press and reports nothing.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                default:
                    return false;
            }
        }
    }

    public interface AddTagListener {
        /**
         * A tap on the picture away from any tag, at (x, y) pixels in this view.
         */
        void addTag(String name, double x, double y);
    }

    public interface ClickTagListener {
        void click(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean);
    }

    public interface DeleteTagListener {
        void remove(String name, AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean);
    }
}

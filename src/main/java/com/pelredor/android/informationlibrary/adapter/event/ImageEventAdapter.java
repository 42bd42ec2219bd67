/*
 * Binds each SimpleArticle into a feed card: abstract text, sender name and avatar, a like button
 * styled by the follow flag, and either a horizontal carousel of the article's tag info beans or a
 * single cover image. The carousel snaps one page at a time, and its PagerSnapHelper rewrites the
 * "current/total" counter whenever a fling picks a target page. Taps on the share, comment, like,
 * avatar, viewpager and background views go to the adapter's child click listener. A tap on a
 * carousel item opens ItemPointsActivity with the full bean list.
 */
package com.pelredor.android.informationlibrary.adapter.event;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ItemPointsActivity;
import com.pelredor.android.informationlibrary.adapter.ImagePointsItemAdapter;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageEventAdapter extends BaseQuickAdapter<SimpleArticle, BaseViewHolder> {
    FragmentActivity activity;

    public ImageEventAdapter(FragmentActivity activity) {
        super(R.layout.item_image_event_list);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SimpleArticle item) {
        // A null item leaves the recycled view as it was last bound.
        if (item != null) {
            RelativeLayout viewPagerLayout = helper.getView(R.id.viewpagerLayout);
            ViewPager viewPager = helper.getView(R.id.viewpager);
            LinearLayout recyclerLayout = helper.getView(R.id.recycler_layout);
            RecyclerView recyclerView = helper.getView(R.id.image_points_recycler_view);

            TextView clickNum = helper.getView(R.id.image_num);
            ImageView coverImage = helper.getView(R.id.coverImage);
            CircleImageView userHead = helper.getView(R.id.userHead);
            TextView titleView = helper.getView(R.id.articleAbstract);
            // Registering these ids routes their taps to whatever OnItemChildClickListener is set
            // on this adapter.
            helper.addOnClickListener(R.id.share_btn);
            helper.addOnClickListener(R.id.comment_btn);
            helper.addOnClickListener(R.id.like_btn);
            helper.addOnClickListener(R.id.userHead);
            helper.addOnClickListener(R.id.viewpager);
            helper.addOnClickListener(R.id.backgroundLayout);
            // TextUtils.isEmpty is true for both null and "", so an article without an abstract
            // loses the title row instead of showing blank space.
            if (!TextUtils.isEmpty(item.getAbstracts())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(item.getAbstracts());
            } else {
                titleView.setVisibility(View.GONE);
            }
            helper.setText(R.id.nickeName, item.getSenderName());
            // Glide starts only when ContextUtils.isValidContextForGlide accepts mContext;
            // otherwise the avatar keeps whatever image it had.
            if (ContextUtils.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(Utils.resizeImage_100(item.getSenderHead())).error(R.drawable.ic_ico_avatar).fallback(R.drawable.ic_ico_pic).into(userHead);
            }
            // Text and colour are set in both branches, so a recycled card never shows another
            // article's follow state.
            if (item.isFollow()) {
                helper.setText(R.id.like_btn, R.string.favor_fille64b);
                helper.setTextColor(R.id.like_btn, mContext.getResources().getColor(R.color.tomato));
            } else {
                helper.setText(R.id.like_btn, R.string.favore64c);
                helper.setTextColor(R.id.like_btn, mContext.getResources().getColor(R.color.ico_color));
            }


            // A non-null, non-empty tag list chooses the carousel; anything else falls through to
            // the cover image.
            if (item.getAllTagInforBeans() != null && !item.getAllTagInforBeans().isEmpty()) {
                helper.setText(R.id.allNum, "" + item.getAllTagInforBeans().size());
                recyclerLayout.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // The override keeps the normal snap target and only updates the counter to pos +
                // 1, capped at the list size: with 5 beans, target 2 shows "3/5" and a target of 5
                // or more shows "5/5".
                PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX, int velocityY) {
                        int pos = super.findTargetSnapPosition(lm, velocityX, velocityY);
                        Log.d("PageSnap", "位置：" + pos);
                        if (pos + 1 > item.getAllTagInforBeans().size()) {
                            clickNum.setText(item.getAllTagInforBeans().size() + "/" + item.getAllTagInforBeans().size());
                        } else {
                            clickNum.setText(pos + 1 + "/" + item.getAllTagInforBeans().size());
                        }
                        return pos;
                    }
                };
                // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
                // OnFlingListener, which a recycled card keeps from its previous bind, so the old
                // one is cleared first.
                recyclerView.setOnFlingListener(null);
                pagerSnapHelper.attachToRecyclerView(recyclerView);
                ImagePointsItemAdapter imagePointsItemAdapter = new ImagePointsItemAdapter();
                // Only taps on item_layout react, and the whole bean list is sent as the "mData"
                // extra, not just the tapped bean.
                imagePointsItemAdapter.setOnItemChildClickListener((baseQuickAdapter1, view, i2) -> {
                    if (view.getId() == R.id.item_layout) {
                        Intent intent = new Intent(mContext, ItemPointsActivity.class);
                        intent.putExtra("mData", item.getAllTagInforBeans());
                        mContext.startActivity(intent);
                    }
                });

                recyclerView.setAdapter(imagePointsItemAdapter);
                imagePointsItemAdapter.setNewData(item.getAllTagInforBeans());
                // The carousel starts on its first page, so the counter is reset to "1/N" until a
                // fling moves it.
                clickNum.setText("1" + "/" + item.getAllTagInforBeans().size());
            } else {
                // Hides both paged areas before showing the cover, so a recycled card that last
                // held a carousel shows only the image.
                recyclerLayout.setVisibility(View.GONE);
                viewPagerLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                coverImage.setVisibility(View.VISIBLE);
                if (ContextUtils.isValidContextForGlide(mContext)) {
                    // The cover cross-fades in; error shows when loading fails and fallback when
                    // the model passed to load is null.
                    Glide.with(mContext).load(Utils.resizeImage_400(item.getCoverImage())).error(R.drawable.ic_ico_avatar)
                            .transition(DrawableTransitionOptions.withCrossFade())//渐显
                            .fallback(R.drawable.ic_ico_pic).into(coverImage);
                }
            }

        }
    }


}

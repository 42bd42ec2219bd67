/*
 * Binds activity cards, each with a title pair, a themed background and a nested horizontal list
 * of the activity's commodities. The item's code position picks which of two title layouts is
 * visible, and its colour strings tint the text and the background. Taps on the background image
 * or the nested list open ActivityActivity with the activity id and title. Both title pairs are
 * filled on every bind, so switching visibility is enough to change the layout.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.activity.ActivityActivity;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityModel;

public class ActivityShopAdapter extends BaseQuickAdapter<ActivityModel, BaseViewHolder> {
    public ActivityShopAdapter() {
        super(R.layout.activity_activity_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityModel item) {
        TextView centerNameTextView = helper.getView(R.id.centerNameTextView);
        // mutate() gives this card its own copy of the shared shape, so setColor below does not
        // recolour every other view drawn with gen_shape_bg.
        GradientDrawable relatBgDrawable = (GradientDrawable) helper.getView(R.id.relatBg).getBackground().mutate();
        TextView leftNameTextView = helper.getView(R.id.leftNameTextView);
        TextView leftViceNameTextView = helper.getView(R.id.leftViceNameTextView);
        TextView centerViceNameTextView = helper.getView(R.id.centerViceNameTextView);

        RecyclerView activityRecyclerView = helper.getView(R.id.activityRecyclerView);

        CustomRoundAngleImageView bgImageView = helper.getView(R.id.bgImageView);

        // Code position 1 uses the left-aligned title pair and loads the background image. Any
        // other value uses the centred pair and clears the image a recycled card may still show.
        if (item.getCodePosition() == 1) {
            centerNameTextView.setVisibility(View.GONE);
            centerViceNameTextView.setVisibility(View.GONE);
            leftNameTextView.setVisibility(View.VISIBLE);
            leftViceNameTextView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Utils.resizeImage_600(item.getBackgroundImage())).into(bgImageView);
        } else {
            leftNameTextView.setVisibility(View.GONE);
            leftViceNameTextView.setVisibility(View.GONE);
            centerNameTextView.setVisibility(View.VISIBLE);
            centerViceNameTextView.setVisibility(View.VISIBLE);
            // Loading a null model makes Glide cancel any pending request for this view and leave
            // it without an image, so a recycled card does not keep an earlier background.
            Glide.with(mContext).load((String) null).into(bgImageView);
        }
        centerNameTextView.setText(item.getTitle());
        centerViceNameTextView.setText(item.getTitleAssistant());
        leftNameTextView.setText(item.getTitle());
        leftViceNameTextView.setText(item.getTitleAssistant());
        // Text colours are set only when a colour string is present. Otherwise the text keeps its
        // current colour, which on a recycled card can be the previous item's. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse, such as "#GGG".
        if (item.getCodeColor() != null && !TextUtils.isEmpty(item.getCodeColor())) {
            centerNameTextView.setTextColor(Color.parseColor(item.getCodeColor()));
            centerViceNameTextView.setTextColor(Color.parseColor(item.getCodeColor()));
            leftNameTextView.setTextColor(Color.parseColor(item.getCodeColor()));
            leftViceNameTextView.setTextColor(Color.parseColor(item.getCodeColor()));
        }
        // Tints this card's own mutated copy of the background. An empty value leaves whatever
        // colour the drawable already has.
        if (item.getBackgroundColor() != null && !TextUtils.isEmpty(item.getBackgroundColor())) {
            relatBgDrawable.setColor(Color.parseColor(item.getBackgroundColor()));
        }

        // Vertical scrolling is turned off, so the nested list only scrolls sideways and vertical
        // drags are left to the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activityRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter and layout manager are built on every bind, so the nested list shows
        // exactly this item's getCommodityList.
        ActivityModelAdapter okActionListAdapter = new ActivityModelAdapter();
        activityRecyclerView.setAdapter(okActionListAdapter);
        okActionListAdapter.setNewData(item.getCommodityList());


        // Both listeners capture item, so a tap sends the activity id and title of the card as it
        // was last bound. The two handlers do the same thing.
        activityRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityActivity.class);
                intent.putExtra("activityId", item.getActivityId());
                intent.putExtra("title", item.getTitle());
                mContext.startActivity(intent);
            }
        });

        bgImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityActivity.class);
                intent.putExtra("activityId", item.getActivityId());
                intent.putExtra("title", item.getTitle());
                mContext.startActivity(intent);
            }
        });

    }
}

/*
 * Binds a platform-activity item into one of three image slots in a shared layout. The status
 * given to the constructor chooses which slot gets the cover image and the click listener. Every
 * tap opens PlaftormActivityActivity with the item's id in the "id" extra. Only status values 1, 2
 * and 3 bind anything; for any other value the row's views are left untouched.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.activity.PlaftormActivityActivity;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityReceptionModel;

public class ActivityReceptionAdapter extends BaseQuickAdapter<ActivityReceptionModel, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row uses the same slot.
     */
    int status;

    public ActivityReceptionAdapter(int status) {
        super(R.layout.activity_platform_fragment_item);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityReceptionModel item) {

        ConstraintLayout constrant = (ConstraintLayout) helper.getView(R.id.constrant);
        CustomRoundAngleImageView seckillImageView1 = (CustomRoundAngleImageView) helper.getView(R.id.seckillImageView1);
        CustomRoundAngleImageView seckillImageView3 = (CustomRoundAngleImageView) helper.getView(R.id.seckillImageView3);
        CustomRoundAngleImageView seckillImageView2 = (CustomRoundAngleImageView) helper.getView(R.id.seckillImageView2);
        // Status 3 hides the constrant group and uses the third image slot. As in the other
        // branches, the Glide load is skipped when the context is not valid for Glide.
        if (status == 3) {
            constrant.setVisibility(View.GONE);
            if (ContextUtils.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(Utils.resizeImage_600(item.getCoverImage())).into(seckillImageView3);
            }
            seckillImageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, PlaftormActivityActivity.class);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);

                }
            });
        } else if (status == 2) {
            // Status 2 shows the constrant group and binds the second image slot.
            constrant.setVisibility(View.VISIBLE);
            if (ContextUtils.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(Utils.resizeImage_600(item.getCoverImage())).into(seckillImageView2);
            }
            seckillImageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, PlaftormActivityActivity.class);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);


                }
            });
        } else if (status == 1) {
            // Status 1 shows the constrant group and binds the first image slot. Only the chosen
            // slot's listener is replaced on each bind.
            constrant.setVisibility(View.VISIBLE);
            if (ContextUtils.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(Utils.resizeImage_600(item.getCoverImage())).into(seckillImageView1);
            }
            seckillImageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, PlaftormActivityActivity.class);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);


                }
            });
        }


    }


}

/*
 * Binds WorkStateModel items into rows showing a shop's round image and name, loading the image
 * through Utils.resizeImage_600.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.WorkStateModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkStateAdapter extends BaseQuickAdapter<WorkStateModel, BaseViewHolder> {


    public WorkStateAdapter() {
        super(R.layout.activity_work_state_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkStateModel m) {

        CircleImageView shopImage = helper.getView(R.id.shopImage);
        // When the context check fails, the image load is skipped, but the shop name is still set.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(Utils.resizeImage_600(m.getShopImage())).into(shopImage);
        }
        helper.setText(R.id.shopName, m.getShopName());
    }
}

/*
 * Binds the right-hand category entries, each with a name and an icon loaded through Glide into a
 * rounded image. Taps on rightBg are forwarded to the adapter's child click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.ForegroundCategoriesTreeDetailsModel;

public class ClassifyRightRecyclerViewAdapter extends BaseQuickAdapter<ForegroundCategoriesTreeDetailsModel, BaseViewHolder> {

    public ClassifyRightRecyclerViewAdapter() {
        super(R.layout.classif_right_recyclerview_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, ForegroundCategoriesTreeDetailsModel item) {
        CustomRoundAngleImageView roundAngleImageView= helper.getView(R.id.right_roundImage);
        // The icon URL passes through Utils.resizeImage_600 before loading, and Glide replaces any
        // image a recycled view was showing with this item's icon.
        Glide.with(mContext).load(Utils.resizeImage_600(item.getIcon())).into(roundAngleImageView);

        helper.setText(R.id.textView,item.getName());
        helper.addOnClickListener(R.id.rightBg);

    }
}

/*
 * Binds each collected article entry to a collect_article_item row. Its operate image is loaded
 * into articleImageView through Glide at the size given by Utils.resizeImage_600, and its operate
 * title goes into articleContentTextView. Taps on the collect view go to the adapter's child-click
 * listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.CollectListModel;

public class MyCollectArticleListAdapter extends BaseQuickAdapter<CollectListModel.ListBean, BaseViewHolder> {
    public MyCollectArticleListAdapter() {
        super(R.layout.collect_article_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListModel.ListBean item) {
        helper.addOnClickListener(R.id.collect);
        ImageView imageView = helper.getView(R.id.articleImageView);
        if(item != null){
            // Glide is skipped when mContext fails the ContextUtils check, but the title is still
            // set.
            if (ContextUtils.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(Utils.resizeImage_600(item.getOperateImage())).into(imageView);
            }
            helper.setText(R.id.articleContentTextView,item.getOperateTitle());
        }

    }
}

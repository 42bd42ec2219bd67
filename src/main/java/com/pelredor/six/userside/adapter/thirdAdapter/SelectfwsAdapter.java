/*
 * Lists service providers for selection. Each row shows a selection mark, a logo, a remark, a
 * name, a distance and an average score. Provider details come from the model's extension JSON,
 * parsed into FlPublishListItemModel. The selection state and score are read straight from
 * DialogPopSelectShopModel, so binding a row sends no score request. Taps on select_shop go to the
 * host's child-click listener.
 */
package com.pelredor.six.userside.adapter.thirdAdapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.model.FlPublishListItemModel;

import java.text.DecimalFormat;

public class SelectfwsAdapter extends BaseQuickAdapter<DialogPopSelectShopModel,BaseViewHolder> {
    public SelectfwsAdapter() {
        super(R.layout.select_fws_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DialogPopSelectShopModel model) {
        ImageView choice = baseViewHolder.getView(R.id.imageview_choice);
        // Both states load an image, so a recycled row never keeps the previous item's mark.
        if (model.isSelectType()){
            ImageLoader.loadImage(mContext,R.mipmap.choice,choice);
        }else {
            ImageLoader.loadImage(mContext,R.mipmap.choice_no,choice);
        }
        baseViewHolder.addOnClickListener(R.id.select_shop);
        FlPublishListItemModel data = JSON.parseObject(model.getExtension(), FlPublishListItemModel.class);
        ImageView imageview = baseViewHolder.getView(R.id.imageview);
        if (data != null) {
            baseViewHolder.setText(R.id.content, data.getRemark());
            if(data.getWorkLogo()==null){

                ImageLoader.loadImage(mContext, R.mipmap.logo_seller, imageview);
            }else {
                ImageLoader.loadImage(mContext, data.getWorkLogo(), imageview);
            }
            if(TextUtils.isEmpty(data.getWorkName())){
                baseViewHolder.setText(R.id.shop_name,"--");
            }else if(data.getMerchantId() == 0){
                baseViewHolder.setText(R.id.shop_name,data.getWorkName().substring(0,1)+"技术员");
            }else {
                baseViewHolder.setText(R.id.shop_name, data.getWorkName());
            }

            if(TextUtils.isEmpty(data.getWorkName())||TextUtils.isEmpty(data.getDistance())){
                baseViewHolder.setText(R.id.loction,"--");
            }else {
                // Distance is shown with an "m" suffix here, so "350" becomes "350m".
                baseViewHolder.setText(R.id.loction,data.getDistance()+"m");
            }
        }
        // The score is set outside the parsed-data branch, so it is shown even when the extension
        // fails to parse. For example, 3.96 becomes "评分：4.0分".
        DecimalFormat df = new DecimalFormat("######0.0");
        if (model.getAverageScore() != null) {
            baseViewHolder.setText (R.id.grade, "评分：" + df.format (model.getAverageScore ()) + "分");
        } else {
            baseViewHolder.setText (R.id.grade, "评分：--");
        }
    }
}

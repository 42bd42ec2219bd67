/*
 * Shows one read-only review per CommentModel. The service logo and name come from JSON held in
 * the text string, then the shop reply, the comment body and a star score are filled in and the
 * comment box is hidden. Taps on the details view reach the caller's child-click listener.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.EvaModel;
import com.willy.ratingbar.RotationRatingBar;

public class EvaluateListAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {

    public EvaluateListAdapter() {
        super(R.layout.evaluate_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        ImageView imageView = helper.getView(R.id.image_type);
       Gson gson = new Gson();
        // Parsing runs only for non-empty text, and any exception it throws is swallowed. A
        // missing logo or name leaves that view as it was.
        if(!TextUtils.isEmpty(item.getTextString())){
            try {
                EvaModel evaModel = gson.fromJson(item.getTextString(), EvaModel.class);
                if(evaModel!=null){
                    if(!TextUtils.isEmpty(evaModel.getLogoImage())){
                        ImageLoader.loadImage(mContext,evaModel.getLogoImage(),imageView,R.mipmap.bg_cws);
                    }
                    if(!TextUtils.isEmpty(evaModel.getName())){
                        helper.setText(R.id.discount_titile,evaModel.getName());
                    }
                }
            }catch (Exception e){}
        }
        helper.addOnClickListener(R.id.details);
        // The reply line is shown, after the shopkeeper-reply label, only when a score callback
        // exists; otherwise it is hidden so a recycled row drops an old reply.
        TextView textView = helper.getView(R.id.reply_content);
        //评论回复
        if(item.getCmScoreCallback()!=null){
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.reply_content,"掌柜回复："+item.getCmScoreCallback().getReplyComment());
        }else{
            textView.setVisibility(View.GONE);
        }

        // A null body shows a fixed message saying no comment was written.
        if(item.getBak()==null){
            helper.setText(R.id.context,"评论内容：未填写评论内容");
        }else{
            helper.setText(R.id.context,"评论内容："+item.getBak());
        }
        RotationRatingBar baseRatingBar = helper.getView(R.id.ratingBar);
        // intValue truncates, so a score of 4.6 shows as four stars.
        baseRatingBar.setRating(item.getScore().intValue());
        View editText = helper.getView(R.id.evaluate);
        editText.setVisibility(View.GONE);
    }
}

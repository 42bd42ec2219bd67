/*
 * Binds SimpleArticle records to plain article cards without a goods strip. Each bind fills sender
 * name, title and category, switches the favour label's text and colour on isFollow, and turns the
 * "@#@"-separated keywords into a line of hash tags. It then loads the cover at the 600 size and
 * the sender avatar at the 100 size through Glide. Taps on the share, image, title, avatar and
 * collect views go to the adapter's child-click listener.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.informationlibrary.views.NiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DesignViewPageSimpleAdapter extends BaseQuickAdapter<SimpleArticle, BaseViewHolder> {

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int viewType);
    }

    private DesignDefaultAdapter.OnItemLongClickListener mOnItemLongClickListener;
    int type = 0;
    public DesignViewPageSimpleAdapter(int type) {
        super(R.layout.item_design_default_simple);
        this.type = type;
    }

    public void setOnItemLongClickListener(DesignDefaultAdapter.OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, SimpleArticle item) {
        helper.addOnClickListener(R.id.articleShareButton);
        helper.addOnClickListener(R.id.articleImageView);
        helper.addOnClickListener(R.id.articleTitle);
        helper.addOnClickListener(R.id.articleUserAvatar);
        helper.addOnClickListener(R.id.articleCollectButton);

        NiceImageView niceImageView = helper.getView(R.id.articleImageView);
        CircleImageView circleImageView = helper.getView(R.id.articleUserAvatar);
        helper.setText(R.id.articleNickName,item.getSenderName());
        helper.setText(R.id.articleTitle,item.getMainTitle());
        helper.setText(R.id.articleTagAbs,item.getClassifyName());
        // Followed articles get the filled favour string in tomato, and others the outline string
        // in ico_color. Both branches set text and colour, so a recycled card never keeps the
        // previous state.
        if (item.isFollow()){
            helper.setText(R.id.give_item,R.string.favor_fille64b);
            helper.setTextColor(R.id.give_item,mContext.getResources().getColor(R.color.tomato));
        }else {
            helper.setText(R.id.give_item,R.string.favore64c);
            helper.setTextColor(R.id.give_item,mContext.getResources().getColor(R.color.ico_color));
        }

        if (item.getKeyWord() != null && !"".equals(item.getKeyWord())){
            String[] keyWrod = item.getKeyWord().split("@#@");
            // Each keyword is appended as "kw #", then everything from the last "#" on is cut. For
            // example, "sofa@#@wood" builds "#sofa #wood #" and shows "#sofa #wood ". If split
            // yields no keywords, keyStr stays "#" with length 1 and the tag is cleared.
            String keyStr  ="#";
            for (int i= 0; i < keyWrod.length; i++){
                keyStr = keyStr+ keyWrod[i] + " #";
            }
            if (keyStr.length()>1){
                keyStr = keyStr.substring(0,keyStr.lastIndexOf("#"));
            }else {
                keyStr="";
            }
            helper.setText(R.id.articleTag, keyStr);

        } else {
            // Clearing the tag keeps a reused card from showing the previous article's keywords.
            helper.setText(R.id.articleTag, "");
        }

        if (ContextUtils.isValidContextForGlide(mContext)){
            Glide.with(mContext).load(Utils.resizeImage_600(item.getCoverImage())).error(R.drawable.ic_ico_avatar)
                    .placeholder(R.drawable.ic_ico_pic)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(niceImageView);
            Glide.with(mContext).load(Utils.resizeImage_100(item.getSenderHead())).error(R.drawable.ic_ico_avatar)
                    .placeholder(R.drawable.ic_ico_pic)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(circleImageView);
        }



    }

}

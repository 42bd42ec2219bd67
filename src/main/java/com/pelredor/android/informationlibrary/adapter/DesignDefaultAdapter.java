/*
 * Binds simple articles to default design cards: sender, title, classification name, keyword tags,
 * a resized cover and the sender avatar. The favour label and its colour come from the follow
 * flag. Six views are registered as child clicks for the host to handle. Every text field,
 * including the tag line, is written on each bind so that recycled cards show only the current
 * article.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.informationlibrary.views.NiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DesignDefaultAdapter extends BaseQuickAdapter<SimpleArticle, BaseViewHolder> {
    private OnItemLongClickListener mOnItemLongClickListener;
    int type = 0;

    public DesignDefaultAdapter(int type) {
        super(R.layout.item_design_default);
        this.type = type;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleArticle item) {
        helper.addOnClickListener(R.id.articleUserAvatar);
        helper.addOnClickListener(R.id.articleImageView);
        helper.addOnClickListener(R.id.articleFindHeButton);
        helper.addOnClickListener(R.id.articleTitle);
        helper.addOnClickListener(R.id.articleCollectButton);
        helper.addOnClickListener(R.id.articleTag);

        NiceImageView articleImageView = helper.getView(R.id.articleImageView);
        CircleImageView articleUserAvatar = helper.getView(R.id.articleUserAvatar);

        helper.setText(R.id.articleNickName, item.getSenderName());
        helper.setText(R.id.articleTitle, item.getMainTitle());
        helper.setText(R.id.articleTagAbs, item.getClassifyName());

        if (item.isFollow()) {
            // Uses the string-resource overload of setText, so the label follows the app's
            // localized resources.
            helper.setText(R.id.give_item, R.string.favor_fille64b);
            helper.setTextColor(R.id.give_item, mContext.getResources().getColor(R.color.tomato));
        } else {
            helper.setText(R.id.give_item, R.string.favore64c);
            helper.setTextColor(R.id.give_item, mContext.getResources().getColor(R.color.ico_color));
        }

        // A null or empty keyword clears the tag view.
        if (item.getKeyWord() != null && !"".equals(item.getKeyWord())) {
            // Keywords are joined by "@#@". "a@#@b" splits into ["a","b"], so the loop builds "#a
            // #b #" and the trim below leaves "#a #b ".
            String[] keyAttributes = item.getKeyWord().split("@#@");
            String keyList = "#";

            for (int i = 0; i < keyAttributes.length; i++) {
                keyList = keyList + keyAttributes[i] + " #";
            }

            // A keyword made only of separators, such as "@#@", splits into an empty array,
            // leaving just "#" (length 1), so the tag is cleared.
            if (keyList.length() > 1) {
                keyList = keyList.substring(0, keyList.lastIndexOf("#"));
            } else {
                keyList = "";
            }
            helper.setText(R.id.articleTag, keyList);
        } else {
            helper.setText(R.id.articleTag, "");
        }



        if (ContextUtils.isValidContextForGlide(mContext)) {
            // The cover is requested at width 700 with a cross-fade, while the avatar below uses
            // the 100 size; both use the same failure and null fallbacks.
            Glide.with(mContext).load(Utils.resize(item.getCoverImage(),700))
                    .error(R.drawable.ic_ico_avatar)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .fallback(R.drawable.ic_ico_pic).into(articleImageView);
            Glide.with(mContext).load(Utils.resizeImage_100(item.getSenderHead()))
                    .error(R.drawable.ic_ico_avatar).fallback(R.drawable.ic_ico_pic).into(articleUserAvatar);
        }


    }


}

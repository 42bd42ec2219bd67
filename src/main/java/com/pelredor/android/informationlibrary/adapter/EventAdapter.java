/*
 * Binds ArticleEvent records to event cards showing title, subtitle, a participant count, the
 * cover, the signed-in user's avatar and up to five participant avatars. Every bind first clears
 * the five participant slots and then fills them in list order, so cards reused by the
 * RecyclerView show only the current event's people. Taps on the detail button, top area, titles
 * and the user's avatar go to the adapter's child-click listener.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.views.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventAdapter extends BaseQuickAdapter<ArticleEvent, BaseViewHolder> {

    public EventAdapter(int layoutResId) {
        super(R.layout.item_event_list_default);

    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEvent item) {
        CircleImageView civ3 = helper.getView(R.id.imageView3);
        CircleImageView civ4 =  helper.getView(R.id.imageView4);
        CircleImageView civ5 =  helper.getView(R.id.imageView5);
        CircleImageView civ6 =  helper.getView(R.id.imageView6);
        CircleImageView civ7 =  helper.getView(R.id.imageView7);
        ImageView civ8 = helper.getView(R.id.imageView8);

        RoundImageView img2 = (RoundImageView) helper.getView(R.id.imageView2);
        helper.setText(R.id.mainTitle,item.getTitle());
        helper.setText(R.id.subTitle,item.getSubTitle());
        // A null participant list counts as 0. Otherwise the count is the list size, so 12
        // participants read "12 人已经参与" even though at most five avatars are drawn.
        helper.setText(R.id.textView,(item.getArticleActivityEnlists() == null ? 0: item.getArticleActivityEnlists().size()) +" 人已经参与");
        helper.addOnClickListener(R.id.detailButton);
        helper.addOnClickListener(R.id.topLayout);
        helper.addOnClickListener(R.id.mainTitle);
        helper.addOnClickListener(R.id.subTitle);
        helper.addOnClickListener(R.id.imageView8);


        if (ContextUtils.isValidContextForGlide(mContext)){
            // The cover uses the raw URL rather than a Utils-resized one, and sets no placeholder
            // or error drawable.
            Glide.with(mContext).load(item.getCoverImage()).into(img2);

            // imageView8 shows the current user's avatar from the app-wide
            // InfomationUIApp.userModel. When that is null, the view is not touched on this bind.
            if (InfomationUIApp.userModel!=null){
                Glide.with(mContext).load(InfomationUIApp.userModel.getAvatar()).error(R.drawable.ic_ico_avatar)
                        .placeholder(R.drawable.ic_ico_pic)
                        .fallback(R.drawable.ic_ico_pic)
                        .into(civ8);
            }
        }


        // All five avatar slots are emptied first so a reused row shows no earlier participants.
        if (ContextUtils.isValidContextForGlide(mContext)){
            for (CircleImageView civ : new CircleImageView[]{civ3, civ4, civ5, civ6, civ7}){
                // The String cast selects Glide's load(String) overload. Each into call also
                // replaces any request still pending on that view, so a slow load from an earlier
                // bind cannot arrive later.
                Glide.with(mContext).load((String) null).into(civ);
            }
        }

        // Only the first five participants get an avatar. The counter still advances past index 4
        // but loads nothing, and with fewer than five participants the later slots stay empty.
        if (ContextUtils.isValidContextForGlide(mContext) && item.getArticleActivityEnlists() != null){
            // i is the participant's position in the list, and positions 0 to 4 map to imageView3
            // through imageView7 in that order.
            int i = 0;

            // avatars of the first five participants
            for (ArticleEvent.JoinUser a:item.getArticleActivityEnlists()){
                if (i == 0){
                    Glide.with(mContext).load(a.getAvater()).error(R.drawable.ic_ico_avatar)
                            .placeholder(R.drawable.ic_ico_pic)
                            .fallback(R.drawable.ic_ico_pic)
                            .into(civ3);
                }else if (i == 1){
                    Glide.with(mContext).load(a.getAvater()).error(R.drawable.ic_ico_avatar)
                            .placeholder(R.drawable.ic_ico_pic)
                            .fallback(R.drawable.ic_ico_pic)
                            .into(civ4);
                }else if (i == 2){
                    Glide.with(mContext).load(a.getAvater()).error(R.drawable.ic_ico_avatar)
                            .placeholder(R.drawable.ic_ico_pic)
                            .fallback(R.drawable.ic_ico_pic)
                            .into(civ5);
                }else if (i == 3){
                    Glide.with(mContext).load(a.getAvater()).error(R.drawable.ic_ico_avatar)
                            .placeholder(R.drawable.ic_ico_pic)
                            .fallback(R.drawable.ic_ico_pic)
                            .into(civ6);
                }else if (i == 4){
                    Glide.with(mContext).load(a.getAvater()).error(R.drawable.ic_ico_avatar)
                            .placeholder(R.drawable.ic_ico_pic)
                            .fallback(R.drawable.ic_ico_pic)
                            .into(civ7);
                }
                i++;
            }
        }



    }

}

/*
 * Binds one person per row with a round avatar, the nickname and a role label chosen from the app
 * id. Taps on the row container go to the child-click listener.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.NicePeopleModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class NicePeopleAdapter extends BaseQuickAdapter<NicePeopleModel, BaseViewHolder> {
    public NicePeopleAdapter(){
        super(R.layout.nice_people_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NicePeopleModel item) {
        helper.addOnClickListener(R.id.niceRelative);
        CircleImageView circleImageView = helper.getView(R.id.peopleImage);
        // The avatar is loaded without the bg_cws placeholder argument that the other adapters
        // pass.
        ImageLoader.loadImage(mContext,item.getAvatar(),circleImageView);
        helper.setText(R.id.peopleName,item.getNickname());
        // App id "4" gives the technician label and "6" the courier label; any other value gives
        // the unknown label.
        if(item.getAppId().equals("4")){
            helper.setText(R.id.peopleType,"技术员");
        }else if(item.getAppId().equals("6")){
            helper.setText(R.id.peopleType,"快递员");
        }else{
            helper.setText(R.id.peopleType,"未知");
        }
    }
}

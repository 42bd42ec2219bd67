/*
 * Binds each DemoItem to the demo_list_item layout, putting its title in the text view and loading
 * its image into the image view through ImageLoader with the adapter's context.
 */
package com.pelredor.six.userside.demo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.demo.model.DemoItem;
import com.pelredor.six.userside.glide.ImageLoader;

public class DemoListActivityAdapter  extends BaseQuickAdapter<DemoItem,BaseViewHolder> {


    public DemoListActivityAdapter() {
        super(R.layout.demo_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemoItem item) {
        helper.setText(R.id.textView,item.getTitle());
        ImageView imageView;
        imageView = helper.getView(R.id.imageView);
        ImageLoader.loadImage(mContext, item.getImage(),imageView);
    }
}

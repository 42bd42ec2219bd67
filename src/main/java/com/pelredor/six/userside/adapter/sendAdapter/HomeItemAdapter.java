/*
 * Backs one grid of category entries, each cell showing a title and a round image. getView binds
 * the title, loads the image and stores the cell's position in the clickable container's tag. The
 * listener attached at inflation turns that tag back into an index and hands it to the OnClick set
 * through setOnClick, which HomeAdapter supplies. With no OnClick set, taps are ignored.
 */
package com.pelredor.six.userside.adapter.sendAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CategoryBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryBean.DataBean.DataListBean> entries;
    /**
     * Receiver for cell taps. It may stay null, in which case clicks do nothing.
     */
    private OnClick onClick;

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
    /**
     * Reports the index of the tapped cell within this adapter's entries.
     */
    public interface OnClick{
        void onChanged(int position);
    }

    public HomeItemAdapter(Context context,List<CategoryBean.DataBean.DataListBean> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
        if( entries !=null ){
            return entries.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        final CategoryBean.DataBean.DataListBean dataBean = entries.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            viewHold = new ViewHold();
            viewHold.details = (LinearLayout) convertView.findViewById(R.id.detals_service);
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (CircleImageView) convertView.findViewById(R.id.item_album);
            // The listener is attached only when the view is inflated. It reads the position that
            // each bind stores in the view's tag, so recycled views report their current entry.
            viewHold.details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = 0;
                    // The loop keeps the last index whose entry equals the tapped one. Entries are
                    // unique under equals, so this is the tagged position itself. If there are duplicates,
                    // the highest matching index wins.
                    for (int i = 0; i < entries.size(); i++) {
                        // The tag holds the Integer stored by the latest bind. It is cast and
                        // unboxed here to index the entries.
                        if(entries.get(i).equals(entries.get((Integer) view.getTag()))){
                            pos = i;
                        }
                    }
                    // The null check lets taps arrive before any listener has been set.
                    if(onClick != null){
                        onClick.onChanged(pos);
                    }
                }
            });
            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }
        viewHold.tv_name.setText(dataBean.getTitle());
        // The tag is rewritten on every bind, recycled views included, because the listener
        // created at inflation reads it.
        viewHold.details.setTag(position);
        // The image is requested on every bind, with R.mipmap.bg_cws passed along with the entry's
        // URL.
        ImageLoader.loadImage(context,dataBean.getImgURL(),viewHold.iv_icon,R.mipmap.bg_cws);
        return convertView;
    }


    /**
     * Caches the container, image and title views so lookups happen once per inflated cell.
     */
    private static class ViewHold{
        private LinearLayout details;
        private CircleImageView iv_icon;
        private TextView tv_name;
    }
}

/*
 * Supplies a ListView of shop categories, inflating one row per category that shows its name. The
 * highlighted row is the one whose position equals the static
 * MerchantIndexGoodsFragment.mPosition. Changing that value therefore shows only after the list
 * rebinds its rows, for example through notifyDataSetChanged.
 */
package com.pelredor.six.userside.adapter.merchant;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.fragment.merchant.index.MerchantIndexGoodsFragment;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;

import java.util.List;

public class MerchantClassifyAdapter extends BaseAdapter {

    private Context context;
    private List<ShopInfoNew.ShopCategory> categories;
    /**
     * Static, so it is shared by every instance, and each getView call overwrites it.
     */
    public static int mPosition;//最后绑定的位置

    public MerchantClassifyAdapter(Context context, List<ShopInfoNew.ShopCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves, so an id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.fragment_merchant_classify_item, null);
        TextView class_title = (TextView) convertView.findViewById(R.id.class_title);
        mPosition = position;
        class_title.setText(categories.get(position).getName());
        // Both branches set a background, so every row not at MerchantIndexGoodsFragment.mPosition
        // gets the plain #f4f4f4 colour.
        if (position == MerchantIndexGoodsFragment.mPosition) {
            convertView.setBackgroundResource(R.drawable.left_round_bg);
        } else {
            convertView.setBackgroundColor(Color.parseColor("#f4f4f4"));
        }
        return convertView;
    }
}

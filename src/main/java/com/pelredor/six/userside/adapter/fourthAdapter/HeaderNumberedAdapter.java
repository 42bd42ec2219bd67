/*
 * Fills a grid with one cell per option of a specification group. Each cell shows the option name,
 * an optional image and a style chosen by the option's type. The list passed to the constructor is
 * kept by reference, so removeData changes that same list. Each tap is passed as the cell's bound
 * position to the OnShopTypeClick listener, which GoodPopupwindowAdapter installs so it can add
 * the group index.
 */
package com.pelredor.six.userside.adapter.fourthAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;

import java.util.List;

public class HeaderNumberedAdapter extends
        RecyclerView.Adapter<HeaderNumberedAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private List<LoadGoodsByIdModel.SpecDetailBean.DetailsBean> mDatas;
    private OnShopTypeClick onShopTypeClick;
    private Context mContext;

    public OnShopTypeClick getOnShopTypeClick() {
        return onShopTypeClick;
    }

    public void setOnShopTypeClick(OnShopTypeClick onShopTypeClick) {
        this.onShopTypeClick = onShopTypeClick;
    }

    public HeaderNumberedAdapter(Context context, List<LoadGoodsByIdModel.SpecDetailBean.DetailsBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int position) {
        return new MyViewHolder(mInflater.inflate(
                R.layout.popupwindow_good_tem, parent, false));
    }

    /**
     * interface 接口 设置点击监听
     */
    public interface OnShopTypeClick {
        /**
         * Receives the index in mDatas that the tapped cell had when it was bound.
         */
        void onChanged(int position);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv.setText(mDatas.get(position).getSpecName());
        holder.shop_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShopTypeClick != null) {
                    onShopTypeClick.onChanged(position);
                }
            }
        });
        // Both branches set visibility because holders are reused. Without the GONE, a cell with
        // no image URL would keep the picture of an earlier option. TextUtils.isEmpty treats null
        // and "" alike.
        if (TextUtils.isEmpty(mDatas.get(position).getImageUrl())) {
            holder.imgLogo.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(mContext, mDatas.get(position).getImageUrl(), holder.imgLogo);
            holder.imgLogo.setVisibility(View.VISIBLE);
        }
        // Type 2 and type 1 cells stay tappable and differ only in text colour and background. Any
        // other type, 0 included, is disabled; a disabled view does not deliver taps, so
        // onShopTypeClick is not reached for it. Each branch sets the enabled state, colour and
        // background together, so a recycled cell never mixes styles.
        if (mDatas.get(position).getType() ==2) {
            holder.shop_linear.setEnabled(true);
            holder.tv.setTextColor(ContextCompat.getColor(mContext, R.color.ju));
            holder.shop_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.guige_red));
        }else if(mDatas.get(position).getType() ==1){
            holder.shop_linear.setEnabled(true);
            holder.tv.setTextColor(ContextCompat.getColor(mContext, R.color.gary_black));
            holder.shop_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.guige));
        }else{
            holder.shop_linear.setEnabled(false);
            holder.tv.setTextColor(ContextCompat.getColor(mContext, R.color.view_gray));
            holder.shop_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.guige_gray));
        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Removes the option from the shared list and animates only that cell. Later cells move up one
     * index: removing 1 from [A, B, C] leaves C at 1.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Looks up the text, the clickable container and the image once per inflated cell, so binding
     * does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        View shop_linear;
        ImageView imgLogo;

        public MyViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.shop_type);
            shop_linear = view.findViewById(R.id.shop_linear);
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
        }
    }
}

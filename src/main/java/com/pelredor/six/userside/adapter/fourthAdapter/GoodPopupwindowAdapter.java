/*
 * Shows a goods item's specification groups, one row per SpecDetailBean, each with its label and a
 * nested four-column grid of that group's options built by HeaderNumberedAdapter. The length of an
 * option's name decides how many columns its cell takes, so short names share a row and long ones
 * fill it. A tap in any grid reaches the listener set through setOnPopupwindowShopTypeClick as two
 * numbers: the group's index in this adapter's data and the option's index within the group. The
 * recyclerview and headerNumberedAdapter fields are overwritten on every bind, so they refer to
 * the most recently bound row.
 */
package com.pelredor.six.userside.adapter.fourthAdapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;

import java.util.List;

public class GoodPopupwindowAdapter extends BaseQuickAdapter<LoadGoodsByIdModel.SpecDetailBean, BaseViewHolder> {

    RecyclerView recyclerview;
    private OnPopupwindowShopTypeClick onPopupwindowShopTypeClick;
    HeaderNumberedAdapter headerNumberedAdapter;


    public GoodPopupwindowAdapter() {
        super(R.layout.popupwindow_good);
    }

    public interface OnPopupwindowShopTypeClick {
        /**
         * position is the group's index in getData(); positions is the option's index within that
         * group's details.
         */
        void onChanged(int position,int positions);
    }

    public OnPopupwindowShopTypeClick getOnPopupwindowShopTypeClick() {
        return onPopupwindowShopTypeClick;
    }

    public void setOnPopupwindowShopTypeClick(OnPopupwindowShopTypeClick onPopupwindowShopTypeClick) {
        this.onPopupwindowShopTypeClick = onPopupwindowShopTypeClick;
    }

    /**
     * Name-length limits for setSpanSize. With four spans per grid row, lengths up to 3, up to 6,
     * up to 9 and above 9 take 1, 2, 3 and 4 spans.
     */
    private static final int MAX3 = 3;
    private static final int MAX6 = 6;
    private static final int MAX9 = 9;

    @Override
    protected void convert(BaseViewHolder helper, final LoadGoodsByIdModel.SpecDetailBean item) {
        helper.setText(R.id.guige_type, item.getSpecLabel());
        recyclerview = helper.getView(R.id.recyclerview);
        // Returning false keeps this nested grid from scrolling vertically on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
            //重写layoutmanager方法，直接返回false
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        layoutManager
                .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                    @Override
                    public int getSpanSize(int position) {

                        return setSpanSize(position, item.getDetails());
                    }
                });

        // A new adapter is built on every bind, so a recycled row always shows the current group's
        // details.
        headerNumberedAdapter = new HeaderNumberedAdapter(mContext, item.getDetails());

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(headerNumberedAdapter);
        recyclerview.setFocusable(false);
        headerNumberedAdapter.setOnShopTypeClick(new HeaderNumberedAdapter.OnShopTypeClick() {
            @Override
            public void onChanged(int position) {
                // groupPosition becomes the index of the last group equal to item; if none matches it stays 0
                // and group 0 is reported.
                int groupPosition=0;
                for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).equals(item)) {
                            groupPosition=i;                        }
                }
                if (onPopupwindowShopTypeClick != null) {
                    onPopupwindowShopTypeClick.onChanged(groupPosition,position);
                }

            }
        });
    }


    /**
     * 匹配更改 SpanSize
     */

    private int setSpanSize(int position, List<LoadGoodsByIdModel.SpecDetailBean.DetailsBean> details) {
        // Example: a 2-character name keeps 1 span, so four fit in a row. A 5-character name takes
        // 2 spans, an 8-character name takes 3, and any name over 9 characters fills the whole
        // row.
        int spanSize = 1;
        if (details.get(position).getSpecName().length() > MAX3 && details.get(position).getSpecName().length() <= MAX6) {
            spanSize = 2;
        } else if (details.get(position).getSpecName().length() > MAX6 && details.get(position).getSpecName().length() <= MAX9) {
            spanSize = 3;
        } else if (details.get(position).getSpecName().length() > MAX9) {
            spanSize = 4;
        }
        return spanSize;
    }
}

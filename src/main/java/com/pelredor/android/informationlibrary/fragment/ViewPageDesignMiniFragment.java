/*
 * Keeps everything from the default column fragment except two hooks: the adapter, which widens
 * each card after the simple adapter has bound it, and the snapping switch, which is turned off.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.android.informationlibrary.adapter.DesignViewPageSimpleAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.pelredor.android.informationlibrary.utils.ScreenUtil;

/**
 * Small-card column: the simple article cards at two fifths of the screen width, so more than
 * two show at once, scrolling freely without snapping.
 */
public class ViewPageDesignMiniFragment extends ViewPageDesignDefaultFragment {

    public static ViewPageDesignMiniFragment newInstance(CommonParams params) {
        ViewPageDesignMiniFragment fragment = new ViewPageDesignMiniFragment();
        initArags(params, fragment);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<SimpleArticle, BaseViewHolder> createAdapter() {
        return new DesignViewPageSimpleAdapter(2) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleArticle item) {
                // The base binding runs first so the width set below is the last word on the
                // card's size.
                super.convert(helper, item);
                ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
                if (params != null) {
                    // Integer maths, multiply then divide: on a 1080-pixel screen this gives 432,
                    // so two cards take 864 and a third peeks in.
                    params.width = ScreenUtil.getScreenWidth() * 2 / 5;
                    helper.itemView.setLayoutParams(params);
                }
            }
        };
    }

    @Override
    protected boolean snapPages() {
        return false;
    }
}

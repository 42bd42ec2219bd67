/*
 * Pages through tag info beans, building one DetailImagePointFragment per position that receives
 * its own bean, the full list and the click flag given at construction.
 */
package com.pelredor.android.informationlibrary.adapter.event;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.fragment.event.DetailImagePointFragment;

import java.util.ArrayList;

public class EventImageDetailFragmentAdapter extends FragmentPagerAdapter {
    ArrayList<AddArticleDotParams.AllTagInforBeansBean> datas = new ArrayList<>();
    private boolean isClick;

    public EventImageDetailFragmentAdapter(FragmentManager childFragmentManager, ArrayList<AddArticleDotParams.AllTagInforBeansBean> datas,boolean isClick ) {
        super(childFragmentManager);
        this.datas = datas;
        this.isClick = isClick;
    }

    @Override
    public DetailImagePointFragment getItem(int position) {
        return DetailImagePointFragment.newInstance(datas.get(position), datas,isClick);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so
        // changes to the list show up instead of stale fragments.
        return POSITION_NONE;
    }
}

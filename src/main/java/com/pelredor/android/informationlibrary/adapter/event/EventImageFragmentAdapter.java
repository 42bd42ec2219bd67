/*
 * Feeds a ViewPager with one ImagePointFragment per tag info bean, handing each fragment its bean,
 * the whole list and the click flag fixed in the constructor.
 */
package com.pelredor.android.informationlibrary.adapter.event;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.fragment.event.ImagePointFragment;

import java.util.ArrayList;

public class EventImageFragmentAdapter extends FragmentPagerAdapter {
    ArrayList<AddArticleDotParams.AllTagInforBeansBean> datas = new ArrayList<>();
    private boolean isClick;

    public EventImageFragmentAdapter(FragmentManager childFragmentManager, ArrayList<AddArticleDotParams.AllTagInforBeansBean> datas , boolean isClick) {
        super(childFragmentManager);
        this.datas = datas;
        this.isClick = isClick;
    }

    @Override
    public ImagePointFragment getItem(int position) {
        return ImagePointFragment.newInstance(datas.get(position), datas,isClick);
    }

    @Override
    public int getCount() {
        // Returns 0 when the list passed in was null.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every fragment as POSITION_NONE forces ViewPager to rebuild all pages after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}

/*
 * Shows flash-sale sessions: a horizontal strip of time tabs above a pager of goods pages. A
 * loading dialog is shown while one `nowGoodsList` request runs, and it is dismissed on failure,
 * error or success. On success, each plan entry becomes one tab model and matching entries of the
 * data list become pages. `initMyListener` then links the two: a tab click moves the pager, and a
 * page change rebuilds the tabs' selected flags and scrolls the strip.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.SeckillFragmentPagerAdapter;
import com.pelredor.android.shoppinglibrary.adapter.SeckillTablayoutAdapter;
import com.pelredor.android.shoppinglibrary.fragment.SeckillShoppingFragment;
import com.pelredor.android.shoppinglibrary.model.TablayoutModel;
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.NowGoodsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.NowGoodsListModel;
import com.pelredor.android.shoppingokhttplibrary.param.NowGoodsListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SeckillListActivity extends AppCompatActivity {

    ViewPager viewPager;

    RecyclerView recyclerView;

    SeckillTablayoutAdapter seckillTablayoutAdapter;

    /**
     * Shown in `initViews` before the request starts; each of the three result callbacks dismisses
     * it.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_seckill);
        initViews();
        initDatas();
    }

    private void initViews() {

        loadingDialog = new LoadingDialog(SeckillListActivity.this, R.style.CustomDialog);

        loadingDialog.show();

        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);

        viewPager = findViewById(R.id.viewpager);

        seckillTablayoutAdapter = new SeckillTablayoutAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(SeckillListActivity.this);

        // Horizontal orientation makes the tab strip a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(seckillTablayoutAdapter);

    }

    private void initDatas() {

        ShoppingClient.getService(ShoppingServcie.class).nowGoodsList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,
                new NowGoodsListParam(), new NowGoodsListCallBack<NowGoodsListModel>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onSuccess(Response response, NowGoodsListModel nowGoodsListModel) {

                        // One tab model per plan entry. Pages are added only while the data list
                        // has an entry at the same index, so the indices stay aligned. For
                        // example, 3 plans and 2 data entries give 3 tabs but only 2 pages.
                        List<TablayoutModel> list = new ArrayList<>();

                        ArrayList<Fragment> fragments = new ArrayList<>();

                        for (int i = 0; i < nowGoodsListModel.getPlanList().size(); i++) {

                            TablayoutModel model = new TablayoutModel();

                            // Only the first session starts selected, with status 1 and fragment
                            // flag "1". All later sessions get status 2 and flag "2".
                            if (i == 0) {

                                model.setSelect(true);

                                model.setStatus(1);

                                if (nowGoodsListModel.getDataList().size()>i)

                                fragments.add(SeckillShoppingFragment.newInstance(nowGoodsListModel.getDataList().get(i),"1"));

                            } else {

                                model.setStatus(2);

                                model.setSelect(false);

                                if (nowGoodsListModel.getDataList().size()>i)

                                fragments.add(SeckillShoppingFragment.newInstance(nowGoodsListModel.getDataList().get(i),"2"));

                            }

                            model.setTime(nowGoodsListModel.getPlanList().get(i).getMsStartTime());

                            list.add(model);

                        }


                        viewPager.setAdapter(new SeckillFragmentPagerAdapter(getSupportFragmentManager(), SeckillListActivity.this, fragments));

                        seckillTablayoutAdapter.setNewData(list);

                        // Listeners are wired only after a successful load, so the tabs and pager
                        // are not linked if the request fails.
                        initMyListener();

                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                        loadingDialog.dismiss();

                    }

                });

    }

    private void initMyListener() {

        // Runs before the page listener is added, so this initial selection does not fire
        // `onPageSelected`. The first tab's selected flag comes from the models built in
        // `onSuccess`.
        viewPager.setCurrentItem(0);

        seckillTablayoutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // A tab click only moves the pager. The tab highlight changes in `onPageSelected`,
                // which does not fire if the page is already current.
                viewPager.setCurrentItem(i);

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                              }

                                              @Override
                                              public void onPageSelected(int position) {

                                                  // The instant scroll brings the target tab near the
                                                  // view first, and the smooth scroll then settles it
                                                  // into place.
                                                  recyclerView.scrollToPosition(position);

                                                  recyclerView.smoothScrollToPosition(position);

                                                  // Each tab model is replaced in the adapter's own
                                                  // list by a copy with the same time and status. Only
                                                  // the tab at `position` is marked selected;
                                                  // `notifyDataSetChanged` then redraws the whole
                                                  // strip.
                                                  for (int i = 0; i < seckillTablayoutAdapter.getData().size(); i++) {

                                                      TablayoutModel model = new TablayoutModel();

                                                      model.setTime(seckillTablayoutAdapter.getData().get(i).getTime());

                                                      model.setStatus(seckillTablayoutAdapter.getData().get(i).getStatus());

                                                      if (i == position) {

                                                          model.setSelect(true);

                                                      } else {

                                                          model.setSelect(false);

                                                      }

                                                      seckillTablayoutAdapter.getData().set(i, model);

                                                  }

                                                  seckillTablayoutAdapter.notifyDataSetChanged();


                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int state) {

                                              }

                                          }

        );
    }

}

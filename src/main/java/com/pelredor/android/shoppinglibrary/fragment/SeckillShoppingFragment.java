/*
 * Shows the goods of one timed sale slot with a countdown banner and handles the details, buy and
 * reminder taps on each row. newInstance passes the slot model as a Serializable together with a
 * state string, and onCreate reads both back. onCreateView uses the state to pick the banner texts
 * and the countdown target, starts the once-per-second countdown on mHandler, and fills the
 * adapter from the slot's goods list. The countdown runnable and onDestroyView share mHandler, so
 * the ticks stop when the view goes away.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.TimeTools;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.SeckillShoppingRefreshlayoutAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.RemindSeckillListBack;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.NowDataListModel;
import com.pelredor.android.shoppingokhttplibrary.param.RemindSeckillParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

public class SeckillShoppingFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Countdown step in milliseconds. It is both the delay between ticks and the amount subtracted
     * from curTime on each tick.
     */
    public static final long TIME_INTERVAL = 1000;

    private NowDataListModel mParam1;
    private String mParam2;
    private long mLastClickTime = 0;
    PelredorRefreshLayout refreshLayout;
    TextView time_Relat;
      /**
       * Milliseconds left on the countdown. It is set in onCreateView from the slot start time,
       * then read and decremented by the runnable.
       */
      private long curTime = 0;
    Handler mHandler = new Handler();
    // Counts the remaining time down once per second until it reaches zero
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Subtracts before displaying because the first tick runs one interval after curTime
            // is set. The chain stops once curTime is no longer positive. With 2,500 ms left, the
            // label shows 1,500, then 500, then -500, and no further tick is posted.
            curTime -= TIME_INTERVAL;
            time_Relat.setText(TimeTools.getCountTimeByLong(curTime));
            if (curTime>0){
                mHandler.postDelayed(this, TIME_INTERVAL);
            }


        }
    };


    SeckillShoppingRefreshlayoutAdapter mAdapter;

    /**
     * isEnd is compared with "1" in onCreateView. "1" selects the running-slot texts and target,
     * and any other value selects the not-yet-started ones.
     */
    public static SeckillShoppingFragment newInstance(NowDataListModel timeList, String isEnd) {
        SeckillShoppingFragment fragment = new SeckillShoppingFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, timeList);
        args.putString(ARG_PARAM2, isEnd);
        fragment.setArguments(args);
        return fragment;
    }

    public SeckillShoppingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam1 = (NowDataListModel) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.shopping_fragment, container, false);
        refreshLayout = (PelredorRefreshLayout) root.findViewById(R.id.refreshlayout);
        RelativeLayout seckillLocation = (RelativeLayout) root.findViewById(R.id.seckillLocation);
        TextView seckillTopTimeName = (TextView) root.findViewById(R.id.seckilltopTimeName);
        TextView seckillTopName = (TextView) root.findViewById(R.id.seckilltopName);
        LinearLayout seckillBgLinearLayout = (LinearLayout) root.findViewById(R.id.seckillBgLinearLayout);
        seckillBgLinearLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.view_EDF0F5));
        // mParam2 has to be non-null here; the arguments set by newInstance supply it.
        if (mParam2.equals("1")) {
            seckillTopName.setText("抢购中 先下单先得哦");

            seckillTopTimeName.setText("距结束");
        } else {
            seckillTopName.setText("即将开始 先下单先得哦");

            seckillTopTimeName.setText("距开始");
        }
         time_Relat = (TextView) root.findViewById(R.id.time_Relat);
        // The countdown starts only when the slot has at least one goods item. An empty slot
        // leaves the time label as it was inflated.
        if (mParam1.getGoodsList().size() >= 1) {
           if (mParam2.equals("1")) {
                // A running slot counts down to two hours after its start time. 2 * 60 * 60 * 1000
                // is 7,200,000 ms, so a slot that began 30 minutes ago starts the countdown at
                // 5,400,000 ms, or 90 minutes.
                curTime = mParam1.getMsStartTime() + 2 * 60 * 60 * 1000 - System.currentTimeMillis();
               // Removing first keeps a single tick chain if onCreateView runs again for a
               // recreated view while an earlier chain is still posted.
               mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, TIME_INTERVAL);

            } else {
                // An upcoming slot counts down to its start time, so a start 10 minutes away gives
                // 600,000 ms.
                curTime = mParam1.getMsStartTime() - System.currentTimeMillis();
               mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, TIME_INTERVAL);

            }
        }
        seckillLocation.setVisibility(View.VISIBLE);
        mAdapter = new SeckillShoppingRefreshlayoutAdapter();
        refreshLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setIsenble(false, false);
        mAdapter.setNewData(mParam1.getGoodsList());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The details child opens the details screen only for items whose buyState is
                // false. Any other child branches on buyState below.
                if (view.getId() == R.id.shopping_in_details) {
                    if (!mAdapter.getData().get(position).isBuyState()) {
                        Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                        intent.putExtra("commodityId", mAdapter.getData().get(position).getMsGoodsId());
                        intent.putExtra("shopId", mAdapter.getData().get(position).getMsMerchantId());
                        intent.putExtra("skuId", mAdapter.getData().get(position).getSkuId());
                        getContext().startActivity(intent);
                    }
                } else {
                    // With buyState true, the tap opens details only while the remaining count is
                    // above zero; at zero nothing happens.
                    if (mAdapter.getData().get(position).isBuyState()) {
                        if (mAdapter.getData().get(position).getMsGoodsNowCount() > 0) {
                            Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                            intent.putExtra("commodityId", mAdapter.getData().get(position).getMsGoodsId());
                            intent.putExtra("shopId", mAdapter.getData().get(position).getMsMerchantId());
                            intent.putExtra("skuId", mAdapter.getData().get(position).getSkuId());
                            getContext().startActivity(intent);
                        }
                    } else {
                        // Without a token, the host's login callback runs with this activity and
                        // no reminder request is sent.
                        if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                            ShoppingUIApp.loginCallBack.loginCallBack(getActivity());
                            return;
                        }
                        RemindSeckillParam param = new RemindSeckillParam();
                        param.setGoodsId(mAdapter.getData().get(position).getMsGoodsId());
                        param.setSkuId(mAdapter.getData().get(position).getSkuId());
                        param.setMsId(mAdapter.getData().get(position).getId());
                        // The user id is sent as an empty string. The request also carries the
                        // goods id, the sku id, and the item's own id as msId.
                        param.setUserId("");

                        ShoppingClient.getService(ShoppingServcie.class).remind(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param,
                                new RemindSeckillListBack<GetCouponsModel>() {
                                    @Override
                                    public void onSuccess(Response response, GetCouponsModel list) {
                                        // On success the item's remindState is flipped rather than
                                        // set, so a second successful call switches it back.
                                        // notifyDataSetChanged then redraws all rows. The position
                                        // used is the one captured when the tap happened.
                                        mAdapter.getData().get(position).setRemindState(!mAdapter.getData().get(position).isRemindState());
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(Response response, int code, Exception e) {

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onRequestBefore() {

                                    }
                                });
                    }
                }

            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler!=null){
            // Stops the countdown so the runnable no longer writes to time_Relat after its view is
            // destroyed; a new view posts a fresh chain.
            mHandler.removeCallbacks(runnable);
        }
    }
}

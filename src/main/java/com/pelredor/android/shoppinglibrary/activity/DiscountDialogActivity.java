/*
 * Shows a bottom-anchored sheet for a product with two lists handed over by the caller: promotion
 * activities from the "skuAModels" extra and claimable coupons from "couponsListModels". The
 * activity list is made visible only when its extra is present. The coupon list and its header are
 * shown only when that extra is non-empty. Claiming a coupon follows the same login check and
 * getcoupons request as DiscountActivity. As in CreateDiscountDialogActivity, the theme's close
 * animations are stored during onCreate and replayed in finish(), so every exit uses them.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.ActivityRecyclerViewAdapter;
import com.pelredor.android.shoppinglibrary.adapter.DiscountDialogAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.GetCouponsCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommodityDetailCouponsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.SkuActivityModel;
import com.pelredor.android.shoppingokhttplibrary.param.GetCouponsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class DiscountDialogActivity extends AppCompatActivity {
    /**
     * Close-transition animation ids, filled from the theme late in onCreate and used by finish().
     * They are 0 when the theme has none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    RecyclerView activityRecyclerView;
    RecyclerView recyclerView;
    DiscountDialogAdapter discountDialogAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        setContentView(R.layout.discount_dialog_activity_layout);
        // Tapping pop_layout or the close icon finishes without setting a result.
        findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.closeIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityRecyclerView = (RecyclerView) findViewById(R.id.activityRecyclerView);
        TextView getDiscountTextView = (TextView) findViewById(R.id.getDiscountTextView);
        // May be null. The unchecked cast assumes the caller stored a List of SkuActivityModel
        // under this key.
        List<SkuActivityModel> skuAModels = (List<SkuActivityModel>) getIntent().getSerializableExtra("skuAModels");
        // Vertical scrolling is switched off and auto-measure is on, so the activity list grows to
        // fit all its items instead of scrolling on its own. Nested scrolling and focus are
        // disabled as well.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        activityRecyclerView.setLayoutManager(layoutManager);
        activityRecyclerView.setHasFixedSize(false);
        activityRecyclerView.setFocusable(false);
        activityRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no data and is filled below only when the extra exists.
        ActivityRecyclerViewAdapter activityAdapter = new ActivityRecyclerViewAdapter(null);
        activityRecyclerView.setAdapter(activityAdapter);
        // A null extra leaves the activity list empty, with its visibility as the layout defines
        // it.
        if (skuAModels != null) {
            for (int i = 0; i < skuAModels.size(); i++) {
                if (skuAModels.get(i).getType() == 1 || skuAModels.get(i).getType() == 2 || skuAModels.get(i).getType() == 3) {
                    skuAModels.get(i).setMultiItemType(0);
                } else {
                    skuAModels.get(i).setMultiItemType(0);
                }
            }
            activityRecyclerView.setVisibility(View.VISIBLE);
            activityAdapter.setNewData(skuAModels);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        discountDialogAdapter = new DiscountDialogAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(discountDialogAdapter);
        // Null and empty are handled alike: the coupon list and its "get discount" header are both
        // hidden. Otherwise the data is bound and both are shown.
        List<CommodityDetailCouponsListModel> couponsListModels = (List<CommodityDetailCouponsListModel>) getIntent().getSerializableExtra("couponsListModels");
        if (couponsListModels != null) {
            if (couponsListModels.size() > 0) {
                discountDialogAdapter.setNewData(couponsListModels);
                recyclerView.setVisibility(View.VISIBLE);
                getDiscountTextView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                getDiscountTextView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            getDiscountTextView.setVisibility(View.GONE);
        }
        // Same claim flow as DiscountActivity. Without a token the login callback runs and nothing
        // is sent; otherwise the tapped coupon's id, looked up by position in the adapter's data,
        // goes to getcoupons.
        discountDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                    ShoppingUIApp.loginCallBack.loginCallBack(DiscountDialogActivity.this);
                    return;
                }
                GetCouponsParam getCouponsParam = new GetCouponsParam();
                getCouponsParam.setId(discountDialogAdapter.getData().get(position).getId());
                ShoppingClient.getService(ShoppingServcie.class).getcoupons(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, getCouponsParam , new GetCouponsCallBack<GetCouponsModel>() {
                    @Override
                    public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                        // Success shows a "claimed" toast. Any server error is shown as already
                        // claimed, and network failures are silent. The coupon list is left
                        // unchanged in every case.
                        Toast.makeText(DiscountDialogActivity.this, "已领取", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        Toast.makeText(DiscountDialogActivity.this, "您已领取过当前优惠券了", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
            }
        });
        // Reads the theme's windowAnimationStyle, then the close enter and exit animations defined
        // in that style. Both TypedArrays are recycled, and a missing attribute gives 0.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyle = a.getResourceId(0, 0);
        a.recycle();
        TypedArray b = getTheme().obtainStyledAttributes(windowAnimationStyle, new int[] {
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        });
        activityCloseEnterAnimation = b.getResourceId(0, 0);
        activityCloseExitAnimation = b.getResourceId(1, 0);
        b.recycle();
        // Bottom gravity with match-parent width and height lets the layout fill the screen while
        // its content is drawn as a sheet.
        this.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);
        initViews();
        initDatas();
    }

    /**
     * Runs the stored close animations right after finishing; ids of 0 mean no transition.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Empty public hooks for subclasses, called at the very end of onCreate.
     */
    public void initViews() {
    }

    public void initDatas() {

    }
}

/*
 * Shows a bottom-anchored, full-screen coupon picker for an order. The coupons arrive in the
 * "pmShopCouponListBean" extra and are bound to a CreateDiscountDialogAdapter. Tapping a row's
 * child view flips that coupon's selected flag, and the confirm button sends the whole list back
 * as the activity result. The layout is shared with DiscountDialogActivity, so the activity list
 * and the "get discount" header are hidden and the confirm bar is shown. The theme's close
 * animations are read in onCreate and kept in fields that finish() uses later, so every way out
 * (background tap, close icon, confirm) plays the same transition.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.adapter.CreateDiscountDialogAdapter;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityOrderUsableModel;

import java.io.Serializable;
import java.util.List;

public class CreateDiscountDialogActivity extends AppCompatActivity {
    /**
     * Close-transition animation resource ids, resolved from the theme in onCreate and read by
     * finish(). They are 0 when the theme defines no such animation.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    RecyclerView activityRecyclerView;
    RecyclerView recyclerView;
    CreateDiscountDialogAdapter createDiscountDialogAdapter;
    Button confirmButton;
    RelativeLayout confirmRelatvie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the caller sent no extra. The unchecked cast only holds if the caller
        // put a List of PmShopCouponListBean under this key.
        List<ActivityOrderUsableModel.PmShopCouponListBean> createDiscountDialogAdapterList = (List<ActivityOrderUsableModel.PmShopCouponListBean>) getIntent().getSerializableExtra("pmShopCouponListBean");
        ImmersionBar.with(this).init();
        // Hides the navigation bar; see hideBottomUIMenu for how this differs by API level.
        hideBottomUIMenu();
        setContentView(R.layout.discount_dialog_activity_layout);
        // Tapping the pop_layout view or the close icon ends the activity without setting a
        // result, so the caller receives the default canceled result.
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

        // The shared layout is reused here, so the confirm bar has to be made visible explicitly.
        confirmRelatvie = (RelativeLayout) findViewById(R.id.confirmRelatvie);
        confirmRelatvie.setVisibility(View.VISIBLE);
        confirmButton = (Button) findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returns the adapter's current list with each coupon's selected flag as toggled
                // below. The cast needs that list to implement Serializable, otherwise it throws
                // ClassCastException. The caller must match result code 1004 and the
                // "pmShopCouponListBeanList" key.
                intent.putExtra("pmShopCouponListBeanList", (Serializable) createDiscountDialogAdapter.getData());
                setResult(1004, intent);
                finish();
            }
        });

        activityRecyclerView = (RecyclerView) findViewById(R.id.activityRecyclerView);
        TextView getDiscountTextView = (TextView) findViewById(R.id.getDiscountTextView);
        // Hides the activity list and its header, which this picker does not use.
        activityRecyclerView.setVisibility(View.GONE);
        getDiscountTextView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        createDiscountDialogAdapter = new CreateDiscountDialogAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(createDiscountDialogAdapter);
        createDiscountDialogAdapter.setNewData(createDiscountDialogAdapterList);
        // Any child click on a row flips that coupon's isSelected flag. Other items are never
        // cleared, so several coupons can be selected at once. notifyDataSetChanged rebinds every
        // row so the new flag is drawn.
        createDiscountDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityOrderUsableModel.PmShopCouponListBean pmShopCouponListBean = createDiscountDialogAdapter.getData().get(position);
                if (pmShopCouponListBean.isSelected()) {
                    pmShopCouponListBean.setSelected(false);
                } else {
                    pmShopCouponListBean.setSelected(true);
                }
                createDiscountDialogAdapter.notifyDataSetChanged();
            }
        });
        // Makes two lookups: first the theme's windowAnimationStyle resource, then
        // activityCloseEnterAnimation and activityCloseExitAnimation inside that style. Each
        // TypedArray is recycled right after use, and a missing attribute yields 0.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyle = a.getResourceId(0, 0);
        a.recycle();
        TypedArray b = getTheme().obtainStyledAttributes(windowAnimationStyle, new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        });
        activityCloseEnterAnimation = b.getResourceId(0, 0);
        activityCloseExitAnimation = b.getResourceId(1, 0);
        b.recycle();
        // Pins the window to the bottom and makes it match the parent in both directions, so the
        // layout covers the screen and places its own content.
        this.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);
        // Empty public hooks that a subclass can override. They run only after all views and
        // listeners are set up.
        initViews();
        initDatas();
    }

    /**
     * Applies the stored close animations right after super.finish(), replacing the default exit
     * transition. With ids of 0, no animation plays.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    public void initViews() {
    }

    public void initDatas() {
    }

    /**
     * Branches by API level. Levels 12 to 18 set HIDE_NAVIGATION on the decor view. Level 19 and
     * later put HIDE_NAVIGATION together with IMMERSIVE into the window attributes, so the bar
     * stays hidden while the user interacts. Level 11 and below do nothing.
     */
    protected void hideBottomUIMenu() {
        // 隐藏虚拟按键
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window _window = getWindow();
            WindowManager.LayoutParams params = _window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            _window.setAttributes(params);
        }
    }
}

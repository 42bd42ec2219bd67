/*
 * Shows the gift list from the "orderGiftListBean" extra as a full-screen window anchored to the
 * bottom. Tapping pop_layout or the close icon finishes it. onCreate reads the close animations
 * from the theme's windowAnimationStyle, and finish applies them.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.adapter.CreateComplimentaryDialogAdapter;

import java.util.List;

public class CreateComplimentaryDialogActivity extends AppCompatActivity {
    /**
     * activity关闭时的进入动画
     */
    protected int activityCloseEnterAnimation;

    /**
     * activity关闭时的退出动画
     */
    protected int activityCloseExitAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .init();
        setContentView(R.layout.complimentary_dialog_activity_layout);
        // Raw List cast; the element type is whatever the caller put in and
        // CreateComplimentaryDialogAdapter accepts.
        List orderCommonGiftListBeans = (List) getIntent().getSerializableExtra("orderGiftListBean");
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
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CreateComplimentaryDialogAdapter createComplimentaryDialogAdapter = new CreateComplimentaryDialogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(createComplimentaryDialogAdapter);
        createComplimentaryDialogAdapter.setNewData(orderCommonGiftListBeans);


        //获取Activity切换动画
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // Returns 0 when the theme defines no windowAnimationStyle.
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();

        // Reads the close animations from that style; each falls back to 0, meaning no animation,
        // if it is missing.
        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();

        // Anchors the window to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);

        //窗口宽高铺满屏幕
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        initViews();
        initDatas();
    }

    /**
     * 设置退出动画
     */
    @Override
    public void finish() {
        // overridePendingTransition must run after super.finish() to apply the two close
        // animations to this exit.
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    public void initViews() {
    }

    public void initDatas() {
    }

}

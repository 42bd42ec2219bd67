/*
 * Hosts the points mall fragment in the score_shop_fragment container and forwards search text
 * from the search field to it. initViews reuses a fragment that the fragment manager already holds
 * in that container, or adds a new one. initDatas installs an editor-action listener that passes
 * the typed text to the fragment's getData. The back image closes the activity.
 */
package com.pelredor.six.userside.activity.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.android.shoppinglibrary.fragment.IntegralShopFragment;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.utils.ToastUtils;

/**
 *  积分商城
 */

public class ScoreShopActivity extends BaseActivity {
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.search_infor)
    EditText searchInfor;
    @BindView(R.id.search_relativelayout)
    RelativeLayout searchRelativelayout;
    @BindView(R.id.score_shop_fragment)
    FrameLayout scoreShopFragment;
    /**
     * Set in initViews to the fragment in score_shop_fragment, added there if not already restored. The search listener reads this field
     * only when a search is submitted.
     */
    IntegralShopFragment integralShopFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initDatas() {
        searchInfor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Text made only of spaces is rejected just like empty text, but the text passed
                // on is untrimmed.
                if (!searchInfor.getText().toString().isEmpty()&&!searchInfor.getText().toString().trim().equals("")){

                    integralShopFragment.getData( searchInfor.getText().toString());
                }else {
                    ToastUtils.error("请输入搜索内容");
                }
                // Returning true consumes every editor action, including the ones that were
                // rejected.
                return true;
            }
        });
    }

    @Override
    protected void initViews() {
        // After the activity is recreated, the fragment manager may already hold the fragment, and
        // reusing it avoids adding a second copy to the container.
        if (getSupportFragmentManager().findFragmentById(R.id.score_shop_fragment) instanceof IntegralShopFragment) {
            integralShopFragment = (IntegralShopFragment) getSupportFragmentManager().findFragmentById(R.id.score_shop_fragment);
        } else {
            integralShopFragment = IntegralShopFragment.newInstance();
            // commit only schedules the transaction, but the field is set right away, so searches
            // reach this same instance.
            getSupportFragmentManager().beginTransaction().add(R.id.score_shop_fragment, integralShopFragment).commit();
        }

    }


    @OnClick(R.id.backImageView)
    public void onViewClicked() {
        this.finish();
    }
}

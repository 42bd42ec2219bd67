/*
 * Searches one shop's goods by keyword and shows them in a two-column paged grid with
 * pull-to-refresh and load-more. The shop id comes from the "shopId" extra. The keyboard search
 * action, refresh and load-more all call the presenter's goods query with that id, the current
 * keyword, currentPage and a page size of 10. loadMerchantGoodsNewSuccess replaces or extends the
 * list and decides whether more pages may load, while onErrorInfo undoes the page step after a
 * failure. Tapping an item opens its details screen.
 */
package com.pelredor.six.userside.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.merchant.GoodsInfoNew;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.presenter.MerchantNewPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchShopCommodityActivity extends BaseActivity implements MerchantNewContract.View{
    @Override
    protected int getLayoutId() {
        return R.layout.search_shop_commodity;
    }

    @Override
    protected void initViews() {

    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.search_infor)
    EditText searchInfor;
    @BindView(R.id.search_relativelayout)
    RelativeLayout searchRelativelayout;

    MerchantNewPresenter mPresenter;
    SearchShopCommodityListAdapter searchShopCommodityListAdapter;

    /**
     * 1-based page of the latest request; page 1 means the list is being replaced.
     */
    private int currentPage;
    /**
     * Stays empty until a search is submitted, so the first automatic refresh queries with an
     * empty keyword.
     */
    private String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDatas() {
       final String shopId =  getIntent().getStringExtra("shopId");
        searchInfor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank or whitespace-only input only shows a toast and sends nothing; the handler
                // returns true in both cases, so the editor action is always consumed.
                if(searchInfor.getText().toString().isEmpty() || searchInfor.getText().toString().trim().equals("")){
                    ToastUtils.error("请输入搜索内容");
                }
                else{
                    // The untrimmed text becomes the keyword, and paging restarts at page 1.
                    keyword = searchInfor.getText().toString();
                    currentPage = 1;
                    mPresenter.loadMerchantGoodsNew("","",shopId,keyword,currentPage,10);
                }
                return  true;
            }
        });
        // The presenter has to exist before autoRefresh below fires the first query.
        mPresenter = new MerchantNewPresenter();
        mPresenter.takeView(this);

        searchShopCommodityListAdapter = new SearchShopCommodityListAdapter();
        // Handles the child clicks that the adapter registers on each cell and passes the tapped
        // item's id as "commodityId".
        searchShopCommodityListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchShopCommodityActivity.this, ShoppingDetailsActivity.class);
                GoodsInfoNew data = searchShopCommodityListAdapter.getData().get(position);
                intent.putExtra("commodityId", data.getId());
                startActivity(intent);
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(searchShopCommodityListAdapter);

        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            currentPage = 1;
            // Load-more stays off during a refresh until the size of the first page turns it back
            // on.
            smartRefreshLayout.setEnableLoadMore(false);
            mPresenter.loadMerchantGoodsNew("","",shopId,keyword,currentPage,10);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is advanced before the request; onErrorInfo steps it back if the request
            // fails.
            currentPage++;
            mPresenter.loadMerchantGoodsNew("","",shopId,keyword,currentPage,10);
        });
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void loadMerchantNewSuccess(ShopInfoNew shopInfoNew) {

    }

    @Override
    public void loadMerchantBaseSuccess(ShopNewBaseInfo shopNewBaseInfo) {

    }

    @Override
    public void loadMerchantCommentSuccess(CommentModel model) {

    }

    @Override
    public void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel model) {

    }

    @Override
    public void loadMerchantGoodsNewSuccess(PageDataRoot page) {
        // Refresh and load-more state is updated only while the layout is enabled; records are
        // appended whether or not it is.
        if (smartRefreshLayout.isEnabled()) {
            // For page 1, load-more is enabled only when at least 4 records came back, so 3
            // records turn it off and 10 turn it on; the old list is cleared before the new
            // records are appended below.
            if (currentPage == 1) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.setNoMoreData(false);
                if (page!=null && page.getRecords()!=null)
                    smartRefreshLayout.setEnableLoadMore(page.getRecords().size() < 4 ? false : true);
                else
                    smartRefreshLayout.setEnableLoadMore(false);

                searchShopCommodityListAdapter.getData().clear();
                searchShopCommodityListAdapter.notifyDataSetChanged();
            } else {
                // A later page with fewer than 4 records, or none at all, marks the end of the
                // data; otherwise load-more can continue.
                if (page == null || page.getRecords() == null || page.getRecords().size() < 4) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        }
        if(page!=null && page.getRecords()!=null)
            searchShopCommodityListAdapter.addData(page.getRecords());
    }

    @Override
    public void onErrorInfo(String msg, int code) {
        super.onErrorInfo(msg, code);
        // A failed first page only stops the refresh. A failed later page rolls currentPage back,
        // so if page 3 fails it returns to 2 and the next load-more asks for page 3 again.
        if (currentPage == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            currentPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    @OnClick(R.id.backImageView)
    public void onViewClicked() {
        finish();
    }
}

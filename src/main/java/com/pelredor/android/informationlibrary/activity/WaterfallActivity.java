/*
 * Shows a paged list of articles in a two-column staggered grid, fetched through
 * ArticleService.searchArticle with a CommonParam built from the launching intent's extras.
 * Pull-to-refresh resets to page 1 and load-more advances the page. Both go through loadData,
 * whose callback either appends the page to mDatas and hands it to loadMerchantServiceNewSuccess,
 * or calls loadFailed. The listeners and callbacks share the currentPage field, and commonParam's
 * current page is set to match it before each request. mDatas mirrors the adapter's items so click
 * positions can be looked up in it.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.BasePage;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.adnroid.infomationhttplibrary.param.CommonParam;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.WaterfallAdapter;
import com.pelredor.android.okhttplibrary.FastApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class WaterfallActivity extends AppCompatActivity{

    private  String appId;
    private  String appKey;

    CommonParam commonParam = new CommonParam();
    private WaterfallAdapter waterfallAdapter;
    private List<SimpleArticle> mDatas;
    private RecyclerView mRecyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * openPage 0 shows a single static page with no refresh or load-more. Any other value turns
     * paging on, but load-more can only be enabled when it is exactly 1.
     */
    private int openPage = 1;
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waterfall);

        Intent intent =  getIntent();
        appId = intent.getStringExtra("appId");
        appKey = intent.getStringExtra("appKey");
        openPage = intent.getIntExtra("openPage",1);
        currentPage = intent.getIntExtra("currentPage",1);
        pageSize = intent.getIntExtra("pageSize",10);

        commonParam.setAppId(appId);
        commonParam.setApp_key(appKey);
        commonParam.setCurrent(currentPage);
        commonParam.setSize(pageSize);
        commonParam.setRelation(3);
        Toolbar mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView)findViewById(R.id.app_recyclerview);

        initDataAndView();
    }

    private void initDataAndView() {

        mDatas = new ArrayList<>();

        waterfallAdapter = new WaterfallAdapter(this);
        mRecyclerView.setAdapter(waterfallAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        waterfallAdapter.setOnItemActionListener(new WaterfallAdapter.OnItemActionListener() {
            @Override
            public boolean onItemLongClickListener(View view, int position) {
                Toast.makeText(WaterfallActivity.this, "-长按-" + position, Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public void onItemClickListener(View view, int position) {
                if(view.getId() == R.id.articleImageView){
                    // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                    // needed for startActivity to work from it. The article id is passed as a
                    // string.
                    Intent intent2Web = new Intent(FastApp.getContext(), ArticleDetailActivity.class);
                    intent2Web.putExtra("id", mDatas.get(position).getArticleId()+"");
                    intent2Web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FastApp.getContext().startActivity(intent2Web);
                }else if(view.getId() == R.id.articleGoodsAvatar){
                    // Starts the goods screen through an implicit action string, passing the
                    // relation id of the first related goods item.
                    Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                    intent.putExtra("commodityId",mDatas.get(position).getRelationGoods().get(0).getRelationId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FastApp.getContext().startActivity(intent);
                }
            }
        });

        // With paging off, one request is sent for whatever page the intent gave, which defaults
        // to 1.
        if(openPage == 0){
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableAutoLoadMore(false);
            loadData();
        }else {
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                currentPage = 1;
                // Load-more stays off until the first page's result decides whether more pages can
                // exist.
                refreshLayout.setEnableLoadMore(false);
                commonParam.setCurrent(currentPage);
                loadData();
            });

            refreshLayout.setOnLoadMoreListener(layout -> {
                // If this load fails, loadFailed rolls this increment back.
                currentPage++;
                commonParam.setCurrent(currentPage);
                loadData();
            });
            // Fires the refresh listener above, so the first page loads on open.
            refreshLayout.autoRefresh();
        }
    }

    private void loadData(){
        ArticleService service = ArticleClient.getService(ArticleService.class);
        ArticleListCallBack callBack = new ArticleListCallBack<BasePage<SimpleArticle>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure",request.toString());
                loadFailed();
            }

            @Override
            public void onSuccess(Response response, BasePage<SimpleArticle> result) {
                // A first page replaces the list, as the adapter does
                if (currentPage == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(result.getRecords());
                loadMerchantServiceNewSuccess(result);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                Log.e("onError",response.toString());
                loadFailed();
            }

            @Override
            public void onRequestBefore() {

            }
        };
        // The request reads commonParam at this point, so the caller must already have set its
        // current page.
        service.searchArticle(commonParam,callBack);
    }

    private void loadFailed() {
        if (refreshLayout == null) {
            return;
        }
        // On page 1 there is nothing to undo. On later pages the page number goes back: for
        // example, a failed load of page 3 leaves currentPage at 2, so the next load-more asks for
        // page 3 again.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            currentPage--;
            commonParam.setCurrent(currentPage);
            refreshLayout.finishLoadMore();
        }
    }

    public void loadMerchantServiceNewSuccess(BasePage<SimpleArticle> msNew) {

        if(refreshLayout == null){
            return;
        }
        if(refreshLayout.isEnabled()) {
            if (currentPage == 1) {
                refreshLayout.finishRefresh();
                if (msNew != null) {
                    if (msNew.getRecords() != null) {
                        // Enables load-more only for a full first page with openPage 1. With
                        // pageSize 10, a first page of 10 records enables it and one of 7 records
                        // does not.
                        refreshLayout.setEnableLoadMore(msNew.getRecords().size() >= pageSize?(openPage==1?true:false):false);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Clears the adapter's old items so the first page replaces them rather than being
                // added below.
                waterfallAdapter.getArticleBeans().clear();
            } else {
                // A short later page marks the end: for example, 4 records when pageSize is 10
                // stops further load-more.
                if (msNew.getRecords().size() >= pageSize) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();

                }
            }
        }
        // Runs outside the isEnabled check, so the records reach the adapter whichever branch
        // above ran.
        waterfallAdapter.addGirlBeans(msNew.getRecords());
        if (waterfallAdapter.getArticleBeans().isEmpty()) {

        }
    }
}

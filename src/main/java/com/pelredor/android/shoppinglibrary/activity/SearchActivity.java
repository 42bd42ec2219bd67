/*
 * Shows the product search screen: recent searches from local storage, plus a grid of suggested
 * keywords fetched from the shopping service. A search can start from typed text, a keyword tile
 * or a history row. Each of these moves the keyword to the front of `searchHistory`, saves the
 * whole list under `search_shop_1`, opens `SearchListActivity` with the keyword in the `str`
 * extra, and finishes this screen. The history list is shared by every handler and is replaced,
 * not merged, on each save.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShopSharedPreferencesUtils;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.ActivitySearchHistoryAdapter;
import com.pelredor.android.shoppinglibrary.adapter.ActivitySearchLabelAdapter;
import com.pelredor.android.shoppinglibrary.model.SearchModel;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ItemGoodsKeywordCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ItemGoodsKeywordModel;
import com.pelredor.android.shoppingokhttplibrary.param.ItemGoodsKeywordParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SearchActivity extends AppCompatActivity {

    EditText searchInfor;

    /**
     * Recent keywords, newest first. It starts empty and is swapped for the stored list in
     * `initDatas` when that list has at least one entry; the close-icon handler also reassigns it.
     */
    List<String> searchHistory = new ArrayList<>();
    ActivitySearchHistoryAdapter activitySearchHistoryAdapter;
    RecyclerView historyRecyclerView;
    TextView cancelTextView;
    RelativeLayout historyTile;

    RecyclerView labelRecyclerView ;

    TextView clearHistorySearch;

    ActivitySearchLabelAdapter activitySearchLabelAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        initViews();
        initDatas();
    }

    private void initViews() {


        ImmersionBar.with(this).statusBarDarkFont(true).init();

        cancelTextView = findViewById(R.id.cancelTextView);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard while the window still has focus; once `finish` runs there
                // may be no focused view left to hide it from.
                hideSoftInput();
                finish();
            }
        });

        searchInfor = findViewById(R.id.search_infor);

        historyTile = findViewById(R.id.historyTile);

        clearHistorySearch = findViewById(R.id.clear_history_search);

        labelRecyclerView = findViewById(R.id.labelRecyclerView);

        historyRecyclerView = findViewById(R.id.historyRecyclerView);

    }

    private void initDatas() {

        clearHistorySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `commit` writes synchronously. After that, the in-memory list and the adapter
                // are emptied and the history header is hidden, so the screen matches the cleared
                // storage.
                SharedPreferences preferences = getSharedPreferences("search", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("search_shop_1");
                editor.commit();
                searchHistory.clear();
                activitySearchHistoryAdapter.setNewData(searchHistory);
                historyTile.setVisibility(View.GONE);
            }
        });


        activitySearchLabelAdapter = new ActivitySearchLabelAdapter();

        // Lays the suggested keywords out four to a row.
        labelRecyclerView.setLayoutManager(new GridLayoutManager(this,4));

        labelRecyclerView.setAdapter(activitySearchLabelAdapter);

        ItemGoodsKeywordParam param = new ItemGoodsKeywordParam();

        // Asks the service for a size of 10 keywords.
        param.setSize("10");

        ShoppingClient.getService(ShoppingServcie.class).getItemGoodsKeyword(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,
                param, new ItemGoodsKeywordCallBack<ItemGoodsKeywordModel>() {
                    // Failure, error and pre-request callbacks do nothing, so the label grid just
                    // stays empty when the request does not succeed.
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, ItemGoodsKeywordModel itemGoodsKeywordModel) {


                        activitySearchLabelAdapter.setNewData(itemGoodsKeywordModel.getRecords());

                        // The tile click listener is attached only after a successful load. It
                        // reads the keyword through `getData().get(i)`, so index `i` must match
                        // the records just set.
                        activitySearchLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                ShopSharedPreferencesUtils shopSharedPreferencesUtils = new ShopSharedPreferencesUtils(SearchActivity.this, "search");

                                SearchModel searchModel = new SearchModel();

                                // First drop an existing copy of the keyword, then put it at index
                                // 0, ahead of the older searches.
                                searchHistory = TheJudgmentIsDifferent(searchHistory,activitySearchLabelAdapter.getData().get(i).getKeyWord());

                                searchHistory.add(0, activitySearchLabelAdapter.getData().get(i).getKeyWord());

                                // The whole list is saved each time and overwrites the previous
                                // entry; no cap on its length is applied here.
                                searchModel.setStr(searchHistory);

                                shopSharedPreferencesUtils.setObject("search_shop_1", searchModel);

                                Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);


                                intent.putExtra("str", activitySearchLabelAdapter.getData().get(i).getKeyWord());

                                startActivity(intent);

                                // Finishing removes the search screen from the back stack, so
                                // going back from the results skips it.
                                finish();

                            }
                        });

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }

                });

        // Turns off vertical scrolling inside the history list itself; all its rows are laid out
        // at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        historyRecyclerView.setLayoutManager(layoutManager);

        activitySearchHistoryAdapter = new ActivitySearchHistoryAdapter();

        historyRecyclerView.setAdapter(activitySearchHistoryAdapter);

        ShopSharedPreferencesUtils shopSharedPreferencesUtils = new ShopSharedPreferencesUtils(SearchActivity.this, "search");

        // If nothing is stored, or the stored list is null or empty, `searchHistory` keeps its
        // empty initial list.
        if (shopSharedPreferencesUtils.getObject("search_shop_1", SearchModel.class) != null) {

            SearchModel searchModel = shopSharedPreferencesUtils.getObject("search_shop_1", SearchModel.class);

            if (searchModel.getStr() != null && searchModel.getStr().size()>0) {

                searchHistory = searchModel.getStr();
            }

        }

        // The header row is shown only when there is at least one history entry to list under it.
        if (searchHistory.size()>0){

            activitySearchHistoryAdapter.setNewData(searchHistory);

            historyTile.setVisibility(View.VISIBLE);

        }else {

            historyTile.setVisibility(View.GONE);

        }

        // Runs for any editor action; the action id is not checked. Returning true consumes the
        // event in both branches.
        searchInfor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Text that is only whitespace, for example "   ", also fails the trim check and
                // shows a prompt instead of searching.
                if (searchInfor.getText().toString().isEmpty() || searchInfor.getText().toString().trim().equals("")) {
                    Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {

                    ShopSharedPreferencesUtils shopSharedPreferencesUtils = new ShopSharedPreferencesUtils(SearchActivity.this, "search");

                    SearchModel searchModel = new SearchModel();

                    // The keyword is stored and sent untrimmed, so " shoes" and "shoes" are kept
                    // as separate entries.
                    searchHistory = TheJudgmentIsDifferent(searchHistory,searchInfor.getText().toString());

                    searchHistory.add(0, searchInfor.getText().toString());

                    searchModel.setStr(searchHistory);

                    shopSharedPreferencesUtils.setObject("search_shop_1", searchModel);

                    Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);

                    intent.putExtra("str", searchInfor.getText().toString());

                    startActivity(intent);

                    finish();

                }

                return true;
            }
        });

        activitySearchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // A tap on a row's close icon deletes just that entry; a tap anywhere else in the
                // row searches for it.
                if (view.getId() == R.id.closeIconText){

                    // The adapter removes the row itself. `searchHistory` is then pointed at the
                    // adapter's data, so the saved list matches what is on screen.
                    activitySearchHistoryAdapter.remove(i);

                    activitySearchHistoryAdapter.notifyDataSetChanged();

                    ShopSharedPreferencesUtils shopSharedPreferencesUtils = new ShopSharedPreferencesUtils(SearchActivity.this, "search");

                    SearchModel searchModel = new SearchModel();

                    searchHistory = activitySearchHistoryAdapter.getData();


                    searchModel.setStr(searchHistory);

                    shopSharedPreferencesUtils.setObject("search_shop_1", searchModel);

                }else {

                    ShopSharedPreferencesUtils shopSharedPreferencesUtils = new ShopSharedPreferencesUtils(SearchActivity.this, "search");

                    SearchModel searchModel = new SearchModel();

                    // The row keyword goes through the same move-to-front step as a new search.
                    // For example, ["b","a","c"] with "a" tapped becomes ["a","b","c"].
                    String keyword = baseQuickAdapter.getData().get(i).toString();

                    searchHistory = TheJudgmentIsDifferent(searchHistory,keyword);

                    searchHistory.add(0, keyword);

                    searchModel.setStr(searchHistory);

                    shopSharedPreferencesUtils.setObject("search_shop_1", searchModel);

                    Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);

                    intent.putExtra("str", keyword);

                    startActivity(intent);

                    finish();

                }

            }
        });

    }

    /**
     * Walks the list by index and removes an entry whenever it equals `string`, using `equals`, so
     * the match is case-sensitive. The list is changed in place and the same object is returned,
     * which callers assign back to `searchHistory`.
     */
    private List<String> TheJudgmentIsDifferent(List<String> lists, String string){

        for (int i = 0; i<lists.size(); i++){

            String res = lists.get(i);

            if (res.equals(string)){

                lists.remove(i);

            }

        }

        return lists;

    }

    /**
     * Does nothing if no view has focus or the focused view is not attached to a window.
     */
    protected void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}

/*
 * Lets the user pick a tag and returns it to the caller as the "tag" extra with RESULT_OK. On
 * start it fetches the tags of one classify into the hot-tag flow layout and reads saved history
 * tags from SharedPreferences into the history flow layout; both sit inside defaultTagLayout.
 * Typing or pressing the search key switches to searchTagLayout, copies the text into the tag view
 * and starts a refresh of the paged keyword search, whose results build up in mData in step with
 * the adapter rows. Tapping a hot, history or result tag, or the add row, ends in backResult,
 * which sets the result and finishes.
 */
package com.pelredor.android.informationlibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ClassifyTagCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.SearchAllTagCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.RootBase;
import com.pelredor.adnroid.infomationhttplibrary.model.tag.ArticleTag;
import com.pelredor.adnroid.infomationhttplibrary.param.TagParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.TagListAdapter;
import com.pelredor.android.informationlibrary.views.FlowLayout;
import com.pelredor.android.okhttplibrary.FastApp;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 搜索页面即搜索结果页面
 */

public class SearchTagActivity extends BaseActivity {
    private FlowLayout hisTagLayout;
    private FlowLayout rdTagLayout;
    private EditText et_earch;
    private IconFontTextview delete_word;
    private PelredorRefreshLayout pelredorRefreshLayout;
    private TagListAdapter mAdapter;
    private LinearLayout defaultTagLayout;
    private LinearLayout searchTagLayout;
    private TextView tag;
    private TextView hisLabel;
    /**
     * 1-based page of the keyword search: set back to 1 on refresh, raised by load-more and
     * lowered again when a page above 1 fails.
     */
    private int currentPage = 1;
    /**
     * Every ArticleTag received since the last refresh, in adapter order, so an item click's
     * position can index it.
     */
    private List<ArticleTag> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tag);
        hisTagLayout = findViewById(R.id.hisTagLayout);
        rdTagLayout = findViewById(R.id.rdTagLayout);
        et_earch = findViewById(R.id.et_earch);
        delete_word = findViewById(R.id.delete_word);
        defaultTagLayout = findViewById(R.id.defaultTagLayout);
        searchTagLayout = findViewById(R.id.searchTagLayout);
        tag = findViewById(R.id.tag);
        hisLabel = findViewById(R.id.hisLabel);
        // The search key only re-runs changeState; returning false lets the editor go on with its
        // default handling of the action.
        et_earch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    changeState();
                }
                return false;
            }
        });
        // Setting the text to "" also fires afterTextChanged, so changeState runs as well and
        // hides the clear button along with the result panel.
        delete_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_earch.setText("");
                searchTagLayout.setVisibility(View.GONE);
                defaultTagLayout.setVisibility(View.VISIBLE);
            }
        });


        // Every edit, including a setText from code, ends in changeState, so each change that
        // leaves non-empty text starts a new page-1 search.
        et_earch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                Log.e("输入过程中执行该方法", "文字变化");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束" + et_earch.getText().toString());
                changeState();
            }
        });
        // init sets up pelredorRefreshLayout, which changeState needs for autoRefresh; loadData
        // then fills both default panels.
        init();
        loadData();
        // Adds the current search text, as copied into tag, to the saved history; saveLocalData
        // also returns it as the result and finishes the activity.
        findViewById(R.id.addLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLocalData(tag.getText().toString());
                loadLocalTag();
            }
        });
        hisTagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(v.toString());
            }
        });
        findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Wires the paged result list. Refresh starts over at page 1 with mData and the adapter
     * emptied, and load-more asks for the next page; both read the current search text at the
     * moment they fire.
     */
    private void init() {
        pelredorRefreshLayout = findViewById(R.id.pelredorRefreshLayout);
        mAdapter = new TagListAdapter();
        pelredorRefreshLayout.setAdapter(mAdapter);
        pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mData.clear();
                // Emptying the adapter together with mData keeps the two lists aligned by position
                // before page 1 arrives.
                mAdapter.setNewData(new ArrayList<ArticleTag>());
                searchTag(et_earch.getText().toString());
            }
        });
        pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                searchTag(et_earch.getText().toString());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, which holds only while mData and the adapter keep the
                // same rows in the same order.
                backResult(mData.get(position).getClassifyName());
            }
        });
    }

    /**
     * Requests the tags of classify "115" for this app and adds one clickable label per tag to
     * rdTagLayout, in the server's order; an error or failure leaves that layout empty. The
     * history panel is filled right away, without waiting for the request.
     */
    private void loadData() {
        TagParams params = new TagParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyId("115");
        ArticleClient.getService(ArticleService.class).searchTagByClassify(params, new ClassifyTagCallBack<List<ArticleTag>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, List<ArticleTag> repsBody) {
                for (ArticleTag articleTag : repsBody) {
                    final TextView textView = buildLabel(articleTag.getClassifyName());
                    textView.setBackgroundColor(Color.parseColor("#F2F6FC"));
                    textView.setTextColor(ContextCompat.getColor(SearchTagActivity.this, R.color.text_color));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView t = (TextView) v;
                            // The click returns the label's own text, so no lookup in the response
                            // list is needed.
                            backResult(t.getText().toString());
                        }
                    });
                    rdTagLayout.addView(textView);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
        loadLocalTag();
    }

    /**
     * Reads currentPage when called, so callers set it first; for example, after two load-mores
     * from page 1 it asks for page 3 with size 20.
     */
    private void searchTag(String tagName) {
        TagParams params = new TagParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setParam(tagName);
        params.setCurrent(currentPage);
        params.setSize(20);
        ArticleClient.getService(ArticleService.class).searchTagByKeyword(params, new SearchAllTagCallBack<RootBase<ArticleTag>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed next page is asked for again on the next load-more.
                if (currentPage > 1) currentPage--;
                pelredorRefreshLayout.onError();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (currentPage > 1) currentPage--;
                pelredorRefreshLayout.onError();
            }

            @Override
            public void onSuccess(Response response, RootBase<ArticleTag> repsBody) {
                // mData is not cleared here; the refresh listener empties it before page 1 is
                // requested.
                mData.addAll(repsBody.getRecords());
                // onSuccess sets page 1 as the adapter's rows and appends later pages.
                pelredorRefreshLayout.onSuccess(repsBody.getRecords(), currentPage);
            }
        });
    }


    /**
     * Adds one label per saved history tag to hisTagLayout and shows hisLabel only when there is
     * at least one. Labels are appended to what the layout already holds, and their order follows
     * the iteration order of the stored set, which a HashSet does not fix.
     */
    void loadLocalTag() {
        Set<String> tagList = loadLocalData();
        if (!tagList.isEmpty()) {
            for (String key : tagList) {
                TextView label = buildLabel(key);
                label.setBackgroundColor(Color.parseColor("#F2F6FC"));
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView t = (TextView) v;
                        backResult(t.getText().toString());
                    }
                });
                hisTagLayout.addView(label);
            }
            hisLabel.setVisibility(View.VISIBLE);
        } else {
            hisLabel.setVisibility(View.GONE);
        }
    }


    /**
     * Picks the panel from the current text. Empty text shows the default panels and hides the
     * clear button. Any other text shows the result panel, copies the text into tag and calls
     * autoRefresh, which reaches the refresh listener and a page-1 search.
     */
    private void changeState() {
        if (et_earch.getText().toString() == null || "".equals(et_earch.getText().toString())) {
            delete_word.setVisibility(View.GONE);
            searchTagLayout.setVisibility(View.GONE);
            defaultTagLayout.setVisibility(View.VISIBLE);
        } else {
            delete_word.setVisibility(View.VISIBLE);
            searchTagLayout.setVisibility(View.VISIBLE);
            defaultTagLayout.setVisibility(View.GONE);
            tag.setText(et_earch.getText().toString());
            pelredorRefreshLayout.autoRefresh();
        }
    }

    /**
     * The stored set is copied before the add, because the set returned by getStringSet must not
     * be modified; adding a tag that is already saved leaves the set unchanged. commit writes
     * synchronously before backResult returns the tag.
     */
    void saveLocalData(String tag) {
        SharedPreferences sp = getSharedPreferences("localTag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Set<String> tagList = new HashSet<>(sp.getStringSet("tags", new HashSet<String>()));
        tagList.add(tag);
        editor.putStringSet("tags", tagList);
        editor.commit();
        backResult(tag);
    }

    /**
     * Returns the stored history, or an empty set if nothing was saved; callers only read it.
     */
    Set<String> loadLocalData() {
        SharedPreferences sp = getSharedPreferences("localTag", Context.MODE_PRIVATE);
        return sp.getStringSet("tags", new HashSet<String>());
    }

    /**
     * Builds an unstyled label with 14sp text and 16dp horizontal and 8dp vertical padding,
     * converted to pixels for this screen. For example, at density 2.0, 16dp is 32px, and the cast
     * to int truncates any fraction.
     */
    private TextView buildLabel(String context) {
        TextView textView = new TextView(FastApp.getContext());
        textView.setText(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int h = (int) dpToPx(8f);
        int w = (int) dpToPx(16f);
        textView.setPadding(w, h, w, h);
        return textView;
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Every selection path ends here: the tag goes back as the "tag" extra with RESULT_OK and the
     * activity closes.
     */
    private void backResult(String tag) {
        Intent intent = new Intent();
        intent.putExtra("tag", tag);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

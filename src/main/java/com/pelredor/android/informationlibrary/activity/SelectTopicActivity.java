/*
 * Lets the user pick a topic (ArticleEvent) and returns it to the caller with result code 33.
 * While the search text is empty, the container shows a TopicAllFragment. Any text hides the
 * container and shows a paged keyword search whose rows are mirrored in mData, so an item click
 * can return the mData entry at that position. A local broadcast with a fragment's action string
 * also ends the screen and passes the received intent back with code 33; the receiver is
 * registered in initData and unregistered in onDestroy.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.EventListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;
import com.pelredor.adnroid.infomationhttplibrary.model.RootBase;
import com.pelredor.adnroid.infomationhttplibrary.param.TagParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.TopicAdapter;
import com.pelredor.android.informationlibrary.fragment.TopicAllFragment;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SelectTopicActivity extends BaseActivity {
    private EditText et_earch;
    private IconFontTextview delete_word;
    private FrameLayout container;
    private PelredorRefreshLayout pelredorRefreshLayout;
    TopicAdapter mAdapter;
    private TopicAllFragment fragment;
    private MyBroadcast myBroadcast;
    /**
     * 1-based page of the topic search: set to 1 by refresh and by changeState, raised by
     * load-more and lowered when a page above 1 fails.
     */
    private int currentPage = 1;
    /**
     * Topics received for the current search, in adapter order; cleared only when page 1 succeeds.
     */
    private List<ArticleEvent> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_topic);
        initData();
    }

    private void initData() {
        et_earch = (EditText) findViewById(R.id.et_earch);
        delete_word = (IconFontTextview) findViewById(R.id.delete_word);
        container = (FrameLayout) findViewById(R.id.container);
        pelredorRefreshLayout = (PelredorRefreshLayout) findViewById(R.id.pelredorRefreshLayout);
        mAdapter = new TopicAdapter();
        pelredorRefreshLayout.setAdapter(mAdapter);
        // Refresh restarts at page 1, but mData is cleared only once page 1 comes back, not here.
        pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                searchTopic(et_earch.getText().toString());
            }
        });
        pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                searchTopic(et_earch.getText().toString());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, which must hold the same rows as the adapter in the same
                // order.
                backResult(mData.get(position));
            }
        });


        et_earch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    changeState();
                }
                return false;
            }
        });
        // Setting the text to "" also fires afterTextChanged, so changeState runs and hides the
        // clear button too.
        delete_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_earch.setText("");
                pelredorRefreshLayout.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
            }
        });


        // Every change, including a setText from code, runs changeState; non-empty text calls
        // searchTopic directly on each change.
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


        // Shown in the container whenever the search text is empty.
        fragment = TopicAllFragment.newInstance(null, -1);
        replaceFragment(fragment);
        findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered with LocalBroadcastManager, so only broadcasts sent through it in this
        // process with exactly this action reach MyBroadcast.
        myBroadcast = new MyBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelredor.android.informationlibrary.fragment.TopicListFragment");
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadcast, intentFilter);
    }

    /**
     * Unlike a refresh through the layout, a non-empty text sets page 1 and calls searchTopic
     * directly, keeping the container hidden while results are shown.
     */
    private void changeState() {
        if (et_earch.getText().toString() == null || "".equals(et_earch.getText().toString())) {
            delete_word.setVisibility(View.GONE);
            pelredorRefreshLayout.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        } else {
            delete_word.setVisibility(View.VISIBLE);
            pelredorRefreshLayout.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            currentPage = 1;
            searchTopic(et_earch.getText().toString());
        }
    }

    /**
     * Replaces whatever fragment is in R.id.container; commit is asynchronous, so the new fragment
     * is attached after the current work on the main thread.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Requests currentPage of the topics matching title, 10 per page. For example, after one
     * load-more from page 1 it asks for page 2 with size 10.
     */
    private void searchTopic(String title) {
        TagParams params = new TagParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setParam(title);
        params.setCurrent(currentPage);
        params.setSize(10);
        ArticleClient.getService(ArticleService.class).searchTopicByKeyword(params, new EventListCallBack<RootBase<ArticleEvent>>() {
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
            public void onSuccess(Response response, RootBase<ArticleEvent> repsBody) {
                // Clearing only when page 1 succeeds keeps the old rows indexable until the
                // refresh layout replaces them in the adapter.
                if (currentPage == 1) {
                    mData.clear();
                }
                mData.addAll(repsBody.getRecords());
                // onSuccess sets page 1 as the adapter's rows and appends later pages.
                pelredorRefreshLayout.onSuccess(repsBody.getRecords(), currentPage);
            }
        });
    }

    /**
     * Forwards the broadcast intent unchanged as the result with code 33 and closes, so callers
     * read whatever extras the sender put in it.
     */
    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SelectTopicActivity.this.setResult(33, intent);
            finish();
        }
    }

    /**
     * putExtra accepts the topic only because ArticleEvent matches one of its Serializable or
     * Parcelable overloads; callers read it under "topic" with code 33.
     */
    private void backResult(ArticleEvent topic) {
        Intent intent = new Intent();
        intent.putExtra("topic", topic);
        setResult(33, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData, so no broadcast reaches this activity after it
        // is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadcast);
    }
}

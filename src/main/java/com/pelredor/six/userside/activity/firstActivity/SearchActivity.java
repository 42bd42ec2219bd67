/*
 * Runs a search screen that keeps recent search terms in a preferences store named "search", with
 * one list per mode: searchType "1" uses key "search_shop" and any other value uses key "search".
 * initDatas reads searchType from the intent, loads that mode's saved history into the list and
 * wires the listeners. Tapping a history row or pressing the keyboard action moves the term to the
 * front of historyList, saves the list under the mode's key, opens SearchListActivity with the
 * term, searchType and popType, and closes this screen. A pop-up menu sets popType to 1 or 2,
 * which changes the labels and the popType extra.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.firstAdaper.SearchAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.model.SearchModel;
import com.pelredor.six.userside.utils.BackInputCloseUtils;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;
import com.pelredor.six.userside.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.search_infor)
    EditText searchInfor;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clear_history_search)
    TextView clearHistorySearch;
    @BindView(R.id.search_type)
    TextView searchTypeText;
    @BindView(R.id.view)
    View view;

    SearchAdapter mAdapter;
    /**
     * Starts empty and is replaced by the saved list when that list has entries; every listener
     * edits this same list in place and then saves it.
     */
    List<String> historyList = new ArrayList<>();
    private CustomPopWindow mCustomPopWindow;
    /**
     * Set from the intent in initDatas and compared with "1" throughout, so the extra must be
     * present before any of these checks run.
     */
    String searchType;
    /**
     * Defaults to 1 and becomes 2 after the second menu item is picked; it is sent to
     * SearchListActivity and decides the mode label when the menu is built.
     */
    Integer popType =  1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initDatas() {
        searchType = getIntent().getStringExtra("searchType");
        if (searchType.equals("1")){
            searchInfor.setHint("搜索商品");
            searchTypeText.setText("商品");
        }else {
            searchInfor.setHint("搜索服务");
            searchTypeText.setText("服务");
        }


        //初始化适配器

        mAdapter = new SearchAdapter();
        //RecyclerView

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        //填充数据

        SharedPreferencesUtils sharedPreferences = new SharedPreferencesUtils(this, "search");
        // A missing saved model, or one with a null or empty list, leaves historyList as the empty
        // list it started as.
        if (searchType.equals("1")) {
            if (sharedPreferences.getObject("search_shop", SearchModel.class) != null) {
                SearchModel model = sharedPreferences.getObject("search_shop", SearchModel.class);
                if (model.getStr() != null && model.getStr().size() > 0) {

                    historyList = model.getStr();
                }
            }
        } else {
            if (sharedPreferences.getObject("search", SearchModel.class) != null) {
                SearchModel model = sharedPreferences.getObject("search", SearchModel.class);
                if (model.getStr() != null && model.getStr().size() > 0) {
                    historyList = model.getStr();
                }
            }
        }



        // The clear-history link appears only when there is history to clear.
        if (historyList.size() > 0) {
            mAdapter.setNewData(historyList);
            clearHistorySearch.setVisibility(View.VISIBLE);
        } else {
            clearHistorySearch.setVisibility(View.GONE);
        }
        //点击item，跳转到搜索列表页面进行搜索
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's text becomes the search term, and the history is saved before
                // leaving, so this term is listed first on the next visit.
                SharedPreferencesUtils sharedPreferences = new SharedPreferencesUtils(SearchActivity.this, "search");
                SearchModel model = new SearchModel();
                String str = adapter.getData().get(position).toString();
                // Drop any copy of the term and put it first, ahead of the older searches. For
                // example, [b, a] plus c becomes [c, b, a].
                historyList = TheJudgmentIsDifferent(historyList, str);
                historyList.add(0, str);
                model.setStr(historyList);
                if (searchType.equals("1")) {
                    sharedPreferences.setObject("search_shop", model);
                } else {
                    sharedPreferences.setObject("search", model);
                }
                Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
                intent.putExtra("str", str);
                intent.putExtra("searchType", searchType);
                intent.putExtra("popType", popType);
                startActivity(intent);
                // Closing this screen after starting the results screen keeps it off the back
                // stack.
                finish();
            }
        });

        //监听键盘的搜索按钮
        searchInfor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank or whitespace-only input only shows an error toast and leaves the screen
                // open.
                if (searchInfor.getText().toString().isEmpty() || searchInfor.getText().toString().trim().equals("")) {
                    ToastUtils.error("请输入搜索内容");
                } else {
                    SharedPreferencesUtils sharedPreferences = new SharedPreferencesUtils(SearchActivity.this, "search");
                    SearchModel model = new SearchModel();
                    // The untrimmed text is saved and sent, so " shoe" and "shoe" are kept as
                    // separate entries.
                    historyList = TheJudgmentIsDifferent(historyList, searchInfor.getText().toString());
                    historyList.add(0, searchInfor.getText().toString());
                    model.setStr(historyList);
                    if (searchType.equals("1")) {
                        sharedPreferences.setObject("search_shop", model);
                    } else {
                        sharedPreferences.setObject("search", model);
                    }
                    Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
                    intent.putExtra("str", searchInfor.getText().toString());
                    intent.putExtra("searchType", searchType);
                    intent.putExtra("popType", popType);
                    startActivity(intent);
                    finish();
                }
                // Returning true consumes every editor action, including when the input was
                // rejected.
                return true;
            }
        });

        //监听输入框的变化
        searchInfor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
                // Typing hides the clear-history link, and emptying the box shows it again if
                // history exists.
                if (s.toString().isEmpty()) {
                    if (historyList.size() > 0) {
                        clearHistorySearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearHistorySearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });

    }

    /**
     * 判断有没有已经存在本条数据，存在则从列表中移除
     */
    private List<String> TheJudgmentIsDifferent(List<String> dataList, String data) {
        // Removes entries equal to data from dataList in place and returns the same list object,
        // so callers can insert the term at index 0; for example, [a, b] with data b becomes [a].
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(data)) {
                dataList.remove(i);
            }
        }
        return dataList;
    }

    @OnClick({R.id.back, R.id.clear_history_search, R.id.search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The keyboard is hidden first; an empty box closes the screen, while a non-empty
                // box is cleared on the first tap and the history link comes back.
                BackInputCloseUtils.hideSoftInput(this);
                if (searchInfor.getText().toString().isEmpty()) {
                    finish();
                } else {
                    searchInfor.setText("");
                    if (historyList.size() > 0) {
                        clearHistorySearch.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.clear_history_search:
                // Only the current mode's key is removed, so the other mode's history survives;
                // commit writes synchronously before the in-memory list is emptied.
                SharedPreferences preferences = getSharedPreferences("search", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                if (searchType.equals("1")) {
                    editor.remove("search_shop");
                } else {
                    editor.remove("search");
                }
                editor.commit();
                historyList.clear();
                mAdapter.setNewData(historyList);
                // The list is now empty, so there is nothing left to clear.
                clearHistorySearch.setVisibility(View.GONE);
                break;
            case R.id.search_type:
                showPopTopWithDarkBg();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Behaves the same as the on-screen back button: a system back press first clears typed
        // text and only closes the screen when the box is empty.
        BackInputCloseUtils.hideSoftInput(this);
        if (searchInfor.getText().toString().isEmpty()) {
            finish();
            finish();
        } else {
            searchInfor.setText("");
            if (historyList.size() > 0) {
                clearHistorySearch.setVisibility(View.VISIBLE);
            }
        }
    }



    private void showPopTopWithDarkBg() {
        // The menu content is labelled before the window is built, then shown below the mode label
        // with a vertical offset of 20 and the background dimmed to 0.7 alpha.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_search, null);
        handleLogic(contentView);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAsDropDown(searchTypeText, 0, 20);

    }

    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu is dismissed before the choice is handled, so it closes for either
                // item.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        // The first item restores the label of the mode from the intent and sets
                        // popType back to 1.
                        if (searchType.equals("1")){
                            searchTypeText.setText("商品");
                            searchInfor.setHint("搜索商品");
                        }else {
                            searchTypeText.setText("服务");
                            searchInfor.setHint("搜索服务");
                        }
                        popType = 1;
                        break;
                    case R.id.menu2:
                        // searchType is left unchanged here, so the history key and the list shown
                        // stay those of the intent's mode.
                        popType = 2;
                        searchInfor.setHint("搜索店铺");
                        searchTypeText.setText("店铺");
                        break;
                    default:
                        break;
                }
            }
        };
        // The label is set from popType each time the menu is built.
        if (popType == 2){
            searchTypeText.setText("店铺");
        }else if (searchType.equals("1")){
            searchTypeText.setText("商品");
        }else {
            searchTypeText.setText("服务");
        }
        // The first menu item is named after the mode from the intent.
        TextView menu1Text = contentView.findViewById(R.id.menu_text1);
        if (searchType.equals("1")){
            menu1Text.setText("商品");
        }else {
            menu1Text.setText("服务");
        }
        /** 为菜单项设置点击监听器 **/
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
    }


}

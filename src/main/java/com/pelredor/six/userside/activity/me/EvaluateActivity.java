/*
 * Rates the items of one order and sends the ratings to the server. The items arrive as a
 * serializable list in the intent and are shown and edited through EvaluateAdapter. Tapping save
 * first sends one order-level score of 5; when that succeeds, one score request is sent for each
 * list item, carrying its rating, text, merchant and a JSON of its image and name. Each item
 * success is counted, and the screen closes once the count equals the list size. The saving flag
 * blocks further save taps until an error clears it.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.EvaluateAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.EvaModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.EvaluateModel;
import com.pelredor.six.userside.model.ScoreAddModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.presenter.EvaluatePresenter;
import com.pelredor.six.userside.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity implements EvaluateContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;
    EvaluateAdapter mAdapter;
    EvaluatePresenter evaluatePresenter;
    String orderId;
    String userId;
    /**
     * Counts the per-item score requests that have succeeded; scoreAddSuccess compares it with the
     * adapter's list size.
     */
    int sum=0;
    /**
     * Set when save is tapped and cleared only in onErrorInfo, so a second tap does nothing while
     * requests are pending.
     */
    boolean saving=false;

    @Override
    protected int getLayoutId() {
        return R.layout.discount_coupon1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initViews() {
        initToolBar("评价", true);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        userId = intent.getStringExtra("userId");
        // The list is handed to the adapter as its data, and every later loop reads items back
        // through mAdapter.getData().
        ArrayList<EvaluateModel> list = (ArrayList<EvaluateModel>) intent.getSerializableExtra("exaluatelist");
        mAdapter = new EvaluateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        // The presenter is created and attached here, and onDestroy drops it.
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.takeView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        evaluatePresenter.dropView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.evaluate_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Save works only while no save is in progress; every tap on any item still returns true.
        if (id ==R.id.save && !saving){
            saving = true;
            ScoreAddModel scoreAddModel = new ScoreAddModel();
            scoreAddModel.setAppCode("10010013");
            scoreAddModel.setToItemCode(orderId);
            scoreAddModel.setFormUserId(userId);
            scoreAddModel.setFromUserHead(App.user.getAvatar());
            scoreAddModel.setFromUserName(App.user.getName());
            // The order-level request sends a fixed score of 5 and main type code 4 with the order
            // id as toItemCode, and uses the same endpoint as the per-item requests.
            scoreAddModel.setScore(5);
            scoreAddModel.setMainTypeCode(4);
            scoreAddModel.setBak("");
            // When this succeeds, scoreAddOrderSuccess sends the per-item requests.
            evaluatePresenter.scoreAddOrder(Apis.BASE_URL_SYSTEM+"api/v1/wfProcess/evaluate",scoreAddModel);
        }
        return true;
    }

    @Override
    public void onErrorInfo(String msg, int code) {
        super.onErrorInfo(msg, code);
        // A failed request lets save be tapped again.
        saving = false;
    }

    @Override
    public void scoreAddSuccess(StringModel stringModel) {
        sum++;
        // Example: with 3 items the screen shows the success toast and finishes on the third
        // success, not before.
        if (sum==mAdapter.getData().size()){
            ToastUtils.success("评价成功");
            finish();
        }
    }

    @Override
    public void scoreAddOrderSuccess(StringModel stringModel) {
        // All item requests are sent at once without waiting for one another, so their successes
        // may reach scoreAddSuccess in any order.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ScoreAddModel scoreAddModel = new ScoreAddModel();
            scoreAddModel.setAppCode("10010013");
            // toItemCode here is the item's own id, and the order id travels separately in
            // extension.
            scoreAddModel.setToItemCode(mAdapter.getData().get(i).getId());
            scoreAddModel.setMainTypeCode(mAdapter.getData().get(i).getMainType());
            scoreAddModel.setFormUserId(userId);
            scoreAddModel.setFromUserHead(App.user.getAvatar());
            scoreAddModel.setFromUserName(App.user.getName());
            // The rating bar value and the typed content entered in the adapter become the score
            // and bak of this item.
            scoreAddModel.setScore(mAdapter.getData().get(i).getRatingBar());
            scoreAddModel.setBak(mAdapter.getData().get(i).getContent());
            scoreAddModel.setMerchantId(mAdapter.getData().get(i).getMerchantId());
            scoreAddModel.setExtension(orderId);
            EvaModel evaModel = new EvaModel();
            evaModel.setLogoImage(mAdapter.getData().get(i).getImg());
            evaModel.setName(mAdapter.getData().get(i).getMonickerName());
            // textString carries the item's image and name as a JSON object built from EvaModel.
            scoreAddModel.setTextString(new Gson().toJson(evaModel));
            evaluatePresenter.scoreAdd(Apis.BASE_URL_SYSTEM+"api/v1/wfProcess/evaluate", scoreAddModel);
        }
    }

    @Override
    public void commonProcessSuccess(StringModel stringModel) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> commentModels) {

    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> commentModels) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel evaluateLoadModel) {

    }

    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> wfProcessListModels) {

    }
}

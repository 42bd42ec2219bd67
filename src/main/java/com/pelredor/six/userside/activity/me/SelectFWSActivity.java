/*
 * Shows the workers returned for the process id passed in the intent, lets the user pick one, and
 * sends that choice. initDatas sets up both presenters and asks for the workers. workersSuccess
 * then starts a chain of score requests, one worker at a time. scoreLoadItemSuccess sends each
 * next request and, once every reply is in, copies the average scores into the list and hands it
 * to the adapter. The save menu item sends the selected worker's process and user ids, and a
 * successful reply closes the screen.
 */
package com.pelredor.six.userside.activity.me;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.thirdAdapter.SelectfwsAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.contract.ServiceContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.FlPublishListItemModel;
import com.pelredor.six.userside.model.SelectedModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.presenter.EvaluatePresenter;
import com.pelredor.six.userside.presenter.ServicePresenter;
import com.pelredor.six.userside.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectFWSActivity extends BaseActivity implements ServiceContract.View, EvaluateContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initDatas and filled only through setNewData once every score has arrived, so the
     * list stays empty while scores load.
     */
    SelectfwsAdapter mAdapter;
    ServicePresenter mPresenter;
    /**
     * Worker list from workersSuccess; loadScore and scoreLoadItemSuccess both index into it.
     */
    List<DialogPopSelectShopModel> data;
    EvaluatePresenter evaluatePresenter;
    /**
     * Gets one entry per score reply, in arrival order; its size is also the index of the next
     * worker to request.
     */
    List<EvaluateLoaditemModel> evaluateLoaditemModels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.select_fws;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.select_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.save) {
            SelectedModel selectedModel = new SelectedModel();
            // The click handler keeps at most one item selected, so at most one pass through this
            // loop sets the ids.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isSelectType()) {
                    selectedModel.setId(mAdapter.getData().get(i).getProcessId());
                    selectedModel.setWorkerId(mAdapter.getData().get(i).getUserId());
                }
            }
            // When no item is selected setId is never called, and this check relies on the id
            // staying unset in that case.
            if (selectedModel.getId() != null) {
                // The reply arrives in selectedSuccess, which closes the screen.
                mPresenter.selected(selectedModel);
            } else {
                ToastUtils.error("请选择一个服务商");

            }
            return true;
        }

        // Every other menu item is also reported as handled.
        return true;
    }

    @Override
    protected void initDatas() {
        // Both presenters must exist before the workers request, because its reply calls
        // loadScore, which uses evaluatePresenter.
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.takeView(this);
        mPresenter = new ServicePresenter();
        mPresenter.takeView(this);
        // The "3" is passed through as it stands; the reply arrives in workersSuccess.
        mPresenter.workers(getIntent().getStringExtra("processId"), "3");

        mAdapter = new SelectfwsAdapter();
        recyclerView.setAdapter(mAdapter);
        // Single choice: tapping the selected row deselects it. Tapping any other row clears every
        // flag and then selects that row. Example: row 2 selected, tap row 0, so all become false
        // and then row 0 becomes true.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getData().get(position).isSelectType()) {
                    mAdapter.getData().get(position).setSelectType(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelectType(false);
                    }
                    mAdapter.getData().get(position).setSelectType(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void initViews() {
        initToolBar("选择服务商", true);


    }

    @Override
    public void selectedSuccess(StringModel t) {
        // Closes the screen once the presenter confirms the choice.
        finish();

    }

    /**
     * This and the other empty callbacks below are required by the two view interfaces and are not
     * used here.
     */
    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> t) {

    }

    @Override
    public void commonProcessSuccess(StringModel t) {

    }

    @Override
    public void flRunProcessSuccess(StringModel t) {

    }

    @Override
    public void confirmOrCancelSuccess(StringModel t, int type) {

    }

    @Override
    public void workersSuccess(List<DialogPopSelectShopModel> t) {
        data = t;
        // One score request is sent per worker, one at a time in list order. With an empty list
        // no request is sent, scoreLoadItemSuccess never runs, and the adapter stays empty.
        if (!t.isEmpty()) {
            loadScore(0);
        }
    }

    private void loadScore(int i) {
        // Reads the worker's extension string as JSON to choose what the score is looked up by.
        FlPublishListItemModel flPublishListItemModel = JSON.parseObject(data.get(i).getExtension(), FlPublishListItemModel.class);
        // When workAppId is 3 the score is requested with "1" and the merchant id. Otherwise it is
        // requested with "5" and the worker's user id. Either reply comes back through
        // scoreLoadItemSuccess.
        if (flPublishListItemModel.getWorkAppId() == 3) {
            evaluatePresenter.scoreLoadItem(Apis.BASE_URL_COMMENT + "v1/comment/cmScore/loadItem", "10010013", "1", flPublishListItemModel.getMerchantId() + "");
        } else {
            evaluatePresenter.scoreLoadItem(Apis.BASE_URL_COMMENT + "v1/comment/cmScore/loadItem", "10010013", "5", data.get(i).getUserId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from both presenters so their later replies are not delivered to
        // a destroyed screen.
        mPresenter.dropView();
        evaluatePresenter.dropView();
    }

    @Override
    public void scoreAddOrderSuccess(StringModel t) {

    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> t) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> t) {

    }

    @Override
    public void scoreAddSuccess(StringModel t) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel evaluateLoaditemModel) {
        // Requests are sent one at a time, so the i-th reply to arrive is the score of the i-th
        // worker. The next request is sent once the previous reply is in.
        evaluateLoaditemModels.add(evaluateLoaditemModel);
        // Example with 3 workers: the first reply makes size 1 and requests index 1, the second
        // makes size 2 and requests index 2, and the third makes size 3, so nothing more is sent
        // and the block below runs.
        if (evaluateLoaditemModels.size() < data.size()) {
            loadScore(evaluateLoaditemModels.size());
        }
        // Runs only after the last reply. It clears every selection flag and copies each average
        // score, or null when the reply was null, into the worker at the same index.
        if (data.size() == evaluateLoaditemModels.size()) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelectType(false);
                if (evaluateLoaditemModels.get(i) != null) {
                    data.get(i).setAverageScore(evaluateLoaditemModels.get(i).getAverageScore());
                } else {
                    data.get(i).setAverageScore(null);
                }
            }
            mAdapter.setNewData(data);

        }
    }
}

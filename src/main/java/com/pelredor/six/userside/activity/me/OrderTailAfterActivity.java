/*
 * Shows the tracking steps of one order as a vertical list. initDatas reads processId from the
 * intent, asks EvaluatePresenter for that process's task list, and sets up the list adapter. The
 * presenter answers through wfProcessTaskListSuccess, which flags the final entry and replaces the
 * adapter data. The other EvaluateContract.View callbacks are empty on this screen.
 */
package com.pelredor.six.userside.activity.me;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.OrderTailAfterAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.presenter.EvaluatePresenter;

import java.util.List;

public class OrderTailAfterActivity extends BaseActivity implements EvaluateContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;

    @BindView(R.id.mToolBar)
    Toolbar mToolBar;

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initDatas and dropped in onDestroy, so onDestroy relies on initDatas having run.
     */
    EvaluatePresenter mPresenter;
    OrderTailAfterAdapter mAdapter;
    private String processId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDatas() {
        initToolBar("订单跟踪", true);
        // Taken as-is from the intent extras; if it is absent, null is passed to the presenter.
        processId = getIntent().getStringExtra("processId");

        mPresenter = new EvaluatePresenter();
        mPresenter.takeView(this);
        // Asynchronous result: the list arrives later in wfProcessTaskListSuccess.
        mPresenter.wfProcessTaskList(processId);

        mAdapter = new OrderTailAfterAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> wfProcessTaListModels) {

        // Flags only the last entry with setProcessType(true). For a list of 3, only index 2 is
        // flagged; an empty list flags nothing and an empty list reaches the adapter.
        for (int i = 0; i < wfProcessTaListModels.size(); i++) {
            if (i == wfProcessTaListModels.size() - 1) {
                wfProcessTaListModels.get(i).setProcessType(true);
            }
        }
        // Replaces any previous contents rather than appending, so a repeated request does not
        // duplicate rows.
        mAdapter.setNewData(wfProcessTaListModels);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_tail_after;
    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> commentModel) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> commentModel) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel evaluateLoaditemModel) {

    }

    @Override
    public void scoreAddSuccess(StringModel StringModel) {

    }

    @Override
    public void scoreAddOrderSuccess(StringModel StringModel) {

    }

    @Override
    public void commonProcessSuccess(StringModel stringModel) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() and detaches this activity from the presenter so late
        // results are not delivered.
        mPresenter.dropView();
    }
}

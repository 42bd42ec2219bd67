/*
 * Shows one goods item's comments as a paged list, filtered by rating category. The goods id
 * arrives through the arguments bundle. initDatas attaches an EvaluatePresenter, and initViews
 * gives SixRefreshLayout a refresh listener and a load-more listener that both call scoreLoad with
 * the shared currentPage and startType. The presenter reports back through scoreLoadSuccess, which
 * hands the list and the current page to the layout. Tapping one of the four rating rows changes
 * startType and calls autoRefresh on the layout.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.TextCommentAdapter;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.presenter.EvaluatePresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.List;

public class CommentFragment extends BaseFragment implements EvaluateContract.View {
    @BindView(R.id.whole_textView_count)
    TextView wholeTextViewCount;
    @BindView(R.id.whole_textView_name)
    TextView wholeTextViewName;
    @BindView(R.id.whole_reputation)
    LinearLayout wholeReputation;
    @BindView(R.id.good_textView_count)
    TextView goodTextViewCount;
    @BindView(R.id.good_textView_name)
    TextView goodTextViewName;
    @BindView(R.id.good_reputation)
    LinearLayout goodReputation;
    @BindView(R.id.centre_textView_count)
    TextView centreTextViewCount;
    @BindView(R.id.centre_textView_name)
    TextView centreTextViewName;
    @BindView(R.id.centre_reputation)
    LinearLayout centreReputation;
    @BindView(R.id.bad_textView_count)
    TextView badTextViewCount;
    @BindView(R.id.bad_textView_name)
    TextView badTextViewName;
    @BindView(R.id.bad_reputation)
    LinearLayout badReputation;
    @BindView(R.id.RefreshLayout)
    SixRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Starts at 0. A refresh sets it to 1 and each load-more adds one, so after a refresh and two
     * load-mores it is 3, and scoreLoadSuccess passes that value on with the data.
     */
    private int currentPage;  //当前的页数
    private int startType = 0; //评论类型（0-全部，1-差评，2-中评，3-好评）
    private String goodsId;
    EvaluatePresenter mPresenter;
    TextCommentAdapter mAdapter;

    /**
     * Stores the id under the key goodsId, the same key onCreateView reads back.
     */
    public static CommentFragment newInstance(String goodsId) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Without arguments, goodsId stays null and is passed to scoreLoad as null.
        if (null != getArguments()) {
            goodsId = getArguments().getString("goodsId");
        }
        return root;
    }

    @Override
    protected void initDatas() {
        mPresenter = new EvaluatePresenter();
        // The refresh listeners set in initViews call mPresenter, so this must run before any
        // refresh fires.
        mPresenter.takeView(this);
    }

    @Override
    protected void initViews() {
        mAdapter = new TextCommentAdapter();
        refreshLayout.setAdapter(mAdapter);
        // A refresh always restarts at page 1 with the current filter; the other arguments are
        // identical in both listeners.
        refreshLayout.setRefreshListener(() -> {
            currentPage = 1;
            mPresenter.scoreLoad(Apis.BASE_URL_COMMENT + "v1/comment/cmScore/load", "10010013", "2", goodsId, currentPage, 10, startType);
        });
        // Load-more asks for the page after the last one requested; if no refresh has run yet,
        // currentPage goes from 0 to 1.
        refreshLayout.setLoadMoreListener(() -> {
            currentPage++;
            mPresenter.scoreLoad(Apis.BASE_URL_COMMENT + "v1/comment/cmScore/load", "10010013", "2", goodsId, currentPage, 10, startType);
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields, including refreshLayout, to null before the
        // presenter is detached.
        unbinder.unbind();
        mPresenter.dropView();
    }

    @OnClick({R.id.bad_reputation, R.id.centre_reputation, R.id.whole_reputation, R.id.good_reputation})
    public void onViewClicked(View view) {
        // Each row maps to the category code listed in startType's own comment, and autoRefresh
        // then asks the layout to refresh with it.
        switch (view.getId()) {
            case R.id.bad_reputation:
                startType = 1;
                refreshLayout.autoRefresh();
                break;
            case R.id.centre_reputation:
                startType = 2;
                refreshLayout.autoRefresh();
                break;
            case R.id.whole_reputation:
                startType = 0;
                refreshLayout.autoRefresh();
                break;
            case R.id.good_reputation:
                startType = 3;
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Only scoreLoad is issued here, so of the contract's callbacks only scoreLoadSuccess does any
     * work.
     */
    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> model) {
    }

    @Override
    public void commonProcessSuccess(StringModel model) {
    }

    @Override
    public void scoreAddSuccess(StringModel model) {
    }

    @Override
    public void scoreAddOrderSuccess(StringModel model) {
    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> model) {
        // refreshLayout is null once onDestroyView has unbound the views, so a response that
        // arrives after that is dropped.
        if (refreshLayout != null) {
            refreshLayout.onSuccess(model, currentPage);
        }
    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> model) {
    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel model) {
    }
}

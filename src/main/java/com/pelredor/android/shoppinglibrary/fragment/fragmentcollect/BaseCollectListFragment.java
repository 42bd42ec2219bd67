/*
 * Lists the logged-in user's follows of one classify type in a RecyclerView, and a text view shows
 * the logged-out, empty or failed state. Subclasses supply the type, the row adapter and how to
 * open an item. onCreateView builds the list and wires the clicks. Each onResume calls loadData,
 * which asks followList for that type and replaces all adapter rows. A click on the child with id
 * collect sends doFollow for that item, and on success its row is removed locally without a
 * reload. Every network callback first checks isAdded, because a reply can arrive after the
 * fragment has left its activity.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentcollect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.DoFollowCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.FollowListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CollectListModel;
import com.pelredor.android.shoppingokhttplibrary.model.MerchantListModel;
import com.pelredor.android.shoppingokhttplibrary.param.DoFollowParam;
import com.pelredor.android.shoppingokhttplibrary.param.FollowListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One tab of "my collection": the user's follows of one classify type, reloaded whenever the tab
 * comes back into view. Tapping the collect mark of a row toggles the follow off and drops the row.
 */
abstract class BaseCollectListFragment extends Fragment {
    /**
     * Argument key under which the subclasses' newInstance factories store their string.
     */
    protected static final String ARG_PARAM = "param";

    /**
     * Created in onCreateView by createAdapter. The framework runs onCreateView before onResume,
     * so the adapter exists before loadData's callbacks touch it.
     */
    protected BaseQuickAdapter<CollectListModel.ListBean, BaseViewHolder> mAdapter;
    /**
     * Set only in onCreateView, which is why showEmpty checks it for null.
     */
    private TextView emptyTextView;

    /**
     * Follow classify type of this tab: 2 shop, 3 goods, 4 article.
     */
    protected abstract int getClassifyType();

    /**
     * Called on each onCreateView, so a recreated view gets a new adapter.
     */
    protected abstract BaseQuickAdapter<CollectListModel.ListBean, BaseViewHolder> createAdapter();

    /**
     * Opens the collected thing's own page.
     */
    protected abstract void open(CollectListModel.ListBean item);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_fragment_collect_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.shop_collect_recyclerView);
        emptyTextView = view.findViewById(R.id.shop_collect_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = createAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can give null, for example for a stale position after a removal, and
                // such a click is dropped.
                CollectListModel.ListBean item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.collect) {
                    cancelCollect(item);
                } else {
                    open(item);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListModel.ListBean item = mAdapter.getItem(position);
                if (item != null) {
                    open(item);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Without a token no request is sent and the login hint is shown. Otherwise the request
     * carries the app-wide header name and content plus this tab's classify type.
     */
    private void loadData() {
        if (TextUtils.isEmpty(ShoppingUIApp.token)) {
            showEmpty("登录后查看收藏");
            return;
        }
        FollowListParam param = new FollowListParam();
        param.setClassifyType(getClassifyType());
        ShoppingClient.getService(ShoppingServcie.class).followList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new FollowListCallBack<CollectListModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, CollectListModel collectListModel) {
                // Without this check, a late reply could reach getContext or the views after the
                // fragment is detached.
                if (!isAdded()) {
                    return;
                }
                // A null model and a null list both reach setNewData as null, and the empty check
                // below then shows the no-collections text.
                List<CollectListModel.ListBean> list = collectListModel == null ? null : collectListModel.getList();
                mAdapter.setNewData(list);
                if (list == null || list.isEmpty()) {
                    showEmpty("暂无收藏");
                } else {
                    // Hides any status text left by an earlier empty or failed load.
                    emptyTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (!isAdded()) {
                    return;
                }
                // Error code 400 counts as an expired login: a toast shows, and the app's login
                // callback runs when one is registered. The failure text is shown either way.
                if (errorCode == 400 && ShoppingUIApp.loginCallBack != null) {
                    Toast.makeText(getContext(), "登录已过期，请重新登陆", Toast.LENGTH_SHORT).show();
                    ShoppingUIApp.loginCallBack.loginCallBack(getActivity());
                }
                showEmpty("加载失败");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (isAdded()) {
                    showEmpty("网络异常");
                }
            }
        });
    }

    /**
     * doFollow toggles, so sending it for a collected item removes the collection.
     */
    private void cancelCollect(final CollectListModel.ListBean item) {
        // The request is built from the clicked item's own id, title and image plus this tab's
        // classify type.
        DoFollowParam param = new DoFollowParam();
        param.setClassifyType(getClassifyType());
        param.setOperateId(item.getOperateId());
        param.setOperateTitle(item.getOperateTitle());
        param.setOperateImage(item.getOperateImage());
        ShoppingClient.getService(ShoppingServcie.class).doFollow(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new DoFollowCallBack<MerchantListModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, MerchantListModel merchantListModel) {
                if (!isAdded()) {
                    return;
                }
                // The row is found again with indexOf (equals), not by the clicked position,
                // because a reload during the request may have replaced the data. If the item is
                // gone, nothing is removed.
                int index = mAdapter.getData().indexOf(item);
                if (index >= 0) {
                    mAdapter.remove(index);
                }
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
                // Removing the last row switches to the empty text.
                if (mAdapter.getData().isEmpty()) {
                    showEmpty("暂无收藏");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (isAdded()) {
                    Toast.makeText(getContext(), "取消收藏失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (isAdded()) {
                    Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Does nothing if called before onCreateView has set the view.
     */
    private void showEmpty(String text) {
        if (emptyTextView != null) {
            emptyTextView.setText(text);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows articles in a horizontal list and lets a logged-in user toggle whether each one is
 * collected. onCreateView reads the user id and builds the list in initViews. It then calls
 * initDatas, which fetches one search page with commonParam. On success the records go into mDatas
 * and the adapter, and for a logged-in user one isFollow request per article marks its row. A tap
 * on the collect button calls doFollow, whose success flips the same mDatas entry and refreshes
 * its row, so mDatas order must match the adapter rows.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.IsFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.BasePage;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.adapter.DesignViewPageSimpleAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ViewPageDesignSimpleFragment extends BaseFragment {

    private RecyclerView recyclerViewSmart;
    private DesignViewPageSimpleAdapter mAdapter;
    private List<SimpleArticle> mDatas;
    private OnFragmentInteractionListener mListener;
    /**
     * Null when no user model existed at view creation; the collect button and the follow-state
     * pass both check it before any request that parses it.
     */
    private String userId;

    public static ViewPageDesignSimpleFragment newInstance(CommonParams params) {
        ViewPageDesignSimpleFragment fragment = new ViewPageDesignSimpleFragment();
        initArags(params, fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_page_design_default, container, false);
        // userId is read only here, so a login after the view is built is not seen by the click
        // handler until the view is recreated.
        if (InfomationUIApp.userModel != null)
            userId = InfomationUIApp.userModel.getUserId();
        recyclerViewSmart = rootView.findViewById(R.id.recyclerview);
        initViews();
        initDatas();
        return rootView;
    }
    private void initViews() {
        mAdapter = new DesignViewPageSimpleAdapter(1);
        mDatas = new ArrayList<>();
        recyclerViewSmart.setAdapter(mAdapter);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSmart.setLayoutManager(manager);

        mAdapter.bindToRecyclerView(recyclerViewSmart);
        //点击响应部分
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are routed by view id: share only logs, collect needs a logged-in
                // user, and any other child id opens the article detail.
                if (view.getId() == R.id.articleShareButton) {
                    Log.d("onItemChildClick", "onItemChildClick");
                } else if (view.getId() == R.id.articleCollectButton) {
                    if (userId == null || InfomationUIApp.userModel == null) {
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        // position is the adapter position, used directly as an index into mDatas,
                        // which relies on the adapter rows having been added from mDatas in the
                        // same order.
                        SimpleArticle simpleArticle = mDatas.get(position);
                        // The current follow flag is passed along so the success callback knows
                        // which way the toggle went.
                        doFollow((long) simpleArticle.getArticleId(), simpleArticle.getMainTitle(),
                                simpleArticle.getCoverImage(), simpleArticle.isFollow(), position);
                    }
                } else {
                    Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                    // The detail screen receives the id as a string under the key id, hence the
                    // empty-string concatenation.
                    intent.putExtra("id", "" + mDatas.get(position).getArticleId());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    //访问网络，加载数据
    private void initDatas() {
        ArticleService articleService = ArticleClient.getService(ArticleService.class);
        articleService.searchArticle(commonParam, new ArticleListCallBack<BasePage<SimpleArticle>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure", request.toString());
            }

            @Override
            public void onSuccess(Response response, BasePage<SimpleArticle> result) {
                // mDatas was created empty in initViews, and addData appends the same records to
                // the adapter, so row positions and mDatas indexes line up.
                mDatas.addAll(result.getRecords());
                mAdapter.addData(mDatas);
                mAdapter.notifyDataSetChanged();

                // Follow states are queried only when logged in, because isFollow parses userId as
                // a Long.
                if (InfomationUIApp.userModel != null && userId != null) {
                    int position = 0;
                    // position counts alongside the loop so each asynchronous reply refreshes the
                    // row of its own article, whatever order the replies arrive in.
                    for (SimpleArticle article : mDatas) {
                        //判断当前用户是否收藏了该条文章
                        isFollow(4, (long) article.getArticleId(), article, position);
                        position++;
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                Log.e("onError", response.toString());
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentSimpleInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Asks the server whether the user follows operateId under classifyType, and on success stores
     * the answer in the article and refreshes row index with the article as payload. Failures and
     * errors do nothing, so the article keeps the flag it came with. Long.valueOf throws
     * NumberFormatException if userId is null or not a decimal number, so callers check login
     * first.
     */
    private void isFollow(int classifyType, Long operateId, final SimpleArticle article, final int index) {
        FollowParams followParams = new FollowParams();
        followParams.setAppId(InfomationUIApp.APP_ID);
        followParams.setClassifyType(classifyType);
        followParams.setOperateId(operateId);
        followParams.setUserId(Long.valueOf(userId));

        ArticleService articleService = ArticleClient.getService(ArticleService.class);

        articleService.isFollow(followParams, new IsFollowCallBack<Boolean>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }



            @Override
            public void onSuccess(Response response, Boolean result) {
                article.setFollow(result);
                mAdapter.notifyItemChanged(index, article);
                if (result) {
                    //已经收藏过该文章
                } else {

                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Sends the collect toggle for one article, always with classifyType 4 plus its title and
     * cover image. The request carries no on or off flag, so the callback uses isFollow, the state
     * before the tap, for both the message and the new state. Example: isFollow false gives the
     * collected toast and sets the entry to true.
     */
    private void doFollow(Long operateId, String title, String image, final boolean isFollow, final int position) {
        FollowParams followParams = new FollowParams();
        followParams.setAppId(InfomationUIApp.APP_ID);
        followParams.setClassifyType(4);
        followParams.setOperateId(operateId);
        followParams.setOperateImage(image);
        followParams.setOperateTitle(title);
        followParams.setUserId(Long.valueOf(userId));

        ArticleService articleService = ArticleClient.getService(ArticleService.class);

        articleService.toFollow(followParams, new ToFollowCallBack<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                Log.e("toFollow", result);
                // getContext returns null once the fragment is detached; the toasts are then
                // skipped, but the list entry is still updated.
                Context context = getContext();
                if (context != null && !isFollow) {
                    Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();

                } else if (context != null) {
                    Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
                }
                // The new flag is the negation of the state captured at tap time, not a re-read of
                // the entry.
                mDatas.get(position).setFollow(!isFollow);
                mAdapter.notifyItemChanged(position, mDatas.get(position));

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Implemented by the hosting context to receive URIs from onButtonPressed; onAttach keeps it
     * only if the context implements it, and onDetach drops it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentSimpleInteraction(Uri uri);
    }
}

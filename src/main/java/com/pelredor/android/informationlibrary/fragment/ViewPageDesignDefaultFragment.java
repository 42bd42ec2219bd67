/*
 * When the view is created, the user id is captured, initViews builds the list from two hooks a
 * subclass may override, createAdapter and snapPages, and initDatas runs one search with the
 * inherited commonParam. Results go into mDatas and the adapter in the same order; for a logged-in
 * user each article then gets its own follow query, and each reply updates its row. A tap on the
 * collect button sends a toggle through doFollow after a login check; any other registered child
 * tap opens the article. The host activity is kept as a listener only while attached.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.pelredor.android.informationlibrary.adapter.DesignViewPageAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Column carousel: searched articles as a horizontal list of cards that snap one per page, each
 * with up to four linked goods. Each card has a collect toggle; other taps open the article.
 */
public class ViewPageDesignDefaultFragment extends BaseFragment {

    private RecyclerView recyclerViewSmart;
    private BaseQuickAdapter<SimpleArticle, BaseViewHolder> mAdapter;
    private List<SimpleArticle> mDatas;
    private OnFragmentInteractionListener mListener;
    /**
     * Taken once in onCreateView; a login after that isn't seen until the view is created again.
     * It must be numeric, since the requests parse it with Long.valueOf.
     */
    private String userId;

    public static ViewPageDesignDefaultFragment newInstance(CommonParams params) {
        ViewPageDesignDefaultFragment fragment = new ViewPageDesignDefaultFragment();
        initArags(params, fragment);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_page_design_default, container, false);
        if (InfomationUIApp.userModel != null)
            userId = InfomationUIApp.userModel.getUserId();
        recyclerViewSmart = rootView.findViewById(R.id.recyclerview);
        initViews();
        initDatas();
        return rootView;
    }

    private void initViews() {
        mAdapter = createAdapter();
        // Click positions index mDatas, which holds the same rows in the same order as the adapter.
        mDatas = new ArrayList<>();
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSmart.setLayoutManager(manager);
        recyclerViewSmart.setAdapter(mAdapter);
        // Snapping is attached only when snapPages says so; without it the cards scroll freely.
        if (snapPages()) {
            new PagerSnapHelper().attachToRecyclerView(recyclerViewSmart);
        }
        mAdapter.bindToRecyclerView(recyclerViewSmart);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The collect button is told apart by view id; every other child the adapter
                // registers opens the detail screen.
                if (view.getId() == R.id.articleCollectButton) {
                    // Both checks are needed: userId comes from creation time, while userModel may
                    // have been cleared since.
                    if (userId == null || InfomationUIApp.userModel == null) {
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        SimpleArticle simpleArticle = mDatas.get(position);
                        // The current flag is passed along so doFollow knows which way the toggle
                        // goes and which toast to show.
                        doFollow((long) simpleArticle.getArticleId(), simpleArticle.getMainTitle(),
                                simpleArticle.getCoverImage(), simpleArticle.isFollow(), position);
                    }
                } else {
                    // The detail screen takes the article id as a string extra under "id".
                    Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                    intent.putExtra("id", "" + mDatas.get(position).getArticleId());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * The cards of this column: the article with its linked goods.
     */
    protected BaseQuickAdapter<SimpleArticle, BaseViewHolder> createAdapter() {
        return new DesignViewPageAdapter(1);
    }

    /**
     * Whether the list stops on one card per swipe, like a carousel.
     */
    protected boolean snapPages() {
        return true;
    }

    private void initDatas() {
        ArticleService articleService = ArticleClient.getService(ArticleService.class);
        articleService.searchArticle(commonParam, new ArticleListCallBack<BasePage<SimpleArticle>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure", request.toString());
            }

            @Override
            public void onSuccess(Response response, BasePage<SimpleArticle> result) {
                if (result == null || result.getRecords() == null) {
                    return;
                }
                mDatas.addAll(result.getRecords());
                mAdapter.addData(result.getRecords());
                // One follow query per article for a logged-in user; each carries its row index
                // because the replies may come back in any order.
                if (InfomationUIApp.userModel != null && userId != null) {
                    // The index counts from 0 over all of mDatas, so the third article gets index
                    // 2, matching its adapter position.
                    int position = 0;
                    for (SimpleArticle article : mDatas) {
                        // Type 4 is the same classify type doFollow sends, so the query and the
                        // toggle refer to the same kind of entry.
                        isFollow(4, (long) article.getArticleId(), article, position);
                        position++;
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                Log.e("onError", "" + errorCode);
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    /**
     * Forwards to the host only if it implements the interface; otherwise nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment doesn't keep a reference to the activity it left.
        mListener = null;
    }

    private void isFollow(int classifyType, Long operateId, final SimpleArticle article, final int index) {
        FollowParams followParams = new FollowParams();
        followParams.setAppId(InfomationUIApp.APP_ID);
        followParams.setClassifyType(classifyType);
        followParams.setOperateId(operateId);
        // Long.valueOf throws NumberFormatException if userId is not a decimal number; callers
        // reach here only with a non-null userId.
        followParams.setUserId(Long.valueOf(userId));
        ArticleClient.getService(ArticleService.class).isFollow(followParams, new IsFollowCallBack<Boolean>() {
            @Override
            public void onRequestBefore() {

            }

            // Failures and errors are ignored; the row keeps whatever flag it had.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, Boolean result) {
                // A null result counts as not collected.
                article.setFollow(result != null && result);
                // The article goes in as a payload, so only that row is rebound, as a partial
                // update if the adapter handles payloads.
                mAdapter.notifyItemChanged(index, article);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * The same request collects and uncollects; the row's flag flips only once it succeeds.
     */
    private void doFollow(Long operateId, String title, String image, final boolean isFollow, final int position) {
        FollowParams followParams = new FollowParams();
        followParams.setAppId(InfomationUIApp.APP_ID);
        followParams.setClassifyType(4);
        followParams.setOperateId(operateId);
        followParams.setOperateImage(image);
        followParams.setOperateTitle(title);
        // Unlike the follow query, these params also carry the article's title and cover image.
        followParams.setUserId(Long.valueOf(userId));
        ArticleClient.getService(ArticleService.class).toFollow(followParams, new ToFollowCallBack<String>() {
            @Override
            public void onRequestBefore() {

            }

            // Failures and errors change nothing and show nothing, so the flag keeps its old
            // value.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                // The toast follows the state before the tap: true means it was collected, so it
                // reports the removal.
                Toast.makeText(getContext(), isFollow ? "已取消收藏" : "已收藏", Toast.LENGTH_SHORT).show();
                // Flips the stored flag from the value captured at tap time, so false becomes
                // true, then redraws that row.
                mDatas.get(position).setFollow(!isFollow);
                mAdapter.notifyItemChanged(position, mDatas.get(position));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Implemented by a host activity that wants the uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Shows a paged list of articles in a PelredorRefreshLayout and sends taps on its rows to the
 * like, comment, author and detail screens. Pull-to-refresh and load-more both write currentPage
 * into the shared params and call loadData, which queries searchArticle and collects the results
 * in mDatas. When a user is logged in, each page first goes through isBatchFollow so its rows
 * arrive with their follow flag set; either way the page is handed to the layout along with
 * currentPage. Every click handler indexes mDatas by adapter position, so mDatas has to stay in
 * step with the rows shown.
 */
package com.pelredor.android.informationlibrary.fragment.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.BatchCheckFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.BasePage;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.adnroid.infomationhttplibrary.param.BatchFollowParams;
import com.pelredor.adnroid.infomationhttplibrary.param.CommonParam;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleCommentListActivity;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.adapter.event.ImageEventAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.pelredor.android.informationlibrary.fragment.BaseFragment;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ListImageEventFragment extends BaseFragment {
    /**
     * Page number of the last request. It starts at 1, is reset to 1 on refresh, and is stepped
     * back by one when a later page fails.
     */
    private int currentPage=1;

    private ImageEventAdapter mAdapter ;
    /**
     * Every article loaded so far, in row order; the click handlers read it by adapter position.
     */
    private List<SimpleArticle> mDatas =new ArrayList<>();
    /**
     * Read from the logged-in user. doFollow parses it with Long.valueOf, so it must hold a
     * decimal number when a like is sent.
     */
    private String userId;
    /**
     * Row of the last like tap.
     */
    private int CLICK_POSITION;
    
    private PelredorRefreshLayout pelredorRefreshLayout;
    /**
     * Query sent by every loadData call. reloadData changes its filters, the listeners change its
     * page, and loadData adds the app id and isDot each time, so filters carry over across pages
     * until they are replaced.
     */
    CommonParam params = new CommonParam();
    
    public static ListImageEventFragment newInstance(CommonParams commonParams ) {
        ListImageEventFragment fragment = new ListImageEventFragment();
        initArags(commonParams, fragment);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_image_event_fragment, container, false);
    
        initData(view);
        return view;
    }
    /**
     * The filters must be set before autoRefresh, because the refresh listener sends params as
     * they stand. pelredorRefreshLayout is only assigned in initData, so this needs the view created
     * first.
     */
    public void reloadData(String tagName,String articleTypes){
        currentPage = 1;
        params.setArticleTypes(articleTypes);
        params.setTagName(tagName);
        pelredorRefreshLayout.autoRefresh();
    }
    /**
     * Wires up the layout and adapter, then sends the first request directly through loadData
     * rather than autoRefresh. userId stays null here when no user is logged in.
     */
    private void initData(View view){
        if(InfomationUIApp.userModel!=null){
            userId = InfomationUIApp.userModel.getUserId();
        }

        mAdapter = new ImageEventAdapter(getActivity());
        pelredorRefreshLayout = view.findViewById(R.id.refresh_layout);
        pelredorRefreshLayout.setAdapter(mAdapter);
        pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // mDatas is cleared when page 1 comes back, so until then it matches the old rows.
                currentPage=1;
                params.setCurrent(currentPage);
                loadData();
            }
        });
        pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; if the request fails, the callbacks
                // step it back so the same page is asked for again.
                currentPage++;
                params.setCurrent(currentPage);
                loadData();
            }
        });


        //点击点赞  评论
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Liking needs a logged-in user. userId is read again on every tap, so a login
                // that happens after the view was built is picked up.
                if (view.getId() == R.id.like_btn) {
                    if(InfomationUIApp.userModel!=null) {
                        CLICK_POSITION = position;
                        userId = InfomationUIApp.userModel.getUserId();
                        SimpleArticle item = mDatas.get(position);
                        // The article id goes through Long.valueOf. The current isFollow is passed
                        // so doFollow can pick the right toast and flip the flag when the server
                        // answers.
                        doFollow(Long.valueOf(item.getArticleId()), item.getMainTitle(), item.getCoverImage(), item.isFollow(),position);
                    }else {
                        Toast.makeText(getContext(),"请先登录",Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.comment_btn) {
                    Intent intent = new Intent(getActivity(), ArticleCommentListActivity.class);
                    SimpleArticle item = mDatas.get(position);
                    intent.putExtra("id", "" + item.getArticleId());
                    intent.putExtra("title", item.getMainTitle());
                    intent.putExtra("abs", item.getAbstracts());
                    intent.putExtra("authorName", item.getSenderName());
                    intent.putExtra("authorHead", item.getSenderHead());
                    intent.putExtra("authorId", item.getSenderId());
                    startActivity(intent);
                }else if(view.getId()==R.id.userHead){
                    // Started by action string rather than by class, so some activity must be
                    // registered under that action; only the sender id is passed.
                    Intent intent = new Intent("com.jdzapp.activity.MyDynamicActivity");
                    intent.putExtra("userId", mDatas.get(position).getSenderId());
                    startActivity(intent);
                }else if (view.getId() == R.id.viewpager||view.getId()==R.id.backgroundLayout) {
                    Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                    intent.putExtra("id", "" + mDatas.get(position).getArticleId());
                    getContext().startActivity(intent);
                }
            }
        });


        loadData();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void loadData() {
        // Set on every call because params is shared; the page and filter values already in it are
        // sent as they stand.
        params.setAppId(InfomationUIApp.APP_ID);
        params.setIsDot(1);
        ArticleClient.getService(ArticleService.class).searchArticle(params, new ArticleListCallBack<BasePage<SimpleArticle>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure", "" + request.toString());
                // A failed next page is asked for again on the next load-more.
                if (currentPage > 1) currentPage--;
                pelredorRefreshLayout.onError();
            }

            @Override
            public void onSuccess(Response response, BasePage<SimpleArticle> data) {
                // Records are added to mDatas at once, but the rows only appear when
                // pelredorRefreshLayout.onSuccess runs. Page 1 replaces the list.
                if (currentPage == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(data.getRecords());
                // When a user is logged in, the rows are not shown yet: isBatchFollow marks the
                // followed ones and then hands the page to the layout.
                if(InfomationUIApp.userModel!=null){
                    isBatchFollow(data);
                }else {
                    pelredorRefreshLayout.onSuccess(data.getRecords(), currentPage);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("onError", "" + response.toString());
                // Same rollback as onFailure, so an error answer and a network failure leave
                // currentPage in the same state.
                if (currentPage > 1) currentPage--;
                pelredorRefreshLayout.onError();
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }
    /**
     * Sends one follow request for an article with classifyType 4, its title and its cover. The
     * same request is sent whether or not the article is already followed; the toast and the new
     * flag depend only on isFollow. Failure and error answers do nothing, so the row keeps its old
     * state and no toast appears.
     */
    private void doFollow(Long operateId,String operateTitle,String operateImage,final boolean isFollow, final int position) {
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyType(4);
        params.setOperateId(operateId);
        params.setOperateImage(operateImage);
        params.setOperateTitle(operateTitle);
        params.setUserId(Long.valueOf(userId));

        ArticleClient.getService(ArticleService.class).toFollow(params, new ToFollowCallBack<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String s) {
                Log.e("toFollow", s);
                // After the screen is left there is no context for the toast.
                if (getContext() == null) {
                    return;
                }
                // isFollow is the state before the tap: false gives the followed toast, true gives
                // the unfollowed one.
                if(!isFollow){
                    Toast.makeText(getContext(),"已收藏",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(),"已取消收藏",Toast.LENGTH_SHORT).show();
                }
                // position was fixed at tap time; the flipped flag is written to the record at
                // that index of mDatas, and only that row is redrawn.
                mDatas.get(position).setFollow(!isFollow);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }
    /**
     * Asks the server which articles in one page the user follows, then shows the page. Every
     * callback ends in pelredorRefreshLayout.onSuccess, so a failed check still shows the rows,
     * just without follow marks.
     */
    private void isBatchFollow(final BasePage<SimpleArticle> data) {
        StringBuffer sb = new StringBuffer();
        for (SimpleArticle obj : data.getRecords()) {
            sb.append("" + obj.getArticleId());
            sb.append(",");
        }
        // The ids were joined with a trailing comma, which is trimmed here: ids 5 and 9 give
        // "5,9," and then "5,9". An empty page gives "" and skips the trim.
        String mainIds = sb.toString();
        if (mainIds.lastIndexOf(",") != -1) {
            mainIds = mainIds.substring(0, mainIds.lastIndexOf(","));
        }
        BatchFollowParams param = new BatchFollowParams();
        param.setAppId(InfomationUIApp.APP_ID);
        param.setMainId("" + mainIds);
        param.setClassifyType("4");
        ArticleClient.getService(ArticleService.class).isBatchFollow(param, new BatchCheckFollowCallBack<Map<String, Boolean>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                pelredorRefreshLayout.onSuccess(data.getRecords(),currentPage);
            }
            @Override
            public void onSuccess(Response response, Map<String, Boolean> stringBooleanMap) {
                // Map keys are article ids as strings. Only an entry whose value is true sets the
                // flag; nothing here sets it to false. These records are the same objects already
                // added to mDatas, so marking them also updates the list the click handlers read.
                if (stringBooleanMap != null) {
                    for (SimpleArticle obj : data.getRecords()) {
                        if (stringBooleanMap.containsKey("" + obj.getArticleId()))
                            if (stringBooleanMap.get("" + obj.getArticleId()))
                                obj.setFollow(true);
                    }
                    pelredorRefreshLayout.onSuccess(data.getRecords(),currentPage);
                } else {
                    pelredorRefreshLayout.onSuccess(data.getRecords(),currentPage);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                pelredorRefreshLayout.onSuccess(data.getRecords(),currentPage);
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * Passes back navigation on to the hosting activity.
     */
    public void onButtonPressed() {
        getActivity().onBackPressed();
    }
    

}

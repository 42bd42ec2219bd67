/*
 * Shows one of three kinds of locally cached drafts, chosen by the tab index given to newInstance:
 * 0 lists whole-house drafts, 1 article drafts and 2 image drafts, each read as a list from its
 * own ACache key. The list is reversed in place for display, and a row tap opens the matching
 * editor activity with that draft as a Serializable extra. A delete finds the draft by cacheKey,
 * removes it, and writes the list back to the cache in stored order. initData runs from
 * onCreateView and again on every onResume, each time building a new adapter from the cache.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.we.swipe.helper.WeSwipe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.adnroid.infomationhttplibrary.param.house.WholeHouseParams;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.NewArticleActivity;
import com.pelredor.android.informationlibrary.activity.PublishArticleActivity;
import com.pelredor.android.informationlibrary.activity.house.HouseMainActivity;
import com.pelredor.android.informationlibrary.adapter.house.DraftArticleAdapter;
import com.pelredor.android.informationlibrary.adapter.house.DraftImageAdapter;
import com.pelredor.android.informationlibrary.adapter.house.DraftWholeHouseAdapter;
import com.pelredor.android.informationlibrary.utils.cache.ACache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 草稿列表
 */
public class DraftListFragment extends BaseFragment {


    private static final String ARG_SECTION_NUMBER = "section_number";
    DraftWholeHouseAdapter mAdapter;
    List<WholeHouseParams>mDatas=new ArrayList<>();
    DraftArticleAdapter articleAdapter;
    DraftImageAdapter imageAdapter;
    ACache aCache;
    int textIndex=0;

    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerViewSmart;
    public DraftListFragment() {
        // Required empty public constructor
    }


    public static DraftListFragment newInstance(int index) {
        DraftListFragment fragment = new DraftListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment.onCreate also unpacks this Bundle, which holds only the section number, so
        // its query fields read as 0 or null.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives 0, so the whole-house list is the default; an index outside 0 to
            // 2 leaves the RecyclerView without an adapter.
            textIndex = getArguments().getInt(ARG_SECTION_NUMBER,0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_draft_list, container, false);
        // The cache is fetched before initData, which reads from it.
        aCache=ACache.get(getContext());
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        recyclerViewSmart = view.findViewById(R.id.recyclerview);
        recyclerViewSmart.setLayoutManager(new LinearLayoutManager(getContext()));
        //为RecyclerView滑动删除
        WeSwipe.attach(recyclerViewSmart);

    }

    private void initData() {

        // Each branch creates a new adapter, so a repeat call from onResume replaces the old one
        // instead of appending duplicate rows.
        if (textIndex==0){
            mAdapter = new DraftWholeHouseAdapter();
            recyclerViewSmart.setAdapter(mAdapter);
            mAdapter.bindToRecyclerView(recyclerViewSmart);
            // A null result means the cache has no entry under this key, and the empty view is
            // shown instead.
            ArrayList houseList=(ArrayList) aCache.getAsObject("whole_house_list");
            if (houseList!=null&&!houseList.isEmpty()){
                // Reversed in place, so houseList itself is in display order and click and delete
                // positions match it. Example: cached A, B, C is shown as C, B, A.
                Collections.reverse(houseList);
                mAdapter.addData(houseList);
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent =new Intent(getContext(),HouseMainActivity.class);
                        // The adapter position indexes houseList directly, since both hold the
                        // same order.
                        intent.putExtra("WholeHouseParams",(Serializable)houseList.get(position));
                        getContext().startActivity(intent);
                    }
                });

                // This callback is registered only when the cache returned drafts.
                mAdapter.setClickDelete(new DraftWholeHouseAdapter.ClickDelete() {
                    @Override
                    public void onDelete(int pos, String cacheKey) {
                        // The match is made on cacheKey rather than on pos. isPos counts the items
                        // checked before the match, and a key with no match leaves everything
                        // unchanged.
                        if (cacheKey!=null){
                            boolean isHas=false;
                            int isPos=0;
                            for (WholeHouseParams w:(ArrayList<WholeHouseParams>)houseList) {
                                if (cacheKey.equals(w.getCacheKey())){
                                    isHas=true;
                                    break;
                                }
                                isPos++;
                            }
                            if (isHas){
                                houseList.remove(isPos);
                                mAdapter.replaceData(houseList);
                                // The cache keeps stored order, so the list is reversed back
                                // before saving and then reversed again to stay in display order.
                                // Example: with C, B, A shown and B deleted, C, A remains; the
                                // cache receives A, C, and the list returns to C, A.
                                Collections.reverse(houseList);
                                aCache.put("whole_house_list",houseList);
                                Collections.reverse(houseList);
                            }
                        }
                    }
                });
            }else {
                mAdapter.setEmptyView(R.layout.ar_empty_view);
            }

        }else if(textIndex==1){

            articleAdapter = new DraftArticleAdapter();
            recyclerViewSmart.setAdapter(articleAdapter);
            articleAdapter.bindToRecyclerView(recyclerViewSmart);
            // Article drafts follow the same flow under the "article_list" key and open in
            // NewArticleActivity.
            ArrayList articles=(ArrayList) aCache.getAsObject("article_list");
            if (articles!=null&&!articles.isEmpty()){
                Collections.reverse(articles);
               articleAdapter.addData(articles);
                articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent =new Intent(getContext(),NewArticleActivity.class);
                        intent.putExtra("article",(Serializable)articles.get(position));
                        // The extra "flag" with value 1 is sent only when an article draft is
                        // opened from this list.
                        intent.putExtra("flag",1);
                        getContext().startActivity(intent);
                    }
                });

            }else {
                articleAdapter.setEmptyView(R.layout.ar_empty_view);
            }

            articleAdapter.setClickDelete(new DraftArticleAdapter.ClickDelete() {
                @Override
                public void onDelete(int pos, String cacheKey) {
                    if (cacheKey!=null){
                        boolean isHas=false;
                        int isPos=0;
                        for (Article w:(ArrayList<Article>)articles) {
                            if (cacheKey.equals(w.getCacheKey())){
                                isHas=true;
                                break;
                            }
                            isPos++;
                        }
                        if (isHas){
                            articles.remove(isPos);
                            articleAdapter.replaceData(articles);
                            Collections.reverse(articles);
                            aCache.put("article_list",articles);
                            Collections.reverse(articles);
                        }
                    }
                }
            });

        }else if(textIndex==2){

            imageAdapter = new DraftImageAdapter();
            recyclerViewSmart.setAdapter(imageAdapter);
            imageAdapter.bindToRecyclerView(recyclerViewSmart);
            // Image drafts are AddArticleDotParams items under "image_list" and open in
            // PublishArticleActivity.
            ArrayList articles=(ArrayList) aCache.getAsObject("image_list");
            if (articles!=null&&!articles.isEmpty()){
                Collections.reverse(articles);
                imageAdapter.addData(articles);
                imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent =new Intent(getContext(),PublishArticleActivity.class);
                        intent.putExtra("article",(Serializable)articles.get(position));
                        getContext().startActivity(intent);
                    }
                });

            }else {
                imageAdapter.setEmptyView(R.layout.ar_empty_view);
            }

            imageAdapter.setClickDelete(new DraftImageAdapter.ClickDelete() {
                @Override
                public void onDelete(int pos, String cacheKey) {
                    if (cacheKey!=null){
                        boolean isHas=false;
                        int isPos=0;
                        for (AddArticleDotParams w:(ArrayList<AddArticleDotParams>)articles) {
                            if (cacheKey.equals(w.getCacheKey())){
                                isHas=true;
                                break;
                            }
                            isPos++;
                        }
                        if (isHas){
                            articles.remove(isPos);
                            imageAdapter.replaceData(articles);
                            Collections.reverse(articles);
                            aCache.put("image_list",articles);
                            Collections.reverse(articles);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the cache on resume picks up drafts saved or removed while another screen was
        // in front.
        initData();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional: a host that does not implement the interface leaves mListener
        // null, and onButtonPressed then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }

    /**
     * Optional callback for the host activity to receive interaction events
     * from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

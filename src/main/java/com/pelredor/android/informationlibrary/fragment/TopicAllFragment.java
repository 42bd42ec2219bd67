/*
 * Shows a list of topic categories beside a container holding a TopicListFragment for the chosen
 * category. initData puts a fixed first entry with id "91", starts loadData for categories under
 * parent 91, and shows the list for 91 right away; loadData appends the fetched categories after
 * that entry and builds the adapter. A row click stores the index in mPosition, redraws the list
 * and replaces the container's fragment with one for that category. type comes from the arguments
 * and is passed to each TopicListFragment as its show type.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.TopicClassifyCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.TopicClassify;
import com.pelredor.adnroid.infomationhttplibrary.param.TopicClassifyParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.TopicClassifyAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class TopicAllFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    private TopicListFragment myFragment;
    private OnFragmentInteractionListener mListener;
    ListView listView;

    private int type = 0;
    public static final String TYPE = "type";
    /**
     * Static, so the selected index is shared by every instance of this fragment.
     */
    public static int mPosition;
    private TopicClassifyAdapter adapter;
    /**
     * Backs the adapter; index 0 is always the fixed entry added in initData.
     */
    private List<TopicClassify> strs = new ArrayList<TopicClassify>();

    public static TopicAllFragment newInstance(CommonParams params,int type) {
        TopicAllFragment fragment = new TopicAllFragment();
        initArags(params,fragment);
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
            view = inflater.inflate(R.layout.fragment_topic_all, container, false);
            initData(view);
        return view;
    }

    private void initData(View view) {
        TopicClassify topicClassify = new TopicClassify();
        topicClassify.setClassifyId("91");
        topicClassify.setClassifyName("全部");
        // Clearing first keeps the fixed entry at index 0 and stops duplicates if the view is
        // created again while this fragment object lives on.
        strs.clear();
        strs.add(topicClassify);
        loadData();
        listView = view.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        myFragment = TopicListFragment.newInstance(91,type);
        // The list fragment is placed through the activity's fragment manager, not this fragment's
        // child manager.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, myFragment);
        transaction.commit();

    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // mPosition is set before notifyDataSetChanged so the redraw can use the new index.
        mPosition = position;
        adapter.notifyDataSetChanged();
        for (int i = 0; i < strs.size(); i++) {
            // classifyId is a string; Integer.valueOf throws NumberFormatException if it isn't
            // numeric, and the fixed entry gives 91.
            myFragment = TopicListFragment.newInstance(Integer.valueOf(strs.get(position).getClassifyId()),type);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, myFragment);
            transaction.commit();
        }
    }



    //加载话题数据
    void loadData() {
        TopicClassifyParams topicClassifyParams = new TopicClassifyParams();
        topicClassifyParams.setApp_key(InfomationUIApp.APP_ID);
        topicClassifyParams.setClassifyAttribution("1");
        topicClassifyParams.setClassifyType(1);
        // Parent id 91 is the same id as the fixed entry.
        topicClassifyParams.setParentId(91);

        ArticleClient.getService(ArticleService.class).loadTopicClassify(topicClassifyParams, new TopicClassifyCallBack<List<TopicClassify>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Failure and error only log; no adapter is set, so the list shows no rows, not
                // even the fixed entry, while the container still shows the list for 91.
                Log.e("onFailure", request.toString());
            }

            @Override
            public void onSuccess(Response response, List<TopicClassify> topicClassifies) {
                // Fetched categories go after the fixed entry, and a new adapter is built over
                // strs on each success.
                strs.addAll(topicClassifies);
                adapter = new TopicClassifyAdapter(getContext(), strs);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("onError", response.toString());
            }
        });

    }
}

/*
 * Builds one list of question-and-answer entries in onCreate, either from the case's saved answers
 * or from the fixed questions, and hands that same list to the adapter when the view is made. Taps
 * open the answer screen; the receiver, registered for the fragment's whole life, writes returned
 * answers into the matching entry in place and refreshes that row. getHouseData reads the list
 * back out for saving.
 */
package com.pelredor.android.informationlibrary.fragment.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.param.house.QuestionAndAnswer;
import com.pelredor.adnroid.infomationhttplibrary.param.house.WholeHouseParams;
import com.pelredor.android.informationlibrary.activity.house.QuestionDetailActivity;
import com.pelredor.android.informationlibrary.adapter.house.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The "问答" page of a whole-house case: a fixed set of questions, each answered on
 * QuestionDetailActivity. That screen sends the answer back as a local broadcast, which is
 * matched to its question by the question text.
 */
public class QAFragment extends Fragment {
    private static final String ARG_PARAM1 = "wholeHouse";
    /**
     * Only broadcasts with exactly this action reach the receiver.
     */
    private static final String ACTION_ANSWER = "com.pelredor.android.informationlibrary.activity.house.QuestionDetailActivity";
    /**
     * Each question's text also serves as its key, so the receiver would only ever update the
     * first of two identical questions.
     */
    private static final String[] QUESTIONS = {
            "房子的装修风格是什么？",
            "装修一共花了多长时间？",
            "最满意的地方是哪里？",
            "最不满意或后悔的地方是哪里？",
            "有什么装修经验想分享给大家？"
    };

    private WholeHouseParams wholeHouse;
    /**
     * Row positions in the adapter are indexes into this list, which the click handler and the
     * receiver both rely on.
     */
    private final List<QuestionAndAnswer> answers = new ArrayList<>();
    private QuestionAdapter mAdapter;

    private final BroadcastReceiver answerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            QuestionAndAnswer qa = (QuestionAndAnswer) intent.getSerializableExtra("qa");
            if (qa == null || qa.getQuestion() == null) {
                return;
            }
            // An answer whose question matches no entry is dropped without notice.
            for (int i = 0; i < answers.size(); i++) {
                if (qa.getQuestion().equals(answers.get(i).getQuestion())) {
                    // Only the answer text is replaced; the stored entry keeps its id and other
                    // fields.
                    answers.get(i).setAnswers(qa.getAnswers());
                    // Before onCreateView the adapter does not exist yet; the list is still
                    // updated, so the answer shows once the view is built.
                    if (mAdapter != null) {
                        mAdapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
    };

    public static QAFragment newInstance(WholeHouseParams wholeHouse) {
        QAFragment fragment = new QAFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, wholeHouse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wholeHouse = (WholeHouseParams) getArguments().getSerializable(ARG_PARAM1);
        }
        // Without arguments the fragment works on an empty case, whose cache key is then what new
        // entries carry.
        if (wholeHouse == null) {
            wholeHouse = new WholeHouseParams();
        }
        // A draft brings its own answers; a new case starts with the fixed questions unanswered.
        if (wholeHouse.getFhouseAnswers() != null && !wholeHouse.getFhouseAnswers().isEmpty()) {
            answers.addAll(wholeHouse.getFhouseAnswers());
        } else {
            for (String question : QUESTIONS) {
                answers.add(new QuestionAndAnswer(question, "", null, wholeHouse.getCacheKey()));
            }
        }
        // Registering here rather than in onCreateView keeps answers arriving while the view is
        // torn down; onDestroy undoes it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(answerReceiver, new IntentFilter(ACTION_ANSWER));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new QuestionAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(answers);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared answers list directly.
                QuestionAndAnswer qa = answers.get(position);
                Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
                intent.putExtra("question", qa.getQuestion());
                intent.putExtra("answer", qa.getAnswers());
                // Entries with no id send no questionId extra at all.
                if (qa.getId() != null) {
                    intent.putExtra("questionId", qa.getId());
                }
                startActivity(intent);
            }
        });
        return recyclerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the registration in onCreate, or the receiver would keep firing into a
        // destroyed fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(answerReceiver);
    }

    /**
     * The current questions and answers, blank answers included, in a params object of their own;
     * the case itself is changed only by the caller's merge.
     */
    public WholeHouseParams getHouseData() {
        WholeHouseParams data = new WholeHouseParams();
        // The list is copied but its entries are the same objects, so answers received later still
        // change what this returned.
        data.setFhouseAnswers(new ArrayList<>(answers));
        return data;
    }
}

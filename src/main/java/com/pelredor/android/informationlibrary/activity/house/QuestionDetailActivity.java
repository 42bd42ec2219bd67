/*
 * Shows one question with an editable answer, both filled from optional intent extras. Leaving the
 * screen broadcasts the edited question and answer locally, under an action named after this
 * class, for whichever screen is listening.
 */
package com.pelredor.android.informationlibrary.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelredor.adnroid.infomationhttplibrary.param.house.QuestionAndAnswer;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.BaseActivity;

/**
 * 问答详细页面
 */
public class QuestionDetailActivity extends BaseActivity{

    private TextView question;
    private EditText answer;
    private String questionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        initData();
    }

    private void initData(){
        question = (TextView)findViewById(R.id.question);
        answer = (EditText)findViewById(R.id.answer);

        Intent ent = getIntent();
        // Each extra is optional; when it is absent, the field keeps its layout default.
        if(ent.getStringExtra("question")!=null){
            question.setText(ent.getStringExtra("question"));
        }
        if(ent.getStringExtra("answer")!=null){
            answer.setText(ent.getStringExtra("answer"));
        }
        if(ent.getStringExtra("questionId")!=null){
            questionId = ent.getStringExtra("questionId");
        }

        // The on-screen back view goes through onBackPressed, so it sends the same broadcast.
        findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionDetailActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        showToast("后退");
        Intent ent = new Intent();
        ent.setAction("com.pelredor.android.informationlibrary.activity.house.QuestionDetailActivity");
        QuestionAndAnswer first = new QuestionAndAnswer(
                question.getText().toString(),
                answer.getText().toString(),
                null,
                null
        );
        ent.putExtra("qa", first);
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(ent);
        // The broadcast is sent before the screen finishes.
        super.onBackPressed();
    }
}

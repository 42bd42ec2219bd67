/*
 * Shows a plain list of question-and-answer pairs, writing each item's question and answers into
 * the two text views of one row; no child clicks are registered.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.param.house.QuestionAndAnswer;
import com.pelredor.android.informationlibrary.R;

public class QuestionAdapter extends BaseQuickAdapter<QuestionAndAnswer, BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.item_house_qa_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAndAnswer item) {
        helper.setText(R.id.question, item.getQuestion());
        helper.setText(R.id.answer, item.getAnswers());
    }
}

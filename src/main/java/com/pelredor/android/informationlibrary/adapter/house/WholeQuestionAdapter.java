/*
 * Fills the question-and-answer rows of a whole-house view, one pair per item, into questionTitile
 * and questionAnswer; it differs from QuestionAdapter only in its row layout and view ids.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.param.house.QuestionAndAnswer;
import com.pelredor.android.informationlibrary.R;

public class WholeQuestionAdapter extends BaseQuickAdapter<QuestionAndAnswer, BaseViewHolder> {

    public WholeQuestionAdapter() {
        super(R.layout.item_view_house_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionAndAnswer item) {
        helper.setText(R.id.questionTitile, item.getQuestion());
        helper.setText(R.id.questionAnswer, item.getAnswers());
    }
}

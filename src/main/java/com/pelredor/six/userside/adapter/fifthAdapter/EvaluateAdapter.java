/*
 * Binds one rating row per EvaluateModel, showing its name, icon and title with a
 * RotationRatingBar and an EditText whose changes go straight into the model through setRatingBar
 * and setContent. Rows are recycled, so the user's input is also kept in two identity maps keyed
 * by the model object. Each bind detaches the listeners left by the previous item before restoring
 * values, so a restored value is never written into another item.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.EvaluateModel;
import com.pelredor.six.userside.utils.LogUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.RotationRatingBar;

import java.util.IdentityHashMap;
import java.util.Map;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateModel, BaseViewHolder> {

    /**
     * Identity keys give two models that compare equal their own rating and text. The maps outlive
     * any single view, which lets a row scrolled back into view keep its input.
     */
    private final Map<EvaluateModel, Float> mRatings = new IdentityHashMap<>();
    private final Map<EvaluateModel, String> mContents = new IdentityHashMap<>();

    public EvaluateAdapter(){
        super(R.layout.evaluate_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EvaluateModel item) {
        TextView textView = helper.getView(R.id.text);
        textView.setText(item.getName() + "评价");
        ImageView imageView = helper.getView(R.id.image_type);
        ImageLoader.loadImage(mContext,item.getImg(),imageView,R.mipmap.bg_cws);
        helper.setText(R.id.discount_titile,item.getMonickerName());
        RotationRatingBar baseRatingBar = helper.getView(R.id.ratingBar);
        // A row the user has not rated shows five stars and stores 5 in the model, so the model matches
        // the bar even if the user never touches it.
        baseRatingBar.setOnRatingChangeListener(null);
        Float rating = mRatings.get(item);
        float shown = rating != null ? rating : 5f;
        baseRatingBar.setRating(shown);
        // The cast truncates, so a restored rating of 3.5 is stored in the model as 3.
        item.setRatingBar((int) shown);

        final EditText editText = helper.getView(R.id.evaluate);
        // Main type 1 hides the comment box and every other type shows it; both branches set
        // visibility, so a recycled view never keeps the other state.
        switch (item.getMainType()){
            case 1:
                editText.setVisibility(View.GONE);
                break;
             default:
                 editText.setVisibility(View.VISIBLE);
        }

        // The watcher from the last bind is kept as a view tag under R.id.evaluate. Removing it
        // before setText stops the restored text from reaching the previous item.
        Object oldWatcher = editText.getTag(R.id.evaluate);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        String content = mContents.get(item);
        editText.setText(content != null ? content : "");
        // The watcher is attached only after setText, so restoring text does not call setContent;
        // the model gets content once the user edits.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContents.put(item, s.toString());
                item.setContent(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.evaluate, watcher);

        baseRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float v) {
                LogUtils.e("baseRatingBar"+baseRatingBar);
                LogUtils.e("v"+v);
                mRatings.put(item, v);
                item.setRatingBar((int) v);
            }
        });

    }
}

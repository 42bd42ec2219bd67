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

/**
 * Binds one rating row per EvaluateModel. The row writes the user's text and star choice back into
 * that model, so the model holds what will be submitted.
 */
public class EvaluateAdapter extends BaseQuickAdapter<EvaluateModel, BaseViewHolder> {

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
        // Every bind resets the bar to five stars and stores 5 in the model, so the model matches
        // the bar even if the user never touches it.
        baseRatingBar.setRating(5f);
        item.setRatingBar(5);

        final EditText editText = helper.getView(R.id.evaluate);
        // Only mainType 1 hides the text box; any other value shows it.
        switch (item.getMainType()){
            case 1:
                editText.setVisibility(View.GONE);
                break;
             default:
                 editText.setVisibility(View.VISIBLE);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the model's content equal to the box's full current text after each edit.
                item.setContent(s.toString());
            }
        });

        baseRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float v) {
                LogUtils.e("baseRatingBar"+baseRatingBar);
                LogUtils.e("v"+v);
                // The rating is cast to int, so a half step such as 3.5 is stored as 3.
                item.setRatingBar((int) v);
            }
        });

    }
}

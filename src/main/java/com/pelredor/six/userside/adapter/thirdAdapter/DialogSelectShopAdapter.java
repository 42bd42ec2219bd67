/*
 * Lists candidate shops in a selection dialog. Each item's extension string is parsed as JSON into
 * a FlPublishListItemModel, which supplies the logo, name, distance and merchant id. The adapter
 * also serves as the view of an EvaluatePresenter: each bind creates a helper instance, points its
 * grade field at the row's grade TextView and requests that merchant's score. scoreLoadItemSuccess
 * on that helper then writes the formatted average. The contract's other callbacks do nothing.
 */
package com.pelredor.six.userside.adapter.thirdAdapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.FlPublishListItemModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.presenter.EvaluatePresenter;

import java.text.DecimalFormat;
import java.util.List;

public class DialogSelectShopAdapter extends BaseQuickAdapter<DialogPopSelectShopModel,BaseViewHolder> implements EvaluateContract.View {
     /**
      * The grade view of the instance that sent the score request. It is assigned only on the
      * helper instances created in convert.
      */
     TextView grade;
    /**
     * Each instance has its own presenter. The constructor registers that instance as the
     * presenter's view, so a reply reaches the instance that asked.
     */
    EvaluatePresenter evaluatePresenter = new EvaluatePresenter();
    public DialogSelectShopAdapter() {
        super(R.layout.dialog_pop_window_select_shop_item);
        evaluatePresenter.takeView(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DialogPopSelectShopModel model) {
        // Registers select_shop as a clickable child, so the host's child-click listener receives
        // the shop tap.
        baseViewHolder.addOnClickListener(R.id.select_shop);
        // The extension is parsed on every bind. When parsing yields null, no score request is
        // sent and none of the views below are set.
        FlPublishListItemModel data = JSON.parseObject(model.getExtension(), FlPublishListItemModel.class);
        if (data != null) {
            // One score request is sent per bind, keyed by the shop's merchant id. The reply names
            // no shop, so each row asks through an adapter of its own whose grade is this row's.
            DialogSelectShopAdapter row = new DialogSelectShopAdapter();
            row.grade = baseViewHolder.getView(R.id.grade);
            row.evaluatePresenter.scoreLoadItem(Apis.BASE_URL_COMMENT + "v1/comment/cmScore/loadItem", "10010013", "1", data.getMerchantId() + "");
        }
        ImageView imageview = baseViewHolder.getView(R.id.imageview);
        if (data != null) {
            // A null logo falls back to the logo_seller resource.
            if(data.getWorkLogo()==null){
                ImageLoader.loadImage(mContext, R.mipmap.logo_seller, imageview);
            }else {
                ImageLoader.loadImage(mContext, data.getWorkLogo(), imageview);
            }
            // An empty name is checked first because substring(0,1) below needs at least one
            // character. A merchant id of 0 shows only the name's first character followed by a
            // fixed suffix.
            if(TextUtils.isEmpty(data.getWorkName())){
                baseViewHolder.setText(R.id.shop_name,"--");
            }else if(data.getMerchantId() == 0){
                baseViewHolder.setText(R.id.shop_name,data.getWorkName().substring(0,1)+"技术");
            }else {
                baseViewHolder.setText(R.id.shop_name, data.getWorkName());
            }

            // Both the name and the distance must be present. For example, name "A" with distance
            // "1.2" shows "A距您1.2km".
            if(TextUtils.isEmpty(data.getWorkName())||TextUtils.isEmpty(data.getDistance())){
                baseViewHolder.setText(R.id.loction,"--");
            }else {
                baseViewHolder.setText(R.id.loction, data.getWorkName() + "距您" + data.getDistance() + "km");
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void onErrorInfo(String msg, int code) {

    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> list) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> list) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel model) {
        // The pattern keeps one decimal place and at least one integer digit, so an average of
        // 4.26 is shown as "4.3".
        DecimalFormat df = new DecimalFormat("######0.0");
            // A null model shows the "--" placeholder instead of a number.
            if (model != null) {
                grade.setText ("评分：" + df.format (model.getAverageScore ()) + "分");
            } else {
                grade.setText ("评分：--分");
            }

    }

    @Override
    public void scoreAddSuccess(StringModel model) {

    }

    @Override
    public void scoreAddOrderSuccess(StringModel model) {

    }

    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> list) {

    }

    @Override
    public void commonProcessSuccess(StringModel model) {

    }
}

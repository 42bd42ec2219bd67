/*
 * Binds shopping-cart rows of two kinds through BaseMultiItemQuickAdapter: type 0 is a product row
 * with quantity controls, a selection toggle, a delete control and a weighing-rules hint, and type
 * 1 is a row of four fixed remote images. A quantity change from the minus or plus button, or from
 * leaving the amount field, is clamped, written into the matching element of getData(), and sent
 * to the server with ShoppingServcie.shoppingCartsUpdata. If that request fails or errors,
 * restoreCount puts back the count captured before the change. Each of these actions also reports
 * the row position and the view that triggered it to an optional OnNotifiChanged listener. A
 * selected row (isClicked) is locked: both buttons return early and the amount field is disabled.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.view.CommonDialog;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ShoppingCartsUpdataCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;
import com.pelredor.android.shoppingokhttplibrary.param.ShoppingCartsUpdataParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Each ShoppingCartsListModel supplies its own getItemType(), and that value picks the layout
 * registered in the constructor. convert reattaches every listener on each bind, so a recycled
 * row's handlers always act on the item it shows now.
 */
public class ShoppingCartItemListAdapter extends BaseMultiItemQuickAdapter<ShoppingCartsListModel,BaseViewHolder> {
    /**
     * May be null; every call site checks it before calling onChanged.
     */
    private OnNotifiChanged onNotifiChanged;

    public OnNotifiChanged getOnNotifiChanged() {
        return onNotifiChanged;
    }

    public void setOnNotifiChanged(OnNotifiChanged onNotifiChanged) {
        this.onNotifiChanged = onNotifiChanged;
    }
    boolean isRedact;
    /**
     * The data list is passed to the base adapter and becomes getData()/mData, which every handler
     * below reads and mutates in place.
     */
    public ShoppingCartItemListAdapter(List<ShoppingCartsListModel> data,boolean isRedact) {
        super(data);
        this.isRedact=isRedact;
        // Item type 0 uses the product layout and type 1 the image layout; any other type value
        // has no layout registered here.
        addItemType(0, R.layout.shopping_cart_list_item);
        addItemType(1,R.layout.shopping_cart_list_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartsListModel item) {
        // Only types 0 and 1 bind anything; other types fall through the switch with nothing set.
        switch (item.getItemType()) {
            case 0:
                // INVISIBLE rather than GONE keeps the space of the weight marker and help icon,
                // so rows line up whether or not the goods are sold by weight.
                if (item.getIsWeightGoods()==0){
                    helper.getView(R.id.isWeigh).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.issueImageview).setVisibility(View.INVISIBLE);
                }else {
                    helper.getView(R.id.isWeigh).setVisibility(View.VISIBLE);
                    helper.getView(R.id.issueImageview).setVisibility(View.VISIBLE);
                    // The help icon opens a single-button CommonDialog titled with the weighing
                    // rules; both callbacks only dismiss it.
                    helper.getView(R.id.issueImageview).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final CommonDialog dialog = new CommonDialog(mContext);
                            dialog.setTitle("称重规则")
                                    .setSingle(true)
                                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onNegtiveClick() {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    });
                }
                // These three views are captured as finals so the anonymous listeners below can
                // read and rewrite the field shown in this row.
                final Button btnDecrease = helper.getView(R.id.btnDecrease);
                final EditText etAmount = helper.getView(R.id.etAmount);
                etAmount.setText(item.getCommodityCount() + "");
                final Button btnIncrease = helper.getView(R.id.btnIncrease);
                // The typed quantity is committed only when the field loses focus, not on each
                // keystroke.
                etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Nothing is sent while the field gains focus; only the losing edge runs
                        // the clamp and the update request.
                        if (!hasFocus) {
                            // The row's item is found by equals over the whole list, and the found
                            // index i is the position reported to the listener.
                            for (int i = 0; i < getData().size(); i++) {
                                if (getData().get(i).equals(item)) {
                                    // Captured before clamping so a failed request can roll back
                                    // to the count the server last accepted.
                                    final int oldCount = getData().get(i).getCommodityCount();
                                    // Clamp rules: empty or zero/negative input becomes 1, input
                                    // above stock becomes the stock, and anything else is kept.
                                    // With stock 10, typing "25" stores 10, and typing "0" stores
                                    // 1.
                                    if (TextUtils.isEmpty(etAmount.getText().toString())) {
                                        getData().get(i).setCommodityCount(1);
                                        etAmount.setText(getData().get(i).getCommodityCount() + "");
                                    } else if (Integer.valueOf(etAmount.getText().toString()) <= 0) {
                                        getData().get(i).setCommodityCount(1);
                                        etAmount.setText(getData().get(i).getCommodityCount() + "");
                                    } else if (Integer.valueOf(etAmount.getText().toString()) > getData().get(i).getCommodityStock()) {
                                        getData().get(i).setCommodityCount(getData().get(i).getCommodityStock());
                                        etAmount.setText(getData().get(i).getCommodityCount() + "");
                                    } else {
                                        getData().get(i).setCommodityCount(Integer.valueOf(etAmount.getText().toString()));
                                    }
                                    // Sends the clamped count from the model, which at this point
                                    // matches the text in the field.
                                    ShoppingCartsUpdataParam shoppingCartsUpdataParam = new ShoppingCartsUpdataParam();
                                    shoppingCartsUpdataParam.setCount(getData().get(i).getCommodityCount() + "");
                                    ShoppingClient.getService(ShoppingServcie.class).shoppingCartsUpdata(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,
                                            getData().get(i).getId(), shoppingCartsUpdataParam, new ShoppingCartsUpdataCallBack<GetCouponsModel>() {
                                                @Override
                                                public void onRequestBefore() {

                                                }

                                                // onFailure and onError roll back the same way;
                                                // onSuccess and onRequestBefore leave the new count
                                                // as is.
                                                @Override
                                                public void onFailure(Request request, Exception e) {
                                                    restoreCount(item, etAmount, oldCount);
                                                }

                                                @Override
                                                public void onSuccess(Response response, GetCouponsModel getCouponsModel) {

                                                }

                                                @Override
                                                public void onError(Response response, int errorCode, Exception e) {
                                                    restoreCount(item, etAmount, oldCount);
                                                }
                                            });
                                    // Here the listener is told after the request is issued and
                                    // gets the amount field as the view, unlike the buttons, which
                                    // notify first and pass themselves.
                                    if (onNotifiChanged != null) {
                                        onNotifiChanged.onChanged(i, etAmount);
                                    }
                                }
                            }
                        }

                    }
                });
                // Decreasing never goes below 1 and never sends a request for a selected row or an
                // empty field.
                btnDecrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A selected row is locked, matching the disabled amount field set further
                        // down in convert.
                        if (item.isClicked()) {
                            return;
                        }
                        if (TextUtils.isEmpty(etAmount.getText().toString())) {
                            return;
                        }
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i).equals(item)) {
                                // Saved before the decrement so restoreCount can undo it if the
                                // server refuses.
                                final int oldCount = getData().get(i).getCommodityCount();
                                // Text "1" or lower is pinned to 1, while text "4" becomes 3 in
                                // both the model and the field.
                                if (Integer.valueOf(etAmount.getText().toString()) <= 1) {
                                    etAmount.setText("1");
                                    getData().get(i).setCommodityCount(1);
                                } else {
                                    getData().get(i).setCommodityCount(Integer.valueOf(etAmount.getText().toString()) - 1);
                                    etAmount.setText((Integer.valueOf(etAmount.getText().toString()) - 1) + "");
                                }
                                // The listener is told right after the local change, before the
                                // server has answered.
                                if (onNotifiChanged != null) {
                                    onNotifiChanged.onChanged(i, v);
                                }
                                // The count is read back from the updated text, so it is the value
                                // just written, for example "3".
                                ShoppingCartsUpdataParam shoppingCartsUpdataParam = new ShoppingCartsUpdataParam();
                                shoppingCartsUpdataParam.setCount(String.valueOf(Integer.valueOf(etAmount.getText().toString())));
                                ShoppingClient.getService(ShoppingServcie.class).shoppingCartsUpdata(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,
                                        getData().get(i).getId(), shoppingCartsUpdataParam, new ShoppingCartsUpdataCallBack<GetCouponsModel>() {
                                            @Override
                                            public void onRequestBefore() {

                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {
                                                restoreCount(item, etAmount, oldCount);
                                            }

                                            @Override
                                            public void onSuccess(Response response, GetCouponsModel getCouponsModel) {

                                            }

                                            @Override
                                            public void onError(Response response, int errorCode, Exception e) {
                                                restoreCount(item, etAmount, oldCount);
                                            }
                                        });
                            }
                        }
                    }
                });
                // Increasing is refused with a stock toast once the field already shows the full
                // stock, and it follows the same lock, empty check and rollback as decrease.
                btnIncrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isClicked()) {
                            return;
                        }
                        if (TextUtils.isEmpty(etAmount.getText().toString())) {
                            return;
                        }
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i).equals(item)) {
                                final int oldCount = getData().get(i).getCommodityCount();
                                // With stock 5, text "5" shows the toast and returns before any
                                // model change, listener call or request.
                                if (getData().get(i).getCommodityStock() <= Integer.valueOf(etAmount.getText().toString())) {
                                    Toast.makeText(mContext, "该商品库存不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (Integer.valueOf(etAmount.getText().toString()) > getData().get(i).getCommodityStock()) {
                                    getData().get(i).setCommodityCount(getData().get(i).getCommodityStock());
                                    etAmount.setText(getData().get(i).getCommodityStock() + "");
                                } else {
                                    // With stock 5, text "4" becomes 5 in both the model and the
                                    // field.
                                    getData().get(i).setCommodityCount(Integer.valueOf(etAmount.getText().toString()) + 1);
                                    etAmount.setText((Integer.valueOf(etAmount.getText().toString()) + 1) + "");
                                }
                                if (onNotifiChanged != null) {
                                    onNotifiChanged.onChanged(i, v);
                                }
                                ShoppingCartsUpdataParam shoppingCartsUpdataParam = new ShoppingCartsUpdataParam();
                                // Sends the incremented count, which is the text just written.
                                shoppingCartsUpdataParam.setCount(String.valueOf(Integer.valueOf(etAmount.getText().toString())));
                                ShoppingClient.getService(ShoppingServcie.class).shoppingCartsUpdata(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,
                                        getData().get(i).getId(), shoppingCartsUpdataParam, new ShoppingCartsUpdataCallBack<GetCouponsModel>() {
                                            @Override
                                            public void onRequestBefore() {

                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {
                                                restoreCount(item, etAmount, oldCount);
                                            }

                                            @Override
                                            public void onSuccess(Response response, GetCouponsModel getCouponsModel) {

                                            }

                                            @Override
                                            public void onError(Response response, int errorCode, Exception e) {
                                                restoreCount(item, etAmount, oldCount);
                                            }
                                        });
                            }
                        }
                    }
                });
                // A non-null type marks promotional goods, whose stock label uses the promotion
                // wording; other goods get the plain stock label.
                if (item.getType() != null) {//活动商品
                    helper.setText(R.id.stock, "活动库存："+item.getCommodityStock());
                } else {//普通商品
                    helper.setText(R.id.stock, "库存："+item.getCommodityStock());
                }
                IconFontTextview roundImageView = helper.getView(R.id.roundeIconItem);
                ImageView shoppingImageView = helper.getView(R.id.shoppingImageViewItem);

                helper.setText(R.id.shopName, item.getCommodityName());
                Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(shoppingImageView);
                // The selected state drives both the checkbox glyph and its colour, and it locks
                // the amount field against typing.
                if (item.isClicked()) {
                    roundImageView.setTextColor(ContextCompat.getColor(mContext, R.color.redA41));
                    roundImageView.setText(R.string.round_checke657);
                    etAmount.setEnabled(false);
                } else {
                    roundImageView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    roundImageView.setText(R.string.rounde6d7);
                    etAmount.setEnabled(true);
                }
                helper.setText(R.id.specificationTextView, item.getCommoditySkuName());
                // Prices are held in the smallest currency unit, so 1999 displays as "¥19.99".
                helper.setText(R.id.priceTextView, "¥" + item.getCommodityPrice() / 100.0);

                // Delete only reports the row to the listener with this view; removing the item is
                // left to the listener.
                helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stays 0 when no element equals item; with duplicates the last matching
                        // index wins, since the loop does not stop early.
                        int position=0;
                        for (int i = 0; i < getData().size(); i++) {
                            if (mData.get(i).equals(item)){
                                position=i;
                            }
                        }
                        if (onNotifiChanged != null) {
                            onNotifiChanged.onChanged(position, v);
                        }

                    }
                });

                // Toggles the row's selection, checking publish status, stock and purchase limit
                // only when selecting.
                helper.getView(R.id.roundeIconItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 输入框获取焦点
                         */
                        etAmount.setFocusable(false);
                        // Toggling focusable off and on, enabling touch-mode focus and then
                        // requesting focus moves focus into this row's amount field.
                        etAmount.setFocusable(true);
                        etAmount.setFocusable(true);
                        etAmount.setFocusableInTouchMode(true);
                        // Any other field that held focus loses it here, so its focus listener
                        // commits its typed count before the selection changes.
                        etAmount.requestFocus();
                        int position=0;
                        for (int i = 0; i < getData().size(); i++) {
                            if (mData.get(i).equals(item)) {
                                // Deselecting is always allowed; selecting goes through the three
                                // checks below, and each failed check returns without notifying
                                // the listener.
                                if (getData().get(i).isClicked()) {
                                    getData().get(i).setClicked(false);
                                } else {
                                    // An item that is not published shows the delisted toast and
                                    // cannot be selected.
                                    if (!getData().get(i).isPublishStatus()) {//判断是否下架
                                        Toast.makeText(mContext, "该商品已下架", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // If the count already exceeds stock, selection is refused;
                                    // for example, count 6 with stock 5 is refused.
                                    if(getData().get(i).getCommodityStock()<getData().get(i).getCommodityCount()){//判断商品库存
                                        Toast.makeText(mContext, "该商品库存不足", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Selection also needs at least saleNumber units; with
                                    // saleNumber 3 and count 2, the toast names the limit 3 and
                                    // selection is refused.
                                    if(getData().get(i).getCommodityCount()<getData().get(i).getSaleNumber()){//判断限购数量
                                        Toast.makeText(mContext, "该商品限购"+getData().get(i).getSaleNumber()+"件", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    getData().get(i).setClicked(true);
                                }
                                // Rebinds every row so the checkbox glyph, colour and amount-field
                                // enabled state reflect the new flag.
                                notifyDataSetChanged();
                                position=i;
                            }
                        }

                        // Reports the last toggled position, or 0 if nothing matched.
                        if (onNotifiChanged != null) {
                            onNotifiChanged.onChanged(position, v);
                        }
                    }
                });
                break;
            // The image row ignores the item's fields and always loads the same four remote images
            // with Glide.
            case 1:
                CustomRoundAngleImageView customImg = helper.getView(R.id.customImage);
                ImageView orderImgOne = helper.getView(R.id.order_oneImg);
                ImageView orderImgTwo = helper.getView(R.id.order_twoImg);
                ImageView orderImgThree = helper.getView(R.id.order_threeImg);
                Glide.with(mContext).load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2232417949,3927476797&fm=11&gp=0.jpg").into(customImg);
                Glide.with(mContext).load("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1582377354,2201176904&fm=11&gp=0.jpg").into(orderImgOne);
                Glide.with(mContext).load("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3942079459,1712932847&fm=26&gp=0.jpg").into(orderImgTwo);
                Glide.with(mContext).load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2232417949,3927476797&fm=11&gp=0.jpg").into(orderImgThree);
                break;
        }
    }
    /**
     * Puts back the count the server still holds after it did not take a change, and says so.
     */
    private void restoreCount(ShoppingCartsListModel item, EditText etAmount, int oldCount) {
        // Both the model and the visible field go back to the pre-change count, so the row shows
        // what the server still holds.
        item.setCommodityCount(oldCount);
        etAmount.setText(oldCount + "");
        Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();
    }
    /**
     * The view argument tells the host which control fired: the minus or plus button, the amount
     * field, the delete view or the selection icon.
     */
    public  interface  OnNotifiChanged{
        void onChanged(int position,View view);
    }
}

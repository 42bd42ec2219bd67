/*
 * Shows a popup for choosing a product's spec options and quantity, then either adds the matching
 * SKU to the cart through a ShoppingCartPresenter or opens the order screen with its details. The
 * constructor fills the view from the goods model, resets every option to state 1 (unselected) and
 * hands the spec groups to the adapter. Each option tap runs the adapter callback, which switches
 * that option's state and calls RemoveList1; it narrows the SKUs via RemoveList, shows stock,
 * price and the chosen spec once every group has a choice, and marks options no remaining SKU
 * holds as state 3. The host activity is dimmed while the popup is open and restored on dismiss or
 * confirm. Presenter results come back through the ShoppingCartContract.View callbacks, where only
 * a successful cart add shows anything.
 */
package com.pelredor.six.userside.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.view.AmountView;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.ServiceXiaDanActivity;
import com.pelredor.six.userside.adapter.fourthAdapter.GoodPopupwindowAdapter;
import com.pelredor.six.userside.contract.ShoppingCartContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.ShopCartModel;
import com.pelredor.six.userside.model.ShoppingCartAddModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.ShoppingCartPresenter;
import com.pelredor.six.userside.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoodSizePopupwindow extends PopupWindow implements ShoppingCartContract.View{
    private final View view;
    private final View minusView;
    private final View addView;
    private Context mContext;
    /**
     * Set only by the AmountView change listener; sent as the quantity for both the cart add and
     * the order screen.
     */
    private int commodityCount;
    RecyclerView recyclerview;
    ImageView popShopImg;
    TextView popShopMoney,guige;//价格
    /**
     * Holds the goods price at first, then the chosen SKU's raw itemPrice once every group has a
     * selection.
     */
    String price;//价格
    TextView popShopCount;//库存
    AmountView mAmountView;
    GoodPopupwindowAdapter mAdapter;//规格可选
    LoadGoodsByIdModel  data;
    /**
     * Working copy of the goods' SKUs, refilled on each option tap and narrowed in RemoveList1 to
     * decide which options in other groups stay selectable.
     */
    List<LoadGoodsByIdModel.SpecsSkuBean> list1=new ArrayList<>();
    ShoppingCartPresenter mPresenter;
    /**
     * @param context  上下文
     * @param onClickListener 点击事件
     */
    public GoodSizePopupwindow(Activity mActivity, Context context, View.OnClickListener onClickListener, LoadGoodsByIdModel data, final int type) {
        view = LayoutInflater.from(context).inflate(R.layout.popupwindow_goods_rule, null,false);
        this.data = data;
        mContext = context;
        // Dims the host window to 0.618 alpha while the popup is open; the dismiss listener and
        // the confirm button set it back to 1.
        bgAlpha(0.618f,mActivity);
        mPresenter=new ShoppingCartPresenter();
        // Registers this popup as the presenter's view, so the add-to-cart result arrives in
        // shoppingCartAddSuccess.
        mPresenter.takeView(this);
        minusView = view.findViewById(R.id.goodsRule_minusRelative);
        addView = view.findViewById(R.id.goodsRule_addRelative);
        recyclerview  = view.findViewById(R.id.recyclerview);
        TextView numTv = view.findViewById(R.id.goodsRule_numTv);
        popShopImg = view.findViewById(R.id.pop_shop_img);
        popShopMoney = view.findViewById(R.id.pop_shop_money);
        guige = view.findViewById(R.id.guige);
        // Shows the goods-level price until a full selection replaces it with the chosen SKU's
        // price.
        popShopMoney.setText("¥" + data.getPrice());
        price=data.getPrice()+"";
        popShopCount = view.findViewById(R.id.pop_shop_count);
        mAmountView= view.findViewById(R.id.amount_view);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                commodityCount=amount;
            }
        });
        // Initial stock is the sum of itemStack over all SKUs, e.g. SKUs with 3 and 5 give 8; a
        // full selection later narrows the limit to one SKU's stock.
        int count = 0;
        for (int i = 0; i < data.getSpecsSku().size(); i++) {
            count+=data.getSpecsSku().get(i).getItemStack();
        }
        mAmountView.setAmount(1);
        mAmountView.setGoods_storage(count);
        popShopCount.setText("库存"+" "+count);
        ImageLoader.loadImage(context, data.getCoverImg(), popShopImg);
        final View mEt_comment_layout = view.findViewById(R.id.addCart);
        // Types 0 and 2 hide the add-to-cart button, leaving only confirm; any other type shows
        // it. The type is also passed on to the order screen.
        if(type==2||type==0){
            mEt_comment_layout.setVisibility(View.GONE);
        }else {
            mEt_comment_layout.setVisibility(View.VISIBLE);
        }
        mEt_comment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart entry uses the first SKU whose spec name holds every selected
                // option.
                List<LoadGoodsByIdModel.SpecsSkuBean> list = RemoveList();
                //判断是否有未到的条件
                int TotalCount=0;
                int SelectedCount=0;
                // TotalCount becomes the number of spec groups and SelectedCount the number of
                // options in state 2. A tap clears the rest of its group before selecting, so each
                // group holds at most one selection and the counts match only when each group has
                // one, e.g. color and size both picked gives 2 and 2.
                for (int i=0;i<data.getSpecDetail().size();i++){
                    TotalCount++;
                }
                for (int i=0;i<mAdapter.getData().size();i++){
                    for (int j=0;j<mAdapter.getData().get(i).getDetails().size();j++){
                        if(mAdapter.getData().get(i).getDetails().get(j).getType()==2){
                            SelectedCount++;
                        }
                    }
                }
                // With no spec groups both counts are 0 and RemoveList returns all SKUs, so the
                // first test passes and the inner check is what rejects it.
                if(TotalCount!=SelectedCount||list.isEmpty()){
                    ToastUtils.error("请选择规格");
                    return;
                }else {
                    if(SelectedCount<=0){
                        ToastUtils.error("请选择规格");
                        return;
                    }
                }
                ShoppingCartAddModel shoppingCartAddModel=new ShoppingCartAddModel();
                shoppingCartAddModel.setGoodsId(data.getId());
                // The first matching SKU supplies the spec name and the join price.
                shoppingCartAddModel.setGoodsSpecName(list.get(0).getSpecName());
                // merchantId is a string here; a non-numeric value makes parseInt throw
                // NumberFormatException.
                shoppingCartAddModel.setMerchantId(Integer.parseInt(data.getMerchantId()));
                shoppingCartAddModel.setNumber(commodityCount);
                shoppingCartAddModel.setJoinPrice(list.get(0).getItemPrice());
                mPresenter.shoppingCartAdd(shoppingCartAddModel);
            }
        });
        this.view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LoadGoodsByIdModel.SpecsSkuBean> list = RemoveList();
                Intent intent  = new Intent(context, ServiceXiaDanActivity.class);
                //判断是否有未到的条件
                int TotalCount=0;
                int SelectedCount=0;
                // Same completeness check as the add-to-cart button, run before the order screen
                // may open.
                for (int i=0;i<data.getSpecDetail().size();i++){
                    TotalCount++;
                }
                for (int i=0;i<mAdapter.getData().size();i++){
                    for (int j=0;j<mAdapter.getData().get(i).getDetails().size();j++){
                        if(mAdapter.getData().get(i).getDetails().get(j).getType()==2){
                            SelectedCount++;
                        }
                    }
                }
                if(TotalCount!=SelectedCount||list.isEmpty()){
                    ToastUtils.error("请选择规格");
                    return;
                }else {
                    if(SelectedCount<=0){
                        ToastUtils.error("请选择规格");
                        return;
                    }
                }
                intent.putExtra("img",data.getCoverImg());
                intent.putExtra("name",data.getName());
                // Sent as a string in currency units, e.g. an itemPrice of 1999 gives "19.99".
                intent.putExtra("money",""+list.get(0).getItemPrice()/100.0);
                intent.putExtra("goodsId",data.getId());
                intent.putExtra("sum",""+commodityCount);
                intent.putExtra("type",type);
                intent.putExtra("merchantId",data.getMerchantId());
                intent.putExtra("xinghao",list.get(0).getSpecName());
                context.startActivity(intent);
                // Restores opacity before closing; dismiss also fires the dismiss listener, which
                // sets it to 1 again.
                bgAlpha(1f,mActivity);
                dismiss();
            }
        });
        mAdapter = new GoodPopupwindowAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        //规格状态：1未选 2已选 3不可选
        for (int i=0;i<data.getSpecDetail().size();i++){
            for (int j=0;j<data.getSpecDetail().get(i).getDetails().size();j++){
                data.getSpecDetail().get(i).getDetails().get(j).setType(1);
            }
        }
        mAdapter.setNewData(data.getSpecDetail());
        // The minus and add containers use the caller's listener, not anything in this class.
        minusView.setOnClickListener(onClickListener);
        addView.setOnClickListener(onClickListener);
        mAdapter.setOnPopupwindowShopTypeClick(new GoodPopupwindowAdapter.OnPopupwindowShopTypeClick() {
            @Override
            public void onChanged(int position, int detailPos) {
                // list1 restarts from all SKUs on every tap, so RemoveList1 narrows it by the
                // tapped option only, not by every selection.
                list1.clear();
                for (int i=0;i<data.getSpecsSku().size();i++){
                    list1.add(data.getSpecsSku().get(i));
                }
                // Tapping a selected option clears it and, if the option has its own image, shows
                // the cover image again; the call then passes t=1, so list1 stays at all SKUs.
                if(mAdapter.getData().get(position).getDetails().get(detailPos).getType()==2){
                    if(!TextUtils.isEmpty(mAdapter.getData().get(position).getDetails().get(detailPos).getImageUrl())){
                        ImageLoader.loadImage(context, data.getCoverImg(), popShopImg);
                    }
                    mAdapter.getData().get(position).getDetails().get(detailPos).setType(1);
                    RemoveList1(position,mAdapter.getData().get(position).getDetails().get(detailPos).getSpecName(),1);
                }else {
                    // Selecting an option with its own image shows that image in place of the
                    // cover.
                    if(!TextUtils.isEmpty(mAdapter.getData().get(position).getDetails().get(detailPos).getImageUrl())){
                        ImageLoader.loadImage(context, mAdapter.getData().get(position).getDetails().get(detailPos).getImageUrl(), popShopImg);
                    }
                    // Resets the tapped group to unselected while keeping options in state 3
                    // unavailable, so only one option per group can be selected.
                    for (int j=0;j<mAdapter.getData().get(position).getDetails().size();j++){
                        if(mAdapter.getData().get(position).getDetails().get(j).getType()==2){
                            mAdapter.getData().get(position).getDetails().get(j).setType(1);
                        }else if(mAdapter.getData().get(position).getDetails().get(j).getType()==3){
                            mAdapter.getData().get(position).getDetails().get(j).setType(3);
                        }else {
                            mAdapter.getData().get(position).getDetails().get(j).setType(1);
                        }
                    }
                    mAdapter.getData().get(position).getDetails().get(detailPos).setType(2);
                    RemoveList1(position,mAdapter.getData().get(position).getDetails().get(detailPos).getSpecName(),2);
                }
                // Redraws every row because RemoveList1 may change states in any group.
                mAdapter.notifyDataSetChanged();
            }
        });
        // A touch outside closes the popup, which runs the dismiss listener and undims the host.
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f,mActivity);

            }
        });

        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwin_anim_style);
    }
    /**
     * Returns the SKUs whose spec name holds the name of every selected option as a whole value, so
     * an option "L" does not match a spec name that holds "XL".
     */
    private List<LoadGoodsByIdModel.SpecsSkuBean> RemoveList(){
        //过滤规格
        List<LoadGoodsByIdModel.SpecsSkuBean> list = new ArrayList<>();
        // Starts from every SKU; for each selected option it drops SKUs that hasSpec rejects for
        // that option name and its group's details. With nothing selected the full list comes
        // back.
        for (int i=0;i<data.getSpecsSku().size();i++){
            list.add(data.getSpecsSku().get(i));
        }
        for (int i=0;i<mAdapter.getData().size();i++){
            for (int j=0;j<mAdapter.getData().get(i).getDetails().size();j++){
                if(mAdapter.getData().get(i).getDetails().get(j).getType()==2){
                    String name = mAdapter.getData().get(i).getDetails().get(j).getSpecName();
                    Iterator<LoadGoodsByIdModel.SpecsSkuBean> it = list.iterator();
                    while(it.hasNext()){
                        if(!it.next().hasSpec(mAdapter.getData().get(i).getDetails(),name)){
                            it.remove();
                        }
                    }
                }
            }
        }
        return list;
    }
    /**
     * position is the tapped group, name the tapped option and t its new state (2 selected, 1
     * cleared). When every group has a choice and some SKU matches, the first match resets the
     * AmountView to 1 with that SKU's stock as the limit and shows its itemPrice divided by 100,
     * e.g. 2500 as ¥25.0. list1 is cut to SKUs holding the tapped option only when t is 2; then
     * every option in the other groups that no SKU in list1 holds becomes 3, and the rest keep 2
     * or return to 1.
     */
    private void RemoveList1(int position,String name,int t){
        // The label goes back to the prompt first and changes only when the selection is complete.
        guige.setText("请选择规格");
        List<LoadGoodsByIdModel.SpecsSkuBean> list = RemoveList();
        //判断是否有未到的条件
        int TotalCount=0;
        int SelectedCount=0;
        for (int i=0;i<data.getSpecDetail().size();i++){
            TotalCount++;
        }
        for (int i=0;i<mAdapter.getData().size();i++){
            for (int j=0;j<mAdapter.getData().get(i).getDetails().size();j++){
                if(mAdapter.getData().get(i).getDetails().get(j).getType()==2){
                    SelectedCount++;
                }
            }
        }
        if(TotalCount==SelectedCount&&list.size()>0){
            mAmountView.setAmount(1);
            mAmountView.setGoods_storage(list.get(0).getItemStack());
            popShopCount.setText("库存"+" "+list.get(0).getItemStack());
            popShopMoney.setText("¥" + (double)list.get(0).getItemPrice()/100.0);
            price=list.get(0).getItemPrice()+"";
            guige.setText("已选"+list.get(0).getSpecName());
        }
        // hasSelection is true when any option in any group is selected.
        boolean hasSelection=false;
        for (int i=0;i<mAdapter.getData().size();i++){
            for (int j=0;j<mAdapter.getData().get(i).getDetails().size();j++){
                if(mAdapter.getData().get(i).getDetails().get(j).getType()==2){
                    hasSelection=true;
                }
            }
        }
        if(hasSelection){
            Iterator<LoadGoodsByIdModel.SpecsSkuBean> it = list1.iterator();
            while (it.hasNext()){
                // Removal needs t==2, so clearing an option leaves list1 at all SKUs and
                // re-enables every option in the other groups.
                if(!it.next().hasSpec(mAdapter.getData().get(position).getDetails(),name)&&t==2){
                    it.remove();
                }
            }
        }
        for (int i=0;i<mAdapter.getData().size();i++){
            // The tapped group is skipped, so its own options stay free to switch.
            if(i==position){
                continue;
            }
            for (int j=0;j<mAdapter.getData().get(i).getDetails().size();j++){
                String specName=mAdapter.getData().get(i).getDetails().get(j).getSpecName();
                boolean found=false;
                for (int k=0;k<list1.size();k++){
                    if(list1.get(k).hasSpec(mAdapter.getData().get(i).getDetails(),specName)){
                        found=true;
                    }
                }
                if(!found){
                    mAdapter.getData().get(i).getDetails().get(j).setType(3);
                }else {
                    // A matched option keeps state 2 if selected; anything else, including a
                    // former 3, becomes 1.
                    if(mAdapter.getData().get(i).getDetails().get(j).getType()==2){
                        mAdapter.getData().get(i).getDetails().get(j).setType(2);
                    }else if(mAdapter.getData().get(i).getDetails().get(j).getType()==1){
                        mAdapter.getData().get(i).getDetails().get(j).setType(1);
                    }else {
                        mAdapter.getData().get(i).getDetails().get(j).setType(1);
                    }
                }
            }
        }
    }
    /**
     * Progress and error callbacks are left empty; only a successful add gives feedback.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String result) {

    }

    @Override
    public void onErrorInfo(String result, int code) {

    }
//添加商品成功
    @Override
    public void shoppingCartAddSuccess(StringModel stringModel) {
        // Shown for a successful add; the popup stays open afterwards.
        ToastUtils.success("已加入购物车");

    }

    @Override
    public void shoppingCartDeleteSuccess(StringModel data) {

    }

    @Override
    public void shoppingCartSuccess(ShopCartModel data) {

    }

    @Override
    public void shoppingCartUpdateSuccess(StringModel data) {

    }
    /**
     * 设置背景透明度
     */
    private void bgAlpha(float alpha, Activity mActivity) {
        // Sets the alpha of the host activity's window; 1 is fully opaque and lower values fade it
        // behind the popup.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}

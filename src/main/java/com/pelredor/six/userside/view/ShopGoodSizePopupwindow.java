/*
 * Shows a full-screen product spec picker in which the user chooses one value per spec group, and
 * updates price, stock and image as values are chosen. Each value carries a type: 1 unselected, 2
 * selected, 3 unavailable. A tap runs onChanged, which sets the types in the tapped group and
 * calls RemoveList1. RemoveList1 narrows the SKUs through RemoveList and list1, refreshes the
 * header, and re-marks values in the other groups. Confirm needs as many selected values as
 * groups; it then opens ServiceXiaDanActivity with the first matching SKU and appends an item to
 * ClothingPersonalCareActivity's static list.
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
import android.widget.TextView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.ServiceXiaDanActivity;
import com.pelredor.six.userside.activity.merchant.ClothingPersonalCareActivity;
import com.pelredor.six.userside.adapter.fourthAdapter.GoodPopupwindowAdapter;
import com.pelredor.six.userside.contract.ShoppingCartContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.ShopCartModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;
import com.pelredor.six.userside.presenter.ShoppingCartPresenter;
import com.pelredor.six.userside.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：商品规格window
 */
public class ShopGoodSizePopupwindow extends PopupWindow implements ShoppingCartContract.View {
    private View view;
    private Context mContext;
    ShoppingCartPresenter mPresenter;
    RecyclerView recyclerview;
    ImageView popShopImg;
    TextView popShopMoney;
    TextView popShopCount;
    LoadGoodsByIdModel data;
    GoodPopupwindowAdapter mAdapter;
    /**
     * SKUs still compatible with the most recently tapped value. It is refilled with every SKU on
     * each onChanged before RemoveList1 narrows it, so earlier taps do not accumulate here.
     */
    List<LoadGoodsByIdModel.SpecsSkuBean> list1=new ArrayList<>();
    TextView guige;
    /**
     * Price as text without division: first data.getPrice(), then the chosen SKU's item price once
     * RemoveList1 finds a full match.
     */
    String price;

    public ShopGoodSizePopupwindow(final Context mContext, final LoadGoodsByIdModel data) {
        view = LayoutInflater.from(mContext).inflate(R.layout.shop_popupwindow_goods_rule, null);
        this.data=data;
        mPresenter=new ShoppingCartPresenter();
        // Registers this popup as the presenter's view, so the ShoppingCartContract callbacks at
        // the bottom receive its results.
        mPresenter.takeView(this);
        view.findViewById(R.id.disLinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recyclerview = view.findViewById(R.id.recyclerview);
        TextView goodsRuleNumTv = view.findViewById(R.id.goodsRule_numTv);
        popShopImg = view.findViewById(R.id.pop_shop_img);
        popShopMoney = view.findViewById(R.id.pop_shop_money);
        guige = view.findViewById(R.id.guige);
        // The header first shows the goods price as given, while RemoveList1 later shows a SKU
        // price divided by 100.00.
        popShopMoney.setText("¥"+data.getPrice());
        price=data.getPrice()+"";
        popShopCount = view.findViewById(R.id.pop_shop_count);
        // Initial stock is the sum over all SKUs, e.g. stacks 5, 0 and 3 show "库存 8". It is
        // replaced by a single SKU's stock once every group has a selection.
        int count=0;
        for (int j = 0; j <data.getSpecsSku().size() ; j++) {
            count+=data.getSpecsSku().get(j).getItemStack();
        }
        popShopCount.setText("库存 " + count);
        ImageLoader.loadImage(mContext,data.getCoverImg(),popShopImg);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mAdapter is assigned only further down in this constructor. This click can only
                // run after the constructor has returned, so it is set by then.
                List<LoadGoodsByIdModel.SpecsSkuBean> list=RemoveList();
                Intent intent = new Intent(mContext, ServiceXiaDanActivity.class);
                int groupCount=0;
                // groupCount ends up equal to the number of spec groups. Confirm needs exactly one selected
                // value per group.
                for (int j = 0; j < data.getSpecDetail().size(); j++) {
                    groupCount++;
                }
                int selectedCount=0;
                for (int i = 0; i <mAdapter.getData().size() ; i++) {
                    for (int j = 0; j <mAdapter.getData().get(i).getDetails().size() ; j++) {
                        if (mAdapter.getData().get(i).getDetails().get(j).getType()==2){
                            selectedCount++;
                        }
                    }
                }
                if (groupCount!=selectedCount){
                    ToastUtils.error("请选择规格");
                    return;
                }
                // With no spec groups, groupCount and selectedCount are both 0, so confirm only shows the prompt.
                if (selectedCount>0&&list.size()>0){
                    intent.putExtra("img",data.getCoverImg());
                    intent.putExtra("name",data.getName());
                    // Money is the first matching SKU's item price divided by 100.00 and turned
                    // into text, e.g. 1990 gives "19.9".
                    intent.putExtra("money",list.get(0).getItemPrice()/100.00+"");
                    intent.putExtra("goodsId",data.getId());
                    intent.putExtra("sum",goodsRuleNumTv.getText().toString());
                    intent.putExtra("merchantId",data.getMerchantId());
                    intent.putExtra("xinghao",list.get(0).getSpecName());
                    // The order screen is started before the item is built and appended. dismiss
                    // comes last so the popup closes only after both.
                    mContext.startActivity(intent);
                    WfProcessWashIssueOrder.ItemGoodsBean wfProcessGoodsBean=new WfProcessWashIssueOrder.ItemGoodsBean();
                    wfProcessGoodsBean.setCoverImage(data.getCoverImg());
                    wfProcessGoodsBean.setGoodsId(data.getId()+"");
                    // parseInt needs the quantity TextView to hold plain integer text; anything
                    // else throws NumberFormatException inside this click.
                    wfProcessGoodsBean.setGoodsNumber(Integer.parseInt(goodsRuleNumTv.getText().toString()));
                    wfProcessGoodsBean.setGoodsSpec(list.get(0).getSpecName());
                    // The int cast drops the fraction, e.g. 1990 / 100.00 = 19.9 becomes 19.
                    wfProcessGoodsBean.setPrice((int) (list.get(0).getItemPrice()/100.00));
                    wfProcessGoodsBean.setGoodsName(data.getName());
                    // The list is static on ClothingPersonalCareActivity, so it is shared beyond
                    // this popup, and each successful confirm adds one more entry.
                    ClothingPersonalCareActivity.wfProcessGoodsBeanList.add(wfProcessGoodsBean);
                    dismiss();
                }else {
                    ToastUtils.error("请选择规格");
                }
            }
        });
        mAdapter = new GoodPopupwindowAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        // Every value starts as unselected (type 1), overwriting any types already stored in this
        // model, before the adapter is given the groups.
        for (int i = 0; i < data.getSpecDetail().size(); i++) {
            for (int j = 0; j < data.getSpecDetail().get(i).getDetails().size(); j++) {
                data.getSpecDetail().get(i).getDetails().get(j).setType(1);
            }
        }
        mAdapter.setNewData(data.getSpecDetail());
        mAdapter.setOnPopupwindowShopTypeClick(new GoodPopupwindowAdapter.OnPopupwindowShopTypeClick() {
            @Override
            public void onChanged(int position, int pos) {
                // onChanged gets position, the group index, and pos, the value index within it.
                // list1 starts again from every SKU so that RemoveList1 filters by the current tap
                // only.
                list1.clear();
                for (int j = 0; j <data.getSpecsSku().size() ; j++) {
                    list1.add(data.getSpecsSku().get(j));
                }
                // Tapping an already selected value deselects it. The cover image comes back only
                // when that value has its own image, since only then was it replaced.
                if (mAdapter.getData().get(position).getDetails().get(pos).getType() == 2) {
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getDetails().get(pos).getImageUrl())) {
                        ImageLoader.loadImage(mContext, data.getCoverImg(), popShopImg);
                    }
                    mAdapter.getData().get(position).getDetails().get(pos).setType(1);
                    RemoveList1(position,mAdapter.getData().get(position).getDetails().get(pos).getSpecName(),1);
                }else {
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getDetails().get(pos).getImageUrl())) {
                        ImageLoader.loadImage(mContext, mAdapter.getData().get(position).getDetails().get(pos).getImageUrl(), popShopImg);
                    }
                    // In the tapped group, every value goes to 1 except those marked 3, which stay
                    // 3. The tapped value is then set to 2 even if it was 3, so a group holds at
                    // most one selected value.
                    for (int j = 0; j < mAdapter.getData().get(position).getDetails().size(); j++) {
                        if (mAdapter.getData().get(position).getDetails().get(j).getType() == 2) {
                            mAdapter.getData().get(position).getDetails().get(j).setType(1);
                        } else if (mAdapter.getData().get(position).getDetails().get(j).getType() == 3) {
                            mAdapter.getData().get(position).getDetails().get(j).setType(3);
                        } else {
                            mAdapter.getData().get(position).getDetails().get(j).setType(1);
                        }
                    }
                    mAdapter.getData().get(position).getDetails().get(pos).setType(2);
                    RemoveList1(position,mAdapter.getData().get(position).getDetails().get(pos).getSpecName(),2);
                }
                // The whole list is redrawn, because RemoveList1 may have changed types in other
                // groups as well.
                mAdapter.notifyDataSetChanged();
            }
        });
        //设置点击窗口外部可触摸
        this.setOutsideTouchable(true);
        //设置弹窗消失的监听
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        this.setContentView(view);
        //设置弹出窗体的宽高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        // An empty BitmapDrawable still gives the PopupWindow a non-null background, which
        // together with focus and outside touch lets taps outside the window and the back key
        // dismiss it.
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        //设置弹出窗体的背景
        this.setBackgroundDrawable(bitmapDrawable);
        //设置弹出窗体的动画效果
        this.setAnimationStyle(R.style.popwin_anim_style);
    }

    /**
     * Returns the SKUs that match every selected value (type 2). A SKU stays only if its spec name
     * holds each selected value's name as a whole value, so a value "L" does not keep SKUs whose
     * name holds "XL". With nothing selected, every SKU is returned.
     */
    private List<LoadGoodsByIdModel.SpecsSkuBean> RemoveList(){
        List<LoadGoodsByIdModel.SpecsSkuBean> list=new ArrayList<>();
        for (int j = 0; j <data.getSpecsSku().size() ; j++) {
            list.add(data.getSpecsSku().get(j));
        }
        for (int j = 0; j < mAdapter.getData().size(); j++) {
            for (int k = 0; k < mAdapter.getData().get(j).getDetails().size(); k++) {
                if (mAdapter.getData().get(j).getDetails().get(k).getType()==2){
                    String dta=mAdapter.getData().get(j).getDetails().get(k).getSpecName();
                    Iterator<LoadGoodsByIdModel.SpecsSkuBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (!iterator.next().hasSpec(mAdapter.getData().get(j).getDetails(),dta)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Refreshes the header for the current selections and re-marks the other groups. position and
     * name identify the tapped value, and type is its new type: 1 after a deselect, 2 after a
     * select.
     */
    private void RemoveList1(int position,String name,int type){
        // The prompt is reset on every tap and replaced only when all groups are selected and at
        // least one SKU matches.
        guige.setText("请选择规格");
        List<LoadGoodsByIdModel.SpecsSkuBean> list=RemoveList();
        int groupCount=0;
        for (int j = 0; j < data.getSpecDetail().size(); j++) {
            groupCount++;
        }
        int selectedCount=0;
        for (int i = 0; i <mAdapter.getData().size() ; i++) {
            for (int j = 0; j <mAdapter.getData().get(i).getDetails().size() ; j++) {
                if (mAdapter.getData().get(i).getDetails().get(j).getType()==2){
                    selectedCount++;
                }
            }
        }
        // Example: groups Color and Size with one value chosen in each give groupCount 2 and
        // selectedCount 2. The first SKU left by RemoveList then sets stock, price divided by
        // 100.00 and the "已选" spec name.
        if (groupCount==selectedCount&&list.size()>0){
            popShopCount.setText("库存 " + list.get(0).getItemStack());
            popShopMoney.setText("¥"+list.get(0).getItemPrice()/100.00);
            price=list.get(0).getItemPrice()+"";
            guige.setText("已选"+list.get(0).getSpecName());
        }
        int selectionFlag=0;
        for (int j = 0; j <mAdapter.getData().size() ; j++) {
            for (int k = 0; k <mAdapter.getData().get(j).getDetails().size() ; k++) {
                if (mAdapter.getData().get(j).getDetails().get(k).getType()==2){
                    selectionFlag=1;
                }
            }
        }
        // list1 is narrowed only when the tap selected a value. After a deselect, list1 keeps
        // every SKU, so values in other groups that were blocked by the removed choice become
        // selectable again.
        if (selectionFlag!=0){
            Iterator<LoadGoodsByIdModel.SpecsSkuBean> iterator = list1.iterator();
            while (iterator.hasNext()) {
                // A SKU leaves list1 when hasSpec reports that it lacks the tapped value's name
                // among the tapped group's values.
                if (!iterator.next().hasSpec(mAdapter.getData().get(position).getDetails(),name)&&type==2) {
                    iterator.remove();
                }
            }
        }

        // Only the other groups are re-marked. A value becomes 3 (unavailable) when no SKU left in
        // list1 holds its name. Otherwise a selected value stays 2 and anything else, including
        // a former 3, goes back to 1. Values in the tapped group keep the types set in onChanged.
        for (int i = 0; i <mAdapter.getData().size() ; i++) {
            if (i!=position){
                for (int j = 0; j <mAdapter.getData().get(i).getDetails().size() ; j++) {
                    String specName=mAdapter.getData().get(i).getDetails().get(j).getSpecName();
                    boolean found=false;
                    // found becomes true as soon as any remaining SKU holds this value; the loop
                    // keeps going, but the result does not change after that.
                    for (int k = 0; k <list1.size() ; k++) {
                        if (list1.get(k).hasSpec(mAdapter.getData().get(i).getDetails(),specName)){
                            found=true;
                        }
                    }
                    if (!found){
                        mAdapter.getData().get(i).getDetails().get(j).setType(3);
                    }else {
                        if (mAdapter.getData().get(i).getDetails().get(j).getType()==2){
                            mAdapter.getData().get(i).getDetails().get(j).setType(2);
                        }else if (mAdapter.getData().get(i).getDetails().get(j).getType()==1){
                            mAdapter.getData().get(i).getDetails().get(j).setType(1);
                        }else {
                            mAdapter.getData().get(i).getDetails().get(j).setType(1);
                        }
                    }
                }
            }
        }
    }


    /**
     * Callbacks from ShoppingCartPresenter for the view registered with takeView in the
     * constructor. Only shoppingCartAddSuccess reacts, with a toast; the others do nothing here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onErrorInfo(String errorMsg, int code) {

    }

    @Override
    public void shoppingCartSuccess(ShopCartModel model) {

    }

    /**
     * Called by the presenter after a successful add to the cart. It shows a success toast and
     * changes no state in this popup.
     */
    @Override
    public void shoppingCartAddSuccess(StringModel model) {
        ToastUtils.success("已加入购物车");
    }

    @Override
    public void shoppingCartUpdateSuccess(StringModel model) {

    }

    @Override
    public void shoppingCartDeleteSuccess(StringModel model) {

    }

    /**
     * 设置屏幕透明度
     */
    private void bgAlpha(float bgAlpha, Activity mContext) {
        // The attributes are changed on the copy that was read and then written back, because the
        // new alpha takes effect on the window only through setAttributes.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }
}

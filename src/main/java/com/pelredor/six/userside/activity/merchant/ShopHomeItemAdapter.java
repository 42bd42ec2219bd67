/*
 * Binds a category's goods into list rows that show an image, a title, a price and an add button,
 * and adds a chosen spec of a goods item to a shared cart. When a logged-in user taps add, or an
 * item flagged open is bound, a loading dialog appears and ClassfyPresenter is asked for the goods
 * by id. loadGoodsByIdSuccess closes the dialog and builds a popup where GoodPopupwindowAdapter
 * lists spec groups. Each option carries a type: 1 selectable, 2 selected, 3 unavailable. Each
 * click rewrites these types, and RemoveList1 narrows candidate SKUs to refresh stock, price and
 * availability. Confirming needs one selection per group and a matching SKU; it then updates
 * ClothingPersonalCareActivity.wfProcessGoodsBeanList and posts a PriceEvent.
 */
package com.pelredor.six.userside.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.firstActivity.YwxhServiceGoodsDetailsActivity;
import com.pelredor.six.userside.adapter.fourthAdapter.GoodPopupwindowAdapter;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.CategoryBean;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.PriceEvent;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as both the list adapter and the presenter's view, so goods results come back here and the
 * popup is built with the adapter's mContext.
 */
public class ShopHomeItemAdapter  extends BaseQuickAdapter<CategoryBean.DataBean.DataListBean, BaseViewHolder> implements ClassfyContract.View{


   public ShopHomeItemAdapter() {
       super(R.layout.collect_item);



       // The classfyPresenter field initializer runs before this constructor body, so the
       // presenter already exists when the view is attached.
       classfyPresenter.takeView(this);


   }

    //商品
    @Override
    protected void convert(BaseViewHolder holder, CategoryBean.DataBean.DataListBean item) {

        // The details screen gets the goods id as a String extra, built by concatenating it with
        // an empty string.
        holder.getView(R.id.service_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, YwxhServiceGoodsDetailsActivity.class);
                intent.putExtra("id", item.getId() + "");
                mContext.startActivity(intent);
            }
        });

        holder.getView(R.id.amountLinerLayout).setVisibility(View.VISIBLE);

        ImageView imageView = holder.getView(R.id.image_type);
        ImageLoader.loadImage(mContext, item.getImgURL(), imageView);

        holder.setText(R.id.discount_titile, item.getTitle());
        holder.getView(R.id.price).setVisibility(View.VISIBLE);
        holder.setText(R.id.price, "¥ " + item.getPrice() + "");//价格

        holder.getView(R.id.addButton).setVisibility(View.VISIBLE);//添加按钮
        // The cast needs the add button's background to be a GradientDrawable; any other drawable
        // throws ClassCastException here.
        GradientDrawable myGrad = (GradientDrawable)holder.getView(R.id.addButton).getBackground();
        myGrad.setColor(ContextCompat.getColor(mContext, R.color.redA41));
        holder.getView(R.id.addButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.user != null) {
                    loadingDialog = new LoadingDialog(mContext, R.style.CustomDialog);
                    loadingDialog.show();
                    // The scan matches with equals and does not stop early, so if several entries
                    // are equal the last index wins.
                    for (int i = 0; i < getData().size();i++){
                        if (getData().get(i).equals(item)){
                            position = i;
                        }
                    }
                    // The reply arrives through loadGoodsByIdSuccess or onError/onErrorInfo, and
                    // each of them dismisses the dialog shown just above.
                    classfyPresenter.loadGoodsById(item.getId());
                }else {//未登录
                    Intent intent = new Intent(mContext, LoginPhoneActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        // convert runs on every bind, and ShopHomeAdapter makes a new adapter on every bind, so the
        // open flag is cleared on the item itself: only the first bind shows the dialog.
        if (item.isOpen()){
            item.setOpen(false);
            if (App.user != null) {
                loadingDialog = new LoadingDialog(mContext, R.style.CustomDialog);
                loadingDialog.show();
                classfyPresenter.loadGoodsById(item.getId());
            }else {//未登录
                Intent intent = new Intent(mContext, LoginPhoneActivity.class);
                mContext.startActivity(intent);
            }

        }
    }

    /**
     * A single field is reused: each request creates a new dialog and replaces the reference, so
     * the callbacks dismiss only the most recent one.
     */
    LoadingDialog loadingDialog;

    /**
     * Left empty because the adapter shows its own LoadingDialog around the request.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String msg) {
        // The field is set only just before loadGoodsById is called, so this dismiss relies on a
        // request having been made first.
        loadingDialog.dismiss();
    }

    @Override
    public void onErrorInfo(String msg, int errorCode) {
        loadingDialog.dismiss();
    }

    /**
     * Only loadGoodsById is requested in this adapter, so this and the other list callbacks have
     * nothing to do.
     */
    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {

    }




    /**
     * The parameter of loadGoodsByIdSuccess shadows this field. Only shopGoodSizePopupwindow
     * stores into it, and RemoveList and RemoveList1 read it afterwards.
     */
    LoadGoodsByIdModel data;
    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel data) {
        loadingDialog.dismiss();
        shopGoodSizePopupwindow(mContext,data);
    }

    ImageView popShopImg;

    TextView popShopMoney;

    TextView popShopCount;

    TextView goodsRule_numTv;

    GoodPopupwindowAdapter mAdapter;

    RecyclerView recyclerview;

    TextView guige;

    String price;

    /**
     * Builds a full-screen popup for one goods item. It stores the goods and the popup views in
     * fields, so the most recently built popup owns the shared selection state. Every option
     * starts at type 1, the click listener keeps the types and candidateSkus up to date, and
     * confirm validates the selection before writing it to the cart.
     */
    public  void shopGoodSizePopupwindow(Context mContext, LoadGoodsByIdModel data){
        this.data = data;

        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_popupwindow_goods_rule, null);
        popupWindow.setContentView(view);

        // This area closes the popup and leaves the cart unchanged.
        view.findViewById(R.id.disLinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

         recyclerview = view.findViewById(R.id.recyclerview);
         popShopImg = view.findViewById(R.id.pop_shop_img);
         popShopMoney=view.findViewById(R.id.pop_shop_money);
         guige=view.findViewById(R.id.guige);
        // This shows the goods' own price as returned; a complete selection later replaces it with
        // the chosen SKU's price.
        popShopMoney.setText("¥"+data.getPrice());
        price = data.getPrice()+"";
        popShopCount = view.findViewById(R.id.pop_shop_count);
        // The stock shown is the sum over all SKUs. For example, SKUs with stock 2, 0 and 5 show
        // "库存 7", and an empty SKU list shows 0.
        int count = 0;
        for (int i = 0; i < data.getSpecsSku().size(); i++) {
            count= count+data.getSpecsSku().get(i).getItemStack();
        }
        popShopCount.setText("库存 "+count);
        ImageLoader.loadImage(mContext, data.getCoverImg(), popShopImg);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // list holds the SKUs that contain every selected option. count1 is the number of
                // spec groups and count2 is the number of selected options. For example, with a
                // colour group and a size group and only a colour picked, 2 != 1, so the user gets
                // a toast.
                List<LoadGoodsByIdModel.SpecsSkuBean> list = RemoveList();
                int count1 = 0;
                for (int i = 0; i < data.getSpecDetail().size(); i++) {
                    count1++;
                }

                int count2 = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    for (int j = 0; j < mAdapter.getData().get(i).getDetails().size(); j++) {
                        if (mAdapter.getData().get(i).getDetails().get(j).getType() == 2) {
                            count2++;
                        }
                    }
                }
                if (count1 != count2){
                    ToastUtils.error("请选择规格");
                    return;
                }

                // This also rejects goods that have no spec groups, where both counts are 0.
                if (count2 <= 0){
                    ToastUtils.error("请选择规格");
                    return;
                }

                // An empty list means the selected options together match no SKU.
                if (list.isEmpty()){
                    ToastUtils.error("请选择规格");
                    return;
                }


                boolean isContainer = false;
                // An entry matches on goods id plus spec name. The count rises only while it is
                // below the stored stock; at the stock limit nothing is added and no price event
                // is posted.
                for (int i = 0; i < ClothingPersonalCareActivity.wfProcessGoodsBeanList.size(); i++) {
                    if (ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).getGoodsId().equals(data.getId() + "") && ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).getGoodsSpec().equals(list.get(0).getSpecName())){
                        if (ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).getRepertoryAmount() > ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).getGoodsNumber()){
                            ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).setGoodsNumber(ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).getGoodsNumber()+1);
                        } else {
                            ToastUtils.error("库存不足");
                            return;
                        }
                        isContainer = true;
                    }
                }
                if (!isContainer){
                    // A new entry is built from the first matching SKU and starts at quantity 1.
                    // Its repertoryAmount, the SKU's stock, caps later increments.
                    WfProcessWashIssueOrder.ItemGoodsBean itemGoodsBean = new WfProcessWashIssueOrder.ItemGoodsBean();
                    itemGoodsBean.setCoverImage(data.getCoverImg());
                    itemGoodsBean.setGoodsId(data.getId()+"");
                    itemGoodsBean.setGoodsNumber(1);
                    itemGoodsBean.setGoodsSpec(list.get(0).getSpecName());
                    itemGoodsBean.setPrice(list.get(0).getItemPrice());
                    itemGoodsBean.setGoodsName(data.getName());
                    itemGoodsBean.setRepertoryAmount(list.get(0).getItemStack());
                    ClothingPersonalCareActivity.wfProcessGoodsBeanList.add(itemGoodsBean);
                }

                // One event is posted for each unit added, and it carries the SKU's itemPrice with
                // no scaling.
                RxBus.getDefault().post(new PriceEvent("add",list.get(0).getItemPrice()));
                popupWindow.dismiss();
            }
        });
         // mAdapter is assigned after the confirm listener is registered; the listener reads it
         // only when clicked, by which point it is set.
         mAdapter = new GoodPopupwindowAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);

        // Every option is set to type 1 before display, so nothing appears selected or unavailable
        // when the popup opens.
        for (int i = 0; i < data.getSpecDetail().size(); i++) {
            for (int j = 0; j < data.getSpecDetail().get(i).getDetails().size();j++){
                data.getSpecDetail().get(i).getDetails().get(j).setType(1);
            }
        }

        mAdapter.setNewData(data.getSpecDetail());

        mAdapter.setOnPopupwindowShopTypeClick(new GoodPopupwindowAdapter.OnPopupwindowShopTypeClick() {
            @Override
            public void onChanged(int position, int detailsposition) {
                // Each click starts again from the full SKU list; RemoveList1 then narrows it.
                candidateSkus.clear();
                for (int i = 0; i < data.getSpecsSku().size(); i++) {
                    candidateSkus.add(data.getSpecsSku().get(i));
                }
                // Clicking an option that is already selected deselects it. If the option has an
                // image, the picture goes back to the cover image.
                if (mAdapter.getData().get(position).getDetails().get(detailsposition).getType() == 2){
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getDetails().get(detailsposition).getImageUrl())) {
                        ImageLoader.loadImage(mContext, data.getCoverImg(), popShopImg);
                    }
                    mAdapter.getData().get(position).getDetails().get(detailsposition).setType(1);
                    RemoveList1(position,mAdapter.getData().get(position).getDetails().get(detailsposition).getSpecName(),1);
                }else {
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getDetails().get(detailsposition).getImageUrl())) {
                        ImageLoader.loadImage(mContext, mAdapter.getData().get(position).getDetails().get(detailsposition).getImageUrl(), popShopImg);
                    }

                    // The other options in the clicked group lose their selection while type 3
                    // stays 3, so each group keeps at most one selected option.
                    for (int i = 0; i < mAdapter.getData().get(position).getDetails().size();i++){
                        if (mAdapter.getData().get(position).getDetails().get(i).getType() == 2){
                            mAdapter.getData().get(position).getDetails().get(i).setType(1);
                        }else  if (mAdapter.getData().get(position).getDetails().get(i).getType() == 3) {
                            mAdapter.getData().get(position).getDetails().get(i).setType(3);
                        }else {
                            mAdapter.getData().get(position).getDetails().get(i).setType(1);
                        }
                    }
                    // The clicked option then becomes the group's selection, whatever its earlier
                    // type.
                    mAdapter.getData().get(position).getDetails().get(detailsposition).setType(2);
                    RemoveList1(position,mAdapter.getData().get(position).getDetails().get(detailsposition).getSpecName(),2);
                }
                // The whole list is redrawn because RemoveList1 may have changed options in other
                // groups.
                mAdapter.notifyDataSetChanged();
            }
        });


        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // The popup fills the screen, and being focusable with outside touch enabled lets the user
        // close it by tapping outside.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(com.pelredor.six.userside.R.style.popwin_anim_style);
        // The popup is shown at the bottom centre with zero offsets, anchored on a TextView
        // created for this call.
        popupWindow.showAtLocation(new TextView(mContext), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Shared by the click listener, which refills it with every SKU, and RemoveList1, which
     * filters it and reads it to mark options in other groups.
     */
    List<LoadGoodsByIdModel.SpecsSkuBean> candidateSkus = new ArrayList<>();

    //筛选出包含所有已选规格的SKU
    private  List<LoadGoodsByIdModel.SpecsSkuBean> RemoveList(){
        // Starts from a copy of every SKU and removes each SKU that lacks any selected option. For
        // example, with SKUs Red/L, Red/XL and Blue/L and the options Red and L selected, only
        // Red/L remains.
        List<LoadGoodsByIdModel.SpecsSkuBean> list = new ArrayList<>();
        for (int i = 0; i < data.getSpecsSku().size(); i++) {
            list.add(data.getSpecsSku().get(i));
        }

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            for (int j = 0; j < mAdapter.getData().get(i).getDetails().size();j++){
                if (mAdapter.getData().get(i).getDetails().get(j).getType() == 2){
                    String s = mAdapter.getData().get(i).getDetails().get(j).getSpecName();
                    Iterator it = list.iterator();
                    while(it.hasNext()){
                        LoadGoodsByIdModel.SpecsSkuBean x = (LoadGoodsByIdModel.SpecsSkuBean)it.next();
                        // The SKU's combined spec name must hold s as a whole value: "L" does not
                        // match a name that holds "XL".
                        if (!x.hasSpec(mAdapter.getData().get(i).getDetails(), s)){
                            it.remove();// 使用迭代器的remove()方法删除元素
                        }
                    }
                }
            }

        }
        return list;
    }

    //刷新已选规格的库存和价格，并把没有对应SKU的选项标记为不可选
    private  void RemoveList1(int groupPosition, String skuName, int type){

        // The label stays as the prompt unless the selection below is complete and matches a SKU.
        guige.setText("请选择规格");
        List<LoadGoodsByIdModel.SpecsSkuBean> list = RemoveList();
        int count1 = 0;
        for (int i = 0; i < data.getSpecDetail().size(); i++) {
            count1++;
        }

        int count2 = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            for (int j = 0; j < mAdapter.getData().get(i).getDetails().size(); j++) {
                if (mAdapter.getData().get(i).getDetails().get(j).getType() == 2) {
                    count2++;
                }
            }
        }
        // With every group selected and at least one match, the first matching SKU's values are
        // shown. itemPrice is divided by 100, so 1990 shows as "¥19.9".
        if (count1 == count2&&list.size()>0) {
            popShopCount.setText("库存 " + list.get(0).getItemStack());
            popShopMoney.setText("¥" + (double)list.get(0).getItemPrice()/100.0);
            // price keeps the raw itemPrice as text, not the divided value.
            price = list.get(0).getItemPrice()+"";
            guige.setText("已选" + list.get(0).getSpecName());
        }


        // isContainer becomes true if any option in any group is selected.
        boolean isContainer = false;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            for (int j = 0; j < mAdapter.getData().get(i).getDetails().size(); j++) {
                if (mAdapter.getData().get(i).getDetails().get(j).getType() == 2) {
                    isContainer = true;
                }
            }
        }

        // candidateSkus is narrowed only when the click made a selection (type 2). A deselect leaves all
        // SKUs as candidates.
        if (isContainer){
            Iterator it = candidateSkus.iterator();
            while(it.hasNext()){
                LoadGoodsByIdModel.SpecsSkuBean x = (LoadGoodsByIdModel.SpecsSkuBean)it.next();
                // Only the option just clicked is used to filter, and only when it was selected
                // (type 2). After a click candidateSkus therefore holds the SKUs that contain that
                // one option, not every selected option.
                if (!x.hasSpec(mAdapter.getData().get(groupPosition).getDetails(), skuName)&&type == 2){
                    it.remove();// 使用迭代器的remove()方法删除元素
                }
            }
        }



        // Groups other than the clicked one are re-marked. An option that no candidate SKU
        // holds becomes 3. Selected options stay 2, and every other option, including a
        // formerly unavailable one, becomes 1.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // The clicked group is skipped, so its options keep whatever types the click listener
            // gave them, including any earlier 3 marks.
            if (i != groupPosition){
                for (int j = 0; j < mAdapter.getData().get(i).getDetails().size();j++){
                    String s1 = mAdapter.getData().get(i).getDetails().get(j).getSpecName();
                    boolean isContai = false;
                    for (int k = 0; k < candidateSkus.size();k++){
                        if (candidateSkus.get(k).hasSpec(mAdapter.getData().get(i).getDetails(), s1)){
                            isContai = true;
                        }
                    }
                    if (!isContai){
                        mAdapter.getData().get(i).getDetails().get(j).setType(3);
                    }else if (mAdapter.getData().get(i).getDetails().get(j).getType() == 2){
                        mAdapter.getData().get(i).getDetails().get(j).setType(2);
                    }else if (mAdapter.getData().get(i).getDetails().get(j).getType() == 1){
                        mAdapter.getData().get(i).getDetails().get(j).setType(1);
                    } else {
                        mAdapter.getData().get(i).getDetails().get(j).setType(1);
                    }
                }

            }
        }
    }





    @Override
    public void dataCodeSuccess(List<CarListModel> data) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel data) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    /**
     * Each adapter instance creates its own presenter; the constructor attaches this adapter to it
     * as the view.
     */
    ClassfyPresenter  classfyPresenter= new ClassfyPresenter();

    /**
     * Holds the index of the item whose add button was last tapped, as found by the equals scan in
     * convert.
     */
    int position;

}

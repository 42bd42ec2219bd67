/*
 * Lists goods in a RecyclerView and lets a logged-in user pick one SKU of a goods item and add it
 * to the static order list of ClothingPersonalCareActivity. Tapping a row's add button calls
 * ClassfyPresenter.loadGoodsById behind a loading dialog, and the presenter answers through the
 * ClassfyContract.View methods here, where loadGoodsByIdSuccess opens a full-screen spec popup. In
 * the popup each option carries a type: 1 selectable, 2 selected, 3 held by no remaining candidate
 * SKU. onChanged sets those types and calls RemoveList1, which narrows the shared candidateSkus
 * list and marks options in the other groups. Confirm checks that each group has a selection,
 * merges the matching SKU into the order list and posts a PriceEvent on RxBus; the popup state
 * sits in adapter fields, so each popup opened replaces the last one's.
 */
package com.pelredor.six.userside.activity.merchant.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.firstActivity.YwxhServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.ClothingPersonalCareActivity;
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
 * Acts both as the row adapter and as the presenter's view, so the goods request started by an add
 * button reports back to this same instance.
 */
public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> implements ClassfyContract.View {
    /**
     * Held as passed, not copied; getItemCount and every bind read this list directly.
     */
    private List<CategoryBean.DataBean.DataListBean> mData;


    TextView goodsRule_numTv;
    Button addButton;
    TextView priceTextView;
    private Context context;
    LoadingDialog loadingDialog;


    /**
     * Row views shared by all rows: the ViewHolder constructor and onBindViewHolder both overwrite
     * them, so within a bind they point at the row being bound.
     */
    ImageView imageType;
    TextView discountTitile;
    LinearLayout serviceDetails;
    LinearLayout amountLinerLayout;
    /**
     * Goods model of the popup on screen; the confirm handler, onChanged, RemoveList and
     * RemoveList1 all read it.
     */
    LoadGoodsByIdModel data;

    RecyclerView recyclerview;

    /**
     * Spec groups shown in the popup; the type of each option in its data is the whole selection
     * state.
     */
    GoodPopupwindowAdapter mAdapter;



    ClassfyPresenter classfyPresenter;
    /**
     * When true the add button is filled grey and ignores clicks; the value also goes to the
     * details screen as the "state" extra.
     */
    boolean shopState;


    public RecyclerviewAdapter(Context context, List<CategoryBean.DataBean.DataListBean> mData,boolean state) {
        this.context = context;
        this.mData = mData;
        // The presenter is given this adapter as its view, so its success and error callbacks
        // arrive in the methods below.
        classfyPresenter = new ClassfyPresenter();
        classfyPresenter.takeView(this);
        this.shopState = state;

    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collect_item, parent, false);
        return new RecyclerviewAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // bind to the views of this holder, not the last one created
        View itemView = holder.itemView;
        serviceDetails = (LinearLayout) itemView.findViewById(R.id.service_details);
        amountLinerLayout = (LinearLayout) itemView.findViewById(R.id.amountLinerLayout);
        imageType = (ImageView) itemView.findViewById(R.id.image_type);
        discountTitile = (TextView) itemView.findViewById(R.id.discount_titile);
        priceTextView = (TextView) itemView.findViewById(R.id.price);
        addButton = (Button) itemView.findViewById(R.id.addButton);
        // The listener captures the bind-time position and reads mData at click time.
        serviceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YwxhServiceGoodsDetailsActivity.class);
                // The goods id travels as a string, built by concatenating it with an empty
                // string.
                intent.putExtra("id", mData.get(position).getId() + "");
                intent.putExtra("state", shopState);
                context.startActivity(intent);

            }
        });
        amountLinerLayout.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(context, mData.get(position).getImgURL(), imageType);
        discountTitile.setText(mData.get(position).getTitle());
        priceTextView.setVisibility(View.VISIBLE);
        priceTextView.setText("¥ " + mData.get(position).getPrice());
        addButton.setVisibility(View.VISIBLE);

        // The button background must be a GradientDrawable or this cast throws; its fill colour
        // follows shopState.
        GradientDrawable drawable = (GradientDrawable) addButton.getBackground();
        if (shopState) {
            drawable.setColor(ContextCompat.getColor(context, R.color.color_grey_eaeaea));
        }else{
            drawable.setColor(ContextCompat.getColor(context, R.color.redA41));
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks do nothing while shopState is true, matching the grey fill.
                if(shopState)return;

                // A null App.user means no login, so the login screen opens and no goods request
                // is made.
                if (App.user != null) {
                    // Kept in a field so onError, onErrorInfo and loadGoodsByIdSuccess can dismiss
                    // it when the request ends.
                    loadingDialog = new LoadingDialog(context, R.style.CustomDialog);
                    loadingDialog.show();
                    classfyPresenter.loadGoodsById(mData.get(position).getId());
                } else {
                    Intent intent = new Intent(context, LoginPhoneActivity.class);
                    context.startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Both error callbacks only close the dialog opened by the add button.
     */
    @Override
    public void onError(String code) {
        loadingDialog.dismiss();

    }

    @Override
    public void onErrorInfo(String info, int code) {
        loadingDialog.dismiss();
    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel data) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {

    }

    /**
     * Closes the dialog first, then shows the spec popup for the loaded goods.
     */
    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel data) {
        loadingDialog.dismiss();

        shopGoodSizePopupwindow(context, data);
    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {

    }

    @Override
    public void dataCodeSuccess(List<CarListModel> list) {

    }

    /**
     * Looks the row views up into the adapter's shared fields rather than into holder fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            serviceDetails = (LinearLayout) view.findViewById(R.id.service_details);
            amountLinerLayout = (LinearLayout) view.findViewById(R.id.amountLinerLayout);
            imageType = (ImageView) view.findViewById(R.id.image_type);
            discountTitile = (TextView) view.findViewById(R.id.discount_titile);
            priceTextView = (TextView) view.findViewById(R.id.price);
            addButton = (Button) view.findViewById(R.id.addButton);

        }
    }

    TextView popShopCount;
    TextView popShopMoney;

    ImageView popShopImg;
    TextView guige;

    int position;
    String price;

    /**
     * Builds and shows the spec popup for one goods model, storing the model and popup views in
     * adapter fields that the option handlers and confirm handler read later.
     */
    public void shopGoodSizePopupwindow(final Context mContext, LoadGoodsByIdModel goodsByIdModel) {
        this.data = goodsByIdModel;
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_popupwindow_goods_rule, null);
        popupWindow.setContentView(view);

        // Tapping disLinear closes the popup without adding anything.
        view.findViewById(R.id.disLinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        recyclerview = view.findViewById(R.id.recyclerview);

        popShopImg = view.findViewById(R.id.pop_shop_img);
        popShopMoney = view.findViewById(R.id.pop_shop_money);
        guige = view.findViewById(R.id.guige);

        // Until every group has a selection the header shows the goods price as given; RemoveList1
        // later replaces it with the chosen SKU's price.
        popShopMoney.setText("¥" + data.getPrice());
        price = data.getPrice() + "";
        popShopCount = view.findViewById(R.id.pop_shop_count);
        int count = 0;
        // Total stock is the sum over all SKUs, e.g. SKUs with stock 3 and 5 show 8.
        for (int ji = 0; ji < data.getSpecsSku().size(); ji++) {
            count += data.getSpecsSku().get(ji).getItemStack();
        }
        popShopCount.setText("库存 " + count);

        ImageLoader.loadImage(mContext,data.getCoverImg(),popShopImg);

        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are the SKUs whose spec name holds every selected option's name; the
                // first one is the item that gets added.
                List<LoadGoodsByIdModel.SpecsSkuBean> list = RemoveList();

                // count ends equal to the number of spec groups.
                int count = 0;

                for (int i = 0; i < data.getSpecDetail().size(); i++) {
                    count++;
                }

                // isC counts selected options over all groups; onChanged keeps at most one per
                // group, so count == isC means every group has a choice.
                int isC = 0;

                for (int i = 0; i < mAdapter.getData().size(); i++) {

                    for (int k = 0; k < mAdapter.getData().get(i).getDetails().size(); k++) {

                        if (mAdapter.getData().get(i).getDetails().get(k).getType() == 2) {
                            isC++;
                        }
                    }
                }
                if (count != isC) {
                   ToastUtils.error("请选择规格");
                    return;
                }

                // With no spec groups count and isC are both 0, so this check still refuses the
                // add.
                if (isC <= 0) {
                   ToastUtils.error("请选择规格");
                    return;
                }

                // Every group is chosen but no SKU holds that combination.
                if (list.isEmpty()) {
                   ToastUtils.error("请选择规格");
                    return;
                }

                boolean is = false;

                // An entry matches when its goods id string and its spec name both equal the
                // chosen SKU's; each matching entry is raised by one.
                for (int i = 0; i < ClothingPersonalCareActivity.wfProcessGoodsBeanList.size(); i++) {
                    if (ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).getGoodsId().equals(data.getId() + "") && ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).getGoodsSpec().equals(list.get(0).getSpecName())) {
                        ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).setGoodsNumber(ClothingPersonalCareActivity.wfProcessGoodsBeanList.get(i).getGoodsNumber() + 1);
                        is = true;
                    }
                }
                // No entry matched, so a new one is added with quantity 1 and the SKU's item
                // price.
                if (!is) {
                    WfProcessWashIssueOrder.ItemGoodsBean itemGoodsBean = new WfProcessWashIssueOrder.ItemGoodsBean();

                    itemGoodsBean.setCoverImage(data.getCoverImg());
                    itemGoodsBean.setGoodsId(data.getId() + "");
                    itemGoodsBean.setGoodsNumber(1);
                    itemGoodsBean.setGoodsSpec(list.get(0).getSpecName());
                    itemGoodsBean.setPrice(list.get(0).getItemPrice());
                    itemGoodsBean.setGoodsName(data.getName());

                    ClothingPersonalCareActivity.wfProcessGoodsBeanList.add(itemGoodsBean);
                }

                // Posts one item's SKU price as an "add" event on the default RxBus, then closes
                // the popup.
                RxBus.getDefault().post(new PriceEvent("add", list.get(0).getItemPrice()));
                popupWindow.dismiss();
            }
        });


        // The confirm handler uses mAdapter only when tapped, after this assignment has run.
        mAdapter = new GoodPopupwindowAdapter();

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);

        // Starts every option as type 1, so the popup opens with nothing selected or blocked.
        for (int i = 0; i < data.getSpecDetail().size(); i++) {
            for (int k = 0; k < data.getSpecDetail().get(i).getDetails().size(); k++) {
                data.getSpecDetail().get(i).getDetails().get(k).setType(1);
            }
        }

        mAdapter.setNewData(data.getSpecDetail());

        mAdapter.setOnPopupwindowShopTypeClick(new GoodPopupwindowAdapter.OnPopupwindowShopTypeClick() {
            @Override
            public void onChanged(int pisition, int k) {
                // candidateSkus is refilled with all SKUs on every tap, so RemoveList1 narrows it by the
                // tapped option only.
                candidateSkus.clear();

                // Refill with every SKU so RemoveList1 narrows by the tapped option alone.
                for (int ii = 0; ii < data.getSpecsSku().size(); ii++) {
                    candidateSkus.add(data.getSpecsSku().get(ii));
                }

                // Tapping a selected option deselects it.
                if (mAdapter.getData().get(pisition).getDetails().get(k).getType() == 2) {

                    // Restores the cover image only if the option carried its own image.
                    if (!TextUtils.isEmpty(mAdapter.getData().get(pisition).getDetails().get(k).getImageUrl())) {
                        ImageLoader.loadImage(mContext, data.getCoverImg(), popShopImg);

                    }
                    mAdapter.getData().get(pisition).getDetails().get(k).setType(1);
                    RemoveList1(pisition, mAdapter.getData().get(pisition).getDetails().get(k).getSpecName(), 1);
                } else {

                    if (!TextUtils.isEmpty(mAdapter.getData().get(pisition).getDetails().get(k).getImageUrl())) {
                        ImageLoader.loadImage(mContext, mAdapter.getData().get(pisition).getDetails().get(k).getImageUrl(), popShopImg);
                    }

                    // Clears the group's other selection while options of type 3 stay 3, which
                    // keeps each group at one type 2 option at most.
                    for (int ii = 0; ii < mAdapter.getData().get(pisition).getDetails().size(); ii++) {
                        if (mAdapter.getData().get(pisition).getDetails().get(ii).getType() == 2) {
                            mAdapter.getData().get(pisition).getDetails().get(ii).setType(1);
                        } else if (mAdapter.getData().get(pisition).getDetails().get(ii).getType() == 3) {
                            mAdapter.getData().get(pisition).getDetails().get(ii).setType(3);
                        } else {
                            mAdapter.getData().get(pisition).getDetails().get(ii).setType(1);
                        }
                    }

                    mAdapter.getData().get(pisition).getDetails().get(k).setType(2);

                    RemoveList1(pisition, mAdapter.getData().get(pisition).getDetails().get(k).getSpecName(), 2);
                }
                // Redraws all groups, since RemoveList1 may have changed types outside the tapped
                // group.
                mAdapter.notifyDataSetChanged();
            }
        });


        popupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Full-screen and focusable, shown from the bottom centre with the popup animation style.
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.showAtLocation(new TextView(mContext), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * SKUs still possible after the last tap; onChanged refills it and RemoveList1 narrows it.
     */
    List<LoadGoodsByIdModel.SpecsSkuBean> candidateSkus = new ArrayList<>();

    /**
     * Keeps the SKUs whose spec name holds the name of each selected option as a whole value, e.g.
     * selecting "A" and "B" keeps "A,B" and drops "A,C", and selecting "L" drops "XL".
     */
    private List<LoadGoodsByIdModel.SpecsSkuBean> RemoveList() {

        // Works on a copy, so removing SKUs never touches the model's own SKU list.
        List<LoadGoodsByIdModel.SpecsSkuBean> list = new ArrayList<>();

        for (int ji = 0; ji < data.getSpecsSku().size(); ji++) {
            list.add(data.getSpecsSku().get(ji));
        }

        for (int i = 0; i < mAdapter.getData().size(); i++) {

            for (int k = 0; k < mAdapter.getData().get(i).getDetails().size(); k++) {
                if (mAdapter.getData().get(i).getDetails().get(k).getType() == 2) {

                    String s = mAdapter.getData().get(i).getDetails().get(k).getSpecName();

                    Iterator<LoadGoodsByIdModel.SpecsSkuBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        LoadGoodsByIdModel.SpecsSkuBean order = iterator.next();
                        // hasSpec is given the selected option's whole group and that option's
                        // name.
                        if (!order.hasSpec(mAdapter.getData().get(i).getDetails(), s)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        return list;
    }


    /**
     * Refreshes the header for the current selection and sets type 3 or 1 on the options of every
     * group except pisition, from the SKUs left in candidateSkus; type 2 means spc was just
     * selected.
     */
    private void RemoveList1(int pisition, String spc, int type) {
        // The prompt stays unless every group has a selection and some SKU matches it.
        guige.setText("请选择规格");
        List<LoadGoodsByIdModel.SpecsSkuBean> list = RemoveList();
        int count = 0;
        for (int ji = 0; ji < data.getSpecDetail().size(); ji++) {
            count++;
        }

        int isC = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {

            for (int k = 0; k < mAdapter.getData().get(i).getDetails().size(); k++) {
                if (mAdapter.getData().get(i).getDetails().get(k).getType() == 2) {

                    isC++;
                }
            }
        }

        // E.g. groups colour and size both chosen gives count 2 and isC 2, so the first matching
        // SKU fills stock, price and the chosen spec text.
        if (count == isC) {
            if (list.size() > 0) {
                popShopCount.setText("库存 " + list.get(0).getItemStack());
                // The item price is divided by 100 for display, e.g. 1250 shows ¥12.5.
                popShopMoney.setText("¥" + list.get(0).getItemPrice() / 100.);

                // price holds the undivided item price as a string.
                price = list.get(0).getItemPrice() + "";
                guige.setText("已选" + list.get(0).getSpecName());
            }
        }


        // is becomes true when any option in any group is selected.
        boolean is = false;
        for (int i = 0; i < mAdapter.getData().size(); i++) {

            for (int k = 0; k < mAdapter.getData().get(i).getDetails().size(); k++) {
                if (mAdapter.getData().get(i).getDetails().get(k).getType() == 2) {
                    is = true;
                }
            }
        }

        // candidateSkus is narrowed only on a selection (type 2); after a deselect it still holds every
        // SKU, so all other options become available again.
        if (is) {

            Iterator<LoadGoodsByIdModel.SpecsSkuBean> iterator = candidateSkus.iterator();
            while (iterator.hasNext()) {
                LoadGoodsByIdModel.SpecsSkuBean order = iterator.next();
                if (!order.hasSpec(mAdapter.getData().get(pisition).getDetails(), spc)) {
                    // Only a new selection removes SKUs; after a deselect (type 1) candidateSkus
                    // keeps every SKU.
                    if (type == 2) {
                        iterator.remove();
                    }
                }
            }

        }


        // E.g. with SKUs "red,S" and "blue,M", selecting red leaves "red,S", so size M becomes
        // type 3 and size S becomes or stays type 1.
        for (int i = 0; i < mAdapter.getData().size(); i++) {

            // The tapped group is skipped, so its options keep the types onChanged just set.
            if (i != pisition) {

                for (int k = 0; k < mAdapter.getData().get(i).getDetails().size(); k++) {


                    boolean isSpc = false;

                    String str = mAdapter.getData().get(i).getDetails().get(k).getSpecName();

                    for (int j = 0; j < candidateSkus.size(); j++) {

                        if (candidateSkus.get(j).hasSpec(mAdapter.getData().get(i).getDetails(), str)) {

                            isSpc = true;
                        }
                    }

                    // An option that no remaining SKU holds becomes type 3; any option that
                    // some SKU holds, including one previously set to type 3, becomes type 1
                    // unless it is already selected.
                    if(!isSpc){
                        mAdapter.getData().get(i).getDetails().get(k).setType(3);

                    }else{
                        if (mAdapter.getData().get(i).getDetails().get(k).getType() == 2) {
                            mAdapter.getData().get(i).getDetails().get(k).setType(2);
                        } else if (mAdapter.getData().get(i).getDetails().get(k).getType() == 1) {
                            mAdapter.getData().get(i).getDetails().get(k).setType(1);
                        } else {
                            mAdapter.getData().get(i).getDetails().get(k).setType(1);
                        }
                    }



                }
            }
        }

    }


}

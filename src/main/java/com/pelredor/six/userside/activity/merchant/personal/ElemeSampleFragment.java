/*
 * Shows one merchant's goods as a two-pane linked list of categories and goods, with the shop
 * header above and a cart bar below. onViewCreated starts two presenters: classifyGoodsSuccess
 * drops empty categories, flattens the rest into header and goods rows and hands them to the
 * linkage view, while loadMerchantNewSuccess fills the shop header. Adding goods goes through
 * ElemeSecondaryAdapterConfig, which fetches a product's specs, lets the user pick one SKU and
 * appends it to the static wfProcessGoodsBeanList. Each change to that list posts a PriceEvent on
 * RxBus, and onMoonEvent keeps the total, the item count, the cart bar and the cart popup in step.
 * The cart list goes to ServiceXiaDanActivity to place the order.
 */
package com.pelredor.six.userside.activity.merchant.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceXiaDanActivity;
import com.pelredor.six.userside.activity.firstActivity.YwxhServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.ClassifyGoodsModel;
import com.pelredor.six.userside.activity.merchant.WfprocessAdapter;
import com.pelredor.six.userside.adapter.fourthAdapter.GoodPopupwindowAdapter;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.ClassifyGoodsContract;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.PriceEvent;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.ClassifyGoodsPresenter;
import com.pelredor.six.userside.presenter.MerchantNewPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ValidFragment")
public class ElemeSampleFragment extends Fragment implements ClassifyGoodsContract.View, MerchantNewContract.View {

    /**
     * Two-pane list that receives the grouped header and goods rows built in classifyGoodsSuccess.
     */
    private LinkageRecyclerView linkage;
    /**
     * Cart shared by the fragment, its cart popup and the static nested
     * ElemeSecondaryAdapterConfig, which can reach it only because the field is static. Each row
     * is one goods id and spec pair with its count. onCreateView replaces it with an empty list
     * each time the view is built.
     */
    public static List<WfProcessWashIssueOrder.ItemGoodsBean> wfProcessGoodsBeanList;
    ImageView shopImage;
    ImageView shopHeadImageView;
    TextView shopNameTextView;
    ImageView windImageView;
    RelativeLayout buttonRelativelayout;
    Button windButton;
    TextView marketPrice;
    IconFontTextview backBtn;
    /**
     * Running cart total in the same units as the SKU item prices. It is shown divided by 100, so
     * 2590 reads as ¥25.9.
     */
    private double price;
    /**
     * Total number of items across all cart rows, moved up or down by one per PriceEvent.
     */
    private int commodityNum;
    /**
     * Views of the last cart popup opened. They are null until the first popup is shown, which is
     * why onMoonEvent checks them for null.
     */
    TextView commodityNumTextView;
    TextView popmarketPrice;
    private String merchantId;
    /**
     * Index, in the filtered category list, of the category holding goodsId. It stays 0 when no
     * category holds it.
     */
    private int pos = 0;
    /**
     * Optional goods id. When set, that product moves to the front of its category and its spec
     * popup opens once on load.
     */
    private String goodsId;
    private int classifyId;
    ClassifyGoodsPresenter classfyPresenter;
    MerchantNewPresenter merchantPresenter;

    /**
     * Used when the system recreates the fragment. The arguments bundle set by the three-argument
     * constructor is saved and restored with it.
     */
    public ElemeSampleFragment() {
    }

    /**
     * The values travel in the arguments bundle and onCreate reads them back, so they are still
     * there when the system recreates the fragment through the empty constructor. The ValidFragment
     * suppression covers this constructor that takes them.
     */
    public ElemeSampleFragment(int classifyId, String merchantId,String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("classifyId", classifyId);
        bundle.putString("merchantId", merchantId);
        bundle.putString("goodsId", goodsId);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the three values stored by the three-argument constructor. An absent key
        // gives 0 for classifyId and null for the strings.
        classifyId = getArguments().getInt("classifyId");
        merchantId = getArguments().getString("merchantId");
        goodsId = getArguments().getString("goodsId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eleme, container, false);
        // A new empty cart on every view creation, so goods added on an earlier visit do not carry
        // over.
        wfProcessGoodsBeanList = new ArrayList<>();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        linkage = view.findViewById(R.id.linkage);
        shopImage = view.findViewById(R.id.shopImage);
        shopHeadImageView = view.findViewById(R.id.shopHeadImageView);
        shopNameTextView = view.findViewById(R.id.shopNameTextView);
        windImageView = view.findViewById(R.id.windImageView);
        buttonRelativelayout = view.findViewById(R.id.buttonRelativelayout);
        windButton = view.findViewById(R.id.windButton);
        marketPrice = view.findViewById(R.id.marketPrice);
        backBtn = view.findViewById(R.id.back_btn);
        setHasOptionsMenu(true);
        // Registers onMoonEvent. onDestroyView unregisters it, so price events are handled only
        // while the view exists.
        RxBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getDefault().unregister(this);
        // Pairs with the takeView calls in onViewCreated. Both presenters exist by now because
        // onViewCreated runs before onDestroyView.
        classfyPresenter.dropView();
        merchantPresenter.dropView();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each presenter is attached before its first request. The fragment serves as the view for
        // both contracts.
        classfyPresenter = new ClassifyGoodsPresenter();
        classfyPresenter.takeView(this);
        classfyPresenter.getClassifyGoods(classifyId, merchantId);

        merchantPresenter = new MerchantNewPresenter();
        merchantPresenter.takeView(this);
        merchantPresenter.loadMerchantNew(String.valueOf(this.merchantId));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Opens the cart popup only when the cart has at least one row.
        windImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wfProcessGoodsBeanList.size() > 0) {
                    wfProcessGoodsListPopupwindow(getContext());
                }
            }
        });
        // Goes straight to ordering with type 2, the merchant id and the cart. The ArrayList built
        // in onCreateView is Serializable, so the cast holds.
        windButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wfProcessGoodsBeanList.size() > 0) {
                    Intent intent = new Intent(getContext(), ServiceXiaDanActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("merchantId", merchantId);
                    intent.putExtra("wfProcessGoodsBeanList", (Serializable) wfProcessGoodsBeanList);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Handles on the main thread every PriceEvent posted on RxBus, from both the spec popup's
     * confirm button and the cart popup. "add" and "subtract" move the total by the event price
     * and the count by one. Any other message, such as the "clear" from the clear button, zeroes
     * both. Example: adding items priced 1200 and 800 gives price 2000 and count 2, shown as ¥20.0
     * and 共2件商品.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PriceEvent event) {
        if (event.getMessage().equals("add")) {
            price = price + event.getPrice();
            commodityNum = commodityNum + 1;
        } else if (event.getMessage().equals("subtract")) {
            price = price - event.getPrice();
            commodityNum = commodityNum - 1;
        } else {
            price = 0;
            commodityNum = 0;
        }

        // A cart with at least one item makes the order button red and swaps in the first bag
        // image. At zero the button turns grey and the other image shows, matching the size checks
        // that block ordering on an empty cart.
        if (commodityNum > 0) {
            windButton.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.redA41));
            ImageLoader.loadImage(getContext(), R.mipmap.kongxiangzi, windImageView);
        } else {
            windButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_8f));
            ImageLoader.loadImage(getContext(), R.mipmap.kongxiangzi3, windImageView);
        }

        // These point at the last cart popup opened and are updated even after it has been
        // dismissed.
        if (commodityNumTextView != null) {
            commodityNumTextView.setText("已选商品" + commodityNum + "件");
        }
        if (popmarketPrice != null) {
            popmarketPrice.setText("¥" + Double.valueOf(price) / 100 + "   共" + commodityNum + "件商品");
        }
        // Double.valueOf(price) / 100 is floating-point division, so 2590 shows as 25.9, without a
        // fixed two decimals.
        marketPrice.setText("¥" + Double.valueOf(price) / 100 + "   共" + commodityNum + "件商品");
    }

    /**
     * Builds the cart list and shows it as a bottom popup anchored to the cart bar. Its count and
     * total views are kept in fields so onMoonEvent can refresh them while it is open. Its buttons
     * change the shared cart and post PriceEvents rather than editing the totals directly.
     */
    public void wfProcessGoodsListPopupwindow(Context mContext) {
//		常见一个PopupWindow,其中填充的内容和高度可以自己设定
        PopupWindow popupWindow = new PopupWindow();
//        设置自定义的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.wfprocess_popupwindow, null);
//        设置布局
        popupWindow.setContentView(view);
        // Tapping disLinear closes the popup without changing the cart.
        view.findViewById(R.id.disLinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        RelativeLayout popbuttonRelativelayout = view.findViewById(R.id.popbuttonRelativelayout);
        // Stored in the field, replacing the view from any earlier popup, so onMoonEvent always
        // updates the newest one.
        popmarketPrice = view.findViewById(R.id.popmarketPrice);
        TextView poppriceTextView = view.findViewById(R.id.poppriceTextView);
        Button popwindButton = view.findViewById(R.id.popwindButton);

        ImageView popwindImageView = view.findViewById(R.id.popwindImageView);
        popmarketPrice.setText("¥" + Double.valueOf(price) / 100 + "   共" + commodityNum + "件商品");


        // Same order launch as windButton, but started through mContext, and it also closes the
        // popup.
        popwindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wfProcessGoodsBeanList.size() > 0) {
                    Intent intent = new Intent(mContext, ServiceXiaDanActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("merchantId", merchantId);
                    intent.putExtra("wfProcessGoodsBeanList", (Serializable) wfProcessGoodsBeanList);
                    mContext.startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });
        if (commodityNum > 0) {
            popwindButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.redA41));
            ImageLoader.loadImage(mContext, R.mipmap.kongxiangzi, popwindImageView);
        } else {
            popwindButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_8f));
            ImageLoader.loadImage(mContext, R.mipmap.kongxiangzi3, popwindImageView);
        }
        commodityNumTextView = view.findViewById(R.id.commodityNum);
        commodityNumTextView.setText("已选商品" + commodityNum + "件");
        Button clearBtn = view.findViewById(R.id.clearBtn);

        //        点击外部消失
        popupWindow.setOutsideTouchable(true);

        // One adapter per popup. It shows the shared cart list itself, so each list edit needs
        // notifyDataSetChanged to appear.
        WfprocessAdapter wfprocessAdapter = new WfprocessAdapter();
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "clear" event carries price 0. onMoonEvent zeroes both total and count for
                // any message other than add or subtract.
                wfProcessGoodsBeanList.clear();
                RxBus.getDefault().post(new PriceEvent("clear", 0));
                wfprocessAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(wfprocessAdapter);
        wfprocessAdapter.setNewData(wfProcessGoodsBeanList);
        // Plus adds one to the row and posts its price. Minus posts the price first, then drops
        // the row when its count is 1 or less, or else lowers it by one. For example, a row at 2
        // goes to 1 and the next minus removes it. The popup closes once the last row is gone.
        wfprocessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.addIcon) {
                    wfProcessGoodsBeanList.get(position).setGoodsNumber(wfProcessGoodsBeanList.get(position).getGoodsNumber() + 1);
                    RxBus.getDefault().post(new PriceEvent("add", wfProcessGoodsBeanList.get(position).getPrice()));
                } else if (view.getId() == R.id.subtractIcon) {
                    // Posted before the row may be removed, while position still points at it.
                    RxBus.getDefault().post(new PriceEvent("subtract", wfProcessGoodsBeanList.get(position).getPrice()));
                    if (wfProcessGoodsBeanList.get(position).getGoodsNumber() <= 1) {
                        wfProcessGoodsBeanList.remove(position);
                        if (wfProcessGoodsBeanList.size()>0){

                        }else {
                            popupWindow.dismiss();
                        }
                    } else {
                        wfProcessGoodsBeanList.get(position).setGoodsNumber(wfProcessGoodsBeanList.get(position).getGoodsNumber() - 1);
                    }
                }
                wfprocessAdapter.notifyDataSetChanged();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
//        设置pop窗口的高度，宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);//设置pop窗口有焦点
//        添加pop窗口背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
//        添加pop窗口动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
//         相对于父视图的位置（底部、居中）
        popupWindow.showAtLocation(buttonRelativelayout, Gravity.BOTTOM | Gravity.CENTER, 0, 0);
    }
    /*

       把分类和商品组装成分组数据，交给联动列表显示
     */

    @Override
    public void classifyGoodsSuccess(List<ClassifyGoodsModel> data) {

        // Removal goes through the iterator so the loop over data does not fail with a concurrent
        // modification error.
        Iterator<ClassifyGoodsModel> it = data.iterator();
        //去掉没有商品的分类，并把指定商品移到所在分类的第一位
        while (it.hasNext()) {
            ClassifyGoodsModel classifyGoodsModel = it.next();
            if (classifyGoodsModel.getItemGoods().size() <= 0) {
                it.remove();
            }else {
                if (goodsId!=null){
                    for (int i = 0; i < classifyGoodsModel.getItemGoods().size(); i++) {
                        // Ids are compared as strings. Example: goods ids 5, 7, 9 with goodsId "9"
                        // become 9, 5, 7, and the rest keep their order. Only the first match in
                        // each category moves.
                        if (goodsId.equals(""+classifyGoodsModel.getItemGoods().get(i).getId())){
                            classifyGoodsModel.getItemGoods().add(0,classifyGoodsModel.getItemGoods().remove(i));
                            break;
                        }
                    }
                }
            }
        }
        // Flattened list: each category adds a header row with null info, followed by one row per
        // goods. Two categories with 2 and 3 goods give 7 rows.
        List<ElemeGroupedItem> mGroupedItems = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ElemeGroupedItem groupItem = new ElemeGroupedItem(true, data.get(i).getName());
            groupItem.info = null;
            mGroupedItems.add(groupItem);
            for (int k = 0; k < data.get(i).getItemGoods().size(); k++) {
                if (goodsId!=null&&goodsId.equals(""+data.get(i).getItemGoods().get(k).getId())){
                    // If the goods id appears in more than one category, the index of the last
                    // such category is kept.
                    pos=i;

                }
                ElemeGroupedItem item = new ElemeGroupedItem(false, null);
                // Built from the goods name, category name, cover image, price and id as text. The
                // id is what the row click and the add button use later.
                item.info = new ElemeGroupedItem.ItemInfo(data.get(i).getItemGoods().get(k).getName(),
                        data.get(i).getName(), "", data.get(i).getItemGoods().get(k).getCoverImg(),
                        data.get(i).getItemGoods().get(k).getPrice(),""+data.get(i).getItemGoods().get(k).getId());
                mGroupedItems.add(item);
            }

        }

        // When every category was empty, init is not called and the linkage view gets no rows.
        if (mGroupedItems.size()>0){
            linkage.init(mGroupedItems, new ElemePrimaryAdapterConfig(), new ElemeSecondaryAdapterConfig(),goodsId,pos);
        }

    }

    /**
     * Progress callbacks are left empty. No indicator is shown for either request.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadMerchantNewSuccess(ShopInfoNew sin) {
        // Each image loads only when its URL is non-empty, the fragment is still attached to a
        // context and the view was found.
        if (!TextUtils.isEmpty(sin.getCoverImg())&&getContext()!=null&&shopImage!=null){
            ImageLoader.loadImage(getContext(), sin.getCoverImg(), shopImage);
        }
        if (!TextUtils.isEmpty(sin.getLogo())&&getContext()!=null&&shopHeadImageView!=null){
            ImageLoader.loadImage(getContext(), sin.getLogo(), shopHeadImageView,R.mipmap.bg_cws);
        }
        shopNameTextView.setText(sin.getName());
    }

    /**
     * Among the MerchantNewContract results, only the shop info callback above acts. This one and
     * the next three do nothing here.
     */
    @Override
    public void loadMerchantBaseSuccess(ShopNewBaseInfo sin) {

    }

    @Override
    public void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel model) {

    }

    @Override
    public void loadMerchantGoodsNewSuccess(PageDataRoot proot) {

    }

    @Override
    public void loadMerchantCommentSuccess(CommentModel pageDataRoot) {

    }

    /**
     * Both error callbacks are empty, so a failed request shows nothing in this fragment.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onErrorInfo(String key, int code) {

    }

    /**
     * Binds each goods row of the secondary pane and owns the add-to-cart flow. The add button
     * fetches the product by id, loadGoodsByIdSuccess opens the spec popup, and its confirm button
     * adds the chosen SKU to the fragment's static cart. It is the view for its own
     * ClassfyPresenter, so the loading dialog and the error toast live here.
     */
    private static class ElemeSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<ElemeGroupedItem.ItemInfo>, ClassfyContract.View {
        private Context mContext;
        ClassfyPresenter classfyPresenter;
        LoadingDialog loadingDialog;
        String goodsId;

        @Override
        public void setContext(Context context,String goodsId) {
            mContext = context;
            this.goodsId = goodsId;
            classfyPresenter = new ClassfyPresenter();
            classfyPresenter.takeView(this);
            if (this.goodsId != null&&!first) {
                first=true;
                loadingDialog = new LoadingDialog(mContext, R.style.CustomDialog);
                loadingDialog.show();
                classfyPresenter.loadGoodsById(this.goodsId);
            }
        }


        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, final BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
            // Header rows carry null info and are bound in onBindHeaderViewHolder instead.
            if (item == null || item.info == null) {
                return;
            }
            ((TextView) holder.getView(R.id.iv_goods_name)).setText(item.info.getTitle()+"");
            if (!TextUtils.isEmpty(item.info.getCost())) {
                // Only the part before the first "-" is shown with 起, so a cost of "10-20" shows
                // "10起". A cost of just "-" splits into no parts, and then the whole string is
                // used.
                String[] s = item.info.getCost().split("-");
                if (s.length > 0) {
                    ((TextView) holder.getView(R.id.iv_goods_price)).setText(s[0] + "起");
                } else {
                    ((TextView) holder.getView(R.id.iv_goods_price)).setText(item.info.getCost() + "起");
                }
            }
            Glide
                    .with(mContext)
                    .load(item.info.getImgUrl())
                    .into(((ImageView)holder.getView(R.id.iv_goods_img)));

            // Tapping the row opens the goods detail screen with the id passed as text.
            holder.getView(R.id.iv_goods_item).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, YwxhServiceGoodsDetailsActivity.class);
                intent.putExtra("id", item.info.getId()+"");
                mContext.startActivity(intent);
            });

            // Each press opens a new loading dialog and fetches the goods again.
            // loadGoodsByIdSuccess and onErrorInfo dismiss only the dialog stored last.
            holder.getView(R.id.addButton).setOnClickListener(view -> {
                loadingDialog = new LoadingDialog(mContext, R.style.CustomDialog);
                loadingDialog.show();
                classfyPresenter.loadGoodsById(item.info.getId());
            });


        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.default_adapter_linkage_secondary_header;
        }

        @Override
        public int getHeaderTextViewId() {
            return R.id.secondary_header;
        }

        /**
         * Returns 0, so no footer layout id is supplied. onBindFooterViewHolder is empty as well.
         */
        @Override
        public int getFooterLayoutId() {
            return 0;
        }

        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
            ((TextView) holder.getView(R.id.secondary_header)).setText(item.header);

        }

        /**
         * Also 0 for the grid layout, while getSpanCountOfGridMode still reports 2.
         */
        @Override
        public int getGridLayoutId() {
            return 0;
        }

        @Override
        public int getLinearLayoutId() {
            return R.layout.adapter_eleme_secondary_linear;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        /**
         * State of the spec popup currently open. shopGoodSizePopupwindow overwrites these views,
         * data and the adapter for each new popup.
         */
        RecyclerView recyclerview;
        ImageView popShopImg;
        TextView popShopMoney;
        TextView popShopCount;
        TextView guige;
        /**
         * Product last loaded. RemoveList, RemoveList1 and the confirm button read its spec groups
         * and SKUs.
         */
        LoadGoodsByIdModel data;
        GoodPopupwindowAdapter mAdapter;
        String price;
        /**
         * SKUs still possible given the latest tapped spec. RemoveList1 uses them to mark details
         * in the other groups as unavailable.
         */
        List<LoadGoodsByIdModel.SpecsSkuBean> candidateSkus =new ArrayList<>();
        /**
         * Set by setContext after the first automatic load for goodsId.
         */
        boolean first =false;
        @Override
        public void loadGoodsByIdSuccess(LoadGoodsByIdModel data) {
            // Closes the dialog shown by setContext or the add button before the popup opens.
            loadingDialog.dismiss();
            shopGoodSizePopupwindow(mContext, data);
        }

        /**
         * Opens a full-screen bottom popup for one product, with its cover image, price, total
         * stock and spec groups in a list. Selections go through onChanged and RemoveList1, which
         * narrow the SKUs and update price, stock and the spec label. Confirm turns the matching
         * SKU into a cart row or raises the count of an existing row.
         */
        public void shopGoodSizePopupwindow(Context mContext, LoadGoodsByIdModel data) {
            this.data = data;
//		常见一个PopupWindow,其中填充的内容和高度可以自己设定
            PopupWindow popupWindow = new PopupWindow();
//        设置自定义的布局
            View view = LayoutInflater.from(mContext).inflate(R.layout.shop_popupwindow_goods_rule, null);
//        设置布局
            popupWindow.setContentView(view);
            view.findViewById(R.id.disLinear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            recyclerview = view.findViewById(R.id.recyclerview);
            popShopImg = view.findViewById(R.id.pop_shop_img);
            popShopMoney = view.findViewById(R.id.pop_shop_money);
            guige = view.findViewById(R.id.guige);
            popShopMoney.setText("¥" + this.data.getPrice() + "");

            price=this.data.getPrice()+"";
            popShopCount = view.findViewById(R.id.pop_shop_count);
            // Starts as the sum over every SKU; for example, stocks 3 and 5 show 库存 8. A full
            // selection later replaces it with one SKU's stock.
            int repertoryAmount = 0;
            for (int i = 0; i < this.data.getSpecsSku().size(); i++) {
                repertoryAmount += this.data.getSpecsSku().get(i).getItemStack();
            }
            popShopCount.setText("库存 " + repertoryAmount);
            ImageLoader.loadImage(mContext, this.data.getCoverImg(), popShopImg);

            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a signed-in user the login screen opens and the popup stays.
                    if (App.user == null) {
                        Intent intent = new Intent(mContext, LoginPhoneActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        List<LoadGoodsByIdModel.SpecsSkuBean> list = RemoveList();
                        // SpecDetailSize ends equal to the number of spec groups, and
                        // SpecDetailTypeSize counts selected details across all groups. onChanged
                        // keeps at most one selection per group, so equal counts mean each group
                        // has one. Example: colour and size groups with only a colour picked give
                        // 2 against 1, and the toast asks for a spec.
                        int SpecDetailSize = 0;
                        for (int i = 0; i < ElemeSecondaryAdapterConfig.this.data.getSpecDetail().size(); i++) {
                            SpecDetailSize++;
                        }
                        int SpecDetailTypeSize = 0;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            for (int k = 0; k < mAdapter.getData().get(i).getDetails().size(); k++) {
                                if (mAdapter.getData().get(i).getDetails().get(k).getType() == 2) {
                                    SpecDetailTypeSize++;
                                }
                            }
                        }
                        if (SpecDetailSize == SpecDetailTypeSize) {
                        } else {
                            ToastUtils.error("请选择规格");
                            return;
                        }
                        // Goods with no spec groups pass the first check, since 0 equals 0. This
                        // check refuses them, and a choice that matches no SKU.
                        if (SpecDetailTypeSize>0&&!list.isEmpty()){

                        }else {
                            ToastUtils.error("请选择规格");
                            return;
                        }
                        Boolean isNo = false;
                        // A row that matches both goods id and spec name goes up by one only while
                        // its count is below its stored stock; at the stock limit nothing is added
                        // and no price event is posted.
                        for (int m = 0; m < wfProcessGoodsBeanList.size(); m++) {
                            // Rows match on the goods id as text and the spec name of the first
                            // remaining SKU.
                            if (wfProcessGoodsBeanList.get(m).getGoodsId().equals("" + ElemeSecondaryAdapterConfig.this.data.getId())
                                    && wfProcessGoodsBeanList.get(m).getGoodsSpec().equals(list.get(0).getSpecName())) {

                                if (wfProcessGoodsBeanList.get(m).getRepertoryAmount()>wfProcessGoodsBeanList.get(m).getGoodsNumber()){
                                    wfProcessGoodsBeanList.get(m).setGoodsNumber(wfProcessGoodsBeanList.get(m).getGoodsNumber() + 1);
                                } else {
                                    ToastUtils.error("库存不足");
                                    return;
                                }

                                isNo = true;

                            }
                        }
                        // A new row starts at count 1 with the SKU's price and stock. That stock
                        // is the limit checked above on later adds of the same spec.
                        if (!isNo) {
                            WfProcessWashIssueOrder.ItemGoodsBean itemGoodsBean = new WfProcessWashIssueOrder.ItemGoodsBean();
                            itemGoodsBean.setCoverImage(ElemeSecondaryAdapterConfig.this.data.getCoverImg());
                            itemGoodsBean.setGoodsId(ElemeSecondaryAdapterConfig.this.data.getId() + "");
                            itemGoodsBean.setGoodsNumber(1);
                            itemGoodsBean.setGoodsSpec(list.get(0).getSpecName());
                            itemGoodsBean.setPrice(list.get(0).getItemPrice());
                            itemGoodsBean.setGoodsName(ElemeSecondaryAdapterConfig.this.data.getName());
                            itemGoodsBean.setRepertoryAmount(list.get(0).getItemStack());
                            wfProcessGoodsBeanList.add(itemGoodsBean);
                        }
                        // Posted for both a new row and a raised count, so onMoonEvent adds the
                        // SKU price and one item either way.
                        RxBus.getDefault().post(new PriceEvent("add", list.get(0).getItemPrice()));
                        popupWindow.dismiss();
                    }
                }
            });
            // Created after the confirm listener is set, but before any tap can run it, since the
            // listener reads mAdapter.
            mAdapter = new GoodPopupwindowAdapter();
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerview.setAdapter(mAdapter);

            // Every detail starts at type 1, so the popup opens with nothing selected or greyed.
            // Types used here: 1 plain, 2 selected, and 3 set in RemoveList1.
            for (int i = 0; i < this.data.getSpecDetail().size(); i++) {
                for (int k = 0; k < this.data.getSpecDetail().get(i).getDetails().size(); k++) {
                    this.data.getSpecDetail().get(i).getDetails().get(k).setType(1);
                }
            }
            mAdapter.setNewData(this.data.getSpecDetail());
            // position is the tapped group's index and chirdPositon the tapped detail's index
            // within it.
            mAdapter.setOnPopupwindowShopTypeClick(new GoodPopupwindowAdapter.OnPopupwindowShopTypeClick() {
                @Override
                public void onChanged(int position, int chirdPositon) {
                    // candidateSkus is rebuilt from all SKUs on every tap and then narrowed in
                    // RemoveList1.
                    candidateSkus.clear();
                    for (int m = 0; m < ElemeSecondaryAdapterConfig.this.data.getSpecsSku().size(); m++) {
                        candidateSkus.add(ElemeSecondaryAdapterConfig.this.data.getSpecsSku().get(m));
                    }
                    // Tapping a selected detail deselects it and puts the product cover back if
                    // that detail has its own image.
                    if (mAdapter.getData().get(position).getDetails().get(chirdPositon).getType() == 2) {
                        if (!TextUtils.isEmpty(mAdapter.getData().get(position).getDetails().get(chirdPositon).getImageUrl())) {
                            ImageLoader.loadImage(mContext, ElemeSecondaryAdapterConfig.this.data.getCoverImg(), popShopImg);
                        }
                        mAdapter.getData().get(position).getDetails().get(chirdPositon).setType(1);
                        RemoveList1(position, mAdapter.getData().get(position).getDetails().get(chirdPositon).getSpecName(), 1);
                    } else {
                        // Otherwise the detail's image, if any, replaces the preview. The group's
                        // other details are reset, 2 and 1 to 1 while 3 stays 3, and then the
                        // tapped one becomes 2, so a group holds one selection at most.
                        if (!TextUtils.isEmpty(mAdapter.getData().get(position).getDetails().get(chirdPositon).getImageUrl())) {
                            ImageLoader.loadImage(mContext, mAdapter.getData().get(position).getDetails().get(chirdPositon).getImageUrl(), popShopImg);
                        }
                        for (int j = 0; j < mAdapter.getData().get(position).getDetails().size(); j++) {
                            if (mAdapter.getData().get(position).getDetails().get(j).getType() == 2) {
                                mAdapter.getData().get(position).getDetails().get(j).setType(1);
                            } else if (mAdapter.getData().get(position).getDetails().get(j).getType() == 3) {
                                mAdapter.getData().get(position).getDetails().get(j).setType(3);
                            } else {
                                mAdapter.getData().get(position).getDetails().get(j).setType(1);
                            }
                        }
                        mAdapter.getData().get(position).getDetails().get(chirdPositon).setType(2);
                        RemoveList1(position, mAdapter.getData().get(position).getDetails().get(chirdPositon).getSpecName(), 2);

                    }
                    // Types changed here and in RemoveList1 reach the screen only through this
                    // refresh.
                    mAdapter.notifyDataSetChanged();
                }
            });

            //添加pop窗口关闭事件
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
//        设置pop窗口的高度，宽度
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);//设置pop窗口有焦点
//        添加pop窗口背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
//        添加pop窗口动画
            popupWindow.setAnimationStyle(R.style.popwin_anim_style);
//         相对于父视图的位置（底部、居中）
            popupWindow.showAtLocation(new TextView(mContext), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
        }

        /**
         * Among the ClassfyContract callbacks, only loadGoodsByIdSuccess and onErrorInfo act. This
         * one and the others that follow are empty.
         */
        @Override
        public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

        }

        @Override
        public void getTagByClassifySuccess(List<ClassfyModel> data) {

        }

        @Override
        public void showProgress() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void dataCodeSuccess(List<CarListModel> datacode) {

        }

        @Override
        public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel loadGoodsByClassifyModel) {

        }

        @Override
        public void merchantQuerySuccess(MerchantQueryModel merchantQueryModel) {

        }

        @Override
        public void homeServiceListSuccess(List<HomeServiceListModel> homeServiceListModels) {

        }

        @Override
        public void loadClassByPathSuccess(List<LoadClassByPathModel> homeServiceListModels) {

        }

        @Override
        public void onError(String error) {

        }

        /**
         * Dismisses the dialog stored by the last load request and shows the error key as a toast.
         */
        @Override
        public void onErrorInfo(String key, int position) {
            loadingDialog.dismiss();
            ToastUtils.error(key);
        }

        /**
         * Starts from all SKUs and keeps those whose spec name holds every selected (type 2)
         * detail name as a whole value, so a selected "L" does not keep a SKU named "XL".
         * With nothing selected, every SKU comes back.
         */
        private List<LoadGoodsByIdModel.SpecsSkuBean> RemoveList() {
            // The filtering works on a new list, so removals leave the product's own SKU list
            // intact.
            List<LoadGoodsByIdModel.SpecsSkuBean> list = new ArrayList<>();
            for (int m = 0; m < data.getSpecsSku().size(); m++) {
                list.add(data.getSpecsSku().get(m));
            }
            for (int k = 0; k < mAdapter.getData().size(); k++) {
                for (int l = 0; l < mAdapter.getData().get(k).getDetails().size(); l++) {
                    if (mAdapter.getData().get(k).getDetails().get(l).getType() == 2) {
                        String SpecName = mAdapter.getData().get(k).getDetails().get(l).getSpecName();
                        Iterator<LoadGoodsByIdModel.SpecsSkuBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            LoadGoodsByIdModel.SpecsSkuBean bean = iterator.next();
                            if (!bean.hasSpec(mAdapter.getData().get(k).getDetails(), SpecName)) {
                                iterator.remove();
                            }

                        }
                    }
                }
            }
            return list;
        }

        /**
         * Re-derives the spec popup after each tap. When every spec group has a selection and at
         * least one SKU matches, the stock, price and spec labels switch to the first matching
         * SKU. The price is divided by 100, so an itemPrice of 2590 shows as ¥25.9. Details in the
         * other groups are then marked 3 when no remaining SKU name holds them.
         */
        private void RemoveList1(int position, String SpecName, int key) {
            // The label starts as the prompt each time and is replaced only on a full selection
            // that matches a SKU.
            guige.setText("请选择规格");
            List<LoadGoodsByIdModel.SpecsSkuBean> list = RemoveList();
            int i = 0;
            // i ends as the group count and L as the selected count, the same pair the confirm
            // button compares.
            for (int k = 0; k < data.getSpecDetail().size(); k++) {
                i++;
            }
            int L = 0;
            for (int m = 0; m < mAdapter.getData().size(); m++) {
                for (int k = 0; k < mAdapter.getData().get(m).getDetails().size(); k++) {
                    if (mAdapter.getData().get(m).getDetails().get(k).getType() == 2) {
                        L++;
                    }
                }
            }
            if (i == L) {
                // On a full selection with no matching SKU, stock and price keep their previous
                // text and guige keeps the prompt.
                if (list.size() > 0) {
                    popShopCount.setText("库存 " + list.get(0).getItemStack() + "");
                    popShopMoney.setText("¥" + list.get(0).getItemPrice() / 100d + "");
                    price=list.get(0).getItemPrice()+"";
                    guige.setText("已选" + list.get(0).getSpecName());
                }
            }
            // isNo becomes true when any detail in any group is selected.
            Boolean isNo = false;
            for (int m = 0; m < mAdapter.getData().size(); m++) {
                for (int k = 0; k < mAdapter.getData().get(m).getDetails().size(); k++) {
                    if (mAdapter.getData().get(m).getDetails().get(k).getType() == 2) {
                        isNo = true;
                    }
                }
            }
            // candidateSkus is narrowed only on a selection (key 2). After a deselection it stays the full
            // SKU list, so the other groups become selectable again.
            if (isNo) {
                Iterator<LoadGoodsByIdModel.SpecsSkuBean> iterator = candidateSkus.iterator();
                while (iterator.hasNext()) {
                    LoadGoodsByIdModel.SpecsSkuBean bean = iterator.next();
                    if (!bean.hasSpec(mAdapter.getData().get(position).getDetails(), SpecName) && key == 2) {
                        iterator.remove();
                    }

                }
            }
            // The tapped group is left as onChanged set it. In the other groups, a detail becomes
            // 3 when no SKU left in candidateSkus holds its name. Otherwise a 3 returns to 1 and a 2 is
            // kept.
            for (int m = 0; m < mAdapter.getData().size(); m++) {
                if (m == position) {
                } else {
                    for (int j = 0; j < mAdapter.getData().get(m).getDetails().size(); j++) {
                        String SpecName1 = mAdapter.getData().get(m).getDetails().get(j).getSpecName();
                        Boolean isName = false;
                        for (int n = 0; n < candidateSkus.size(); n++) {
                            // One SKU holding the name is enough to keep the detail selectable.
                            // The loop still runs over all of them.
                            if (candidateSkus.get(n).hasSpec(mAdapter.getData().get(m).getDetails(), SpecName1)) {
                                isName = true;
                            }
                        }
                        if (!isName) {
                            mAdapter.getData().get(m).getDetails().get(j).setType(3);
                        } else {
                            if (mAdapter.getData().get(m).getDetails().get(j).getType() == 2) {
                                mAdapter.getData().get(m).getDetails().get(j).setType(2);
                            } else if (mAdapter.getData().get(m).getDetails().get(j).getType() == 1) {
                                mAdapter.getData().get(m).getDetails().get(j).setType(1);
                            } else {
                                mAdapter.getData().get(m).getDetails().get(j).setType(1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Styles the category rows of the primary pane. The selected group gets the red marker, a
     * black title and a looping marquee. The others get white, grey and an end ellipsis.
     */
    private static class ElemePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.default_adapter_linkage_primary;
        }

        @Override
        public int getGroupTitleViewId() {
            return R.id.tv_group;
        }

        @Override
        public int getRootViewId() {
            return R.id.layout_group;
        }

        @Override
        public int getViewViewId() {
            return R.id.redView;
        }

        /**
         * Focus follows selection because a TextView marquee runs only while the view is focused
         * or selected.
         */
        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, final boolean isSelected, final String title) {
            TextView mGroupTitle = (TextView) holder.mGroupTitle;
            View redView = holder.redView;
            mGroupTitle.setText(title);
            redView.setBackgroundColor(mContext.getResources().getColor(isSelected ? R.color.red : R.color.white));
            mGroupTitle.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.black : R.color.gray));
            mGroupTitle.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            mGroupTitle.setFocusable(isSelected);
            mGroupTitle.setFocusableInTouchMode(isSelected);
            mGroupTitle.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);
        }

        /**
         * Category taps need no extra handling here.
         */
        @Override
        public void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {

        }
    }

    /**
     * Span count reported through getSpanCountOfGridMode.
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;

    /**
     * -1 tells setMarqueeRepeatLimit to repeat without end, used for the selected title.
     */
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;

    /**
     * Zero repeats, used for unselected titles, whose text is cut with an end ellipsis.
     */
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;
}

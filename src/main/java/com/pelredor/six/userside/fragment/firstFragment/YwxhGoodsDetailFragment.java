/*
 * Shows one goods item's detail page and lets the user pick a spec and add the item to a shared
 * cart list. newInstance stores the goods id and shop-closed flag in static fields, and
 * onViewCreated binds two presenters and requests the goods by that id. loadGoodsByIdSuccess fills
 * the prices, banner and two HTML WebViews, then chains a merchant request whose result fills the
 * shop name and logo. The spec popup keeps a state on every spec value (1 selectable, 2 selected,
 * 3 unavailable), and RemoveList and RemoveList1 narrow the SKUs against those states. Confirm
 * then updates ElemeSampleFragment.wfProcessGoodsBeanList, posts a PriceEvent on RxBus and
 * finishes the host activity.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.firstActivity.YwxhServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeSampleFragment;
import com.pelredor.six.userside.adapter.fourthAdapter.GoodPopupwindowAdapter;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.PriceEvent;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.servicGoodsPage.Page;
import com.pelredor.six.userside.servicGoodsPage.PageBehavior;
import com.pelredor.six.userside.servicGoodsPage.PageContainer;
import com.pelredor.six.userside.utils.GlideImageLoader;
import com.pelredor.six.userside.utils.ToastUtils;
import com.pelredor.six.userside.view.DiscountPopupwindow;
import com.pelredor.six.userside.view.DrawLineTextView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 商品 - Detail
 */
public class YwxhGoodsDetailFragment extends BaseFragment implements PageBehavior.OnPageChanged, ShopContract.View, ClassfyContract.View {

    private Banner banner;
    private PageContainer container;
    /**
     * Holds the loaded goods, set by loadGoodsByIdSuccess and again by shopGoodSizePopupwindow; it
     * stays null until the first load, which is why the click handlers check it first.
     */
    public LoadGoodsByIdModel mData;
    private TextView guige; //规格
    private RecyclerView recyclerview;
    private GoodPopupwindowAdapter mAdapter;
    /**
     * The host activity, cast in onViewCreated; confirm finishes it, and the page callbacks call
     * titleType on it.
     */
    YwxhServiceGoodsDetailsActivity serviceGoodsDetailsActivity;

    private Page pageOne;
    /**
     * Shared instance: newInstance reuses it until onDestroyView sets it back to null.
     */
    private static YwxhGoodsDetailFragment fragment;

    private ImageView popShopImg;//商品图片
    private TextView popShopMoney;///规格金额
    private TextView popShopCount;///库存
    /**
     * String form of the price last shown in the popup: first the base price, then the matched
     * SKU's itemPrice once every group has a choice.
     */
    String priceNum;
    /**
     * Working SKU list: each spec click refills it with every SKU, and RemoveList1 may narrow it
     * to decide which values in the other groups stay selectable.
     */
    List<LoadGoodsByIdModel.SpecsSkuBean> list = new ArrayList<>();
    /**
     * Banner image URLs; newInstance replaces it with an empty list, and loadGoodsByIdSuccess
     * fills it only while it is empty.
     */
    private static ArrayList<String> list1;
    ShopPresenter shopPresenter;
    TextView shopName;
    WebView wxview;
    WebView wxview1;
    /**
     * Goods id passed to loadGoodsById and to DiscountPopupwindow.
     */
    private static String orderId;
    /**
     * When true, the spec label reads that the shop is closed and tapping the spec row does
     * nothing.
     */
    private static boolean shopState;
    TextView price;
    DrawLineTextView price1;
    ImageView merchantLogo;//商家logo
    TextView enterShopText;//进入店铺
    TextView merchantNameText;//商家名称
    private static int classid = 1;
    ClassfyPresenter mPresenter;
    View bannerPlaceholder;
    /**
     * The static fields are assigned on every call, even when the instance is reused, so the
     * shared fragment always loads the latest id and shop state with a fresh banner list.
     */
    public static YwxhGoodsDetailFragment newInstance(String id, boolean shopstate) {

        if (fragment == null) {
            fragment = new YwxhGoodsDetailFragment();
        }
        list1 = new ArrayList<>();
        orderId = id;
        shopState = shopstate;
        return fragment;
    }

    /**
     * 规格分类
     *
     * @param mContext 内容
     */
    public void shopGoodSizePopupwindow(Context mContext, LoadGoodsByIdModel data) {
        // Stores the data in mData because RemoveList, RemoveList1 and the confirm handler all
        // read from it rather than from the parameter.
        mData = data;
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_popupwindow_goods_rule, null);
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
        // Before any choice the popup shows the goods' base price; after a full choice RemoveList1
        // shows the SKU itemPrice divided by 100 instead.
        popShopMoney.setText("¥" + mData.getPrice());
        priceNum = mData.getPrice() + "";
        popShopCount = view.findViewById(R.id.pop_shop_count);

        // The stock shown first is the sum over all SKUs; for example, stacks 3 and 5 give "库存 8",
        // until a full choice shows only the matched SKU's stack.
        int totalStock = 0;
        for (int i = 0; i < mData.getSpecsSku().size(); i++) {
            totalStock = totalStock + mData.getSpecsSku().get(i).getItemStack();
        }
        popShopCount.setText("库存 " + totalStock);

        ImageLoader.loadImage(mContext, mData.getCoverImg(), popShopImg);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购物车数据添加
                List<LoadGoodsByIdModel.SpecsSkuBean> matchingSkus = RemoveList();

                // Counts the spec groups one by one, which ends equal to the size of
                // getSpecDetail().
                int groupCount = 0;
                for (int i = 0; i < mData.getSpecDetail().size(); i++) {
                    groupCount++;
                }

                // Counts every value in state 2 across all groups of the adapter's data.
                int selectedCount = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    for (int j = 0; j < mAdapter.getData().get(i).getDetails().size(); j++) {
                        if (mAdapter.getData().get(i).getDetails().get(j).getType() == 2) {
                            selectedCount++;
                        }
                    }
                }

                // groupCount is the number of spec groups and selectedCount the number of selected values.
                // Selecting a value clears the others in its group, so there is at most one per
                // group. Equal counts therefore mean every group has a choice. The selectedCount <= 0 check
                // also rejects goods with no spec groups.
                if (groupCount != selectedCount) {
                    ToastUtils.error("请选择规格");
                    return;
                }

                if (selectedCount <= 0 || matchingSkus.isEmpty()) {
                    ToastUtils.error("请选择规格");
                    return;
                }

                // Looks for cart lines with the same goods id and the spec name of the first
                // matching SKU, and raises each one's quantity by one; for example, goods 42 with
                // spec "红,L" at quantity 2 becomes 3.
                int matched = 0;
                for (int i = 0; i < ElemeSampleFragment.wfProcessGoodsBeanList.size(); i++) {
                    if (ElemeSampleFragment.wfProcessGoodsBeanList.get(i).getGoodsId().equals(mData.getId() + "") && ElemeSampleFragment.wfProcessGoodsBeanList.get(i).getGoodsSpec().equals(matchingSkus.get(0).getSpecName())) {
                        ElemeSampleFragment.wfProcessGoodsBeanList.get(i).setGoodsNumber(ElemeSampleFragment.wfProcessGoodsBeanList.get(i).getGoodsNumber() + 1);
                        matched = 1;
                    }
                }

                // If no cart line matched, a new line with quantity 1 is added, carrying the cover
                // image, name, spec name and SKU price.
                if (matched == 0) {
                    WfProcessWashIssueOrder.ItemGoodsBean itemGoodsBean = new WfProcessWashIssueOrder.ItemGoodsBean();
                    itemGoodsBean.setCoverImage(mData.getCoverImg());
                    itemGoodsBean.setGoodsId(mData.getId() + "");
                    itemGoodsBean.setGoodsNumber(1);
                    itemGoodsBean.setGoodsSpec(matchingSkus.get(0).getSpecName());
                    // The stored price is the SKU's itemPrice, in the same
                    // undivided unit that the PriceEvent carries.
                    itemGoodsBean.setPrice(matchingSkus.get(0).getItemPrice());
                    itemGoodsBean.setGoodsName(mData.getName());
                    ElemeSampleFragment.wfProcessGoodsBeanList.add(itemGoodsBean);
                }
                // The "add" event carries one unit's SKU price, matching the single unit added
                // above, and it is posted before the host activity is finished and the popup is
                // dismissed.
                RxBus.getDefault().post(new PriceEvent("add", matchingSkus.get(0).getItemPrice()));
                serviceGoodsDetailsActivity.finish();
                popupWindow.dismiss();
            }
        });

        // The confirm handler above reads mAdapter only when it is clicked, so creating the
        // adapter after registering that handler still works.
        mAdapter = new GoodPopupwindowAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);

        // 在没选任何规格的时候 所有的规格都应该能选
        for (int a = 0; a < mData.getSpecDetail().size(); a++) {
            for (int i = 0; i < mData.getSpecDetail().get(a).getDetails().size(); i++) {
                mData.getSpecDetail().get(a).getDetails().get(i).setType(1);//1可选 2选中 3不可选
            }
        }
        mAdapter.setNewData(mData.getSpecDetail());
        // Every click refills list with all SKUs before RemoveList1 runs, so availability is
        // worked out from scratch each time.
        mAdapter.setOnPopupwindowShopTypeClick(new GoodPopupwindowAdapter.OnPopupwindowShopTypeClick() {
            @Override
            public void onChanged(int groupPosition, int childPosition) {
                list.clear();
                for (int i = 0; i < mData.getSpecsSku().size(); i++) {
                    list.add(mData.getSpecsSku().get(i));
                }
                // Clicking a value that is already selected clears it; the popup image goes back
                // to the cover only if that value had its own image.
                if (mAdapter.getData().get(groupPosition).getDetails().get(childPosition).getType() == 2) {
                    // 再次点击已选中的规格时取消选中
                    if (!TextUtils.isEmpty(mAdapter.getData().get(groupPosition).getDetails().get(childPosition).getImageUrl())) {
                        ImageLoader.loadImage(mContext, mData.getCoverImg(), popShopImg);
                    }
                    mAdapter.getData().get(groupPosition).getDetails().get(childPosition).setType(1);
                    RemoveList1(groupPosition, mAdapter.getData().get(groupPosition).getDetails().get(childPosition).getSpecName(), 1);
                } else {
                    if (!TextUtils.isEmpty(mAdapter.getData().get(groupPosition).getDetails().get(childPosition).getImageUrl())) {
                        ImageLoader.loadImage(mContext, mAdapter.getData().get(groupPosition).getDetails().get(childPosition).getImageUrl(), popShopImg);
                    }
                    // Otherwise any selected value in the same group is put back to 1 and
                    // unavailable values stay 3, so a group never holds more than one selected
                    // value.
                    for (int i = 0; i < mAdapter.getData().get(groupPosition).getDetails().size(); i++) {
                        if (mAdapter.getData().get(groupPosition).getDetails().get(i).getType() == 2) {
                            mAdapter.getData().get(groupPosition).getDetails().get(i).setType(1);
                        } else {
                            if (mAdapter.getData().get(groupPosition).getDetails().get(i).getType() == 3) {
                                mAdapter.getData().get(groupPosition).getDetails().get(i).setType(3);
                            } else {
                                mAdapter.getData().get(groupPosition).getDetails().get(i).setType(1);
                            }
                        }
                    }
                    mAdapter.getData().get(groupPosition).getDetails().get(childPosition).setType(2);
                    RemoveList1(groupPosition, mAdapter.getData().get(groupPosition).getDetails().get(childPosition).getSpecName(), 2);
                }
                // A full refresh is needed because RemoveList1 may have changed states in groups
                // other than the clicked one.
                mAdapter.notifyDataSetChanged();
            }
        });
        popupWindow.setOutsideTouchable(true);//如果设置的是False，那么接下来的Touch事件会传递到创建弹窗的View中去，同时弹窗收不到Touch事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The popup fills the screen; tapping disLinear or confirming dismisses it.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗口可获取焦点
        popupWindow.setFocusable(true);
        // 设置弹出窗口的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);// 设置动画
        popupWindow.showAtLocation(new TextView(mContext), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// 在底部居中显示
    }

    /**
     * 获取去除后List
     */
    private List<LoadGoodsByIdModel.SpecsSkuBean> RemoveList() {
        List<LoadGoodsByIdModel.SpecsSkuBean> addLisy = new ArrayList<>();
        for (int i = 0; i < mData.getSpecsSku().size(); i++) {
            addLisy.add(mData.getSpecsSku().get(i));
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            for (int j = 0; j < mAdapter.getData().get(i).getDetails().size(); j++) {
                if (mAdapter.getData().get(i).getDetails().get(j).getType() == 2) {
                    String specName = mAdapter.getData().get(i).getDetails().get(j).getSpecName();
                    for (Iterator<LoadGoodsByIdModel.SpecsSkuBean> it = addLisy.iterator(); it.hasNext(); ) {
                        if (!it.next().hasSpec(mAdapter.getData().get(i).getDetails(), specName)) {
                            it.remove();
                        }
                    }
                }
            }
        }
        return addLisy;
    }

    /**
     * 根据已选规格刷新库存、价格及其他规格的可选状态
     */
    private void RemoveList1(int groupPosition, String detailName, int mode) {
        guige.setText("请选择规格");
        /**去除**/
        List<LoadGoodsByIdModel.SpecsSkuBean> matchingSkus = RemoveList();

        int groupCount = 0;
        for (int i = 0; i < mData.getSpecDetail().size(); i++) {
            groupCount++;
        }

        int selectedCount = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            for (int j = 0; j < mAdapter.getData().get(i).getDetails().size(); j++) {
                if (mAdapter.getData().get(i).getDetails().get(j).getType() == 2) {
                    selectedCount++;
                }
            }
        }
        // The price is itemPrice divided by 100.0; for example, 1990 shows "¥19.9".
        if (groupCount == selectedCount && matchingSkus.size() > 0) {
            //修改库存、价格和规格显示
            popShopCount.setText("库存 " + matchingSkus.get(0).getItemStack());
            popShopMoney.setText("¥" + matchingSkus.get(0).getItemPrice() / 100.0);
            priceNum = matchingSkus.get(0).getItemPrice() + "";
            guige.setText("已选" + matchingSkus.get(0).getSpecName());
        }

        // Set to 1 if any value in any group is in state 2, which lets the narrowing below run.
        int anySelected = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            for (int j = 0; j < mAdapter.getData().get(i).getDetails().size(); j++) {
                if (mAdapter.getData().get(i).getDetails().get(j).getType() == 2) {
                    anySelected = 1;
                }
            }
        }

        // The caller has just refilled list with every SKU. In mode 2 it is narrowed to SKUs whose
        // spec name holds the clicked value. In mode 1 it stays full, so deselecting frees the
        // other groups again.
        if (anySelected != 0) {
            for (Iterator<LoadGoodsByIdModel.SpecsSkuBean> it = list.iterator(); it.hasNext(); ) {
                if (!it.next().hasSpec(mAdapter.getData().get(groupPosition).getDetails(), detailName) && mode == 2) {
                    it.remove();
                }
            }
        }

        // For every group except the clicked one, a value becomes 3 when no SKU in list has it;
        // otherwise a 3 goes back to 1 and states 1 and 2 stay. Since list was narrowed only by
        // the clicked value, clicking 红 with SKUs 红L, 红M and 蓝S marks S unavailable and keeps L
        // and M selectable.
        for (int a = 0; a < mAdapter.getData().size(); a++) {
            if (a != groupPosition) {
                for (int b = 0; b < mAdapter.getData().get(a).getDetails().size(); b++) {
                    String specName = mAdapter.getData().get(a).getDetails().get(b).getSpecName();
                    int matched = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).hasSpec(mAdapter.getData().get(a).getDetails(), specName)) {
                            matched = 1;
                        }
                    }
                    if (matched == 0) {
                        mAdapter.getData().get(a).getDetails().get(b).setType(3);
                    } else {
                        if (mAdapter.getData().get(a).getDetails().get(b).getType() == 2) {
                            mAdapter.getData().get(a).getDetails().get(b).setType(2);
                        } else {
                            if (mAdapter.getData().get(a).getDetails().get(b).getType() == 1) {
                                mAdapter.getData().get(a).getDetails().get(b).setType(1);
                            } else {
                                mAdapter.getData().get(a).getDetails().get(b).setType(1);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Quantity stepper reading addCartNumTv as an integer: minus stops at 1 with a toast, and plus
     * adds one with no upper limit.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.goodsRule_minusRelative:
                    int i = Integer.valueOf((String) addCartNumTv.getText()).intValue();
                    if (i == 1) {
                        Toast.makeText(getContext(), "不能再减了哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    i--;
                    addCartNumTv.setText(i + "");
                    return;
                case R.id.goodsRule_addRelative:
                    int quantity = Integer.valueOf((String) addCartNumTv.getText()).intValue() + 1;
                    addCartNumTv.setText(quantity + "");
                    return;
            }
        }
    };
    TextView addCartNumTv;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_goods_detail_with_webview, container, false);
    }

    /**
     * Opens the spec popup for the loaded goods; mData must already be set, since the popup reads
     * its specs and SKUs without a null check.
     */
    public void showPopupwindow() {
        shopGoodSizePopupwindow(mContext, mData);
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }

    /**
     * Parses the HTML with Jsoup and sets every img to 100% width and auto height so images fit
     * the WebView width. The returned string is the whole re-serialized document, with the html,
     * head and body wrappers Jsoup adds.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        Log.d("VACK", doc.toString());
        return doc.toString();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both presenters are bound to this view before loadGoodsById runs, so the success
        // callback has a view to report to.
        mPresenter = new ClassfyPresenter();
        mPresenter.takeView(this);

        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        banner = view.findViewById(R.id.banner);
        shopName = view.findViewById(R.id.shop_name);
        wxview = view.findViewById(R.id.wv_help);
        wxview1 = view.findViewById(R.id.wv_help1);
        merchantLogo = view.findViewById(R.id.logo_image);
        merchantNameText = view.findViewById(R.id.shopping_name);
        bannerPlaceholder = view.findViewById(R.id.img);
        price1 = view.findViewById(R.id.price1);
        price = view.findViewById(R.id.price);
        TextView specNameText = view.findViewById(R.id.specNameText);
        if (shopState) {
            specNameText.setText("店铺已打烊");
        } else {
            specNameText.setText("请选择规格");
        }
        // The result arrives in loadGoodsByIdSuccess, which sets mData; until then the discount,
        // shop and spec handlers do nothing.
        mPresenter.loadGoodsById(orderId);
        // The host must be a YwxhServiceGoodsDetailsActivity, or this cast throws
        // ClassCastException.
        serviceGoodsDetailsActivity = (YwxhServiceGoodsDetailsActivity) getActivity();

        view.findViewById(R.id.get_discount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null && !TextUtils.isEmpty(mData.getMerchantId())) {
                    new DiscountPopupwindow(mContext, orderId, mData.getMerchantId());
                }
            }
        });

        enterShopText = view.findViewById(R.id.jrdp_text);
        enterShopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null && !TextUtils.isEmpty(mData.getMerchantId())) {
                    // Posts the finish message before starting the merchant page with the
                    // merchantId extra.
                    RxBus.getDefault().post(new Message("service_shop_finish"));
                    Intent merchantIntent = new Intent(getContext(), MainMerchantActivity.class);
                    merchantIntent.putExtra("merchantId", mData.getMerchantId());
                    startActivity(merchantIntent);
                }

            }
        });

        view.findViewById(R.id.guige).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A closed shop opens nothing, and a user with no App.user is sent to the login
                // screen instead of the popup.
                if (shopState) {
                    return;
                }
                if (App.user != null) {
                    if (mData != null)
                        shopGoodSizePopupwindow(mContext, mData);
                } else {
                    startActivity(new Intent(mContext, LoginPhoneActivity.class));
                }
            }
        });

        pageOne = (Page) view.findViewById(R.id.pageOne);
        container = (PageContainer) view.findViewById(R.id.container);
        view.findViewById(R.id.aaaa);
        PageContainer container1 = (PageContainer) view.findViewById(R.id.container);
        // This anonymous listener, not the fragment's own toTop and toBottom, is the one
        // registered on the container. It keeps isTop in step and asks the host for
        // titleType(false) at the top and titleType(true) at the bottom.
        container1.setOnPageChanged(new PageBehavior.OnPageChanged() {
            @Override
            public void toTop() {
                isTop = true;
                serviceGoodsDetailsActivity = (YwxhServiceGoodsDetailsActivity) getActivity();
                serviceGoodsDetailsActivity.titleType(false);
            }

            @Override
            public void toBottom() {
                isTop = false;
                serviceGoodsDetailsActivity = (YwxhServiceGoodsDetailsActivity) getActivity();
                serviceGoodsDetailsActivity.titleType(true);
            }
        });
    }

    /**
     * True while the first page is showing, which is the starting position.
     */
    boolean isTop = true;

    /**
     * Going back to top sets isTop at once; scrolling to the bottom leaves isTop to be changed by
     * the container's toBottom callback.
     */
    public void toggle() {
        if (isTop) {
            container.scrollToBottom();
        } else {
            isTop = true;
            container.backToTop();
        }
    }

    /**
     * These interface methods only set isTop and show a toast; they run only if something calls
     * them directly, since the container uses the anonymous listener.
     */
    @Override
    public void toTop() {
        isTop = true;
        Toast.makeText(getContext(), "Top", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toBottom() {
        isTop = false;
        Toast.makeText(getContext(), "Bottom", Toast.LENGTH_SHORT).show();
    }


    /**
     * Errors and progress callbacks do nothing here, so a failed goods load leaves the banner
     * placeholder on screen.
     */
    @Override
    public void onError(String error) {
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Contract callbacks that this page does not use are left empty.
     */
    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails data) {
    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel data) {

    }

    @Override
    public void dataCodeSuccess(List<CarListModel> data) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel mGoodsByIdModel) {
        // The goods flag from getIsGoods is kept in the static classid.
        classid = mGoodsByIdModel.getIsGoods();
        price.setText("¥ " + mGoodsByIdModel.getPrice());
        // The second price is hidden when it is null or the string "0.00".
        if (mGoodsByIdModel.getPrice1() == null || mGoodsByIdModel.getPrice1().equals("0.00")) {
            price1.setText("");
        } else {
            price1.setText(mGoodsByIdModel.getPrice1());
        }
        // The placeholder image gives way to the banner only once goods data has arrived.
        bannerPlaceholder.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        // Images are added only when list1 is empty, so a second load on the same list does not
        // add the images again.
        if (list1.size() == 0) {
            for (int a = 0; a < mGoodsByIdModel.getGoodsImages().size(); a++) {
                list1.add(mGoodsByIdModel.getGoodsImages().get(a).getImageUrl());
            }
        }
        banner.setImages(list1).setImageLoader(new GlideImageLoader()).start();
        mData = mGoodsByIdModel;
        // text1 and text2 go through the img resizing and load into the two WebViews with no base
        // URL.
        String newContent = getNewContent(mData.getGoodsDetail().getText1());
        String newContent1 = getNewContent(mData.getGoodsDetail().getText2());
        wxview.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
        wxview1.loadDataWithBaseURL(null, newContent1, "text/html", "utf-8", null);
        shopName.setText(mData.getName());
        // The merchant request is chained here because it needs the merchant id from the goods
        // data.
        shopPresenter.itemMerchant(mGoodsByIdModel.getMerchantId());

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {
    }

    @Override
    public void itemMerchantSuccess(ShopDetailsModel data) {
        // The merchant name is always shown; the logo is loaded only while mContext is set.
        merchantNameText.setText(data.getMerchantName());
        if (mContext != null) {
            ImageLoader.loadImage(mContext, data.getMerchantLogo(), merchantLogo);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除Presenter与View的绑定
        mPresenter.dropView();
        shopPresenter.dropView();
        fragment = null;
    }

    @Override
    public void onErrorInfo(String info, int type) {
    }
}

/*
 * Shows one shop's goods in two linked lists: a category menu on the left and goods grouped by
 * category on the right. It also keeps a running basket total. initDatas reads the shop id and an
 * optional goods id from the intent, asks one presenter for the shop header and the other for the
 * categorised goods, and wires the two lists together. A menu tap jumps the goods list to that
 * category, and a user scroll moves the menu highlight. Basket changes arrive as PriceEvent posts
 * on RxBus and update the total, the count and the bottom bar. The selected items live in the
 * static wfProcessGoodsBeanList, which the popup edits and the order button passes to
 * ServiceXiaDanActivity.
 */
package com.pelredor.six.userside.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.ServiceXiaDanActivity;
import com.pelredor.six.userside.adapter.sendAdapter.MenuAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ClassifyGoodsContract;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CategoryBean;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.PriceEvent;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.presenter.ClassifyGoodsPresenter;
import com.pelredor.six.userside.presenter.MerchantNewPresenter;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//衣物个护界面
public class ClothingPersonalCareActivity extends BaseActivity implements ClassifyGoodsContract.View, MerchantNewContract.View {
    @BindView(R.id.back_btn)
    IconFontTextview backBtn;
    @BindView(R.id.shopHeadImageView)
    ImageView shopHeadImageView;
    @BindView(R.id.shopNameTextView)
    TextView shopNameTextView;
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView lv_home;
    @BindView(R.id.tv_titile)
    TextView tv_title;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.marketPrice)
    TextView marketPrice;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.windButton)
    Button windButton;
    @BindView(R.id.windImageView)
    ImageView windImageView;
    @BindView(R.id.buttonRelativelayout)
    RelativeLayout buttonRelativelayout;
    @BindView(R.id.shopImage)
    ImageView shopImage;
    @BindView(R.id.shopState)
    RelativeLayout shopStateRelat;
    ClassifyGoodsPresenter classfyPresenter;
    MerchantNewPresenter merchantPresenter;
    private List<String> menuList = new ArrayList<>();
    private List<CategoryBean.DataBean> homeList = new ArrayList<>();
    private MenuAdapter menuAdapter;
    private ShopHomeAdapter shopHomeAdapter;
    /**
     * Menu index last highlighted by scrolling, compared so the menu only refreshes when the top
     * category changes.
     */
    private int currentItem;
    /**
     * Row in lv_home where each menu entry's category starts, indexed like menuList; filled in
     * classifyGoodsSuccess and read by both list listeners, which assume it is set before any tap
     * or scroll.
     */
    private List<Integer> showTitle;
    /**
     * Menu index of the category holding goodsId; stays 0 when no goods id is given or none
     * matches.
     */
    private int pos = 0;
    private String shopId;
    private String goodsId;
    /**
     * Running basket total summed from PriceEvent prices and always shown divided by 100.
     */
    private double price;//商品价格
    /**
     * Units in the basket: plus one per add event, minus one per subtract event, and reset to 0 on
     * any other message.
     */
    private int commodityNum;
    /**
     * Static, so it outlives any one instance of this screen; onDestroy clears it.
     */
    public static List<WfProcessWashIssueOrder.ItemGoodsBean> wfProcessGoodsBeanList = new ArrayList<>();
    /**
     * Views inside the popup, null until the popup is first shown, which is why onMoonEvent checks
     * them before writing.
     */
    TextView commodityNumTextView;
    TextView popmarketPrice;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initDatas() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Registration lets onMoonEvent receive PriceEvent posts; onDestroy unregisters.
        RxBus.getDefault().register(this);
        shopId = getIntent().getStringExtra("shopId");
        goodsId = getIntent().getStringExtra("goodsId");
        classfyPresenter = new ClassifyGoodsPresenter();
        // takeView comes before the load requests so each presenter has a view to report results
        // to.
        classfyPresenter.takeView(this);
        merchantPresenter = new MerchantNewPresenter();
        merchantPresenter.takeView(this);
        merchantPresenter.loadMerchantNew(shopId + "");
        // The result of this request arrives in classifyGoodsSuccess.
        classfyPresenter.getClassifyGoods(4, shopId);
        lv_menu.setDividerHeight(0);
        lv_home.setDividerHeight(0);
        // Both adapters wrap the same list objects that classifyGoodsSuccess later fills, so a
        // notify is enough to show new data.
        menuAdapter = new MenuAdapter(mContext, menuList);
        lv_menu.setAdapter(menuAdapter);

        shopHomeAdapter = new ShopHomeAdapter(mContext, homeList);
        lv_home.setAdapter(shopHomeAdapter);

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuAdapter.setSelectItem(position);
                menuAdapter.notifyDataSetInvalidated();
                tv_title.setText(menuList.get(position));
                // Jumps the goods list to the first row of the tapped category; with showTitle [0,
                // 1, 2], tapping entry 2 selects row 2.
                lv_home.setSelection(showTitle.get(position));
            }
        });
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // While the list is idle, as it is after a setSelection jump, this does nothing,
                // so the highlight only follows scrolls in progress and a menu tap is not
                // overridden.
                if (scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                // indexOf gives -1 when the top row does not start a category, and the check below
                // ignores that case.
                int current = showTitle.indexOf(firstVisibleItem);
                if (currentItem != current && current >= 0) {
                    currentItem = current;
                    tv_title.setText(menuList.get(currentItem));
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the static list here keeps its selections from reappearing the next time this
        // screen opens.
        wfProcessGoodsBeanList.clear();
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        classfyPresenter.dropView();
        merchantPresenter.dropView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PriceEvent messageEvent) {
        // getMessage must not be null. "add" and "subtract" move the total by one item's price;
        // any other message, such as the "clear" posted by the popup, resets both totals to 0.
        if (messageEvent.getMessage().equals("add")) {
            price = price + messageEvent.getPrice();
            commodityNum++;
        } else if (messageEvent.getMessage().equals("subtract")) {
            price = price - messageEvent.getPrice();
            commodityNum--;
        } else {
            price = 0;
            commodityNum = 0;
        }

        // Red button and first icon when anything is selected; grey button and the other icon when
        // the count is zero or below.
        if (commodityNum > 0) {
            windButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.redA41));
            ImageLoader.loadImage(mContext, R.mipmap.kongxiangzi, windImageView);
        } else {
            windButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_8f));
            ImageLoader.loadImage(mContext, R.mipmap.kongxiangzi3, windImageView);
        }
        if (commodityNumTextView != null) {
            commodityNumTextView.setText("已选商品" + commodityNum + "件");
        }
        if (popmarketPrice != null) {
            // price is a double divided by 100, so a total of 1250 shows as ¥12.5 and 1200 as
            // ¥12.0.
            popmarketPrice.setText("¥" + price / 100 + "   共" + commodityNum + "件商品");
        }
        marketPrice.setText("¥" + price / 100 + "   共" + commodityNum + "件商品");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_clothing_personal;
    }


    @Override
    protected void initViews() {

    }

    @OnClick({R.id.back_btn, R.id.windButton,R.id.windImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.windButton:
                // An empty basket does nothing; otherwise the static list is sent as a
                // Serializable extra, together with type 2 and the shop id.
                if (wfProcessGoodsBeanList.size() > 0) {
                    Intent intent = new Intent(mContext, ServiceXiaDanActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("merchantId", shopId);
                    intent.putExtra("wfProcessGoodsBeanList", (Serializable) wfProcessGoodsBeanList);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.windImageView:
                if (wfProcessGoodsBeanList.size() > 0) {
                    wfProcessGoodsListPopupwindow(mContext);
                }
                break;
        }
    }

    @Override
    public void classifyGoodsSuccess(List<ClassifyGoodsModel> model) {
        showTitle = new ArrayList<>();
        CategoryBean categoryBean = new CategoryBean();
        List<CategoryBean.DataBean> dataBeanList = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {
            CategoryBean.DataBean dataBean = new CategoryBean.DataBean();
            List<CategoryBean.DataBean.DataListBean> dataListBeans = new ArrayList<>();
            for (int j = 0; j < model.get(i).getItemGoods().size(); j++) {
                CategoryBean.DataBean.DataListBean dataListBean = new CategoryBean.DataBean.DataListBean();
                dataListBean.setId(model.get(i).getItemGoods().get(j).getId() + "");
                dataListBean.setTitle(model.get(i).getItemGoods().get(j).getName() + "");
                dataListBean.setImgURL(model.get(i).getItemGoods().get(j).getCoverImg());
                dataListBean.setPrice(model.get(i).getItemGoods().get(j).getPrice() + "");
                if (goodsId != null) {
                    if (goodsId.equals(dataListBean.getId())) {
                        dataListBean.setOpen(true);
                        dataListBeans.add(0, dataListBean);
                        pos = i;
                    } else {
                        dataListBean.setOpen(false);
                        dataListBeans.add(dataListBean);
                    }
                } else {
                    dataListBeans.add(dataListBean);
                }

            }
            dataBean.setDataList(dataListBeans);
            dataBean.setModuleTitle(model.get(i).getName());
            dataBeanList.add(dataBean);
        }
        categoryBean.setData(dataBeanList);
        // Empty categories are left out of the menu and the goods list, so pos moves down once for
        // each empty category before the target. For example, with categories [empty, empty,
        // goods] and the match in the third, pos goes from 2 to 0.
        int targetPos = pos;
        for (int i = 0; i < categoryBean.getData().size(); i++) {
            if (categoryBean.getData().get(i).getDataList().size() > 0) {
                CategoryBean.DataBean dataBean = categoryBean.getData().get(i);
                menuList.add(dataBean.getModuleTitle());
                // homeList.size() before the add is the row this category will occupy.
                showTitle.add(homeList.size());
                homeList.add(dataBean);
            } else {
                if (i < targetPos) {
                    // This check keeps pos from going below 0.
                    if (pos != 0) {
                        pos -= 1;
                    }

                }
            }
        }
        // Guarded because homeList.get(pos) would throw on an empty result.
        if (homeList.size() > 0) {
            tv_title.setText(homeList.get(pos).getModuleTitle());
        }

        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
        if (shopHomeAdapter != null) {
            shopHomeAdapter.notifyDataSetChanged();
        }
        // With a goods id, selects and scrolls to its category once the lists are filled; skipped
        // when every category was empty.
        if (goodsId != null && !menuList.isEmpty()) {
            menuAdapter.setSelectItem(pos);
            menuAdapter.notifyDataSetInvalidated();
            tv_title.setText(menuList.get(pos));
            lv_home.setSelection(showTitle.get(pos));
        }

    }

    @Override
    public void loadMerchantNewSuccess(ShopInfoNew model) {
        // The cover load is skipped when its value is empty, while the logo load is made every
        // time.
        if (!TextUtils.isEmpty(model.getCoverImg())) {
            ImageLoader.loadImage(this, model.getCoverImg(), shopImage);
        }
        ImageLoader.loadImage(this, model.getLogo(), shopHeadImageView, R.mipmap.bg_cws);
        shopNameTextView.setText(model.getName());
    }

    /**
     * Required by MerchantNewContract.View; this screen ignores these results.
     */
    @Override
    public void loadMerchantBaseSuccess(ShopNewBaseInfo model) {

    }

    @Override
    public void loadMerchantGoodsNewSuccess(PageDataRoot model) {

    }

    @Override
    public void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel model) {

    }


    @Override
    public void loadMerchantCommentSuccess(CommentModel model) {

    }

    /**
     * Builds a new basket popup on every call and shows it at the bottom of the screen. It stores
     * its count and total views in fields so onMoonEvent keeps them current while it is open. Its
     * rows are bound directly to the static list, so edits here change what the order buttons
     * send.
     */
    public void wfProcessGoodsListPopupwindow(Context mContext) {
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.wfprocess_popupwindow, null);
        popupWindow.setContentView(view);
        View disLinear = view.findViewById(R.id.disLinear);
        disLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        RelativeLayout popButtonRelativelayout = (RelativeLayout) view.findViewById(R.id.popbuttonRelativelayout);
        popmarketPrice = (TextView) view.findViewById(R.id.popmarketPrice);
        TextView priceTextView = (TextView) view.findViewById(R.id.poppriceTextView);
        Button popwindButton = (Button) view.findViewById(R.id.popwindButton);
        ImageView windImageView = (ImageView) view.findViewById(R.id.popwindImageView);
        // Shows the totals as they stand when the popup opens; later changes come through
        // onMoonEvent.
        popmarketPrice.setText("¥" + price / 100 + "   共" + commodityNum + "件商品");
        popwindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wfProcessGoodsBeanList.size() > 0) {
                    Intent intent = new Intent(mContext, ServiceXiaDanActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("merchantId", shopId);
                    intent.putExtra("wfProcessGoodsBeanList", (Serializable) wfProcessGoodsBeanList);
                    mContext.startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });
        if (commodityNum > 0) {
            popwindButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.redA41));
            ImageLoader.loadImage(mContext, R.mipmap.kongxiangzi, windImageView);
        } else {
            popwindButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_8f));
            ImageLoader.loadImage(mContext, R.mipmap.kongxiangzi3, windImageView);
        }
        commodityNumTextView = (TextView) view.findViewById(R.id.commodityNum);
        commodityNumTextView.setText("已选商品" + commodityNum + "件");
        Button clearBtn = (Button) view.findViewById(R.id.clearBtn);
        popupWindow.setOutsideTouchable(true);
        WfprocessAdapter wfprocessAdapter = new WfprocessAdapter();
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the list, then posts "clear" so onMoonEvent sets the total and the count
                // back to 0.
                wfProcessGoodsBeanList.clear();
                RxBus.getDefault().post(new PriceEvent("clear", 0));
                wfprocessAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(wfprocessAdapter);
        wfprocessAdapter.setNewData(wfProcessGoodsBeanList);
        wfprocessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.addIcon) {
                    // A unit is added only while stock exceeds the current number; at the limit
                    // the tap changes nothing and no event is posted.
                    if (wfProcessGoodsBeanList.get(position).getRepertoryAmount() > wfProcessGoodsBeanList.get(position).getGoodsNumber()) {
                        wfProcessGoodsBeanList.get(position).setGoodsNumber(wfProcessGoodsBeanList.get(position).getGoodsNumber() + 1);
                        RxBus.getDefault().post(new PriceEvent("add", wfProcessGoodsBeanList.get(position).getPrice()));
                    }
                } else if (view.getId() == R.id.subtractIcon) {
                    // Every subtract tap lowers the total by one unit price. An item at one unit
                    // is removed instead of kept at 0, and the popup closes once the list is
                    // empty.
                    RxBus.getDefault().post(new PriceEvent("subtract", wfProcessGoodsBeanList.get(position).getPrice()));
                    if (wfProcessGoodsBeanList.get(position).getGoodsNumber() > 1) {
                        wfProcessGoodsBeanList.get(position).setGoodsNumber(wfProcessGoodsBeanList.get(position).getGoodsNumber() - 1);
                    } else {
                        wfProcessGoodsBeanList.remove(position);
                        if (wfProcessGoodsBeanList.size() <= 0) {
                            popupWindow.dismiss();
                        }
                    }
                }
                // Redraws the rows after any child tap, including taps that changed nothing.
                wfprocessAdapter.notifyDataSetChanged();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // showAtLocation uses the anchor only for its window, so the gravity places the popup at
        // the bottom centre of that window.
        popupWindow.showAtLocation(buttonRelativelayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}

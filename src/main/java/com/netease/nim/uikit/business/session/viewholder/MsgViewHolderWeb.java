/*
 * Renders a chat message whose attachment string holds JSON as exactly one of five sections of a
 * single layout: a plain text bubble, an order card, a single-goods card, a single-shop card, or a
 * list section shared by goods and shops. getContentResId names the layout, inflateContentView
 * caches its views, and bindContentView runs for each message and passes the attachment text to
 * layoutDirection. layoutDirection first resets the row to an empty text bubble, then parses the
 * JSON and picks a section from its type field. For type "7" it also parses a second JSON payload
 * held in the content field, and picks a section by its link type and item count. Tap handlers
 * start other screens by intent action with an id extra; the order card's handlers read the
 * orderMessageJsonModel field when tapped, so they see whatever the latest type "11" bind stored
 * there.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.module.CustomMessageJsonModel;
import com.netease.nim.uikit.business.chatroom.module.CustomRoundAngleImageView;
import com.netease.nim.uikit.business.chatroom.module.OrderMessageJsonModel;
import com.netease.nim.uikit.business.chatroom.module.TodayRecommendCommodityOrShopModel;
import com.netease.nim.uikit.business.session.adapter.TodayRecommendCommodityMoreAdapter;
import com.netease.nim.uikit.business.session.adapter.TodayRecommendShopMoreAdapter;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * One chat row holder; context, message and findViewById are used here without being declared in
 * this file, so they are inherited from MsgViewHolderBase or its ancestors.
 */
public class MsgViewHolderWeb extends MsgViewHolderBase {

    /**
     * Plain text bubble; orderContent holds its text, and orderLayoutView is the only method that
     * makes it visible.
     */
    private RelativeLayout orderLayout;
    private TextView newOrderLabel;
    private TextView orderType;
    private TextView orderContent;
    private ImageView img;

    /**
     * Order card for type "11" messages; it is made visible only when the order JSON parses and
     * its process state is "100".
     */
    private LinearLayout commodityOrderRelativeLayout;
    private ImageView commodityOrderImageView;
    private TextView commodityOrderTextViewContent;
    private TextView commodityOrderTextViewName;
    /**
     * Tap target on the order card that opens an order details screen, chosen by the order's pay
     * status.
     */
    private LinearLayout orderDetailsLinearLayout;
    private TextView distributionTypeTextView;
    private CircleImageView merchantImage;
    private TextView merchantTextViewName;
    /**
     * Tap target on the order card that opens the shop screen, if the parsed order has a shop id.
     */
    private RelativeLayout merchantRekativeLayout;

    /**
     * Card for a recommendation with exactly one goods item: cover image, price, title, shop name
     * and sales.
     */
    private RelativeLayout todayRecommendCommodityRelativeLayout;
    private ImageView todayRecommendCommodityImageViewBg;
    private TextView todayRecommendCommodityTextViewMoney;
    private TextView todayRecommendCommodityTextViewTypeName;
    private TextView todayRecommendCommodityTextViewContent;
    private TextView todayRecommendCommodityTextViewSales;

    /**
     * Pair of badges toggled together: both are shown for received type "7" rows and hidden for
     * sent ones. orderLayoutView does not touch them, so rows of other types keep whatever state
     * the last type "7" bind left.
     */
    private RelativeLayout recemmendRelayoutCommodity;
    private RelativeLayout recemmendRelayoutMerchant;



    /**
     * List section used for both goods and shops when a recommendation has more than one item; its
     * RecyclerView gets a different adapter for each case.
     */
    private RelativeLayout todayRecommendCommodityRelativeLayoutMore;
    private TextView todayRecommendCommodityTextViewMoneyMore;
    private TextView todayRecommendCommodityTextViewTitleNameMore;
    private TextView todayRecommendCommodityTextViewContentMore;
    private RecyclerView todayRecommendCommodityRecyclerViewMore;
    /**
     * Rebuilt on every multi-goods bind, so no items from an earlier message carry over.
     */
    private TodayRecommendCommodityMoreAdapter todayRecommendCommodityMoreAdapter;

    /**
     * Card for a recommendation with exactly one shop: cover, name and introduction.
     */
    private RelativeLayout todayRecommendMerchantRelativeLayout;
    private CustomRoundAngleImageView todayRecommendMerchantImageViewBg;
    private TextView todayRecommendMerchantTextViewMoney;
    private TextView todayRecommendMerchantTextViewTypeName;
    private TextView todayRecommendMerchantTextViewContent;
    private TextView todayRecommendMerchantTextViewSales;
    /**
     * Top-level JSON of the message bound last; it is replaced on each bind and is null when Gson
     * returns null.
     */
    CustomMessageJsonModel model;
    /**
     * Parsed order of the latest type "11" bind whose process state is "100". Other message types
     * leave it unchanged, and the order card's click listeners read it when tapped.
     */
    private OrderMessageJsonModel orderMessageJsonModel;
    /**
     * Rebuilt on every multi-shop bind and set on the same RecyclerView as the goods adapter,
     * replacing it.
     */
    private TodayRecommendShopMoreAdapter todayRecommendShopMoreAdapter;

    /**
     * Hands the list adapter to the base holder; no views exist yet at this point.
     */
    public MsgViewHolderWeb(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Layout that has to contain every id looked up in inflateContentView, since those fields are
     * used later without null checks.
     */
    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_web;
    }

    /**
     * Caches every view once per holder, so each bind only changes visibility, text and listeners.
     * bindContentView relies on these fields being filled first.
     */
    @Override
    protected void inflateContentView() {
        orderLayout = (RelativeLayout) findViewById(R.id.order_layout);
        newOrderLabel = (TextView) findViewById(R.id.new_order_label);
        orderType = (TextView) findViewById(R.id.order_type);
        orderContent = (TextView) findViewById(R.id.order_content);
        img = (ImageView) findViewById(R.id.image);
        // Views of the single-goods card.
        todayRecommendCommodityRelativeLayout=(RelativeLayout)findViewById(R.id.today_recommend_commodity_relativeLayout);
        todayRecommendCommodityImageViewBg=(ImageView)findViewById(R.id.today_recommend_commodity_imageView_bg);
        todayRecommendCommodityTextViewMoney=(TextView)findViewById(R.id.today_recommend_commodity_textView_money);
        todayRecommendCommodityTextViewTypeName=(TextView)findViewById(R.id.today_recommend_commodity_textView_type_name);
        todayRecommendCommodityTextViewContent=(TextView)findViewById(R.id.today_recommend_commodity_textView_content);
        todayRecommendCommodityTextViewSales=(TextView)findViewById(R.id.today_recommend_commodity_textView_sales);

        // The two badges shown only on received type "7" rows.
        recemmendRelayoutCommodity=(RelativeLayout)findViewById(R.id.recemmendRelayoutCommodity);
        recemmendRelayoutMerchant=(RelativeLayout)findViewById(R.id.recemmendRelayoutMerchant);

        // Header texts and list of the shared multi-item section.
        todayRecommendCommodityRelativeLayoutMore=(RelativeLayout)findViewById(R.id.today_recommend_commodity_relativeLayout_more);
        todayRecommendCommodityTextViewTitleNameMore=(TextView)findViewById(R.id.today_recommend_commodity_textView_title_name_more);
        todayRecommendCommodityTextViewMoneyMore=(TextView)findViewById(R.id.today_recommend_commodity_textView_money_more);
        todayRecommendCommodityTextViewContentMore=(TextView)findViewById(R.id.today_recommend_commodity_textView_content_more);
        todayRecommendCommodityRecyclerViewMore=(RecyclerView)findViewById(R.id.today_recommend_commodity_recyclerView_more);

        // Views of the single-shop card.
        todayRecommendMerchantRelativeLayout=(RelativeLayout)findViewById(R.id.today_recommend_merchant_relativeLayout);
        todayRecommendMerchantImageViewBg=(CustomRoundAngleImageView)findViewById(R.id.today_recommend_merchant_imageView_bg);
        todayRecommendMerchantTextViewMoney=(TextView)findViewById(R.id.today_recommend_merchant_textView_money);
        todayRecommendMerchantTextViewContent=(TextView)findViewById(R.id.today_recommend_merchant_textView_content);
        todayRecommendMerchantTextViewTypeName=(TextView)findViewById(R.id.today_recommend_merchant_textView_type_name);
        todayRecommendMerchantTextViewSales=(TextView)findViewById(R.id.today_recommend_merchant_textView_sales);

        // Views of the type "11" order card, including its two tap targets and the merchant logo
        // and name.
        orderDetailsLinearLayout=(LinearLayout)findViewById(R.id.orderDetailsLinearLayout);
        distributionTypeTextView=(TextView)findViewById(R.id.distributionTypeTextView);
        commodityOrderRelativeLayout=(LinearLayout)findViewById(R.id.commodity_order_relativeLayout);
        merchantRekativeLayout=(RelativeLayout)findViewById(R.id.merchantRekativeLayout);
        merchantImage=(CircleImageView)findViewById(R.id.merchantImage);
        merchantTextViewName=(TextView)findViewById(R.id.merchantTextViewName);
        commodityOrderImageView=(ImageView)findViewById(R.id.commodity_order_imageView);
        commodityOrderTextViewName=(TextView)findViewById(R.id.commodity_order_textView_name);
        commodityOrderTextViewContent=(TextView)findViewById(R.id.commodity_order_textView_content);
        img = (ImageView) findViewById(R.id.image);
    }

    /**
     * Runs for each message bound to this holder: it picks and fills a section, then wires the
     * text bubble.
     */
    @Override
    protected void bindContentView() {
        // Must run before the listeners and MoonUtil below, because it decides which section is
        // visible and what orderContent holds.
        layoutDirection(getDisplayText());

        // Returns false, so this listener does not consume the long press; it only logs it.
        orderLayout.setOnLongClickListener(view -> {
            Log.e("onItemClick()", "longClick");
            return false;
        });
        // Setting a listener, even an empty one, makes orderLayout clickable, but a tap does
        // nothing.
        orderLayout.setOnClickListener(view -> {
        });
        // Runs after layoutDirection and receives orderLayout together with the raw attachment
        // string, not the text that was placed in orderContent.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), orderLayout, getDisplayText(), 0);
    }

    /**
     * Takes the raw attachment JSON and shows one section. Example:
     * {"type":"11","processState":"100","content":"{...}"} builds the order card, while
     * {"type":"7","content":"{'linkType':'shop',...}"} with one shop builds the shop card. Each
     * path that returns early has already set the visibility of all five sections; paths that
     * break instead fall back to a text bubble or keep the reset bubble.
     */
    private void layoutDirection(String result) {
        // Logs the whole raw attachment at error level on every bind.
        Log.e("接受消息JSON---", "" + result);
        // The holder is reused across messages, so it starts from the empty text bubble a new row
        // shows. Types that draw no section (1, 6, 10085, an unknown or a null type) keep that.
        orderLayoutView("");
        // Gson returns null for an empty or null string, which sends control to the default text
        // at the bottom.
        model = new Gson().fromJson(result, CustomMessageJsonModel.class);
        // A null model shows the default bubble text instead of the empty one.
        if (model != null) {
            // A null type skips the switch entirely, so the row stays an empty text bubble.
            if (model.getType() != null) {
                // Each rendering branch sets the visibility of all five sections itself.
                switch (model.getType()) {
                    // Type "1" draws nothing of its own and keeps the empty bubble from the reset.
                    case "1":
                        break;
                    // Mixed message: content is a second JSON document with a link type and lists
                    // of goods or shops. Any path that does not return ends at the subtitle
                    // fallback after the received and sent branches.
                    case "7"://混合消息
                        // A null content skips both branches and goes straight to the subtitle
                        // fallback.
                        if (model.getContent() != null) {
                            // Received and sent rows render the same cards; they differ in badge
                            // visibility and in the single-quote check below.
                            if (isReceivedMessage()) {//接受消息
                                recemmendRelayoutCommodity.setVisibility(View.VISIBLE);
                                recemmendRelayoutMerchant.setVisibility(View.VISIBLE);
                                // For received rows, only content containing a single quote is
                                // parsed; other content goes to the subtitle fallback. Gson's
                                // fromJson parses leniently, so single-quoted JSON such as
                                // {'linkType':'goods'} is accepted.
                                if (model.getContent().contains("'")) {
                                    // Returns null on malformed JSON, which leads to the subtitle
                                    // fallback.
                                    TodayRecommendCommodityOrShopModel todayRecommendCommodityModel = parseRecommend(model.getContent());
                                    if (todayRecommendCommodityModel != null) {
                                        if (todayRecommendCommodityModel.getLinkType() != null) {
                                            // There is no default case, so an unknown link type
                                            // falls through to the subtitle fallback.
                                            switch (todayRecommendCommodityModel.getLinkType()) {
                                                case "goods":
                                                    if (todayRecommendCommodityModel.getGoodsBean() != null) {
                                                        // Exactly one goods item shows the single-goods
                                                        // card; an empty list reaches the break below and
                                                        // ends in the text fallback.
                                                        if (todayRecommendCommodityModel.getGoodsBean().size() == 1) {//只有一件商品
                                                            commodityOrderRelativeLayout.setVisibility(View.GONE);
                                                            todayRecommendCommodityRelativeLayout.setVisibility(View.VISIBLE);
                                                            todayRecommendCommodityRelativeLayoutMore.setVisibility(View.GONE);
                                                            todayRecommendMerchantRelativeLayout.setVisibility(View.GONE);
                                                            orderLayout.setVisibility(View.GONE);
                                                            // Cover image of the only goods item.
                                                            Glide.with(context).load(todayRecommendCommodityModel.getGoodsBean().get(0).getCoverImage()).into(todayRecommendCommodityImageViewBg);//主图
                                                            // The sale price is divided by 100 as a double, then
                                                            // turned into text with default double formatting.
                                                            // For example, 1999 shows as "19.99" and 2000 as
                                                            // "20.0".
                                                            todayRecommendCommodityTextViewMoney.setText(""+Double.valueOf(todayRecommendCommodityModel.getGoodsBean().get(0).getSalePrice())/100f);
                                                            todayRecommendCommodityTextViewContent.setText(todayRecommendCommodityModel.getGoodsBean().get(0).getTitle());
                                                            // Uses the goods' shop name when present, otherwise
                                                            // the message title.
                                                            if (!TextUtils.isEmpty(todayRecommendCommodityModel.getGoodsBean().get(0).getShopName())) {
                                                                todayRecommendCommodityTextViewTypeName.setText(todayRecommendCommodityModel.getGoodsBean().get(0).getShopName());
                                                            } else {
                                                                todayRecommendCommodityTextViewTypeName.setText(model.getTitle());
                                                            }
                                                            // Sales count, prefixed with a fixed label.
                                                            todayRecommendCommodityTextViewSales.setText("销量:" + todayRecommendCommodityModel.getGoodsBean().get(0).getSale());

                                                            // The listener captures this bind's local model, so
                                                            // a tap opens details for the goods shown now,
                                                            // passed as the commodityId extra.
                                                            todayRecommendCommodityRelativeLayout.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    Intent loginIntent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                                                                    loginIntent.putExtra("commodityId", todayRecommendCommodityModel.getGoodsBean().get(0).getId());
                                                                    context.startActivity(loginIntent);
                                                                }
                                                            });
                                                            // Returns so the subtitle fallback after the
                                                            // branches does not replace the card with a text
                                                            // bubble.
                                                            return;
                                                        } else if (todayRecommendCommodityModel.getGoodsBean().size() > 1) {//多条数据
                                                            orderLayout.setVisibility(View.GONE);
                                                            commodityOrderRelativeLayout.setVisibility(View.GONE);
                                                            todayRecommendCommodityRelativeLayoutMore.setVisibility(View.VISIBLE);
                                                            todayRecommendCommodityRelativeLayout.setVisibility(View.GONE);
                                                            todayRecommendMerchantRelativeLayout.setVisibility(View.GONE);


                                                            // A new adapter and layout manager are installed on
                                                            // every bind, so the list never shows items from a
                                                            // previously bound message.
                                                            todayRecommendCommodityMoreAdapter = new TodayRecommendCommodityMoreAdapter();
                                                            todayRecommendCommodityRecyclerViewMore.setAdapter(todayRecommendCommodityMoreAdapter);
                                                            todayRecommendCommodityRecyclerViewMore.setLayoutManager(new LinearLayoutManager(context));
                                                            // The adapter's data is the same list the
                                                            // child-click handler indexes below.
                                                            todayRecommendCommodityMoreAdapter.setNewData(todayRecommendCommodityModel.getGoodsBean());
                                                            // The list header prefers the subtitle and falls
                                                            // back to the title.
                                                            if (!TextUtils.isEmpty(model.getSubTile())) {
                                                                todayRecommendCommodityTextViewTitleNameMore.setText(model.getSubTile());
                                                            } else {
                                                                todayRecommendCommodityTextViewTitleNameMore.setText(model.getTitle());
                                                            }
                                                            // position indexes the list given to setNewData, so
                                                            // the commodityId belongs to the tapped row.
                                                            todayRecommendCommodityMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                                @Override
                                                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                                    Intent loginIntent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                                                                    loginIntent.putExtra("commodityId", todayRecommendCommodityModel.getGoodsBean().get(position).getId());
                                                                    context.startActivity(loginIntent);
                                                                }
                                                            });
                                                            return;
                                                        }
                                                    }
                                                    // Reached for a null or empty goods list; the
                                                    // subtitle fallback then shows a text bubble.
                                                    break;
                                                // Shop recommendations use the same one-or-many
                                                // split as goods.
                                                case "shop":
                                                    if (todayRecommendCommodityModel.getShopBean() != null) {
                                                        // Exactly one shop shows the single-shop card.
                                                        if (todayRecommendCommodityModel.getShopBean().size() == 1) {
                                                            orderLayout.setVisibility(View.GONE);
                                                            commodityOrderRelativeLayout.setVisibility(View.GONE);
                                                            todayRecommendMerchantRelativeLayout.setVisibility(View.VISIBLE);
                                                            todayRecommendCommodityRelativeLayoutMore.setVisibility(View.GONE);
                                                            todayRecommendCommodityRelativeLayout.setVisibility(View.GONE);
                                                            // Cover, name and introduction of the only shop.
                                                            Glide.with(context).load(todayRecommendCommodityModel.getShopBean().get(0).getCoverImg()).into(todayRecommendMerchantImageViewBg);//主图
                                                            todayRecommendMerchantTextViewContent.setText(todayRecommendCommodityModel.getShopBean().get(0).getName());
                                                            todayRecommendMerchantTextViewTypeName.setText(todayRecommendCommodityModel.getShopBean().get(0).getIntroduction());
                                                            // A tap opens the shop screen with this shop's id as
                                                            // the merchantId extra.
                                                            todayRecommendMerchantRelativeLayout.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    Intent intent = new Intent("com.pelredor.six.userside.activity.merchant.MainMerchantActivity");
                                                                    intent.putExtra("merchantId", todayRecommendCommodityModel.getShopBean().get(0).getId());
                                                                    context.startActivity(intent);
                                                                }
                                                            });
                                                            // Skips the subtitle fallback.
                                                            return;
                                                        } else if (todayRecommendCommodityModel.getShopBean().size() > 1) {//多条数据
                                                            orderLayout.setVisibility(View.GONE);
                                                            commodityOrderRelativeLayout.setVisibility(View.GONE);
                                                            todayRecommendCommodityRelativeLayoutMore.setVisibility(View.VISIBLE);
                                                            todayRecommendMerchantRelativeLayout.setVisibility(View.GONE);
                                                            todayRecommendCommodityRelativeLayout.setVisibility(View.GONE);
                                                            // Replaces any goods adapter left on the
                                                            // RecyclerView by an earlier bind.
                                                            todayRecommendShopMoreAdapter = new TodayRecommendShopMoreAdapter();
                                                            todayRecommendCommodityRecyclerViewMore.setAdapter(todayRecommendShopMoreAdapter);
                                                            todayRecommendCommodityRecyclerViewMore.setLayoutManager(new LinearLayoutManager(context));
                                                            todayRecommendShopMoreAdapter.setNewData(todayRecommendCommodityModel.getShopBean());
                                                            // Same header rule as the goods list: subtitle
                                                            // first, then title.
                                                            if (!TextUtils.isEmpty(model.getSubTile())) {
                                                                todayRecommendCommodityTextViewTitleNameMore.setText(model.getSubTile());
                                                            } else {
                                                                todayRecommendCommodityTextViewTitleNameMore.setText(model.getTitle());
                                                            }

                                                            // Opens the shop at the tapped position, read from
                                                            // this bind's local model.
                                                            todayRecommendShopMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                                @Override
                                                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                                    if (todayRecommendCommodityModel.getShopBean() != null) {
                                                                        Intent intent = new Intent("com.pelredor.six.userside.activity.merchant.MainMerchantActivity");
                                                                        intent.putExtra("merchantId", todayRecommendCommodityModel.getShopBean().get(position).getId());
                                                                        context.startActivity(intent);
                                                                    }
                                                                }
                                                            });
                                                            // Skips the subtitle fallback.
                                                            return;
                                                        }
                                                    }
                                                    // Reached for a null or empty shop list; the
                                                    // subtitle fallback follows.
                                                    break;
                                                // A text link shows the subtitle, or the default
                                                // text when it is empty. The result matches the
                                                // fallback, but the method returns here.
                                                case "text":
                                                    if (!TextUtils.isEmpty(model.getSubTile())) {
                                                        orderLayoutView(model.getSubTile());
                                                    } else {
                                                        orderLayoutView("安途助手");
                                                    }
                                                    // Returns after the text bubble is set, skipping the
                                                    // identical fallback.
                                                    return;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Sent rows hide both badges and parse the content without the
                                // single-quote check.
                                recemmendRelayoutCommodity.setVisibility(View.GONE);
                                recemmendRelayoutMerchant.setVisibility(View.GONE);
                                // A null result from malformed content goes to the subtitle
                                // fallback.
                                TodayRecommendCommodityOrShopModel todayRecommendCommodityModel = parseRecommend(model.getContent());
                                if (todayRecommendCommodityModel != null) {
                                    if (todayRecommendCommodityModel.getLinkType() != null) {
                                        // Same goods, shop and text rendering as in the received
                                        // branch, with the same early returns.
                                        switch (todayRecommendCommodityModel.getLinkType()) {
                                            case "goods":
                                                if (todayRecommendCommodityModel.getGoodsBean() != null) {
                                                    // One goods item shows the single-goods card, with
                                                    // the same price rule: 1999 shows as "19.99".
                                                    if (todayRecommendCommodityModel.getGoodsBean().size() == 1) {//只有一件商品
                                                        commodityOrderRelativeLayout.setVisibility(View.GONE);
                                                        todayRecommendCommodityRelativeLayout.setVisibility(View.VISIBLE);
                                                        todayRecommendCommodityRelativeLayoutMore.setVisibility(View.GONE);
                                                        todayRecommendMerchantRelativeLayout.setVisibility(View.GONE);
                                                        orderLayout.setVisibility(View.GONE);
                                                        Glide.with(context).load(todayRecommendCommodityModel.getGoodsBean().get(0).getCoverImage()).into(todayRecommendCommodityImageViewBg);//主图
                                                        // Price in the same hundredths format as the
                                                        // received branch.
                                                        todayRecommendCommodityTextViewMoney.setText(""+Double.valueOf(todayRecommendCommodityModel.getGoodsBean().get(0).getSalePrice())/100f);
                                                        todayRecommendCommodityTextViewContent.setText(todayRecommendCommodityModel.getGoodsBean().get(0).getTitle());
                                                        if (!TextUtils.isEmpty(todayRecommendCommodityModel.getGoodsBean().get(0).getShopName())) {
                                                            todayRecommendCommodityTextViewTypeName.setText(todayRecommendCommodityModel.getGoodsBean().get(0).getShopName());
                                                        } else {
                                                            todayRecommendCommodityTextViewTypeName.setText(model.getTitle());
                                                        }
                                                        todayRecommendCommodityTextViewSales.setText("销量:" + todayRecommendCommodityModel.getGoodsBean().get(0).getSale());

                                                        // Opens details for the only goods item, using this
                                                        // bind's local model.
                                                        todayRecommendCommodityRelativeLayout.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                Intent loginIntent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                                                                loginIntent.putExtra("commodityId", todayRecommendCommodityModel.getGoodsBean().get(0).getId());
                                                                context.startActivity(loginIntent);
                                                            }
                                                        });
                                                        // Skips the subtitle fallback.
                                                        return;
                                                    } else if (todayRecommendCommodityModel.getGoodsBean().size() > 1) {//多条数据
                                                        orderLayout.setVisibility(View.GONE);
                                                        commodityOrderRelativeLayout.setVisibility(View.GONE);
                                                        todayRecommendCommodityRelativeLayoutMore.setVisibility(View.VISIBLE);
                                                        todayRecommendCommodityRelativeLayout.setVisibility(View.GONE);
                                                        todayRecommendMerchantRelativeLayout.setVisibility(View.GONE);


                                                        // Fresh adapter per bind, as in the received branch.
                                                        todayRecommendCommodityMoreAdapter = new TodayRecommendCommodityMoreAdapter();
                                                        todayRecommendCommodityRecyclerViewMore.setAdapter(todayRecommendCommodityMoreAdapter);
                                                        todayRecommendCommodityRecyclerViewMore.setLayoutManager(new LinearLayoutManager(context));
                                                        todayRecommendCommodityMoreAdapter.setNewData(todayRecommendCommodityModel.getGoodsBean());
                                                        if (!TextUtils.isEmpty(model.getSubTile())) {
                                                            todayRecommendCommodityTextViewTitleNameMore.setText(model.getSubTile());
                                                        } else {
                                                            todayRecommendCommodityTextViewTitleNameMore.setText(model.getTitle());
                                                        }
                                                        // Opens details for the goods item at the tapped
                                                        // position.
                                                        todayRecommendCommodityMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                            @Override
                                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                                Intent loginIntent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                                                                loginIntent.putExtra("commodityId", todayRecommendCommodityModel.getGoodsBean().get(position).getId());
                                                                context.startActivity(loginIntent);
                                                            }
                                                        });
                                                        // Skips the subtitle fallback.
                                                        return;
                                                    }
                                                }
                                                // A null or empty goods list ends in the subtitle
                                                // fallback.
                                                break;
                                            case "shop":
                                                if (todayRecommendCommodityModel.getShopBean() != null) {
                                                    // One shop shows the single-shop card.
                                                    if (todayRecommendCommodityModel.getShopBean().size() == 1) {
                                                        orderLayout.setVisibility(View.GONE);
                                                        commodityOrderRelativeLayout.setVisibility(View.GONE);
                                                        todayRecommendMerchantRelativeLayout.setVisibility(View.VISIBLE);
                                                        todayRecommendCommodityRelativeLayoutMore.setVisibility(View.GONE);
                                                        todayRecommendCommodityRelativeLayout.setVisibility(View.GONE);
                                                        Glide.with(context).load(todayRecommendCommodityModel.getShopBean().get(0).getCoverImg()).into(todayRecommendMerchantImageViewBg);//主图
                                                        todayRecommendMerchantTextViewContent.setText(todayRecommendCommodityModel.getShopBean().get(0).getName());
                                                        todayRecommendMerchantTextViewTypeName.setText(todayRecommendCommodityModel.getShopBean().get(0).getIntroduction());
                                                        // Opens the shop screen for the only shop.
                                                        todayRecommendMerchantRelativeLayout.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                Intent intent = new Intent("com.pelredor.six.userside.activity.merchant.MainMerchantActivity");
                                                                intent.putExtra("merchantId", todayRecommendCommodityModel.getShopBean().get(0).getId());
                                                                context.startActivity(intent);
                                                            }
                                                        });
                                                        // Skips the subtitle fallback.
                                                        return;
                                                    } else if (todayRecommendCommodityModel.getShopBean().size() > 1) {//多条数据
                                                        orderLayout.setVisibility(View.GONE);
                                                        commodityOrderRelativeLayout.setVisibility(View.GONE);
                                                        todayRecommendCommodityRelativeLayoutMore.setVisibility(View.VISIBLE);
                                                        todayRecommendMerchantRelativeLayout.setVisibility(View.GONE);
                                                        todayRecommendCommodityRelativeLayout.setVisibility(View.GONE);
                                                        todayRecommendShopMoreAdapter = new TodayRecommendShopMoreAdapter();
                                                        todayRecommendCommodityRecyclerViewMore.setAdapter(todayRecommendShopMoreAdapter);
                                                        todayRecommendCommodityRecyclerViewMore.setLayoutManager(new LinearLayoutManager(context));
                                                        todayRecommendShopMoreAdapter.setNewData(todayRecommendCommodityModel.getShopBean());
                                                        if (!TextUtils.isEmpty(model.getSubTile())) {
                                                            todayRecommendCommodityTextViewTitleNameMore.setText(model.getSubTile());
                                                        } else {
                                                            todayRecommendCommodityTextViewTitleNameMore.setText(model.getTitle());
                                                        }

                                                        // Opens the shop at the tapped position.
                                                        todayRecommendShopMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                            @Override
                                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                                if (todayRecommendCommodityModel.getShopBean() != null) {
                                                                    Intent intent = new Intent("com.pelredor.six.userside.activity.merchant.MainMerchantActivity");
                                                                    intent.putExtra("merchantId", todayRecommendCommodityModel.getShopBean().get(position).getId());
                                                                    context.startActivity(intent);
                                                                }
                                                            }
                                                        });
                                                        // Skips the subtitle fallback.
                                                        return;
                                                    }
                                                }
                                                // A null or empty shop list ends in the subtitle
                                                // fallback.
                                                break;
                                            // Text link: subtitle or default text, then return.
                                            case "text":
                                                if (!TextUtils.isEmpty(model.getSubTile())) {
                                                    orderLayoutView(model.getSubTile());
                                                } else {
                                                    orderLayoutView("安途助手");
                                                }
                                                return;
                                        }
                                    }
                                }
                            }
                        }
                        // Shared fallback for every type "7" path that did not return: null
                        // content, content not parsed or parsed to null, a null or unknown link
                        // type, or an empty item list.
                        if (!TextUtils.isEmpty(model.getSubTile())) {
                            orderLayoutView(model.getSubTile());
                        } else {
                            orderLayoutView("安途助手");
                        }
                        break;
                    // Type "6" keeps the empty bubble from the reset.
                    case "6":
                        break;
                    // Custom order: the card is built only when content is present and the process
                    // state is exactly "100"; any other state shows the title as a text bubble.
                    case "11"://自定义订单
                        if (model.getContent() != null && !TextUtils.isEmpty(model.getProcessState()) && model.getProcessState().equals("100")) {
                            // Stored in the field, not a local, because the two click listeners
                            // below read it when tapped.
                            orderMessageJsonModel = new Gson().fromJson(model.getContent(), OrderMessageJsonModel.class);
                            if (orderMessageJsonModel != null) {
                                // Shows the order card and hides the other four sections,
                                // overriding the reset.
                                commodityOrderRelativeLayout.setVisibility(View.VISIBLE);
                                todayRecommendCommodityRelativeLayoutMore.setVisibility(View.GONE);
                                todayRecommendCommodityRelativeLayout.setVisibility(View.GONE);
                                todayRecommendMerchantRelativeLayout.setVisibility(View.GONE);
                                orderLayout.setVisibility(View.GONE);
                                // Shop name and logo in the card's merchant row.
                                merchantTextViewName.setText(orderMessageJsonModel.getShopName());
                                Glide.with(context).load(orderMessageJsonModel.getShopLogo()).into(merchantImage);

                                // Title if present, otherwise the default text.
                                if (!TextUtils.isEmpty(model.getTitle())) {
                                    distributionTypeTextView.setText(model.getTitle());
                                }else{
                                    distributionTypeTextView.setText("安途助手");
                                }
                                // Only the first commodity is shown. With no commodities, the
                                // image and name are cleared and the order number is still shown.
                                if (orderMessageJsonModel.getCommodityList() != null && orderMessageJsonModel.getCommodityList().size() > 0) {
                                    Glide.with(context).load(orderMessageJsonModel.getCommodityList().get(0).getCommodityCoverImage()).into(commodityOrderImageView);
                                    commodityOrderTextViewName.setText(orderMessageJsonModel.getCommodityList().get(0).getCommodityName());
                                    commodityOrderTextViewContent.setText("订单号:"+orderMessageJsonModel.getId());
                                } else {
                                    // Loading null into the view clears any cover left by an
                                    // earlier bind of this reused holder.
                                    Glide.with(context).load((String) null).into(commodityOrderImageView);
                                    commodityOrderTextViewName.setText("");
                                    commodityOrderTextViewContent.setText("订单号:"+orderMessageJsonModel.getId());
                                }
                            } else {
                                // Order content that parses to null shows the title, or the
                                // default text, as a plain bubble.
                                if (!TextUtils.isEmpty(model.getTitle())) {
                                    orderLayoutView(model.getTitle());
                                }else{
                                    orderLayoutView("安途助手");
                                }
                            }
                            // Installed whether or not parsing succeeded. A tap does nothing
                            // unless the stored order has a shop id, which is passed as
                            // merchantId.
                            merchantRekativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (orderMessageJsonModel != null && orderMessageJsonModel.getShopId()!=null){
                                        Intent intent = new Intent("com.pelredor.six.userside.activity.merchant.MainMerchantActivity");
                                        intent.putExtra("merchantId", orderMessageJsonModel.getShopId());
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            // Reads the field at tap time, so a later type "11" bind of this
                            // holder changes what the tap opens.
                            orderDetailsLinearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // No parsed order yet means no screen is started.
                                    if (orderMessageJsonModel == null) {
                                        return;
                                    }
                                    // A pay status of 0 opens one details screen with id and
                                    // orderSequence; any other status opens another with id only.
                                    // Each extra is added only when non-null.
                                    if (orderMessageJsonModel.getPayStatus()==0){
                                        Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.OrderDetailsActivity");
                                        if (orderMessageJsonModel.getId()!=null){
                                            intent.putExtra("id", orderMessageJsonModel.getId());
                                        }
                                        if (orderMessageJsonModel.getOrderSequence()!=null){
                                            intent.putExtra("orderSequence", orderMessageJsonModel.getOrderSequence());
                                        }
                                        context.startActivity(intent);
                                    }else{
                                        // The non-zero pay status path passes no orderSequence.
                                        Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShopOrderDetailsActivity");
                                        if (orderMessageJsonModel.getId()!=null){
                                            intent.putExtra("id", orderMessageJsonModel.getId());
                                        }
                                        context.startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // Missing content or a process state other than "100": title as a text
                            // bubble, or the default text.
                            if (!TextUtils.isEmpty(model.getTitle())) {
                                orderLayoutView(model.getTitle());
                            }else{
                                orderLayoutView("安途助手");
                            }
                        }
                        break;
                    // Type "10085" keeps the empty bubble from the reset.
                    case "10085":
                        break;
                }
            }
        } else {
            // A null parse result shows the default text rather than an empty bubble.
            orderLayoutView("安途助手");
        }
    }

    /**
     * Shows the text bubble with the given text and hides the other four sections. The
     * recommendation badges are left as they are. layoutDirection calls it with "" to reset the
     * row and with a subtitle, title or default text for the fallbacks.
     */
    public void orderLayoutView(String content) {
        commodityOrderRelativeLayout.setVisibility(View.GONE);
        todayRecommendCommodityRelativeLayoutMore.setVisibility(View.GONE);
        todayRecommendCommodityRelativeLayout.setVisibility(View.GONE);
        todayRecommendMerchantRelativeLayout.setVisibility(View.GONE);
        orderLayout.setVisibility(View.VISIBLE);
        orderContent.setText(content);
    }

    /**
     * Parses the nested recommendation payload and returns null on malformed JSON instead of
     * throwing, so callers fall back to a text bubble. Gson also returns null for an empty string.
     */
    private TodayRecommendCommodityOrShopModel parseRecommend(String content) {
        try {
            return new Gson().fromJson(content, TodayRecommendCommodityOrShopModel.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * The raw attachment string of the bound message; it feeds both the JSON parsing and MoonUtil.
     */
    private String getDisplayText() {
        return message.getAttachStr();
    }

    /**
     * Returns 0, the same value as rightBackground, so received and sent rows get the same setting
     * from this holder.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    /**
     * Returns 0, matching leftBackground.
     */
    @Override
    protected int rightBackground() {
        return 0;
    }
}

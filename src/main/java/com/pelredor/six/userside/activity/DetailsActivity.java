/*
 * Shows a detail page built from a content map. The map is taken from an AdvertisingModel extra,
 * or from an Item extra when that is absent. onCreate sets the title and renders the map's HTML
 * text in a WebView with its images stretched to full width. It also shows or hides a phone button
 * and three cards for a merchant, a service and an item, depending on which sub-maps are present.
 * Clicks reuse those same fields: the cards open their detail screens by id, the phone button
 * opens the dialer after a confirm dialog, and sharing is offered only for advertisements.
 */
package com.pelredor.six.userside.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppingokhttplibrary.model.AdvertisingModel;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.Item;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailsActivity extends BaseActivity {

    @BindView(R.id.wv_help1)
    WebView wvHelp1;
    @BindView(R.id.shopImgview)
    ImageView shopImgview;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopInButton)
    TextView shopInButton;
    @BindView(R.id.seviceImgview)
    ImageView seviceImgview;
    @BindView(R.id.seviceName)
    TextView seviceName;
    @BindView(R.id.serviceInButton)
    TextView serviceInButton;
    @BindView(R.id.shoppingImgview)
    ImageView shoppingImgview;
    @BindView(R.id.shoppingName)
    TextView shoppingName;
    @BindView(R.id.shoppingInButton)
    TextView shoppingInButton;
    @BindView(R.id.rela1)
    RelativeLayout rela1;
    @BindView(R.id.relat2)
    RelativeLayout relat2;
    @BindView(R.id.relat3)
    RelativeLayout relat3;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mobile_btn)
    ImageView mobileBtn;
    @BindView(R.id.share_btn)
    ImageView shareBtn;

    /**
     * Content map for the page, set in onCreate; the click handlers check its size before using
     * the card maps.
     */
    Map<String, Object> bodyMap;
    /**
     * Sub-maps behind the three cards. Each stays null when its key is missing or holds an empty
     * string, and onCreate then hides the matching card.
     */
    Map<String, Object> merchant;
    Map<String, Object> item2;
    Map<String, Object> item3;
    Item data;
    /**
     * Phone number as text; it is empty when the map has no tel entry, and then the dial button is
     * hidden.
     */
    String phoneUrl;
    AdvertisingModel advertisingModel;
    /**
     * When true, leaving with back also starts MainActivity.
     */
    boolean ad;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detals;
    }

    @Override
    protected void initViews() {
        // Reads false when the intent carries no ad extra.
        ad = getIntent().getBooleanExtra("ad",false);
    }

    @Override
    protected void initDatas() {

    }

    /**
     * The advertisement extra takes priority: the Item extra is read only when the advertisement
     * extra is missing, so an intent carrying both shows the advertisement body.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advertisingModel = (AdvertisingModel) getIntent().getSerializableExtra("advertisingModel");
        if (advertisingModel == null) {
            data = (Item) getIntent().getSerializableExtra("data");
            bodyMap = data.getBody();
        } else {
            bodyMap = advertisingModel.getBody();
        }

        // An empty map leaves the title, web content, phone button and all three cards exactly as
        // laid out.
        if (bodyMap.size() > 0) {
            // A missing key is read as an empty string, so it is skipped below like a stored
            // empty string.
            String text = bodyMap.get("text") == null ? "" : bodyMap.get("text") + "";
            // Any non-null value becomes its toString text through the concatenation with an empty
            // string.
            String titletext = bodyMap.get("title") == null ? "" : bodyMap.get("title") + "";
            // An empty or missing title clears the text explicitly; for example, a body whose
            // title is an empty string shows a blank title rather than the text from the layout.
            if (!TextUtils.isEmpty(titletext)) {
                title.setText(titletext);
            } else {
                title.setText("");
            }
            phoneUrl = bodyMap.get("tel") == null ? "" : bodyMap.get("tel") + "";

            // The HTML is loaded with a null base URL, so relative links and image paths in it
            // have nothing to resolve against.
            if (!TextUtils.isEmpty(text)) {
                String newContent = getNewContent(text);
                wvHelp1.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
            }

            if (TextUtils.isEmpty(phoneUrl)) {
                mobileBtn.setVisibility(View.GONE);
            }

            if (phoneUrl == null) {
                mobileBtn.setVisibility(View.GONE);
            }

            // The entry counts as present only when it is non-null and not equal to the empty
            // string. Any other value is cast to a map, so a non-map value such as a plain string
            // fails with ClassCastException.
            if (bodyMap.get("merchant") != null && !bodyMap.get("merchant").equals("")) {
                merchant =  (Map<String, Object>) bodyMap.get("merchant");
            }
            // The test is on merchant rather than on the raw entry, so the card is shown only when
            // the cast above actually ran.
            if (merchant != null) {
                ImageLoader.loadImage(this, merchant.get("merchantLogo"), shopImgview);
                shopName.setText("" + merchant.get("merchantName"));
            }else {
               rela1.setVisibility(View.GONE);
            }

            if (bodyMap.get("service") != null && !bodyMap.get("service").equals("")) {
                item2 =  (Map<String, Object>) bodyMap.get("service");
            }

            if (item2 != null) {
                ImageLoader.loadImage(this, item2.get("coverImg"), seviceImgview);
                seviceName.setText("" + item2.get("name"));
            }else {
                relat2.setVisibility(View.GONE);
            }

            if (bodyMap.get("item") != null && !bodyMap.get("item").equals("")) {
                item3 =  (Map<String, Object>) bodyMap.get("item");
            }

            if (item3 != null) {
                ImageLoader.loadImage(this, item3.get("coverImg"), shoppingImgview);
                shoppingName.setText("" + item3.get("name"));
            }else {
                relat3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Jsoup wraps a fragment in a full html/head/body document and then sets width 100% and height
     * auto on every img, so pictures scale to the WebView width. For example, <p><img src=a></p>
     * comes back inside a complete html document, with the img carrying both attributes.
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

    /**
     * super runs first, so the activity is already finishing when MainActivity is started for ad
     * launches.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(ad){
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * One handler for all six clickable views. It is reached through the binding's debounced
     * listeners, and the views are told apart by id.
     */
    @OnClick({R.id.back, R.id.shopInButton, R.id.serviceInButton, R.id.shoppingInButton,R.id.mobile_btn,R.id.share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.shopInButton:
                // Requires merchant to have been set in onCreate; only the size of bodyMap is
                // checked here.
                if (bodyMap.size() > 0) {
                    Intent intent = new Intent(this, MainMerchantActivity.class);
                    intent.putExtra("merchantId", merchant.get("id") + "");
                    startActivity(intent);
                }
                break;
            case R.id.serviceInButton:
                if (bodyMap.size() > 0) {
                    Intent intent = new Intent(this, ServiceGoodsDetailsActivity.class);
                    // Passed as text like the merchant and item ids.
                    intent.putExtra("id", item2.get("id") + "");
                    startActivity(intent);
                }
                break;
            case R.id.shoppingInButton:
                if (bodyMap.size() > 0) {

                    Intent intent = new Intent(this, ShoppingDetailsActivity.class);
                    intent.putExtra("commodityId", item3.get("id") + "");
                    startActivity(intent);
                }
                break;
            //跳转打开电话拨号键盘
            case R.id.mobile_btn:
                // Touching outside the dialog and pressing back are both disabled, so it can be
                // closed only through its two buttons.
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText(phoneUrl + "")
                        .setWidth(0.6f)
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                // Both buttons get the same gray text color.
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                            }
                        })
                        .configPositive(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                            }
                        })
                        .setPositive("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + phoneUrl));
                                startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.share_btn:
                // Sharing requires a page opened from an advertisement with a non-empty id and
                // display URL. For pages opened from an Item, this button does nothing.
                if (advertisingModel != null) {
                    if (!TextUtils.isEmpty(advertisingModel.getId()) && !TextUtils.isEmpty(advertisingModel.getDisplayUrl())) {
                        if (bodyMap.size() > 0) {
                            // The display URL is shared as the image and the title as the text;
                            // the id is used later to build the link.
                            showShareDialog(advertisingModel.getId(), advertisingModel.getDisplayUrl(), bodyMap.get("title") == null ? "" : bodyMap.get("title") + "");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a dialog from share_menu_dialog with two choices. Each choice starts the share for
     * its platform with the same id, image and text, and then dismisses the dialog.
     */
    private void showShareDialog(String id, String image, String text) {
        final Dialog dialog = new Dialog(this, R.style.saveDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_menu_dialog, null);
        RelativeLayout friendsButton = (RelativeLayout) root.findViewById(R.id.share_friends_button);
        RelativeLayout momentsButton = (RelativeLayout) root.findViewById(R.id.share_moments_button);
        friendsButton.setOnClickListener(v -> {
            showShare(Wechat.NAME, id, image, text);
            dialog.dismiss();
        });
        momentsButton.setOnClickListener(v -> {
            showShare(WechatMoments.NAME, id, image, text);
            dialog.dismiss();
        });
        dialog.setContentView(root);
        // The window is configured after setContentView and before show, so the dialog opens at
        // the bottom and spans the full display width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        //宽度配置
        lp.width = getResources().getDisplayMetrics().widthPixels;
        //测量菜单布局，得到完整显示所需的高度
        root.measure(0, 0);
        // Reads the height from the measure pass just above; measure(0, 0) passes UNSPECIFIED
        // specs, so the layout reports the full height it wants, with no limit.
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        // Changes to lp take effect on the window only once they are written back here.
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * A null platform leaves the platform unset on OnekeyShare; the text and image are passed
     * through unchanged.
     */
    private void showShare(String platform, String id, String image, String text) {
        final OnekeyShare oks = new OnekeyShare();
        //指定分享平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 分享文本
        oks.setText(text);
        //分享网络图片
        oks.setImageUrl(image);
        // 分享链接
        if (App.userDetails != null) {
            // A logged-in user's id is appended as uid. For example, ad 42 and user 7 give
            // SHARE_URL + "a/42?uid=7", while without a user the link is SHARE_URL + "a/42".
            oks.setUrl(Apis.SHARE_URL + "a/" + id + "?uid=" + App.userDetails.getId());
        } else {
            oks.setUrl(Apis.SHARE_URL + "a/" + id);
        }

        // 启动分享GUI
        oks.show(this);
    }
}

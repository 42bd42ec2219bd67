/*
 * Builds an invitation card for the current user (a nickname line, the invitation code and a QR
 * code) and, on RxBus messages, saves it as a JPEG or shares it as an image to WeChat friends or
 * moments. onCreate attaches a UserDetailsPresenter and requests user details. The answer arrives
 * in userDetailsSuccess, which fills the text views and draws the QR code, using the user's avatar
 * as its logo when there is one and a bundled logo otherwise. Every save or share renders
 * sharelayout to a bitmap through getLinearLayoutBitmap. The views and RxBus registration live
 * from onCreateView to onDestroyView, while the presenter stays attached until onDestroy.
 */
package com.pelredor.six.userside.fragment.invitefriends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.event.MessageEvent;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.pelredor.six.userside.zxing.QRCode;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareFragment1 extends BaseFragment implements UserDetailsContract.View {
    @BindView(R.id.text_label)
    TextView textLabel;
    @BindView(R.id.invite_code)
    TextView inviteCode;
    @BindView(R.id.text_label2)
    TextView textLabel2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ewm_image)
    ImageView ewmImage;
    @BindView(R.id.sharelayout)
    LinearLayout sharelayout;
    Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent before any view exists, so userDetailsSuccess must cope with unbound
        // views.
        mPresenter = new UserDetailsPresenter();
        mPresenter.takeView(this);
        mPresenter.userDetails();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.share_fragment1, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Registering here and unregistering in onDestroyView means events reach the fragment only
        // while sharelayout is bound and can be drawn.
        RxBus.getDefault().register(this);
        return v;
    }
    /**
     * Dispatches on the exact message text ("savaimg1", "sharefriends1" or "sharemoments1") and
     * ignores any other message. It runs on the main thread, where the view drawing takes place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("savaimg1")) {
            savePictToPhone(mContext,getLinearLayoutBitmap(sharelayout));
        } else if (messageEvent.getMessage().equals("sharefriends1")) {
            // The two share branches differ only in the platform. Each renders a fresh bitmap of
            // the card and sends it as an image share with a fixed text.
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setText("车卫士");
            shareParams.setImageData(getLinearLayoutBitmap(sharelayout));
            shareParams.setShareType(Platform.SHARE_IMAGE);
            platform.share(shareParams);
        } else if (messageEvent.getMessage().equals("sharemoments1")) {
            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setText("车卫士");
            shareParams.setImageData(getLinearLayoutBitmap(sharelayout));
            shareParams.setShareType(Platform.SHARE_IMAGE);
            platform.share(shareParams);
        }
    }

    /**
     * 将LinearLayout绘制为Bitmap
     */
    public static Bitmap getLinearLayoutBitmap(LinearLayout ll){
        // The bitmap height is the sum of the children's heights and its width is the layout's
        // width; for example, children 300 and 120 pixels tall give a bitmap 420 pixels tall. If
        // the layout has not been laid out yet, a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        int h = 0;
        for (int i = 0; i < ll.getChildCount(); i++) {
            // 计算长图的总高度
            h += ll.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(ll.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the whole layout, children included, onto the bitmap at its own origin.
        ll.draw(canvas);
        return bitmap;
    }

    // 保存图片到本地
    private void savePictToPhone(Context context, Bitmap bitmap) {
        // The folder sits directly under the external storage root and is created one level deep
        // if it is missing. The result of mkdir is not checked.
        File appDir = new File(Environment.getExternalStorageDirectory(), "推近");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Millisecond timestamp names keep successive saves from overwriting one another.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes the image as a JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            // Adds the saved file to the MediaStore images. A failure here is only logged, and the
            // success toast is still shown.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ToastUtils.showToast("保存成功");
        // 通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
    }
    /**
     * Assigned in onCreate and dropped in onDestroy, so it outlives the views. Results can
     * therefore arrive after unbind.
     */
    UserDetailsPresenter mPresenter;
    @Override
    protected void initViews() {
    }

    @Override
    protected void initDatas() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getDefault().unregister(this);
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }
    @Override
    public void userDetailsSuccess(UserDetailsModel userDetailsModel) {
       // A null name means the views are not bound: the response came before onCreateView or after
       // onDestroyView. Returning early avoids touching unbound views.
       if (name == null) {
           return;
       }
       // An empty nickname or invitation code is shown as "--".
       if (userDetailsModel != null) {
            if (!TextUtils.isEmpty(userDetailsModel.getNickname())) {
                name.setText(String.valueOf(userDetailsModel.getNickname()+"  邀你一起收红包"));
            } else {
                name.setText("--  "+"邀你一起收红包");
            }
            if (!TextUtils.isEmpty(userDetailsModel.getInvitationCode())) {
                inviteCode.setText(String.valueOf("邀请码"+" "+userDetailsModel.getInvitationCode()+""));
            } else {
                inviteCode.setText("邀请码"+" "+"--");
            }
        }
        // The QR needs both values. The invitation code in the QR link is read from
        // App.userDetails, not from the model passed in.
        if (App.userDetails!=null && userDetailsModel != null){
            if (TextUtils.isEmpty(userDetailsModel.getAvatar())){
                // Without an avatar, the bundled logo is used and the 100-sized QR code is drawn
                // at once.
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_seller);
                new QRCode.Builder().content("http://register.invite.example?invitionCode=" + App.userDetails.getInvitationCode()).
                        size(100).logoBitmap(logo).into(ewmImage);
            }else {
                // With an avatar, Glide loads it as a bitmap in the background, and the QR code is
                // drawn only when the bitmap is ready.
                Glide.with(mContext).asBitmap().load(userDetailsModel.getAvatar()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // By the time the load completes the views may already be unbound, so a
                        // null ewmImage skips drawing.
                        if (ewmImage == null) {
                            return;
                        }
                        new QRCode.Builder().content("http://register.invite.example?invitionCode=" + App.userDetails.getInvitationCode()).
                                size(100).logoBitmap(resource).into(ewmImage);

                    }
                });
            }
        }
    }

    /**
     * This and the callbacks below are empty; this screen uses only the user-details result.
     */
    @Override
    public void setUserInforByInvitationCodeSuccess(String userDetailsModel) {
    }

    @Override
    public void inviterListSuccess(InviteIntegralModel inviteIntegralModel) {
    }

    @Override
    public void biddingInviterSuccess(String inviteIntegralModel) {
    }

    @Override
    public void userDetailsUpdateSuccess(StringModel userDetailsModel) {
    }

    @Override
    public void userScoreListSuccess(UserScoreListModel userDetailsModel) {
    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel SigninListModel) {
    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel SigninListModel) {
    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel SigninListModel) {
    }

    @Override
    public void userScoreSuccess(UserScoreModel userDetailsModel) {
    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel SigninListModel) {
    }
}

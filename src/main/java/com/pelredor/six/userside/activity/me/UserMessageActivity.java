/*
 * Shows and edits the user's profile. initViews attaches a UserDetailsPresenter and requests the
 * details, and userDetailsSuccess fills the avatar and nickname and shows or hides the
 * invitation-code row. Tapping the avatar offers the camera or the gallery through
 * PictureSelector, and onActivityResult keeps the compressed file path and previews it. Confirming
 * save from the menu either uploads that file through AliOSSManager and then sends the nickname
 * with the returned URL, or sends the nickname alone. The other rows open their own screens, and
 * publish starts the login screen and closes this one.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.MeBiddingInvitationCodeActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserDetailsUpdateModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.network.oss.AliOSSManager;
import com.pelredor.six.userside.network.oss.AliOssUploadListener;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.StringUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMessageActivity extends BaseActivity implements UserDetailsContract.View {

  /**
   * These fields are filled by UserMessageActivity_ViewBinding, so they are set only between
   * binding and unbind.
   */
  @BindView(R.id.mTitle) AppCompatTextView mTitle;
  @BindView(R.id.mToolBar) Toolbar mToolBar;
  @BindView(R.id.mAppBarLayout) AppBarLayout mAppBarLayout;
  @BindView(R.id.back) ImageView back;
  @BindView(R.id.headerImageView) CircleImageView headerImageView;
  @BindView(R.id.back2) ImageView back2;
  @BindView(R.id.publish) TextView publish;
  @BindView(R.id.password_update) RelativeLayout passwordUpdate;
  @BindView(R.id.name_edittext) EditText nameEdittext;
  @BindView(R.id.bidding_invitaion_code) RelativeLayout biddingInvitaionCode;
  @BindView(R.id.setting_transaction_password) RelativeLayout settingTransactionPassword;
  private ServiceConnection serviceConnection;
  private boolean isConnected = false;
  /**
   * Stays null until a picker returns a result. When it is set, saving uploads the file before
   * sending the nickname.
   */
  String compressPath;
  /**
   * Created in initViews and detached in onDestroy; the update and details callbacks arrive
   * through it.
   */
  UserDetailsPresenter mPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_message;
  }

  @Override
  protected void initViews() {
    // takeView must come before userDetails, so the presenter has a view to deliver
    // userDetailsSuccess to.
    mPresenter = new UserDetailsPresenter();
    mPresenter.takeView(this);
    mPresenter.userDetails();
    initToolBar("我的信息", true);
  }

  @Override
  protected void initDatas() {

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The inflated menu supplies the R.id.save item handled in onOptionsItemSelected.
    getMenuInflater().inflate(R.menu.save_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the save item does anything. The method returns true for every item, so each selection
    // counts as handled here.
    if (item.getItemId() == R.id.save) {

      // The dialog cannot be dismissed by touching outside it or by back. The negative button has
      // a null listener, so it just closes the dialog without saving.
      new CircleDialog.Builder(this).setCanceledOnTouchOutside(false).setCancelable(false)
          .setText("是否保存？")
          .setWidth(0.7F)
          .setNegative("否", null)
          .setPositive("是", new View.OnClickListener() {
            @Override public void onClick(View view) {
              // When an avatar has been picked, the nickname is sent only after the upload
              // succeeds (see singleUpload). The empty-name check below runs on both paths.
              if (nameEdittext.getText().toString().isEmpty()) {
                ToastUtils.error("名字不能为空");
              } else if (compressPath != null) {
                singleUpload(compressPath);
              } else {
                // On this path only the nickname is set and the avatar is left unset in the
                // update.
                UserDetailsUpdateModel userDetailsUpdateModel = new UserDetailsUpdateModel();
                userDetailsUpdateModel.setNickname(nameEdittext.getText().toString());
                mPresenter.userDetailsUpdate(userDetailsUpdateModel);
              }
            }
          })
          .show();
    }
    return true;
  }

  /**
   * A single handler serves five views. The binding class passes in the tapped view, and the
   * switch picks the action by its id.
   */
  @OnClick({ R.id.headerImageView, R.id.password_update, R.id.bidding_invitaion_code, R.id.setting_transaction_password, R.id.publish })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.headerImageView:
        // The order matters: position 0 of this array goes to the camera, and any other position
        // goes to the gallery.
        final String[] items = { "拍照", "从相册选择" };
        new CircleDialog.Builder(mContext).configDialog(new ConfigDialog() {
          @Override
          public void onConfig(DialogParams params) {

          }
        }).configTitle(new ConfigTitle() {
          @Override
          public void onConfig(TitleParams params) {
            params.height = 0;
          }
        }).configDialog(new ConfigDialog() {
          @Override
          public void onConfig(DialogParams params) {
            // Removes the corner radius and all padding from the item dialog, set in a second
            // configDialog call after the empty first one.
            params.radius = 0;
            params.mPadding = new int[] { 0, 0, 0, 0 };
          }
        }).setItems(items, new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
              selectImagesCamera();
            } else {
              selectImagesCameraWithOther();
            }
          }
        }).setNegative("取消", null).configNegative(new ConfigButton() {
          @Override
          public void onConfig(ButtonParams params) {
            params.textColor = Color.GRAY;
          }
        }).show();
        break;
      case R.id.password_update:
        startActivity(new Intent(this, PasswordUpdateActivity.class));
        break;
      case R.id.bidding_invitaion_code:
        startActivity(new Intent(this, MeBiddingInvitationCodeActivity.class));
        break;
      case R.id.setting_transaction_password:
        startActivity(new Intent(this, SetSecondaryPasswordActivity.class));
        break;
      // finish runs after starting the login screen, so going back from login does not return to
      // this profile screen.
      case R.id.publish:
        BaseApplication.startLoginActivity();
        finish();
        break;
    }
  }

  void selectImagesCamera() {
    // Captures one compressed photo. The result comes back to onActivityResult under
    // PictureConfig.CHOOSE_REQUEST, which must match the check there.
    PictureSelector.create(UserMessageActivity.this).openCamera(PictureMimeType.ofImage())
        .theme(R.style.picture_default_style)
        .maxSelectNum(1)
        .minSelectNum(1)
        .selectionMode(PictureConfig.SINGLE)
        .previewImage(false)
        .previewVideo(false)
        .enablePreviewAudio(false)
        .isCamera(false)
        .enableCrop(false)
        .compress(true)
        .glideOverride(160, 160)
        .isGif(false)
        .previewEggs(false)
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  private void selectImagesCameraWithOther() {
    // Even in MULTIPLE mode, maxSelectNum(1) limits the result to one image. The request code
    // PictureConfig.CHOOSE_REQUEST is shared with the camera picker.
    PictureSelector.create(UserMessageActivity.this).openGallery(PictureMimeType.ofImage())
        .theme(R.style.picture_default_style)
        .maxSelectNum(1)// 最大图片选择数量 int
        .minSelectNum(1)// 最小选择数量 int
        .imageSpanCount(4)// 每行显示个数 int
        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
        .previewImage(true)// 是否可预览图片 true or false
        .previewVideo(false)// 是否可预览视频 true or false
        .enablePreviewAudio(false)// 是否可播放音频 true or false
        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
        .isCamera(true)// 是否显示拍照按钮 true or false
        .isZoomAnim(true)// 图片列表点击 缩放效果
        .enableCrop(false)// 是否裁剪 true or false
        .compress(true)// 是否压缩 true or false
        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
        .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
        .openClickSound(false)// 是否开启点击声音 true or false
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is detached on destroy, so its callbacks stop reaching this activity's views.
    mPresenter.dropView();
    if (isConnected) {
      mContext.unbindService(serviceConnection);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both pickers use PictureConfig.CHOOSE_REQUEST. A cancelled pick or a missing intent leaves
    // compressPath and the shown avatar unchanged.
    if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
      // Both pickers are limited to one image, so the first entry is the chosen picture.
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      // getCompressPath is used because compress(true) is set in both pickers.
      compressPath = selectList.get(0).getCompressPath();
      // This only previews the picture locally; nothing is uploaded until save is confirmed.
      ImageLoader.loadImage(mContext, compressPath, headerImageView);
    }
  }

  // Uploads the avatar, then saves the nickname together with the uploaded avatar.
  private void singleUpload(String imagePath) {
    // Each upload gets a fresh key under img/ from a random UUID, so repeated saves never reuse a
    // name. The key always ends in .jpg, whatever format the picker saved.
    String name = "img/" + StringUtils.randomUUID() + ".jpg";
    AliOSSManager.getInstance().uploadFiel(imagePath, name, new AliOssUploadListener() {
      @Override
      public void onError(ClientException clientException, ServiceException serviceException) {
        Log.e("失败", "" + clientException);
        Log.e("失败2", "" + serviceException);
        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onSuccess(String url) {
        // The nickname is read when the upload finishes, not when save was confirmed, so any edits
        // made during the upload are included.
        Log.e("成功", "" + url);
        UserDetailsUpdateModel userDetailsUpdateModel = new UserDetailsUpdateModel();
        userDetailsUpdateModel.setNickname(nameEdittext.getText().toString());
        userDetailsUpdateModel.setAvatar(url);
        mPresenter.userDetailsUpdate(userDetailsUpdateModel);
      }

      @Override
      public void onProgress(long currentSize, long totalSize) {
        Log.e("currentSize" + currentSize, "totalSize" + totalSize);
      }
    });
  }

  @Override
  public void userDetailsUpdateSuccess(StringModel model) {
    ToastUtils.success("保存成功");
  }

  @Override
  public void userDetailsSuccess(UserDetailsModel userDetailsModel) {
    // Replaces whatever is in the avatar view and name field. If this reply arrives after the user
    // has started editing, those edits are overwritten.
    ImageLoader.loadImage(this, userDetailsModel.getAvatar(), headerImageView,
        R.mipmap.bg_cws);
    nameEdittext.setText(userDetailsModel.getNickname());
    // The invitation-code row is shown only while the details carry no inviter id, so a user who
    // already has an inviter cannot open it.
    if (userDetailsModel.getInviterId() != null) {
      biddingInvitaionCode.setVisibility(View.GONE);
    } else {
      biddingInvitaionCode.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The remaining UserDetailsContract.View callbacks have empty bodies and have no effect on this
   * screen.
   */
  @Override
  public void biddingInviterSuccess(String s) {

  }

  @Override
  public void inviterListSuccess(InviteIntegralModel model) {

  }

  @Override
  public void setUserInforByInvitationCodeSuccess(String s) {

  }

  @Override
  public void userScoreListSuccess(UserScoreListModel model) {

  }

  @Override
  public void userScoreLogSuccess(UserScoreLogModel model) {

  }

  @Override
  public void userScoreSuccess(UserScoreModel model) {

  }

  @Override
  public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel model) {

  }

  @Override
  public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel model) {

  }

  @Override
  public void userWalletSuccess(UserWalletDetailsModel model) {

  }
}

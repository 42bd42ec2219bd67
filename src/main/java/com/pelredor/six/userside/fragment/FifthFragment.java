/*
 * Drives the user profile page. After onCreateView binds the layout with ButterKnife, initViews
 * creates a UserDetailsPresenter, registers this fragment as its view and requests the profile
 * details and score, and onStart repeats both requests while App.user is set. Results return
 * through the UserDetailsContract.View callbacks; only the details and score callbacks touch the
 * screen, and the details one also caches the user id and invitation code. Clicks on the views
 * named in the OnClick annotation reach onViewClicked, which starts the matching activity, often
 * with a type or userId extra, or opens a dial dialog. onDestroyView unbinds the views and
 * detaches the presenter.
 */
package com.pelredor.six.userside.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.activity.AddressListActivity;
import com.pelredor.android.shoppinglibrary.activity.CollectListActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingCartListActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingOrderListActivity;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.me.AddMeActivity;
import com.pelredor.six.userside.activity.me.DiscountCouponListActivity;
import com.pelredor.six.userside.activity.me.EvaluateListActivity;
import com.pelredor.six.userside.activity.me.IntegralActivity;
import com.pelredor.six.userside.activity.me.MineMessageActivity;
import com.pelredor.six.userside.activity.me.ServiceOrderGoogsActivity;
import com.pelredor.six.userside.activity.me.SettingActivity;
import com.pelredor.six.userside.activity.me.UserMessageActivity;
import com.pelredor.six.userside.activity.me.UserPublishActivity;
import com.pelredor.six.userside.activity.me.WalletActivity;
import com.pelredor.six.userside.activity.task.CheckInActivity;
import com.pelredor.six.userside.activity.task.DistributionPrivilegeActivity;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.glide.ImageLoader;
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
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

import de.hdodenhof.circleimageview.CircleImageView;

public class FifthFragment extends BaseFragment implements UserDetailsContract.View {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; they stay null when the fragment was built without
     * arguments, for example through the bare constructor.
     */
    private String mParam1;
    private String mParam2;
    /**
     * ButterKnife assigns these views during onCreateView, and they are usable only until
     * onDestroyView unbinds them.
     */
    @BindView(R.id.headerImageView)
    CircleImageView headerImageView;
    @BindView(R.id.user_wdxx)
    RelativeLayout userWdxx;
    @BindView(R.id.right)
    RelativeLayout right;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.settings_image)
    ImageView settingsImage;
    @BindView(R.id.settings_image1)
    ImageView settingsImage1;
    @BindView(R.id.settings_image2)
    ImageView settingsImage2;
    @BindView(R.id.settings_image3)
    ImageView settingsImage3;
    @BindView(R.id.registerTimeTextView)
    TextView registerTimeTextView;
    @BindView(R.id.settings_image4)
    ImageView settingsImage4;
    @BindView(R.id.order_await)
    RelativeLayout orderAwait;
    @BindView(R.id.settings_image5)
    ImageView settingsImage5;
    @BindView(R.id.order_underway)
    RelativeLayout orderUnderway;
    @BindView(R.id.gm_image)
    ImageView gmImage;
    @BindView(R.id.order_evaluate)
    RelativeLayout orderEvaluate;
    @BindView(R.id.help_image)
    ImageView helpImage;
    @BindView(R.id.order_complete)
    RelativeLayout orderComplete;
    @BindView(R.id.gm_image1)
    ImageView gmImage1;
    @BindView(R.id.help_image1)
    ImageView helpImage1;
    @BindView(R.id.user_scdd)
    RelativeLayout userScdd;
    @BindView(R.id.user_gwc)
    RelativeLayout userGwc;
    @BindView(R.id.settings_image7)
    ImageView settingsImage7;
    @BindView(R.id.user_wdpj)
    RelativeLayout userWdpj;
    @BindView(R.id.user_wdsc)
    RelativeLayout userWdsc;
    @BindView(R.id.user_wdqb)
    RelativeLayout userWdqb;
    @BindView(R.id.user_tysz)
    RelativeLayout userTysz;
    @BindView(R.id.inviteCode)
    TextView inviteCode;
    @BindView(R.id.user_lxkf)
    RelativeLayout userLxkf;
    @BindView(R.id.user_wddz)
    RelativeLayout userWddz;
    @BindView(R.id.user_yhq)
    RelativeLayout userYhq;
    @BindView(R.id.gm6)
    LinearLayout gm6;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.user_bbgx)
    RelativeLayout userBbgx;
    @BindView(R.id.gm_image4)
    ImageView gmImage4;
    @BindView(R.id.gm_image6)
    ImageView gmImage6;
    @BindView(R.id.help_image4)
    ImageView helpImage4;
    /**
     * This field is bound to the task_center view; onViewClicked sends that view to
     * DistributionPrivilegeActivity, the same screen the invite code opens.
     */
    @BindView(R.id.task_center)
    ImageView inviteFriends;
    @BindView(R.id.help_image6)
    ImageView helpImage6;
    @BindView(R.id.settings_image6)
    ImageView settingsImage6;
    @BindView(R.id.user_wdfb)
    RelativeLayout userWdfb;
    @BindView(R.id.task_btn)
    ImageView taskBtn;
    /**
     * Host activity cast in onAttach and cleared in onDetach, so onButtonPressed does nothing
     * while the fragment is detached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Created only in initViews; onStart and onDestroyView call it without a null check, so
     * initViews must have run before either.
     */
    UserDetailsPresenter mPresenter;

    /**
     * No loading happens here; the presenter requests are issued from initViews and onStart.
     */
    @Override
    protected void initDatas() {

    }

    /**
     * The framework rebuilds fragments through this constructor and restores only their arguments
     * Bundle, which is why values travel via newInstance rather than constructor parameters.
     */
    public FifthFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments Bundle under the ARG_PARAM keys; a null string is
     * stored as null and read back as null.
     */
    public static FifthFragment newInstance(String param1, String param2) {
        FifthFragment fragment = new FifthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards fragments created without arguments, where getArguments returns null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fifth, container, false);
        // Binding must follow inflation so the BindView fields and OnClick handlers find their
        // views in this layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Forwards the uri to the host activity when attached; after onDetach has cleared mListener
     * the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener interface; otherwise attaching fails at once with a
        // RuntimeException naming the context, instead of failing later on first use.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    protected void initViews() {
        // The presenter gets this fragment as its view before any request, so the details and
        // score results can be delivered to the callbacks below.
        mPresenter = new UserDetailsPresenter();
        mPresenter.takeView(this);
        mPresenter.userDetails();
        // The two requests are independent; their results arrive separately in userDetailsSuccess
        // and userScoreSuccess.
        mPresenter.userScore();

    }

    @Override
    public void onStart() {
        // Refresh profile and score whenever a user is logged in
        if (App.user != null) {
            // Repeating both requests each time the fragment starts lets the profile and score be
            // reloaded when returning from other screens; with App.user null nothing is requested
            // here.
            mPresenter.userDetails();
            mPresenter.userScore();
        }
        super.onStart();
    }

    @Override
    public void userDetailsUpdateSuccess(StringModel model) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel model) {
        // The concatenation converts the score to a String before setText shows it in the integral
        // view.
        integral.setText(model.getScore() + "");
    }

    @Override
    public void userScoreListSuccess(UserScoreListModel model) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel model) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel model) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel model) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel model) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel model) {
        // Fills the header from the details: avatar through ImageLoader and the nickname, while
        // the invite code and registration time get fixed text prefixes.
        ImageLoader.loadImage(mContext, model.getAvatar(), headerImageView, R.mipmap.bg_cws);
        userName.setText(model.getNickname());
        // The id is cached for the evaluate list, shopping order list and coupon list intents;
        // taps made before this callback runs pass a null userId extra.
        userId = model.getId();
        invitationCode = model.getInvitationCode();
        inviteCode.setText("邀请码：" + model.getInvitationCode());
        registerTimeTextView.setText("注册时间:" + model.getCreateTime());
        userId = model.getId();
    }

    @Override
    public void biddingInviterSuccess(String model) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String model) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel model) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and detaches from the presenter, undoing bind in onCreateView
        // and takeView in initViews.
        unbinder.unbind();
        mPresenter.dropView();
    }

    private String userId;
    String invitationCode;


    /**
     * A clicked view whose id has no case below falls through the switch without effect.
     */
    @OnClick({R.id.user_wdxx, R.id.user_wdfb, R.id.task_center, R.id.right, R.id.order_await, R.id.order_underway, R.id.order_evaluate, R.id.order_complete, 2131298746, R.id.user_wdpj, R.id.user_wdqb, R.id.user_wdsc, R.id.user_scdd, R.id.user_gwc, R.id.user_tysz, R.id.user_lxkf, R.id.user_wddz, R.id.message, R.id.user_bbgx, R.id.headerImageView, R.id.inviteCode, R.id.task_btn, R.id.user_yhq, R.id.integral})
    public void onViewClicked(View view) {
        // Several entries share a target: the user_wdxx row and the avatar both open
        // UserMessageActivity, and inviteCode and task_center both open
        // DistributionPrivilegeActivity.
        switch (view.getId()) {
            case R.id.integral:
                startActivity(new Intent(mContext, IntegralActivity.class));
                break;
            case R.id.inviteCode:
                startActivity(new Intent(mContext, DistributionPrivilegeActivity.class));
                break;
            case R.id.user_wdfb:
                startActivity(new Intent(mContext, UserPublishActivity.class));
                break;
            case R.id.message:
                // The message screen opens only when App.imLoginInfo is set; otherwise the tap is
                // ignored with no feedback.
                if (App.imLoginInfo != null)
                    startActivity(new Intent(mContext, MineMessageActivity.class));
                break;
            case R.id.headerImageView:
                startActivity(new Intent(mContext, UserMessageActivity.class));
                break;
            case R.id.task_center:
                startActivity(new Intent(mContext, DistributionPrivilegeActivity.class));
                break;
            case R.id.right:
                // The order views all open ServiceOrderGoogsActivity and differ only in the int
                // type extra: right sends 5, order_underway 1, order_await 2, order_complete 3 and
                // order_evaluate 4.
                Intent intent = new Intent(mContext, ServiceOrderGoogsActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.task_btn:
                startActivity(new Intent(mContext, CheckInActivity.class));
                break;
            case R.id.order_await:
                Intent awaitIntent = new Intent(mContext, ServiceOrderGoogsActivity.class);
                awaitIntent.putExtra("type", 2);
                startActivity(awaitIntent);
                break;
            case R.id.order_underway:
                Intent underwayIntent = new Intent(mContext, ServiceOrderGoogsActivity.class);
                underwayIntent.putExtra("type", 1);
                startActivity(underwayIntent);
                break;
            case R.id.order_evaluate:
                Intent evaluateIntent = new Intent(mContext, ServiceOrderGoogsActivity.class);
                evaluateIntent.putExtra("type", 4);
                startActivity(evaluateIntent);
                break;
            case R.id.order_complete:
                Intent completeIntent = new Intent(mContext, ServiceOrderGoogsActivity.class);
                completeIntent.putExtra("type", 3);
                startActivity(completeIntent);
                break;
            case R.id.user_wdpj:
                Intent evaluateListIntent = new Intent(mContext, EvaluateListActivity.class);
                evaluateListIntent.putExtra("userId", userId);
                startActivity(evaluateListIntent);
                break;
            case R.id.user_wdsc:
                startActivity(new Intent(mContext, CollectListActivity.class));
                break;
            case R.id.user_wdqb:
                startActivity(new Intent(mContext, WalletActivity.class));
                break;
            case R.id.user_wdxx:
                startActivity(new Intent(mContext, UserMessageActivity.class));
                break;
            case R.id.user_scdd:
                Intent orderListIntent = new Intent(mContext, ShoppingOrderListActivity.class);
                orderListIntent.putExtra("userId", userId);
                startActivity(orderListIntent);
                break;
            case R.id.user_lxkf:
                // Shows a customer-service dialog that cannot be closed by back press or outside
                // touch, so one of its two buttons must be chosen; both buttons get gray text
                // through their config callbacks.
                new CircleDialog.Builder(mContext)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("400-0000000")
                        .setWidth(0.6f)
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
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
                                // ACTION_DIAL only opens the dialer with the number filled in, the
                                // same literal shown as the dialog text; the user still places the
                                // call, so no call permission is used.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + "400-0000000"));
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
            case R.id.user_bbgx:
                startActivity(new Intent(mContext, AddMeActivity.class));
                break;
            case R.id.user_yhq:
                Intent couponListIntent = new Intent(mContext, DiscountCouponListActivity.class);
                couponListIntent.putExtra("userId", userId);
                startActivity(couponListIntent);
                break;
            case R.id.user_gwc:
                startActivity(new Intent(mContext, ShoppingCartListActivity.class));
                break;
            case R.id.user_wddz:
                // The address list opens with type 2 and a fixed title extra; these type values
                // are read by a different activity than the order screen's.
                Intent addressListIntent = new Intent(mContext, AddressListActivity.class);
                addressListIntent.putExtra("type", 2);
                addressListIntent.putExtra("title", "我的地址");
                startActivity(addressListIntent);
                break;
            case R.id.user_tysz:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }

    /**
     * Contract the host activity must fulfil, enforced in onAttach and used by onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Switches the given activity's status bar to dark icons and text through ImmersionBar.
     */
    public void initBar(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }
}

/*
 * Shows a merchant's header (name, logo, follow label) above a three-page tab pager for the
 * merchant whose id is passed to newInstance. onCreate reads that id from the arguments.
 * onCreateView binds the header views and the follow click handler, then initData attaches the
 * presenter, requests the shop and fills the shared tab title list. When the presenter delivers
 * the shop to loadMerchantNewSuccess, the fragment stores it, fills the header, builds a
 * ShopAdapter from the title list and the shop, adjusts the tab margins once layout has run, and
 * asks the server for the follow state. The isFollow flag is set by that query and flipped by each
 * successful follow request, and it decides the follow label text.
 */
package com.pelredor.six.userside.fragment.merchant;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.DoFollowCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.IsFollowCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.MerchantListModel;
import com.pelredor.android.shoppingokhttplibrary.param.DoFollowParam;
import com.pelredor.android.shoppingokhttplibrary.param.IsFollowParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.fragment.merchant.index.CommentMerchantFragment;
import com.pelredor.six.userside.fragment.merchant.index.MerchantIndexGoodsFragment;
import com.pelredor.six.userside.fragment.merchant.index.ServiceGridFragment;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.presenter.MerchantNewPresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as the presenter's view, but only loadMerchantNewSuccess does any work. The other contract
 * callbacks and the progress and error hooks are left empty.
 */
public class MerchantIndexFragment extends BaseFragment implements  MerchantNewContract.View {
    private OnFragmentInteractionListener mListener;
    //聚合页按钮数据tablayout+viewpager
    private ViewPager viewpager;
    private TabLayout tablayout;
    /**
     * Shared with ShopAdapter, which takes its page count and titles from it, so it must hold
     * exactly three entries to match the three cases in getItem.
     */
    List<String> list=new ArrayList<>();
    /**
     * Stays null until loadMerchantNewSuccess gets a shop. The follow click handler returns early
     * while it is null, and loadFollow dereferences it without a check.
     */
    ShopInfoNew shopInfoNew;

    /**
     * Bundle key under which newInstance stores the merchant id and onCreate reads it back. It is
     * a key, not an id.
     */
    private static final  String Merchant_ID="2";

    private String merchantId;
    MerchantNewPresenter mPresenter;

    TextView shopName,service_count;
    RoundedImageView logo;
    /**
     * Local copy of the follow state. loadFollow sets it from the server, and the follow callback
     * only inverts it, so the label stays correct only if the two requests succeed in that order.
     */
    boolean isFollow;
    public MerchantIndexFragment() {

    }
    /**
     * The id travels through the argument bundle rather than a constructor, so the fragment can be
     * recreated with its default constructor and still find the id in onCreate.
     */
    public static MerchantIndexFragment newInstance(String param1) {
        MerchantIndexFragment fragment = new MerchantIndexFragment();
        Bundle args = new Bundle();
        args.putString(Merchant_ID, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }

    /**
     * Called from onCreateView once the header views are bound. The load is requested before
     * viewpager and tablayout are looked up, and loadMerchantNewSuccess uses both, so the result
     * must arrive after this method has finished.
     */
    protected void initData(View contentView) {
        mPresenter = new MerchantNewPresenter();
        mPresenter.takeView(this);
        mPresenter.loadMerchantNew(merchantId);
        // Clearing first keeps the list at exactly three titles if a new view is created and this
        // runs again.
        list.clear();
        list.add("商品");
        list.add("服务");
        list.add("评价");

        viewpager=contentView.findViewById(R.id.viewpager);
        tablayout=contentView.findViewById(R.id.tablayout);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantId = getArguments().getString(Merchant_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_merchant_index, container, false);
        logo=view.findViewById(R.id.shop_logo);
        shopName=view.findViewById(R.id.shop_name);
        service_count = view.findViewById(R.id.service_count);
        service_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.service_count:
                        // Following needs a logged-in user. Without one, the login screen is
                        // started and the host activity is finished.
                        if (App.user == null) {
                            BaseApplication.startLoginActivity();
                            mContext.finish();
                            return;
                        }
                        if (shopInfoNew == null) {
                            return;
                        }
                        DoFollowParam param = new DoFollowParam();
                        // Uses the same classify type and shop fields as loadFollow, so the follow
                        // request and the state query name the same target.
                        param.setClassifyType(2);
                        param.setOperateId(Long.valueOf(shopInfoNew.getId()));

                        param.setOperateImage(shopInfoNew.getLogo());
                        param.setOperateTitle(shopInfoNew.getName());
                        ShoppingClient.getService(ShoppingServcie.class).doFollow(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new DoFollowCallBack<MerchantListModel>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onSuccess(Response response, MerchantListModel merchantListModel) {
                                // The new state is not read from the response. A successful call
                                // inverts the flag, so "followed" becomes "not followed" and the
                                // other way round.
                                if (isFollow) {
                                    service_count.setText("未关注");
                                    isFollow = false;
                                } else {
                                    service_count.setText("已关注");
                                    isFollow = true;
                                }
                            }

                            // Neither failure path changes the flag or the label, so both keep
                            // their last value.
                            @Override
                            public void onFailure(Request request, Exception e) {

                            }

                            @Override
                            public void onError(Response response, int i, Exception e) {

                            }
                        });
                        break;
                }

            }
        });
        initData(view);
        return view;
    }




    /**
     * Passes the URI to the host activity, and does nothing once onDetach has cleared the
     * listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onMerchantFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener; attaching to any other context
        // throws at once.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Builds the three pages for one shop. The page count and the titles come from the list, and
     * the pages are built from the shop passed in.
     */
    public class ShopAdapter extends FragmentPagerAdapter {


        private List<String> list;
        private ShopInfoNew infoNew;
        public ShopAdapter(FragmentManager fm, List<String> list, ShopInfoNew shopInfoNew) {
            super(fm);
            this.list=list;
            this.infoNew=shopInfoNew;
        }

        @Override
        public Fragment getItem(int index) {
            Fragment fragment = null;
            switch (index) {
                case 0:
                    fragment=MerchantIndexGoodsFragment.newInstance(infoNew);
                    break;
                case 1:
                    fragment= ServiceGridFragment.newInstance(infoNew.getId(),null);
                    break;
                case 2:
                    fragment= CommentMerchantFragment.newInstance(infoNew.getId());
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return  list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return  list.get(position);
        }
    }

    @Override
    public void loadMerchantNewSuccess(ShopInfoNew shopInfoNew) {
        // The shop is stored before the null check, so a null result also clears any earlier shop
        // and disables the follow button.
        this.shopInfoNew=shopInfoNew;
        if (this.shopInfoNew!=null){
            shopName.setText(this.shopInfoNew.getName());
            // Glide is only called while the context still passes isValidContextForGlide.
            if (ContextUtils.isValidContextForGlide(getContext())) {
                ImageLoader.loadImage(getContext(), this.shopInfoNew.getLogo(), logo);
            }
            // Uses the child fragment manager because the pages are nested inside this fragment.
            viewpager.setAdapter(new ShopAdapter(getChildFragmentManager(), list, shopInfoNew));

            // setupWithViewPager creates one tab per page and labels each with getPageTitle, so
            // the tab text comes from the list.
            tablayout.setupWithViewPager(viewpager);
            //重置ViewPager页面
            viewpager.setOffscreenPageLimit(3);
            viewpager.setCurrentItem(0);

            // Posting defers the call until the tab views exist and have been laid out, which
            // setIndicator needs before it reads and changes them.
            tablayout.post(new Runnable() {
                @Override
                public void run() {
                    setIndicator(tablayout,34,34);
                }
            });

            // Only called here, inside the null check, because loadFollow reads shopInfoNew
            // without testing it.
            loadFollow();

        }
    }

    /**
     * Asks the server whether the user follows this shop. It sends the same fields as the follow
     * request, and on success it sets both isFollow and the label text.
     */
    private void loadFollow() {
        IsFollowParam param = new IsFollowParam();
        param.setClassifyType(2);
        param.setOperateId(Long.valueOf(shopInfoNew.getId()));

        param.setOperateImage(shopInfoNew.getLogo());
        param.setOperateTitle(shopInfoNew.getName());
        ShoppingClient.getService(ShoppingServcie.class).isFollow(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new IsFollowCallBack<Boolean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, Boolean followed) {
                isFollow = followed;
                // Either label is chosen directly from the server's answer, so this call
                // resynchronises the state that the follow toggle inverts.
                service_count.setText(followed ? "已关注" : "未关注");
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int i, Exception e) {

            }
        });
    }

    @Override
    public void loadMerchantBaseSuccess(ShopNewBaseInfo shopInfoNew) {

    }

    @Override
    public void loadMerchantGoodsNewSuccess(PageDataRoot pageDatas) {

    }

    @Override
    public void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel model) {

    }

    @Override
    public void loadMerchantCommentSuccess(CommentModel model) {

    }

    /**
     * 利用反射为TabLayout设置指示器
     *
     * @param leftDip  左dp
     * @param rightDip 右dp
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Uses reflection to read TabLayout's private field "slidingTabIndicator", the layout that
        // holds the tab views, and then changes each tab view's margins.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics, and the cast truncates. For
        // example, 34 dip at density 2.0 becomes 68 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes every tab take an equal share of the row after its
            // left and right margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onErrorInfo(String message, int code) {

    }


    public interface OnFragmentInteractionListener {
        void onMerchantFragmentInteraction(Uri uri);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps the detached fragment from holding a reference to the old
        // activity.
        mListener = null;
        Log.d("MerchantIndexFragment","onDetach()");
    }
    /**
     * Releases the view handed to the presenter in initData, if the view was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.dropView();
        }
    }

}

/*
 * A fragment that shows a row of five rounded images. onCreateView inflates the layout, binds the
 * five CustomRoundAngleImageView fields and loads a fixed remote picture into each one. getData
 * asks ShoppingServcie.nowGoodsList for a goods list. On success, it replaces images in slot order
 * with the getMsName value of each plan entry. The five image fields are shared state, so
 * onCreateView must have run before getData's success callback fires.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.NowGoodsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.NowGoodsListModel;
import com.pelredor.android.shoppingokhttplibrary.param.NowGoodsListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

public class SeckillVerticalLinearManagerShoppingFragment extends Fragment{
    /**
     * Bundle keys shared by newInstance and onCreate; onCreate reads back only ARG_PARAM2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the ARG_PARAM2 argument in onCreate; it stays null when the fragment has no
     * arguments Bundle.
     */
    private String time;
    /**
     * Assigned in onCreateView; getData's success handler loads into these, so they are null until
     * the view exists.
     */
    CustomRoundAngleImageView oneImg,twoImg,threeImg,fourImg,fiveImg;
    /**
     * The framework recreates fragments through this public no-argument constructor, which is why
     * arguments travel in the Bundle built by newInstance rather than in constructor parameters.
     */
    public SeckillVerticalLinearManagerShoppingFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments Bundle so they survive recreation; param1 is stored but
     * never read in this class.
     */
    public static SeckillVerticalLinearManagerShoppingFragment newInstance(String param1, String param2) {
        SeckillVerticalLinearManagerShoppingFragment fragment = new SeckillVerticalLinearManagerShoppingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor, and time is
        // then left unset.
        if (getArguments() != null) {
            time = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        ViewGroup view = (ViewGroup) inflater.inflate(
                R.layout.seckill_vertical_linearmanager_shopping_fragment, container, false);
        // Each id must resolve to a CustomRoundAngleImageView in this layout, or the cast throws
        // ClassCastException.
        oneImg = (CustomRoundAngleImageView)view.findViewById(R.id.oneImageView);
        twoImg = (CustomRoundAngleImageView)view.findViewById(R.id.twoImageView);
        threeImg = (CustomRoundAngleImageView)view.findViewById(R.id.threeImageView);
        fourImg = (CustomRoundAngleImageView)view.findViewById(R.id.fourImageView);
        fiveImg = (CustomRoundAngleImageView)view.findViewById(R.id.fiveImageView);

            // Every slot starts with a fixed remote image, so the row shows pictures before any
            // server response and keeps them if a response never comes.
            Glide.with(getContext())
                    .load("http://img0.imgtn.bdimg.com/it/u=4207126957,1682936967&fm=26&gp=0.jpg")
                    .into(oneImg);
            Glide.with(getContext())
                    .load("http://img2.imgtn.bdimg.com/it/u=2004011315,1667354385&fm=26&gp=0.jpg")
                    .into(twoImg);
            Glide.with(getContext())
                    .load("http://img0.imgtn.bdimg.com/it/u=1418986011,2483847117&fm=26&gp=0.jpg")
                    .into(threeImg);
            Glide.with(getContext())
                    .load("http://img2.imgtn.bdimg.com/it/u=1372108318,3789146888&fm=15&gp=0.jpg")
                    .into(fourImg);
            Glide.with(getContext())
                    .load("http://img0.imgtn.bdimg.com/it/u=106426664,2981344954&fm=15&gp=0.jpg")
                    .into(fiveImg);

        return view;
    }

    /**
     * Fetches the current goods list and writes its image sources into the slots set up by
     * onCreateView. It sends the shared header name and value from ShoppingUIApp with a freshly
     * constructed NowGoodsListParam.
     */
    public void getData(){
        ShoppingClient.getService(ShoppingServcie.class).nowGoodsList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new NowGoodsListParam(), new NowGoodsListCallBack<NowGoodsListModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, NowGoodsListModel o) {
                // Skips every image update unless ContextUtils.isValidContextForGlide accepts the
                // current context, because the response can arrive after the fragment has left its
                // activity.
                if(ContextUtils.isValidContextForGlide(getContext())) {
                    // Slots fill in list order from index 0. A list of 7 fills all five slots from
                    // entries 0 to 4 and ignores the rest. A list of 3 fills slots one to three,
                    // and slots four and five keep their startup images. An empty list matches no
                    // branch, so nothing changes.
                    if(o.getPlanList().size()>=5){
                        Glide.with(getContext())
                                .load(o.getPlanList().get(0).getMsName())
                                .into(oneImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(1).getMsName())
                                .into(twoImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(2).getMsName())
                                .into(threeImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(3).getMsName())
                                .into(fourImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(4).getMsName())
                                .into(fiveImg);
                    }else if(o.getPlanList().size()==4){
                        Glide.with(getContext())
                                .load(o.getPlanList().get(0).getMsName())
                                .into(oneImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(1).getMsName())
                                .into(twoImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(2).getMsName())
                                .into(threeImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(3).getMsName())
                                .into(fourImg);
                    }else if(o.getPlanList().size()==3){
                        Glide.with(getContext())
                                .load(o.getPlanList().get(0).getMsName())
                                .into(oneImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(1).getMsName())
                                .into(twoImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(2).getMsName())
                                .into(threeImg);
                    }else if(o.getPlanList().size()==2){
                        Glide.with(getContext())
                                .load(o.getPlanList().get(0).getMsName())
                                .into(oneImg);
                        Glide.with(getContext())
                                .load(o.getPlanList().get(1).getMsName())
                                .into(twoImg);
                    }else if(o.getPlanList().size()==1){
                        Glide.with(getContext())
                                .load(o.getPlanList().get(0).getMsName())
                                .into(oneImg);
                    }
                }
            }

            // onError and onFailure do nothing, so a failed request leaves the startup images in
            // place.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

}

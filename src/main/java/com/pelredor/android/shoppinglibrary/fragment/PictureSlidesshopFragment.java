/*
 * Builds one slide page that shows two rounded images, a main picture and a user picture. Each
 * image is loaded asynchronously with Glide from a fixed web address when the view is created.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;

public class PictureSlidesshopFragment extends Fragment {


    /**
     * Stores the given url in the fragment arguments under the key "url", so the value survives
     * when the system recreates the fragment from its arguments.
     */
    public static PictureSlidesshopFragment newInstance(String url) {
        PictureSlidesshopFragment fragment = new PictureSlidesshopFragment();
        Bundle args = new Bundle();
        args.putString("url",url);
        fragment.setArguments(args);
        return fragment;
    }

    public PictureSlidesshopFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with attachToRoot set to false because the fragment manager adds the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.fragment_picture_shop_slide, container, false);
        CustomRoundAngleImageView img = (CustomRoundAngleImageView) view.findViewById(R.id.img);
        CustomRoundAngleImageView userImg = (CustomRoundAngleImageView) view.findViewById(R.id.userimg);

        Glide.with(getContext()).load("http://img4.imgtn.bdimg.com/it/u=3136639528,1787947174&fm=26&gp=0.jpg").into(img);
        Glide.with(getContext()).load("http://img1.imgtn.bdimg.com/it/u=611044788,3358362895&fm=26&gp=0.jpg").into(userImg);
        return view;
    }


}

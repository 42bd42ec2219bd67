/*
 * Shows one page item of three rounded image views and fills each one with Glide; the second and
 * third load the same image.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;

public class StlylistViewpageFragment extends Fragment {

    public StlylistViewpageFragment() {
    }

    /**
     * Factory that stores the given path in the arguments under the key url, so a fragment the
     * system recreates keeps it.
     */
    public static StlylistViewpageFragment newInstance(String imagePath) {
        StlylistViewpageFragment f = new StlylistViewpageFragment();
        Bundle args = new Bundle();
        args.putString("url", imagePath);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_details_stylist_viewpage_item, container, false);
        CustomRoundAngleImageView oneimg = (CustomRoundAngleImageView) view.findViewById(R.id.oneImg);
        CustomRoundAngleImageView twoimg = (CustomRoundAngleImageView) view.findViewById(R.id.twoImg);
        CustomRoundAngleImageView threeimg = (CustomRoundAngleImageView) view.findViewById(R.id.threeImg);
        // Glide.with(getContext()) ties each load to the fragment's context, and the image is
        // fetched asynchronously into its view after onCreateView returns.
        Glide.with(getContext()).load("http://img4.imgtn.bdimg.com/it/u=3136639528,1787947174&fm=26&gp=0.jpg").into(oneimg);
        Glide.with(getContext()).load("http://img1.imgtn.bdimg.com/it/u=611044788,3358362895&fm=26&gp=0.jpg").into(twoimg);
        Glide.with(getContext()).load("http://img1.imgtn.bdimg.com/it/u=611044788,3358362895&fm=26&gp=0.jpg").into(threeimg);
        return view;
    }
}

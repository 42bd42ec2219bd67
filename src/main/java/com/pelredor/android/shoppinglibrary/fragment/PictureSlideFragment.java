/*
 * Builds one ImageView per page that fills its parent and, when a url argument is present, has
 * Glide load the picture into it. newInstance puts the url in the fragment's arguments bundle,
 * which the framework keeps when it recreates the fragment, and onCreateView reads it back from
 * there.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelredor.android.shoppinglibrary.ContextUtils;

/**
 * One page of a picture viewer: the whole picture at "url" (a web address or a local path), fitted
 * to the page.
 */
public class PictureSlideFragment extends Fragment {
    private static final String ARG_URL = "url";

    public static PictureSlideFragment newInstance(String url) {
        PictureSlideFragment fragment = new PictureSlideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs an empty public constructor to recreate the fragment, so data travels
     * through the arguments from newInstance.
     */
    public PictureSlideFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Missing arguments or a missing url leave an empty image view instead of failing.
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        if (url != null && ContextUtils.isValidContextForGlide(getContext())) {
            Glide.with(this).load(url).into(imageView);
        }
        return imageView;
    }
}

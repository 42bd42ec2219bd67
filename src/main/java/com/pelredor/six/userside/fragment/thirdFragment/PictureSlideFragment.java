package com.pelredor.six.userside.fragment.thirdFragment;

import android.os.Bundle;

/**
 * One page of the app's picture viewers: the shopping library's picture page, which shows the
 * picture at "url" (a web address or a local path).
 */
public class PictureSlideFragment extends com.pelredor.android.shoppinglibrary.fragment.PictureSlideFragment {

    public static PictureSlideFragment newInstance(String url) {
        PictureSlideFragment fragment = new PictureSlideFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }
}

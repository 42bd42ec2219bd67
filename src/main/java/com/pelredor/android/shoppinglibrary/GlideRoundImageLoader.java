/*
 * Loads each banner image with Glide, crops it to fill the view and rounds its corners, and skips
 * the load when the context belongs to a closed activity.
 */
package com.pelredor.android.shoppinglibrary;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that crops each image and rounds its corners by 8dp.
 */
public class GlideRoundImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (!ContextUtils.isValidContextForGlide(context)) {
            return;
        }
        // 8dp in pixels, rounded: at density 2 this is 16.5, truncated to 16.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        // Cropping runs before rounding, so the rounded corners sit on the bitmap that fills the
        // view.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}

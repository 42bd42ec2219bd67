/*
 * Wraps Glide so a caller can load an image into an ImageView with one static call, choosing the
 * request scope from an Activity, a Context or a Fragment. Each method builds the request the same
 * way: bind Glide to the host, load the source, set a placeholder, then start it into the view.
 * One group uses the R.color.image_bg_color colour as the placeholder, one takes a drawable
 * resource id, and one decodes the source as an animated GIF. No state is kept between calls.
 */
package com.pelredor.six.userside.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.pelredor.six.userside.R;
import com.sendtion.xrichtext.GlideApp;

public class ImageLoader {

    //Activity
    public static void loadImage(Activity activity, Object imageUrl, ImageView imageView){
        // Glide ties this request to the Activity's lifecycle; imageUrl can be any source Glide
        // accepts, such as a String URL, Uri or File.
        GlideApp.with(activity)
                .load(imageUrl)
                .placeholder(new ColorDrawable(ContextCompat.getColor(activity,R.color.image_bg_color)))
                .into(imageView);
    }

    //context
    public static void loadImage(Context context, Object imageUrl, ImageView imageView){
        // When the Context does not lead to an Activity, Glide scopes the request to the
        // application, so it is not cancelled when a screen closes.
        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(new ColorDrawable(ContextCompat.getColor(context,R.color.image_bg_color)))
                .into(imageView);
    }

    //Fragment
    public static void loadImage(Fragment fragment, Object imageUrl, ImageView imageView){
        // The colour lookup goes through fragment.getActivity(), so call this only while the
        // fragment is attached.
        GlideApp.with(fragment)
                .load(imageUrl)
                .placeholder(new ColorDrawable(ContextCompat.getColor(fragment.getActivity(),R.color.image_bg_color)))
                .into(imageView);
    }

    //******************************站位图******************************
    //Activity
    public static void loadImage(Activity activity, Object imageUrl, ImageView imageView, @DrawableRes int placeHolder){
        // placeHolder is a drawable resource id shown until the image is ready, in place of the
        // shared background colour.
        GlideApp.with(activity)
                .load(imageUrl)
                .placeholder(placeHolder)
                .into(imageView);
    }

    //context
    public static void loadImage(Context context, Object imageUrl, ImageView imageView, @DrawableRes int placeHolder){
        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(placeHolder)
                .into(imageView);
    }

    //Fragment
    public static void loadImage(Fragment fragment, Object imageUrl, ImageView imageView, @DrawableRes int placeHolder){
        GlideApp.with(fragment)
                .load(imageUrl)
                .placeholder(placeHolder)
                .into(imageView);
    }

    //*****************************加载GIF图*****************************//
    //Activity
    public static void loadGifImage(Activity activity, Object imageUrl, ImageView imageView){
        // asGif() makes Glide decode the source as an animated GIF; a source that is not a GIF
        // fails to load instead of showing as a still image.
        GlideApp.with(activity)
                .asGif()
                .load(imageUrl)
                .placeholder(new ColorDrawable(ContextCompat.getColor(activity,R.color.image_bg_color)))
                .into(imageView);
    }

    //context
    public static void loadGifImage(Context context, Object imageUrl, ImageView imageView){
        GlideApp.with(context)
                .asGif()
                .load(imageUrl)
                .placeholder(new ColorDrawable(ContextCompat.getColor(context,R.color.image_bg_color)))
                .into(imageView);
    }

    //Fragment
    public static void loadGifImage(Fragment fragment, Object imageUrl, ImageView imageView){
        GlideApp.with(fragment)
                .asGif()
                .load(imageUrl)
                .placeholder(new ColorDrawable(ContextCompat.getColor(fragment.getActivity(),R.color.image_bg_color)))
                .into(imageView);
    }
}

/*
 * Shows seven image views of three kinds and fills each one through ImageLoader. Some get the
 * still image, one gets the GIF, and two get a null address with the launcher icon as the fourth
 * argument. initViews finds the views by hand when no binding has filled them, sets the corner
 * radii and the oval shape, then calls loadAll. A tap on any view reloads it, using the GIF for
 * image_view3 and the still image for every other view, and shows a toast.
 */
package com.pelredor.six.userside.demo.activity;

import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Demo of the image views the app uses (plain, circle, rounded) loaded through ImageLoader: a
 * still image, a GIF and a placeholder for a missing address. Tapping an image loads it again.
 */
public class DemoLoadImageActivity extends BaseActivity {

    private static final String IMAGE_URL = Apis.NETWORKURL + "demo/image.jpg";
    private static final String GIF_URL = Apis.NETWORKURL + "demo/image.gif";

    ImageView imageView0;
    CircleImageView imageView1;
    CircleImageView imageView2;
    ImageView imageView3;
    RoundedImageView imageView4;
    RoundedImageView imageView5;
    RoundedImageView imageView6;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_load_image;
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initViews() {
        initToolBar("加载图片", true);
        // Bound here as well, so the screen works whether or not DemoLoadImageActivity_ViewBinding
        // was found by ButterKnife.
        if (imageView0 == null) {
            // The null check on imageView0 stands for all seven fields; they are either all set by
            // a binding or all found here.
            imageView0 = findViewById(R.id.imageView0);
            imageView1 = findViewById(R.id.imageView1);
            imageView2 = findViewById(R.id.imageView2);
            // The GIF view's id is image_view3, unlike the other ids; onViewClicked matches on
            // this same id.
            imageView3 = findViewById(R.id.image_view3);
            imageView4 = findViewById(R.id.imageView4);
            imageView5 = findViewById(R.id.imageView5);
            imageView6 = findViewById(R.id.imageView6);
            // One listener serves all seven views; onViewClicked tells them apart by id and type.
            View.OnClickListener listener = this::onViewClicked;
            imageView0.setOnClickListener(listener);
            imageView1.setOnClickListener(listener);
            imageView2.setOnClickListener(listener);
            imageView3.setOnClickListener(listener);
            imageView4.setOnClickListener(listener);
            imageView5.setOnClickListener(listener);
            imageView6.setOnClickListener(listener);
        }
        // 12 dp converted to pixels: on a screen with density 3.0 the radius is 36 px.
        imageView4.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        imageView5.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        // imageView6 gets an oval shape instead of a corner radius.
        imageView6.setOval(true);
        loadAll();
    }

    private void loadAll() {
        ImageLoader.loadImage(this, IMAGE_URL, imageView0);
        ImageLoader.loadImage(this, IMAGE_URL, imageView1);
        // imageView2 and imageView5 are the placeholder cases: null address, with
        // R.mipmap.ic_launcher passed in.
        ImageLoader.loadImage(this, null, imageView2, R.mipmap.ic_launcher);
        // The GIF needs loadGifImage; loadImage is used for all still images.
        ImageLoader.loadGifImage(this, GIF_URL, imageView3);
        ImageLoader.loadImage(this, IMAGE_URL, imageView4);
        ImageLoader.loadImage(this, null, imageView5, R.mipmap.ic_launcher);
        ImageLoader.loadImage(this, IMAGE_URL, imageView6);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_view3) {
            ImageLoader.loadGifImage(this, GIF_URL, imageView3);
        } else if (view instanceof ImageView) {
            // The placeholder views land here too, so after a tap imageView2 and imageView5 show
            // IMAGE_URL instead of the icon.
            ImageLoader.loadImage(this, IMAGE_URL, (ImageView) view);
        }
        // The toast shows on every tap, whichever branch ran.
        ToastUtils.info("重新加载");
    }
}

/*
 * Shows one picture at full screen width with a tag overlay on top, and lets the user place goods
 * or topic tags on it, keeping those tags in the app-wide InfomationUIApp.tagPoints store grouped
 * by picture url. newInstance packs the url, position and view flag into the arguments that
 * onCreate reads, and onCreateView then runs initDatas. initDatas loads the image, sizes both
 * views from the bitmap's aspect ratio and, in view mode, shows the tags already stored for this
 * url. A new tag starts in the shared bean field, from a tap on the overlay or from
 * setClickAddCommodity or setClickAddTopic, and then goes through a picker activity (request 111
 * for goods, 222 for topics). onActivityResult sets isAddTag and hands the result to
 * addCommodityMark or addTopicMark, which complete the bean, draw it and merge it into the store,
 * while deleting a tag on the overlay removes stored entries with the same count.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelredor.adnroid.infomationhttplibrary.model.GoodsInfo;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.LinkGoodsActivity;
import com.pelredor.android.informationlibrary.activity.SearchTagActivity;
import com.pelredor.android.informationlibrary.imageUtils.Density;
import com.pelredor.android.informationlibrary.imageUtils.TagImageView;
import com.pelredor.android.informationlibrary.utils.ScreenUtil;
import com.pelredor.android.informationlibrary.views.ielse.SheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class EditPictureFragment extends Fragment {

    private ImageView imageView;
    private TagImageView tagImageView;
    private String url;
    /**
     * The tag being built, shared across calls: the tap listener or a setClickAdd method creates
     * it, and an add method completes and stores it after the picker returns, so it must be
     * non-null before addCommodityMark or addTopicMark runs.
     */
    AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean;
    private int Position;
    /**
     * When true, initDatas preloads the tags already stored for this url; it is read from the
     * "type" argument.
     */
    private boolean isLook;
    /**
     * Set by onActivityResult just before an add method runs and cleared at its end; while true,
     * overlay taps are ignored and the add methods' guards pass.
     */
    private boolean isAddTag;
    /**
     * Display height used to turn a tap's Y into a fraction; it is derived from the picture's
     * aspect ratio in the tap listener and the setClickAdd methods.
     */
    private int imageH;
    /**
     * Pixel size of the decoded bitmap, written only in the Glide bitmap callback, so it is 0
     * until that image has loaded.
     */
    private int picWidth;
    private int picHeight;

    /**
     * The keys "url", "position" and "type" must match the ones onCreate reads; the view flag is
     * stored under "type".
     */
    public static EditPictureFragment newInstance(String url, int Position, boolean isLook) {
        EditPictureFragment fragment = new EditPictureFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("position", Position);
        args.putBoolean("type", isLook);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults (url null, Position 0, isLook false),
        // so no stored tags are loaded.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            Position = getArguments().getInt("position");
            isLook = getArguments().getBoolean("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_picture, container, false);
        imageView = view.findViewById(R.id.image_view);
        tagImageView = view.findViewById(R.id.tag_image_view);
        // initDatas runs after both views are found because the Glide callback and the overlay
        // listeners write to them.
        initDatas();
        return view;
    }

    private void initDatas() {
        // This load only displays the picture: the placeholder shows while loading, the error
        // image on failure, and the fallback when url is null.
        Glide.with(Objects.requireNonNull(getActivity()))
                .load(url).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic)
                .fallback(R.drawable.ic_ico_pic)
                .into(imageView);
        // A second load decodes the same url as a Bitmap only to learn its pixel size, which
        // drives the layout of both views.
        Glide.with(getActivity())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        Log.d("onResourceReady", "width " + width);
                        Log.d("onResourceReady", "height " + height);
                        picHeight = height;
                        picWidth = width;
                        RelativeLayout.LayoutParams mScaleParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        mScaleParams.width = ScreenUtil.getScreenWidth();
                        // Multiplying before dividing keeps the aspect ratio in int arithmetic,
                        // e.g. screen 1080 and bitmap 800x1200 give 1080*1200/800 = 1620.
                        mScaleParams.height = ((mScaleParams.width * picHeight) / picWidth);
                        imageView.setLayoutParams(mScaleParams);
                        RelativeLayout.LayoutParams mScaleParams2 = (RelativeLayout.LayoutParams) tagImageView.getLayoutParams();
                        mScaleParams2.width = ScreenUtil.getScreenWidth();
                        // The overlay gets the same size as the picture so tag positions on the
                        // overlay line up with the image.
                        mScaleParams2.height = ((mScaleParams.width * picHeight) / picWidth);
                        tagImageView.setLayoutParams(mScaleParams2);
                    }
                });
        List<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> tagInfoBeansBeans = new ArrayList<>();
        // Only in view mode, the tags of every stored group whose image url equals this fragment's
        // url are flattened into one list.
        if (isLook) {
            if (InfomationUIApp.tagPoints.getAllTagInforBeans() != null && InfomationUIApp.tagPoints.getAllTagInforBeans().size() != 0) {
                for (int i = 0; i < InfomationUIApp.tagPoints.getAllTagInforBeans().size(); i++) {
                    if (InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getImageview().equals(url)) {
                        for (int j = 0; j < InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().size(); j++) {
                            tagInfoBeansBeans.add(InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().get(j));
                        }
                    }
                }
            }
        }

        // In edit mode the list is empty, so the overlay starts with no tags.
        tagImageView.setTagList(tagInfoBeansBeans);

        tagImageView.setAddTagListener((Tag1, X, Y) -> {
            // While a picker result is being applied, a tap is ignored so it cannot replace the
            // bean.
            if (!isAddTag) {
                bean = new AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean();
                bean.setCanMove(true);
                bean.setNotesTagId(652);
                bean.setNotesTagType(0);
                bean.setPicWidth(picWidth);
                bean.setPicHeight(picHeight);
                bean.setWidth(tagImageView.getWidth());
                bean.setHeight(tagImageView.getHeight());
                imageH = 0;
                // A width-to-height ratio above 0.85 uses the overlay width as the display height;
                // otherwise the height is 5/3 of the width, e.g. width 1080 gives 1800.
                if (bean.getPicWidth() / bean.getPicHeight() > 0.85f) {
                    imageH = bean.getWidth();
                } else {
                    imageH = bean.getWidth() * 5 / 3;
                }
                // Left is true when the tap is in the left half, e.g. width 1080 and X 300 gives
                // true, and X 700 gives false.
                bean.setLeft(X > bean.getWidth() / 2 ? false : true);
                // X is divided by the overlay width and Y by imageH, so the stored position is
                // relative to the displayed size rather than pixels.
                bean.setX(X / bean.getWidth());
                bean.setY(Y / imageH);
                // The height is replaced by imageH only after Y has used it.
                bean.setHeight(imageH);
                // The sheet lets the user choose whether the new tag becomes a goods tag or a
                // topic tag.
                listDialog();
            }
        });
        // Stored tags are matched by count, the id the add methods assign from
        // InfomationUIApp.count, and only groups for this picture's url are searched.
        tagImageView.setDeleteTagListener((view, bean) -> {
            if (InfomationUIApp.tagPoints.getAllTagInforBeans() != null && InfomationUIApp.tagPoints.getAllTagInforBeans().size() != 0) {
                for (int i = 0; i < InfomationUIApp.tagPoints.getAllTagInforBeans().size(); i++) {
                    if (InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getImageview().equals(url)) {
                        for (int j = 0; j < InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().size(); j++) {
                            if (InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().get(j).getCount() == bean.getCount()) {
                                AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean tagInfoBean = InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().get(j);
                                InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().remove(tagInfoBean);
                            }
                        }
                    }

                }
            }
        });
    }

    //编辑情况下的对话框（标签商品编辑完成添加再次回到编辑的时候，进行标签编辑）
    private void listDialog() {
        // Each option starts its picker with the request code onActivityResult checks, then
        // dismisses the sheet.
        new SheetDialog.Builder(getContext())
                .addSheet("添加商品", (di, iw) -> {
                    startActivityForResult(new Intent(getActivity(), LinkGoodsActivity.class), 111);
                    di.dismiss();
                })
                .addSheet("添加标签", (di, iw) -> {
                    //去添加话题的页面
                    startActivityForResult(new Intent(getActivity(), SearchTagActivity.class), 222);
                    di.dismiss();
                })
                .create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other request code does nothing, so the bean stays unstored;
        // the goods picker must return a GoodsInfo under "goods" and the tag picker a string under
        // "tag".
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            GoodsInfo goodsInfo = (GoodsInfo) data.getSerializableExtra("goods");
            // isAddTag must be true before the call, or the add method reopens the choice dialog
            // instead of adding.
            isAddTag = true;
            addCommodityMark(goodsInfo.getCommodityId(), goodsInfo.getTitle(), goodsInfo.getSalePrice(), goodsInfo.getCoverImage());
        } else if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("tag");
            isAddTag = true;
            // Topic tags have no cover image, so an empty string is passed.
            addTopicMark(result, "");
        }
    }

    //添加商品标记
    private void addCommodityMark(String commodityId, String title, int salePrice, String coverImage) {
        // Without isAddTag set, the method reopens the choice dialog and adds nothing.
        if (!isAddTag) {
            listDialog();
            return;
        }
        // Bumping the app-wide counter gives each tag a count that differs from every earlier one,
        // which the duplicate check and delete listener rely on.
        InfomationUIApp.count++;
        // The values set here replace those set when the bean was created: type becomes 2, sizes
        // come from the measured views, and the position is fixed at 0.1111111 on the left.
        bean.setCanMove(true);
        bean.setNotesTagId(652);
        bean.setCount(InfomationUIApp.count);
        bean.setName(title);
        bean.setCommodityId(commodityId);
        bean.setCommodityPrice(salePrice);
        bean.setCommodityName(title);
        bean.setCommodityImage(coverImage);
        bean.setNotesTagType(2);
        bean.setPicWidth(imageView.getWidth());
        bean.setPicHeight(imageView.getHeight());
        bean.setLeft(true);
        bean.setX(0.1111111);
        bean.setY(0.1111111);
        bean.setWidth(tagImageView.getWidth());
        bean.setHeight(tagImageView.getHeight());
        // The tag is drawn first and then merged into the store.
        tagImageView.addTag(bean);

        // If tagPoints is null, the tag is drawn but not stored.
        if (InfomationUIApp.tagPoints != null) {
            if (InfomationUIApp.tagPoints.getAllTagInforBeans() != null && InfomationUIApp.tagPoints.getAllTagInforBeans().size() != 0) {
                if (InfomationUIApp.tagPoints.getAllTagInforBeans().size() != 0) {
                    ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeansBean = InfomationUIApp.tagPoints.getAllTagInforBeans();
                    for (int i = 0; i < allTagInforBeansBean.size(); i++) {
                        // In the group for this url, the bean is added unless a tag with the same
                        // count is already there, so it is never stored twice.
                        if (allTagInforBeansBean.get(i).getImageview().equals(url)) {
                            boolean isBoolean = false;
                            for (int j = 0; j < InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().size(); j++) {
                                if (InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().get(j).getCount() == bean.getCount()) {
                                    isBoolean = true;
                                }
                            }
                            if (!isBoolean) {
                                InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().add(bean);
                            }
                        } else {
                            // For a group with another url, the whole list is searched for this
                            // url; if none exists, a new group holding only this bean is appended.
                            boolean isbool = false;
                            for (int m = 0; m < allTagInforBeansBean.size(); m++) {
                                if (allTagInforBeansBean.get(m).getImageview().equals(url)) {
                                    isbool = true;
                                }

                            }
                            if (!isbool) {
                                AddArticleDotParams.AllTagInforBeansBean tagbeans = new AddArticleDotParams.AllTagInforBeansBean();
                                tagbeans.setImageview(url);
                                ArrayList<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> tagInfoBeansBeans = new ArrayList<>();
                                tagInfoBeansBeans.add(bean);
                                tagbeans.setTagInfoBeans(tagInfoBeansBeans);
                                // Appending grows the list inside the loop; the loop then reaches
                                // the new group, finds this url and the same count, and does not
                                // add the bean again.
                                InfomationUIApp.tagPoints.getAllTagInforBeans().add(tagbeans);
                            }
                        }
                    }
                }
            } else {
                // If there is no list, or it is empty, the first group is created holding only this tag.
                ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeansBeans = new ArrayList<>();
                AddArticleDotParams.AllTagInforBeansBean allTagInforBeansBean = new AddArticleDotParams.AllTagInforBeansBean();
                ArrayList<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> tagInfoBeansBeans = new ArrayList<>();
                tagInfoBeansBeans.add(bean);
                allTagInforBeansBean.setImageview(url);
                allTagInforBeansBean.setTagInfoBeans(tagInfoBeansBeans);
                allTagInforBeansBeans.add(allTagInforBeansBean);
                InfomationUIApp.tagPoints.setAllTagInforBeans(allTagInforBeansBeans);
            }

        }
        // Clearing the flag lets the next tap start a new tag.
        isAddTag = false;
    }

    /**
     * Works like addCommodityMark, but stores the tag as type 3 named by the hashtag; canMove and
     * notesTagId keep the values set when the bean was created.
     */
    private void addTopicMark(String hashTag, String coverImage) {
        if (!isAddTag) {
            listDialog();
            return;
        }
        InfomationUIApp.count++;
        bean.setCount(InfomationUIApp.count);
        bean.setName(hashTag);
        bean.setCommodityName(hashTag);
        bean.setCommodityImage(coverImage);
        bean.setNotesTagType(3);
        bean.setPicWidth(imageView.getWidth());
        bean.setPicHeight(imageView.getHeight());
        bean.setLeft(true);
        bean.setX(0.1111111);
        bean.setY(0.1111111);
        bean.setHeight(tagImageView.getHeight());
        bean.setWidth(tagImageView.getWidth());
        tagImageView.addTag(bean);

        // The store is updated with the same merge rules as in addCommodityMark.
        if (InfomationUIApp.tagPoints != null) {
            if (InfomationUIApp.tagPoints.getAllTagInforBeans() != null && InfomationUIApp.tagPoints.getAllTagInforBeans().size() != 0) {
                if (InfomationUIApp.tagPoints.getAllTagInforBeans().size() != 0) {
                    ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeansBean = InfomationUIApp.tagPoints.getAllTagInforBeans();
                    for (int i = 0; i < allTagInforBeansBean.size(); i++) {
                        if (allTagInforBeansBean.get(i).getImageview().equals(url)) {
                            boolean isBoolean = false;
                            for (int j = 0; j < InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().size(); j++) {
                                if (InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().get(j).getCount() == bean.getCount()) {
                                    isBoolean = true;
                                }
                            }
                            if (!isBoolean) {
                                InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getTagInfoBeans().add(bean);
                            }
                        } else {
                            boolean isbool = false;
                            for (int m = 0; m < allTagInforBeansBean.size(); m++) {
                                if (allTagInforBeansBean.get(m).getImageview().equals(url)) {
                                    isbool = true;
                                }

                            }
                            if (!isbool) {
                                AddArticleDotParams.AllTagInforBeansBean tagbeans = new AddArticleDotParams.AllTagInforBeansBean();
                                tagbeans.setImageview(url);
                                ArrayList<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> tagInfoBeansBeans = new ArrayList<>();
                                tagInfoBeansBeans.add(bean);
                                tagbeans.setTagInfoBeans(tagInfoBeansBeans);
                                InfomationUIApp.tagPoints.getAllTagInforBeans().add(tagbeans);
                            }
                        }
                    }
                }
            } else {
                // A null or empty list is replaced by a new list holding one group with only this
                // tag.
                ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeansBeans = new ArrayList<>();
                AddArticleDotParams.AllTagInforBeansBean allTagInforBeansBean = new AddArticleDotParams.AllTagInforBeansBean();
                ArrayList<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> tagInfoBeansBeans = new ArrayList<>();
                tagInfoBeansBeans.add(bean);
                allTagInforBeansBean.setImageview(url);
                allTagInforBeansBean.setTagInfoBeans(tagInfoBeansBeans);
                allTagInforBeansBeans.add(allTagInforBeansBean);
                InfomationUIApp.tagPoints.setAllTagInforBeans(allTagInforBeansBeans);
            }

        }
        // Clearing the flag lets the next tap start a new tag.
        isAddTag = false;
    }

    //初始添加商品标签（编辑文章之前的文字小标签）
    public void setClickAddCommodity() {
        // Builds a fresh goods tag without the choice dialog and opens the goods picker directly;
        // the views should already be laid out, since their widths and heights are read here.
        bean = new AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean();
        bean.setCanMove(true);
        bean.setNotesTagId(652);
        bean.setNotesTagType(0);
        bean.setPicWidth(imageView.getWidth());
        bean.setPicHeight(imageView.getHeight());
        bean.setWidth(tagImageView.getWidth());
        bean.setHeight(tagImageView.getHeight());
        // The width is overwritten with the screen width, so imageH follows the screen width
        // rather than the overlay width.
        bean.setWidth(Density.getScreenW(getContext()));
        imageH = 0;
        if (bean.getPicWidth() / bean.getPicHeight() > 0.85f) {
            imageH = bean.getWidth();
        } else {
            imageH = bean.getWidth() * 5 / 3;
        }
        // The starting position is a random fraction from getRandom(7), between 0 and 0.7777777 on
        // each axis.
        bean.setX(getRandom(7));
        bean.setY(getRandom(7));
        bean.setHeight(imageH);
        startActivityForResult(new Intent(getActivity(), LinkGoodsActivity.class), 111);
    }

    //初始添加话题标签（编辑文章之前的文字小标签）
    public void setClickAddTopic() {
        // Same setup as setClickAddCommodity, except that it opens the topic picker with request
        // 222.
        bean = new AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean();
        bean.setCanMove(true);
        bean.setNotesTagId(652);
        bean.setNotesTagType(0);
        bean.setPicWidth(imageView.getWidth());
        bean.setPicHeight(imageView.getHeight());
        bean.setWidth(tagImageView.getWidth());
        bean.setHeight(tagImageView.getHeight());
        bean.setWidth(Density.getScreenW(getContext()));
        imageH = 0;
        if (bean.getPicWidth() / bean.getPicHeight() > 0.85f) {
            imageH = bean.getWidth();
        } else {
            imageH = bean.getWidth() * 5 / 3;
        }
        bean.setX(getRandom(7));
        bean.setY(getRandom(7));
        bean.setHeight(imageH);
        startActivityForResult(new Intent(getActivity(), SearchTagActivity.class), 222);
    }

    /*
     * 生成随机数方法：拼接 count 位 0-7 的随机数字，再乘以 0.0000001
     */
    public static double getRandom(int count) {
        // Each of the count digits is from 0 to 7, so with 7 digits the result ranges from 0 to
        // 0.7777777.
        String strRandom = "";
        Random random = new Random();
        for (int i = 0; i < (count); i++) {
            int rand = random.nextInt(8);
            strRandom += String.valueOf(rand);
        }
        // Leading zeros parse normally; up to 9 digits always fit in an int, but 10 digits can
        // exceed Integer.MAX_VALUE, and Integer.valueOf then throws NumberFormatException.
        double result = Integer.valueOf(strRandom);
        //此处是调整一下数量级
        return result *= 0.0000001D;
    }
}

/*
 * Shows an article image with tag dots over it, filling in the tags only after Glide has loaded
 * the same image as a bitmap. newInstance stores the image entry, the full entry list and a click
 * flag as arguments, and onCreate reads them back. onCreateView starts two Glide loads: one into
 * the ImageView for display, and one as a bitmap whose completion fixes each tag in place, copies
 * its height into its id field, sets its width and passes the tags to the TagImageView. Taps on
 * tags open shopping-details or search screens by implicit action, and the add-tag gesture opens
 * ImageTagDetailActivity with the whole list when the click flag is set. Hosts get click callbacks
 * through the nested OnFragmentInteractionListener while attached.
 */
package com.pelredor.android.informationlibrary.fragment.event;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ImageTagDetailActivity;
import com.pelredor.android.informationlibrary.imageUtils.Density;
import com.pelredor.android.informationlibrary.imageUtils.TagImageView;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Px2DpUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePointFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Every image entry, taken from the arguments and sent as the "allDatas" extra when the detail
     * screen opens.
     */
    ArrayList<AddArticleDotParams.AllTagInforBeansBean> allDatas;
    private static final String ALL_DATAS = "allDatas";
    private static final String IS_CLICK = "isClick";

    private AddArticleDotParams.AllTagInforBeansBean tagBean;
    /**
     * Boxed and null until onCreate runs with arguments; the add-tag listener unboxes it.
     */
    private Boolean isClick;

    private OnFragmentInteractionListener mListener;
    private TagImageView tag_view;
    private ImageView image;
    /**
     * Set to 380dp in pixels in onCreateView and overwritten by createTag1.
     */
    private int imageH;


    /**
     * @param tagBean 传递对象
     */
    public static ImagePointFragment newInstance(AddArticleDotParams.AllTagInforBeansBean tagBean, ArrayList<AddArticleDotParams.AllTagInforBeansBean> allDatas, boolean b) {
        ImagePointFragment fragment = new ImagePointFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, tagBean);
        args.putSerializable(ALL_DATAS, allDatas);
        args.putBoolean(IS_CLICK, b);
        fragment.setArguments(args);
        return fragment;
    }

    public ImagePointFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tagBean stays null, yet onCreateView reads it directly, so
        // newInstance is the expected factory.
        if (getArguments() != null) {
            tagBean = (AddArticleDotParams.AllTagInforBeansBean) getArguments().getSerializable(ARG_PARAM1);
            allDatas = (ArrayList<AddArticleDotParams.AllTagInforBeansBean>) getArguments().getSerializable(ALL_DATAS);
            isClick = getArguments().getBoolean(IS_CLICK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_point, container, false);
        image = (ImageView) view.findViewById(R.id.image);
        tag_view = (TagImageView) view.findViewById(R.id.tag_content);
        imageH = Px2DpUtil.dp2px(getActivity(), 380f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageH);
        // When this check fails, neither load runs, so setTagList is never called and the view
        // shows no tags.
        if (ContextUtils.isValidContextForGlide(getActivity())) {
            Glide.with(getActivity()).load(tagBean.getImageview())
                    .error(R.drawable.ic_ico_avatar)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .fallback(R.drawable.ic_ico_pic).into(image);
            // Tags are set once the bitmap has been loaded
            Glide.with(getActivity()).asBitmap()
                    .load(tagBean.getImageview())
                    .into(new SimpleTarget<Bitmap>() {
                        // The bitmap itself is not read; this callback only marks that the image
                        // has loaded. Glide calls it on the main thread, so the view can be
                        // touched here, and a failed load never calls it.
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            List<AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean> tagInfoBeans = new ArrayList<>();
                            for (AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean : tagBean.getTagInfoBeans()) {
                                bean.setCanMove(false);
                                // The height is kept in the id field; DetailImagePointFragment
                                // copies it back into the height.
                                bean.setId(bean.getHeight());
                                // Every tag gets the same width, the value Density.getScreenW
                                // reports for the activity.
                                bean.setWidth(Density.getScreenW(getActivity()));
                            }
                            // The entry's own list is passed, so the edits made in the loop are
                            // what the view receives.
                            tag_view.setTagList(tagBean.getTagInfoBeans());
                        }
                    });
        }

        tag_view.setClickTagListener(new TagImageView.ClickTagListener() {
            @Override
            public void click(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean mTagBean) {
                // A tag of type 2 opens shopping details keyed by commodity id; any other type
                // searches by the tag's name. With no handler for the action, startActivity throws
                // ActivityNotFoundException.
                if (mTagBean.getNotesTagType() == 2) {
                    Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                    intent.putExtra("commodityId", mTagBean.getCommodityId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.SearchListActivity");
                    intent.putExtra("str", mTagBean.getName());
                    startActivity(intent);
                }
            }
        });
        tag_view.setDeleteTagListener(new TagImageView.DeleteTagListener() {
            @Override
            public void remove(String s, AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean mTagBean) {
                // Shows the removed tag's name only; no data is updated.
                Toast.makeText(getContext(), "删除标签 == " + mTagBean.getName(), Toast.LENGTH_SHORT).show();
            }
        });
        tag_view.setAddTagListener(new TagImageView.AddTagListener() {
            @Override
            public void addTag(String url, double x, double y) {
                // The tap position and url are unused; when the flag is set, the full list opens
                // in ImageTagDetailActivity.
                if (isClick) {
                    // 跳转到详情界面
                    Intent intent = new Intent(getContext(), ImageTagDetailActivity.class);
                    intent.putExtra("allDatas", allDatas);
                    getActivity().startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Calls the host's onFragmentClick without the uri, and does nothing while no listener is
     * attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentClick();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is attached without a listener, and
        // onButtonPressed then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so no stale activity is called or held.
        mListener = null;
    }

    /**
     * Callback for clicks in this fragment, picked up from the attached context
     * when it implements it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentClick();
    }

    /**
     * Builds a fixed sample tag and chooses its height from the picture ratio: above 0.85 the
     * height is the width, otherwise the width times 4/3, e.g. 720 gives 720 * 4 / 3 = 960. The
     * result is also left in imageH.
     */
    @NonNull
    private AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean createTag1() {

        AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean tag1 = new AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean();
        tag1.setCanMove(false);
        tag1.setLeft(false);
        tag1.setName("一杯奶茶");
        tag1.setNotesTagId(652);
        tag1.setPicWidth(1010);
        tag1.setPicHeight(1324);
        tag1.setUrl("tag点的链接url");
        tag1.setWidth(Density.getScreenW(getContext()));
        imageH = 0;
        if (tag1.getPicWidth() / tag1.getPicHeight() > 0.85F) {
            imageH = tag1.getWidth();
        } else {
            imageH = tag1.getWidth() * 4 / 3;
        }
        tag1.setX(0.7513889);
        tag1.setY(0.5864583);
        tag1.setHeight(imageH);

        return tag1;
    }
}

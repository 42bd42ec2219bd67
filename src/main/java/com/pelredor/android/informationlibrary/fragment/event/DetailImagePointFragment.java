/*
 * Shows one article image with its tag dots in a TagImageView whose tags cannot be moved, and
 * sends taps on those dots to other screens. newInstance packs the image entry, the full entry
 * list and a click flag into the arguments, and onCreate unpacks them. onCreateView loads the
 * image with Glide, fixes every tag in place, restores each tag's height from its id field and
 * hands the tags to the view. A tap on a tag opens a shopping-details or search screen by implicit
 * action, while the view's add-tag gesture opens ImageTagDetailActivity with the whole list, but
 * only when the click flag is true.
 */
package com.pelredor.android.informationlibrary.fragment.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ImageTagDetailActivity;
import com.pelredor.android.informationlibrary.imageUtils.Density;
import com.pelredor.android.informationlibrary.imageUtils.TagImageView;
import com.pelredor.android.informationlibrary.utils.ContextUtils;

import java.util.ArrayList;

public class DetailImagePointFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * The whole list of image entries, read only from the arguments and passed on as it is to
     * ImageTagDetailActivity.
     */
    ArrayList<AddArticleDotParams.AllTagInforBeansBean> allDatas;
    private static final String ALL_DATAS = "allDatas";
    private static final String IS_CLICK = "isClick";

    private AddArticleDotParams.AllTagInforBeansBean tagBean;
    /**
     * Boxed and null until onCreate reads the arguments; addTag unboxes it, so the fragment is
     * meant to be created through newInstance.
     */
    private Boolean isClick;

    private ImagePointFragment.OnFragmentInteractionListener mListener;
    private TagImageView tag_view;
    private ImageView image;
    /**
     * Written only by createTag1, as a side effect of building the sample tag.
     */
    private int imageH;


    /**
     * @param tagBean 传递对象
     */
    public static DetailImagePointFragment newInstance(AddArticleDotParams.AllTagInforBeansBean tagBean, ArrayList<AddArticleDotParams.AllTagInforBeansBean> allDatas, boolean b) {
        DetailImagePointFragment fragment = new DetailImagePointFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, tagBean);
        args.putSerializable(ALL_DATAS, allDatas);
        args.putBoolean(IS_CLICK, b);
        fragment.setArguments(args);
        return fragment;
    }

    public DetailImagePointFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView dereferences tagBean without a check, so arguments are expected to come
        // from newInstance.
        if (getArguments() != null) {
            tagBean = (AddArticleDotParams.AllTagInforBeansBean) getArguments().getSerializable(ARG_PARAM1);
            allDatas = (ArrayList<AddArticleDotParams.AllTagInforBeansBean>) getArguments().getSerializable(ALL_DATAS);
            isClick = getArguments().getBoolean(IS_CLICK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_image_point, container, false);
        image = (ImageView) view.findViewById(R.id.image);
        tag_view = (TagImageView) view.findViewById(R.id.tag_content);

        // The image load is skipped when the activity cannot take a Glide request, but the tags
        // below are still set. The error drawable shows on a failed load, the fallback on a null
        // model.
        if (ContextUtils.isValidContextForGlide(getActivity())){
            Glide.with(getActivity()).load(tagBean.getImageview())
                    .error(R.drawable.ic_ico_avatar)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .fallback(R.drawable.ic_ico_pic).into(image);
        }
        // Each tag is fixed in place and its height is copied back from its id, the reverse of
        // ImagePointFragment, which stores the height in the id.
        for (AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean bean : tagBean.getTagInfoBeans()) {
            bean.setCanMove(false);
            bean.setHeight(bean.getId());
        }
        tag_view.setTagList(tagBean.getTagInfoBeans());
        tag_view.setClickTagListener(new TagImageView.ClickTagListener() {
            @Override
            public void click(AddArticleDotParams.AllTagInforBeansBean.TagInfoBeansBean mTagBean) {
                // Type 2 opens shopping details with the commodity id, and any other type opens
                // the search list with the tag name under "str". Both are implicit actions, so
                // startActivity throws ActivityNotFoundException when nothing handles them.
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
                // Only a toast; the tag list here is not changed.
                Toast.makeText(getContext(), "删除标签 == " + mTagBean.getName(), Toast.LENGTH_SHORT).show();
            }
        });
        tag_view.setAddTagListener(new TagImageView.AddTagListener() {
            @Override
            public void addTag(String url, double x, double y) {
                // url, x and y are ignored; the add gesture serves as a tap on the image that
                // opens the detail screen with every entry.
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
     * The uri is not forwarded, and nothing happens when no host listener is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentClick();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ImagePointFragment's interface, not the one nested in this
        // class, to receive callbacks.
        if (context instanceof ImagePointFragment.OnFragmentInteractionListener) {
            mListener = (ImagePointFragment.OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it left.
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
     * Builds a fixed sample tag. The picWidth/picHeight ratio picks the height: above 0.85 it
     * equals the width, otherwise it is 4/3 of it, e.g. width 1080 gives 1080 * 4 / 3 = 1440 in
     * integer math.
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

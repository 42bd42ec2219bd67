/*
 * Backs a form for creating or editing one whole-house record held in a WholeHouseParams object.
 * onCreate reads the record from the arguments, and onCreateView binds every row from it. When
 * there is no record, the title defaults to the current user's name. Tapping a row opens an editor
 * activity for a result, and the public setters write chosen values back into the row texts.
 * getHouseData then reads those texts back into the same params object. The setters and
 * getHouseData touch the bound views, so they need onCreateView to have run first.
 */
package com.pelredor.android.informationlibrary.fragment.house;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelredor.adnroid.infomationhttplibrary.param.house.WholeHouseParams;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.house.WholeHouseContentActivity;
import com.pelredor.android.informationlibrary.activity.house.WholeHouseSetTitleActivity;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.jsoup.helper.StringUtil;

/**
 * A simple {@link Fragment} subclass for editing whole-house data.
 * Use the {@link WholeHouseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WholeHouseFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the serializable record and onCreate reads it
     * back.
     */
    private static final String ARG_PARAM1 = "wholeHouse";
    /**
     * Request code handed to Matisse, which is started from the host activity rather than from
     * this fragment.
     */
    private static final int REQUEST_CODE_CHOOSE_ONE = 24;

    private String mParam1;
    private String mParam2;
    private ConstraintLayout titleLayout;
    private TextView titleText;
    /**
     * Title last set through setTitle, the user-name default or getHouseData; sent as the "title"
     * extra to the title editor.
     */
    private String TITLE;
    private ConstraintLayout contentLayout;
    private TextView absText;
    /**
     * Subtitle text last set through setContent or getHouseData; sent as the "content" extra to
     * the content editor.
     */
    private String CONTENT;
    private ConstraintLayout houseTypeLayout;
    private TextView layoutText;
    private ConstraintLayout houseAreaLayout;
    private TextView areaText;
    private ConstraintLayout houseAddressLayout;
    private TextView addressText;
    private ConstraintLayout houseRenovationCostLayout;
    private TextView fitUpText;
    private ConstraintLayout designerLayout;
    private TextView designerText;
    /**
     * Set only by setHouseAddress; getHouseData copies these only when non-empty, so an untouched
     * address keeps the record's own province and city.
     */
    private String selectProvince;
    private String selectCity;
    private OnFragmentInteractionListener mListener;
    /**
     * Null when the fragment has no arguments; getHouseData then creates it and afterwards keeps
     * filling the same instance.
     */
    private WholeHouseParams wholeHouse;
    private ImageView houseCoverImage;
    /**
     * Filled from the record at bind time or by initCoverImage, and written into the record by
     * getHouseData as it stands.
     */
    private String coverImageUrl;

    public WholeHouseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     *
     * @return A new instance of fragment WholeHouseFragment.
     */
    public static WholeHouseFragment newInstance(WholeHouseParams wholeHouse) {
        // The record travels as a Serializable in the arguments bundle.
        WholeHouseFragment fragment = new WholeHouseFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, wholeHouse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments wholeHouse stays null, and intData takes the user-name branch.
        if (getArguments() != null) {
            wholeHouse = (WholeHouseParams) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_whole_house, container, false);
        // Finds the views and wires the listeners again each time the view is inflated.
        intData(view);
        return view;
    }

    /**
     * Binds each row view, fills them from wholeHouse when present, and attaches a click handler
     * per row that starts an editor for a result.
     */
    void intData(View view) {
        houseCoverImage = (ImageView) view.findViewById(R.id.houseCoverImage);
        titleLayout = (ConstraintLayout) view.findViewById(R.id.title_layout);
        contentLayout = (ConstraintLayout) view.findViewById(R.id.content_layout);
        houseTypeLayout = (ConstraintLayout) view.findViewById(R.id.house_type_layout);
        houseAreaLayout = (ConstraintLayout) view.findViewById(R.id.house_area_layout);
        houseAddressLayout = (ConstraintLayout) view.findViewById(R.id.house_address_layout);
        houseRenovationCostLayout = (ConstraintLayout) view.findViewById(R.id.house_renovation_cost_layout);
        designerLayout = (ConstraintLayout) view.findViewById(R.id.designer_layout);

        titleText = (TextView) view.findViewById(R.id.titleText);
        absText = (TextView) view.findViewById(R.id.absText);
        layoutText = (TextView) view.findViewById(R.id.layoutText);
        areaText = (TextView) view.findViewById(R.id.areaText);
        fitUpText = (TextView) view.findViewById(R.id.fitUpText);
        addressText = (TextView) view.findViewById(R.id.addressText);
        designerText = (TextView) view.findViewById(R.id.designerText);
        if (wholeHouse != null) {
            // Glide loads only for a usable context; the error drawable shows if loading fails,
            // and the fallback shows when the URL is null.
            if (ContextUtils.isValidContextForGlide(getActivity())) {
                coverImageUrl = wholeHouse.getCoverImage();
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity()).load(coverImageUrl)
                        .error(R.drawable.ic_ico_avatar)).placeholder(R.drawable.ic_ico_pic))
                        .fallback(R.drawable.ic_ico_pic)).into(houseCoverImage);
            }
            // Empty or null strings leave the layout's default text in place.
            if (!TextUtils.isEmpty(wholeHouse.getTitle())) {
                titleText.setText(wholeHouse.getTitle());
            }
            if (!TextUtils.isEmpty(wholeHouse.getSubTitle())) {
                absText.setText(wholeHouse.getSubTitle());
            }
            if (!TextUtils.isEmpty(wholeHouse.getApartment())) {
                layoutText.setText(wholeHouse.getApartment());
            }
            // Area and cost are boxed numbers; a value of 89.5 shows as "89.5", which getHouseData
            // parses back with Float.valueOf.
            if (wholeHouse.getUseArea() != null) {
                areaText.setText(String.valueOf(wholeHouse.getUseArea()));
            }
            if (wholeHouse.getCost() != null) {
                fitUpText.setText(String.valueOf(wholeHouse.getCost()));
            }
            // Shown only when both parts are present, joined by two spaces, e.g. "Zhejiang
            // Hangzhou".
            if (!TextUtils.isEmpty(wholeHouse.getProvince()) && !TextUtils.isEmpty(wholeHouse.getCity())) {
                addressText.setText(wholeHouse.getProvince() + "  " + wholeHouse.getCity());
            }
            // 0 shows "否" and 1 shows "是"; any other value leaves the default text, which
            // getHouseData reads back as 0.
            if (wholeHouse.getIsHire() == 0) {
                designerText.setText("否");
            } else if (wholeHouse.getIsHire() == 1) {
                designerText.setText("是");
            }
        } else {
        // With no record, the user's name pre-fills both the title text and TITLE, so the title
        // editor opens with it.
        if (InfomationUIApp.userModel != null) {
            titleText.setText(InfomationUIApp.userModel.getName());
            TITLE = InfomationUIApp.userModel.getName();
        }}
        // The upload row opens the image picker; the chosen image reaches this fragment only
        // through initCoverImage.
        view.findViewById(R.id.uploadLayout).setOnClickListener(v -> callImage());
        titleLayout.setOnClickListener(v -> {
            Intent setTitleIntent = new Intent(getActivity(), WholeHouseSetTitleActivity.class);
            if (!TextUtils.isEmpty(TITLE)) {
                setTitleIntent.putExtra("title", TITLE);
            }
            // Request codes: 900 title, 1000 content, 1001 house type, 1002 area, 1003 address,
            // 1004 cost, 1005 designer hire.
            startActivityForResult(setTitleIntent, 900);
        });
        contentLayout.setOnClickListener(v -> {
            Intent content = new Intent(getActivity(), WholeHouseContentActivity.class);
            if (!TextUtils.isEmpty(CONTENT)) {
                content.putExtra("content", CONTENT);
            }
            startActivityForResult(content, 1000);

        });
        houseTypeLayout.setOnClickListener(v -> {
            // Implicit intent by action string, so some installed activity must declare this
            // action; otherwise startActivityForResult throws ActivityNotFoundException.
            Intent houseLayoutIntent = new Intent("com.jdzapp.activity.wholehouse.SelectHouseTypeActivity");
            // The current row text is passed so the picker can start from it.
            houseLayoutIntent.putExtra("apartment", layoutText.getText().toString());
            startActivityForResult(houseLayoutIntent, 1001);

        });
        houseAreaLayout.setOnClickListener(v -> {
            Intent houseAreaIntent = new Intent("com.jdzapp.activity.wholehouse.HouseUseAreaActivity");
            houseAreaIntent.putExtra("useArea", areaText.getText().toString());
            startActivityForResult(houseAreaIntent, 1002);

        });
        houseAddressLayout.setOnClickListener(v -> {
            Intent houseAddressIntent = new Intent("com.jdzapp.activity.wholehouse.SelectHouseAddressActivity");
            // Passes the record's stored province and city, not values picked through
            // setHouseAddress, until getHouseData copies those in.
            if (wholeHouse != null) {
                houseAddressIntent.putExtra("province", wholeHouse.getProvince());
                houseAddressIntent.putExtra("city", wholeHouse.getCity());
            }
            WholeHouseFragment.this.startActivityForResult(houseAddressIntent, 1003);

        });
        houseRenovationCostLayout.setOnClickListener(v -> {
            Intent houseMoneyPayIntent = new Intent("com.jdzapp.activity.wholehouse.HouseMoneyPayActivity");
            houseMoneyPayIntent.putExtra("cost", fitUpText.getText().toString());
            WholeHouseFragment.this.startActivityForResult(houseMoneyPayIntent, 1004);

        });
        designerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent isHireIntent = new Intent("com.jdzapp.activity.wholehouse.ChooseIsHireDesignerActivity");
                isHireIntent.putExtra("isHire", designerText.getText().toString());
                WholeHouseFragment.this.startActivityForResult(isHireIntent, 1005);
            }
        });
    }

    /**
     * 准备好各类数据，上传house数据
     */
    public WholeHouseParams getHouseData() {
        // Creates a new WholeHouseParams when the fragment was created without one, then
        // writes the current field texts into that object.
        if (wholeHouse == null) {
            // Creates the record lazily so callers always get a non-null object.
            wholeHouse = new WholeHouseParams();
        }
        if (wholeHouse != null) {
            // Each call overwrites the cover with coverImageUrl, even when that is null.
            wholeHouse.setCoverImage(coverImageUrl);
            wholeHouse.setTitle(titleText.getText().toString());
            // TITLE and CONTENT are synced to the shown texts so the editors reopen with them.
            TITLE = titleText.getText().toString();
            wholeHouse.setSubTitle(absText.getText().toString());
            CONTENT = absText.getText().toString();
            wholeHouse.setApartment(layoutText.getText().toString());
            // Blank text skips parsing and keeps the old cost; text such as "120" becomes 120.0,
            // and non-numeric text throws NumberFormatException.
            if (!StringUtil.isBlank(fitUpText.getText().toString())) {
                wholeHouse.setCost(Float.valueOf(fitUpText.getText().toString()));
            }
            if (!TextUtils.isEmpty(selectProvince)) {
                wholeHouse.setProvince(selectProvince);
            }
            if (!TextUtils.isEmpty(selectCity)) {
                wholeHouse.setCity(selectCity);
            }
            if (!StringUtil.isBlank(areaText.getText().toString())) {
                wholeHouse.setUseArea(Float.valueOf(areaText.getText().toString()));
            }
            // Only the exact text "是" maps to 1; empty or any other text maps to 0.
            wholeHouse.setIsHire("是".equals(designerText.getText().toString()) ? 1 : 0);
        }
        return wholeHouse;
    }

    /**
     * 添加照片
     */
    private void callImage() {
        // Picks one JPEG, PNG or GIF, with camera capture stored through the given file-provider
        // authority and thumbnails drawn at 0.85 scale.
        Matisse.from(getActivity())
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.sendtion.matisse.fileprovider"))
                .forResult(REQUEST_CODE_CHOOSE_ONE);
    }

    /**
     * Stores the URL before loading, so getHouseData submits it even when Glide skips loading
     * because the context is no longer valid.
     */
    public void initCoverImage(String url) {
        coverImageUrl = url;
        if (ContextUtils.isValidContextForGlide(getActivity())) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(url)
                    .error(R.drawable.ic_ico_avatar)).placeholder(R.drawable.ic_ico_pic))
                    .fallback(R.drawable.ic_ico_pic)).into(houseCoverImage);
        }
    }

    /**
     * Forwards the URI only if the host implements the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, so onButtonPressed
        // does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the detached activity is not held.
        mListener = null;
    }

    /**
     * Each setter ignores null or empty input, so a cancelled pick leaves the earlier text; all of
     * them need the views bound.
     */
    public void setHouseTypeSelected(String houseType) {
        if (!TextUtils.isEmpty(houseType)) {
            layoutText.setText(houseType);
        }
    }

    public void setHouseArea(String houseArea) {
        if (!TextUtils.isEmpty(houseArea)) {
            areaText.setText(houseArea);
        }
    }

    public void setHouseMoneyPay(String money) {
        if (!TextUtils.isEmpty(money)) {
            fitUpText.setText(money);
        }
    }

    /**
     * Both parts are needed; they are kept for getHouseData as well as shown.
     */
    public void setHouseAddress(String province, String city) {
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            selectProvince = province;
            selectCity = city;
            addressText.setText(province + "  " + city);
        }
    }

    /**
     * Also updates TITLE so the next title edit starts from this value.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            TITLE = title;
            titleText.setText(title);
        }
    }

    /**
     * Also updates CONTENT so the next content edit starts from this value.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            CONTENT = content;
            absText.setText(content);
        }
    }

    /**
     * Expects "是" or "否", since getHouseData turns only "是" into 1.
     */
    public void setIsHire(String isHire) {
        if (!TextUtils.isEmpty(isHire)) {
            designerText.setText(isHire);
        }
    }

    /**
     * Optional callback for a host activity to receive interaction events
     * from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

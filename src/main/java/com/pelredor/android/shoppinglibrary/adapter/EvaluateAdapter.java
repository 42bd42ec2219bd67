/*
 * Binds an evaluation form with two row kinds: type 0 shows a name, avatar, two-way satisfaction
 * choice, label grid and label field, and type 1 shows a shop or commodity with a star rating,
 * text field, checkbox and image grid. convert attaches listeners that write each input into the
 * shared maps or the entry's model, then reads saved values back so a recycled view shows its own
 * entry. Text watchers are swapped through view tags so a field holds only the current row's
 * watcher. Tapping an image grid's first cell records the row in pos and opens a dialog that
 * starts a picker returning to activity with request code 188.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.model.EvaluateListModel;
import com.pelredor.android.shoppinglibrary.model.LabelModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows use one of two layouts: type 0 uses evaluate_item_one and type 1 uses evaluate_item_two.
 * User input is kept in four maps keyed by the entry's index in mData, not by the bound adapter
 * position. texts holds the type 1 text, ratings the star rating, labelTexts the type 0 label
 * text, and satisfactions the satisfaction choice (0 or 5).
 */
public class EvaluateAdapter extends BaseMultiItemQuickAdapter<EvaluateListModel, BaseViewHolder> {

    public ActivityImageAdapter activityImageAdapter;
    HashMap<Integer, String> texts = new HashMap<>();
    HashMap<Integer, Integer> ratings = new HashMap<>();
    HashMap<Integer, String> labelTexts = new HashMap<>();
    HashMap<Integer, Integer> satisfactions = new HashMap<>();

    /**
     * Index in getData() of the row whose first image cell was last tapped; the gallery choice
     * reads it to size the picker limit. It stays 0 until a picker is opened.
     */
    int pos = 0;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Context for the image-source dialog and both pickers, and the activity that PictureSelector
     * returns its results to.
     */
    AppCompatActivity activity;
    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live map itself, so callers read exactly what the watchers have written, keyed
     * by list index.
     */
    public HashMap<Integer, String> getLabelTexts() {
        return labelTexts;
    }

    /**
     * The watchers read this field each time they fire, so after a swap even already attached
     * watchers write into the new map; the same holds for the other three setters.
     */
    public void setLabelTexts(HashMap<Integer, String> labelTexts) {
        this.labelTexts = labelTexts;
    }

    public HashMap<Integer, Integer> getSatisfactions() {
        return satisfactions;
    }

    public void setSatisfactions(HashMap<Integer, Integer> satisfactions) {
        this.satisfactions = satisfactions;
    }

    public HashMap<Integer, Integer> getRatings() {
        return ratings;
    }

    public void setRatings(HashMap<Integer, Integer> ratings) {
        this.ratings = ratings;
    }

    public HashMap<Integer, String> getTexts() {
        return texts;
    }

    public void setTexts(HashMap<Integer, String> texts) {
        this.texts = texts;
    }

    public List<EvaluateListModel> getmData() {
        return mData;
    }

    /**
     * Swaps the list that the listeners and indexOf lookups search; it neither hands the list to
     * the base class nor calls any notify method.
     */
    public void setmData(List<EvaluateListModel> mData) {
        this.mData = mData;
    }

    /**
     * Set to the constructor's list; every map key is an index into this list, found by the
     * possion match in the listeners or by indexOf when restoring.
     */
    List<EvaluateListModel> mData;

    /**
     * Gives the same list to the base class and keeps it here. addItemType maps item types 0 and 1
     * to their layouts, and convert binds only those two types.
     */
    public EvaluateAdapter(List<EvaluateListModel> data, AppCompatActivity activity) {
        super(data);
        this.activity=activity;
        mData=data;

        addItemType(0, R.layout.evaluate_item_one);
        addItemType(1, R.layout.evaluate_item_two);
    }

    /**
     * Binds one row by item type; other types match no case and are left unbound. Each call builds
     * new listeners and a new child adapter, so state held only by those, such as which labels are
     * selected, starts over on every bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, EvaluateListModel item) {
        // Keeps the holder reusable, which is why each input below is reset or restored from saved
        // state rather than assumed blank.
        helper.setIsRecyclable(true);
        switch (item.getItemType()) {
            case 0:
                CircleImageView circleImageView = helper.getView(R.id.circleImageView);
                helper.setText(R.id.nameTextView, item.getEvaluateModel().getKsName());
                Glide.with(mContext).load(Utils.resizeImage_600(item.getEvaluateModel().getKsImage())).into(circleImageView);

                RecyclerView labelRecyclerView = helper.getView(R.id.labelRecyclerView);
                RelativeLayout noSatisfactionRelativelayout = helper.getView(R.id.noSatisfactionRelativelayout);
                RelativeLayout satisfactionRelativelayout = helper.getView(R.id.satisfactionRelativelayout);
                RelativeLayout feedbackRelativeLayout = helper.getView(R.id.feedbackRelativeLayout);
                TextView causeTextView = helper.getView(R.id.causeTextView);

                EditText labelEditText = helper.getView(R.id.labelEditText);
                // The previous watcher is kept in the field's tag; removing it first stops the
                // setText below, and any later typing, from writing into the entry this view was
                // last bound to.
                if (labelEditText.getTag(R.id.labelEditText) instanceof TextWatcher) {
                    labelEditText.removeTextChangedListener((TextWatcher) labelEditText.getTag(R.id.labelEditText));
                }
                // Writes under every index whose entry has the same possion as this item, so
                // entries sharing a possion all get the same text; an entry with a distinct
                // possion writes only its own index.
                TextWatcher labelWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        for (int i = 0; i < mData.size(); i++) {
                            if(mData.get(i).getPossion()==item.getPossion()){
                                labelTexts.put(i,s.toString());
                            }

                        }


                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // The recycled field shows this entry's saved text, not the previous row's.
                labelEditText.setText(labelTexts.get(mData.indexOf(item)));
                // Added after setText, so restoring the saved text does not fire the watcher; a
                // missing key gives null, which clears the field.
                labelEditText.addTextChangedListener(labelWatcher);
                // Stored under the field's own id as the tag key so the next bind of this view can
                // find and remove it.
                labelEditText.setTag(R.id.labelEditText, labelWatcher);
                // mutate() gives these views their own drawable state, so the color changes in the
                // click handlers do not spread to other views sharing the same background
                // resource.
                GradientDrawable textViewKaixin = (GradientDrawable) helper.getView(R.id.textViewKaixin).getBackground().mutate();
                GradientDrawable textViewShengQi = (GradientDrawable) helper.getView(R.id.textViewShengQi).getBackground().mutate();

                // A fresh label adapter per bind starts empty; labels appear only after one of the
                // satisfaction buttons is tapped, and a rebind clears them.
                ActivityLabelAdapter activityLabelAdapter = new ActivityLabelAdapter();
                // Four label cells per grid row, so the ten labels added below fill three rows.
                labelRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                labelRecyclerView.setAdapter(activityLabelAdapter);

                // Flips the tapped label's selected flag and redraws only that cell; the flag
                // lives in the LabelModel, not in any of the maps.
                activityLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        if (activityLabelAdapter.getData().get(position).isSelected()) {
                            activityLabelAdapter.getData().get(position).setSelected(false);
                        } else {
                            activityLabelAdapter.getData().get(position).setSelected(true);
                        }
                        activityLabelAdapter.notifyItemChanged(position);
                    }
                });

                // "Unsatisfied" stores 0 in satisfactions and "satisfied" stores 5. Both show the
                // feedback block and hide the cause text.
                noSatisfactionRelativelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores 0 under every index sharing this item's possion, the same
                        // matching rule the text watchers use.
                        for (int i = 0; i < mData.size(); i++) {
                            if(mData.get(i).getPossion()==item.getPossion()){
                                satisfactions.put(i,0);
                            }

                        }
                        // The tapped button's background gets #FEF8E8 and the other #F7F7F7; the
                        // satisfied handler swaps the two, so the buttons always show opposite
                        // states.
                        textViewShengQi.setColor(Color.parseColor("#FEF8E8"));
                        textViewKaixin.setColor(Color.parseColor("#F7F7F7"));
                        // Ten identical unselected labels replace whatever the grid held, so
                        // switching choice also clears any label selection.
                        List<LabelModel> list = new ArrayList<>();
                        for (int i = 0; i < 10; i++) {
                            list.add(new LabelModel("不满意",false));
                        }
                        activityLabelAdapter.setNewData(list);
                        feedbackRelativeLayout.setVisibility(View.VISIBLE);
                        causeTextView.setVisibility(View.GONE);


                    }
                });
                satisfactionRelativelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same steps as the unsatisfied handler, storing 5 and swapping the two
                        // background colors.
                        for (int i = 0; i < mData.size(); i++) {
                            if(mData.get(i).getPossion()==item.getPossion()){
                                satisfactions.put(i,5);
                            }

                        }
                        textViewShengQi.setColor(Color.parseColor("#F7F7F7"));
                        textViewKaixin.setColor(Color.parseColor("#FEF8E8"));
                        List<LabelModel> list = new ArrayList<>();
                        for (int i = 0; i < 10; i++) {
                            list.add(new LabelModel("满意",false));
                        }
                        activityLabelAdapter.setNewData(list);
                        feedbackRelativeLayout.setVisibility(View.VISIBLE);
                        causeTextView.setVisibility(View.GONE);


                    }
                });
                break;

            case 1:
                CircleImageView circleImageView2 = helper.getView(R.id.circleImageView);
                // For a shop only the two texts are set and no image is loaded; the commodity
                // branch loads the commodity image as given, without Utils.resizeImage_600.
                if (item.isShop()) {
                    helper.setText(R.id.evaluateTypeNameTextView, "您对"+item.getEvaluateModel().getShopName() + "商家满意吗");
                    helper.setText(R.id.nameTextView, item.getEvaluateModel().getShopName());
                } else {
                    helper.setText(R.id.evaluateTypeNameTextView, "您对"+item.getEvaluateModel().getCommodityName() + "商品满意吗");
                    helper.setText(R.id.nameTextView, item.getEvaluateModel().getCommodityName());
                    Glide.with(mContext).load(item.getEvaluateModel().getCommodityImage()).into(circleImageView2);
                }
                EditText textView = helper.getView(R.id.evaluateEditTextView);
                // Same watcher swap as the label field: remove the old one from the tag, restore
                // the saved text, then attach and store the new one.
                if (textView.getTag(R.id.evaluateEditTextView) instanceof TextWatcher) {
                    textView.removeTextChangedListener((TextWatcher) textView.getTag(R.id.evaluateEditTextView));
                }
                TextWatcher evaluateWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence cs, int start, int before, int count) {

                        for (int i = 0; i < mData.size(); i++) {
                            if(mData.get(i).getPossion()==item.getPossion()){
                                texts.put(i,cs.toString());
                            }

                        }




                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                };
                // Restored from texts by this entry's list index before the new watcher is
                // attached, so the restore does not write back.
                textView.setText(texts.get(mData.indexOf(item)));
                textView.addTextChangedListener(evaluateWatcher);
                textView.setTag(R.id.evaluateEditTextView, evaluateWatcher);
                TextView barTextView = helper.getView(R.id.barTextView);
                RecyclerView iamgeRecyclerView = helper.getView(R.id.iamgeRecyclerView);
                RelativeLayout evaluateRelativelayout = helper.getView(R.id.evaluateRelativelayout);
                ScaleRatingBar ratingBar = helper.getView(R.id.ratingBar);
                CheckBox checkBox = helper.getView(R.id.checkBox);
                // Unlike the other inputs, the checkbox writes straight into each matching entry's
                // EvaluateModel instead of into a map, and a recycled box shows this entry's.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        for (int i = 0; i < mData.size(); i++) {
                            if(mData.get(i).getPossion()==item.getPossion()){
                                mData.get(i).getEvaluateModel().setChecked(b);
                            }

                        }

                    }
                });
                // Set after the new listener is attached, so the previous row's listener never
                // sees this value; the new one just writes the same value back to the matching
                // entries.
                checkBox.setChecked(item.getEvaluateModel().isChecked());

                // This field points at the image adapter of the most recently bound type 1 row,
                // and at the tapped row's adapter once its picker opens, so that the upload
                // refresh in the activity reaches that row.
                activityImageAdapter = new ActivityImageAdapter();
                // Four image cells per grid row.
                iamgeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                iamgeRecyclerView.setAdapter(activityImageAdapter);

                // A delete icon removes that image from the grid's data and redraws the whole
                // grid; other taps open the dialog only from the first cell while the item holds
                // fewer than 4 images.
                activityImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.deleteIcon) {
                            adapter.getData().remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (item.getImgs().size() < 4) {
                                if (position == 0) {

                                    textView.clearFocus();
                                    // Points the shared field back at this row's grid, since later
                                    // binds may have replaced it with another row's adapter.
                                    activityImageAdapter = (ActivityImageAdapter) adapter;

                                    // Finds this item in getData() by equals; the last match wins,
                                    // and pos keeps its old value if none matches.
                                    for (int i = 0; i < getData().size(); i++) {
                                        if(getData().get(i).equals(item)){
                                            pos=i;
                                        }
                                    }

                                    // The first choice opens the camera and any other the gallery.
                                    String[] items2 = {"拍照", "从相册选择"};
                                    new CircleDialog.Builder(activity)
                                            .configDialog(new ConfigDialog() {
                                                @Override
                                                public void onConfig(DialogParams params) {
                                                }
                                            })  //弹框内容
                                            .configTitle(new ConfigTitle() {
                                                @Override
                                                public void onConfig(TitleParams params) {
                                                    // A title height of 0 collapses the title area.
                                                    params.height = 0;
                                                }
                                            })  //标题
                                            .configDialog(new ConfigDialog() {
                                                @Override
                                                public void onConfig(DialogParams params) {
                                                    params.radius = 0;
                                                    params.mPadding = new int[]{0, 0, 0, 0};
                                                }
                                            })  //弹框
                                            .setItems(items2, new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> arg0, View arg, int p, long arg3) {
                                                    if (p == 0) {
                                                        selectImagesCamera();
                                                    } else {
                                                        // Passes the image count at pos minus one, and the
                                                        // gallery allows 3 minus that; for example, 2 images
                                                        // give i = 1 and a limit of 2.
                                                        selectImagesCameraWithOther(getData().get(pos).getImgs().size() - 1);
                                                    }
                                                }
                                            })  //内容
                                            .setNegative("取消", null)   //设置取消按钮，自带关闭弹窗，也可自定义按钮事件
                                            .configNegative(new ConfigButton() {
                                                @Override
                                                public void onConfig(ButtonParams params) {
                                                    params.textColor = Color.GRAY;//文字颜色
                                                }
                                            })
                                            .show();


                                }
                            }

                        }
                    }

                });
                // Shows this entry's own image list in the new grid.
                activityImageAdapter.setNewData(item.getImgs());


                // A recycled row first drops the previous row's listener, stars, words and block,
                // then shows this entry's saved rating, if any, through the listener below.
                ratingBar.setOnRatingChangeListener(null);
                ratingBar.setRating(0);
                barTextView.setText("");
                evaluateRelativelayout.setVisibility(View.GONE);
                // Any rating change reveals the evaluation block and stores the rating truncated
                // to int in ratings. For example, 3.5 is stored as 3.
                ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(BaseRatingBar baseRatingBar, float rating) {
                        // Revealed on any change, including one made by the restore below.
                        evaluateRelativelayout.setVisibility(View.VISIBLE);

                        for (int i = 0; i < mData.size(); i++) {
                            if(mData.get(i).getPossion()==item.getPossion()){
                                ratings.put(i,(int) rating);
                            }

                        }

                        // Maps the whole-star count to a word; a fractional rating truncates
                        // first, and a value outside 0 to 5 leaves the text unchanged.
                        switch ((int) rating) {
                            case 0:
                                barTextView.setText("");
                                break;
                            case 1:
                                barTextView.setText("非常差");
                                break;
                            case 2:
                                barTextView.setText("差");
                                break;
                            case 3:
                                barTextView.setText("良好");
                                break;
                            case 4:
                                barTextView.setText("好");
                                break;
                            case 5:
                                barTextView.setText("非常好");
                                break;
                        }
                    }
                });
                // Only a saved rating is restored; without one the bar stays at the 0 set above
                // and the block stays hidden.
                if (ratings.get(mData.indexOf(item)) != null) {
                    ratingBar.setRating(ratings.get(mData.indexOf(item)));
                }

                break;
        }
    }

    /**
     * Opens the camera for one compressed image without cropping; the result reaches activity
     * under request code 188, the same code the gallery picker uses.
     */
    void selectImagesCamera() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .glideOverride(160, 160)
                .isGif(false)
                .previewEggs(false)
                .forResult(188);
    }

    /**
     * Opens the gallery for several compressed images, at least one and at most 3 - i; for
     * example, i = 0 allows 3. Results also arrive under request code 188.
     */
    private void selectImagesCameraWithOther(int i) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(3 - i)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .imageFormat(PictureMimeType.PNG)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .forResult(188);

    }
}

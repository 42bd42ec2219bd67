/*
 * Builds the two-column category screen from presenter calls. initViews asks for the categories of
 * the city's region. homeServiceListSuccess turns each category into a menu title and a block
 * holding one entry for itself. loadNextCategory then walks homeList one index at a time, calling
 * loadClassByPath. Each answer, success or error, may replace that block's entries and then moves
 * on, so only one sub-category request is outstanding. A menu tap scrolls the right list to its
 * block, and a user scroll highlights the menu entry of the topmost block.
 */
package com.pelredor.six.userside.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.SearchActivity;
import com.pelredor.six.userside.adapter.sendAdapter.HomeAdapter;
import com.pelredor.six.userside.adapter.sendAdapter.MenuAdapter;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.CategoryBean;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * All service categories ("更多" on Home): the categories of the current city on the left, and
 * on the right one block per category with its sub-categories. Tapping an entry opens
 * HomeClassifyActivity for the category with that sub-category's tab.
 */
public class SecondFragment extends BaseFragment implements ClassfyContract.View {

    /**
     * These view fields are set either by ButterKnife.bind or by the lookups in onCreateView.
     */
    TextView title;
    ImageView imageSearch;
    TextView searchInfor;
    ListView lv_menu;
    ListView lv_home;
    TextView tv_title;
    RelativeLayout searchRelativelayout;

    Unbinder unbinder;
    private OnFragmentInteractionListener mListener;
    ClassfyPresenter mPresenter;

    /**
     * menuList and homeList are filled together, index for index: menuList[i] is the title of
     * homeList[i]. This lets a position in either ListView be used in the other.
     */
    private final List<String> menuList = new ArrayList<>();
    private final List<CategoryBean.DataBean> homeList = new ArrayList<>();
    private MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;
    /**
     * The highlighted menu index, shared by the tap and scroll handlers; the scroll handler only
     * updates when it changes.
     */
    private int currentItem;
    /**
     * Index in homeList of the category whose sub-categories are being loaded; they are fetched
     * one category after the other.
     */
    private int loadingIndex = -1;

    public SecondFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, container, false);
        // When no binding class exists for this fragment the fields stay null, so a null lv_menu
        // afterwards means they are found by hand.
        unbinder = ButterKnife.bind(this, view);
        if (lv_menu == null) {
            title = view.findViewById(R.id.title);
            imageSearch = view.findViewById(R.id.image_search);
            searchInfor = view.findViewById(R.id.search_infor);
            lv_menu = view.findViewById(R.id.lv_menu);
            lv_home = view.findViewById(R.id.lv_home);
            // tv_title is looked up by the layout id tv_titile as it stands.
            tv_title = view.findViewById(R.id.tv_titile);
            searchRelativelayout = view.findViewById(R.id.search_relativelayout);
            // In this path the search bar opens SearchActivity through onViewClicked.
            searchRelativelayout.setOnClickListener(v -> onViewClicked());
        }
        return view;
    }

    @Override
    protected void initDatas() {
        mPresenter = new ClassfyPresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected void initViews() {
        title.setText("全部分类");
        lv_menu.setDividerHeight(0);
        lv_home.setDividerHeight(0);
        menuAdapter = new MenuAdapter(mContext, menuList);
        lv_menu.setAdapter(menuAdapter);
        homeAdapter = new HomeAdapter(mContext, homeList);
        lv_home.setAdapter(homeAdapter);

        // Tapping a category highlights it and brings its block to the top.
        lv_menu.setOnItemClickListener((parent, view, position, id) -> {
            currentItem = position;
            // notifyDataSetInvalidated makes the ListView rebuild its rows so the new highlight
            // shows.
            menuAdapter.setSelectItem(position);
            menuAdapter.notifyDataSetInvalidated();
            tv_title.setText(menuList.get(position));
            // The menu position is used as the block position, which relies on both lists sharing
            // indexes.
            lv_home.setSelection(position);
        });
        // While the user scrolls, the category of the block on top is highlighted.
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starting idle means scroll callbacks from layout or setSelection, not from a user
            // drag, leave the highlight alone.
            private int scrollState = SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The bound check stops a firstVisibleItem past the end of menuList from being
                // used as a title index.
                if (scrollState == SCROLL_STATE_IDLE || firstVisibleItem >= menuList.size()) {
                    return;
                }
                if (currentItem != firstVisibleItem) {
                    currentItem = firstVisibleItem;
                    tv_title.setText(menuList.get(currentItem));
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }
        });

        // Same region arguments as the Home grid, whose "更多" cell leads here.
        if (App.city != null && !TextUtils.isEmpty(App.city.getAdCode())) {
            try {
                // Rounds the region code down to its hundreds: "123456" gives 1234 and is sent as
                // "123400". A code that is not a number falls back to empty arguments.
                Integer realAdCode = Integer.valueOf(App.city.getAdCode()) / 100;
                mPresenter.homeServiceList(realAdCode + "00", "");
            } catch (NumberFormatException e) {
                mPresenter.homeServiceList("", "");
            }
        } else {
            mPresenter.homeServiceList("", "");
        }
    }

    public void onViewClicked() {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("searchType", "0");
        startActivity(intent);
    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> model) {
        // A new category list replaces everything, including blocks whose sub-categories were
        // already loaded.
        menuList.clear();
        homeList.clear();
        if (model != null) {
            for (HomeServiceListModel category : model) {
                CategoryBean.DataBean dataBean = new CategoryBean.DataBean();
                dataBean.setId(category.getId());
                dataBean.setModuleTitle(category.getName());
                // Until its sub-categories arrive (or when it has none) a category offers itself.
                List<CategoryBean.DataBean.DataListBean> entries = new ArrayList<>();
                CategoryBean.DataBean.DataListBean self = new CategoryBean.DataBean.DataListBean();
                self.setId(category.getId());
                self.setTitle(category.getName());
                // Only this self entry carries an image; sub-category entries built later have an
                // id and title only.
                self.setImgURL(category.getImagePath());
                entries.add(self);
                dataBean.setDataList(entries);
                menuList.add(category.getName());
                homeList.add(dataBean);
            }
        }
        // Selection resets to the first category, and tv_title is blank when the list is empty.
        currentItem = 0;
        menuAdapter.setSelectItem(0);
        menuAdapter.notifyDataSetChanged();
        homeAdapter.notifyDataSetChanged();
        tv_title.setText(menuList.isEmpty() ? "" : menuList.get(0));
        // Starting from -1 makes the first loadNextCategory ask for index 0.
        loadingIndex = -1;
        loadNextCategory();
    }

    private void loadNextCategory() {
        // Incrementing before the check moves every call to a new index; once past the end, later
        // calls just return.
        loadingIndex++;
        // mPresenter is null after onDestroyView, which ends the walk.
        if (mPresenter == null || loadingIndex >= homeList.size()) {
            return;
        }
        String id = homeList.get(loadingIndex).getId();
        // Categories without an id are skipped without a request; the recursion is only as deep as
        // the run of consecutive id-less categories.
        if (TextUtils.isEmpty(id)) {
            loadNextCategory();
        } else {
            mPresenter.loadClassByPath(id);
        }
    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> model) {
        // A null or empty answer keeps the self entry placed by homeServiceListSuccess.
        if (loadingIndex >= 0 && loadingIndex < homeList.size() && model != null && !model.isEmpty()) {
            List<CategoryBean.DataBean.DataListBean> entries = new ArrayList<>();
            for (LoadClassByPathModel child : model) {
                CategoryBean.DataBean.DataListBean entry = new CategoryBean.DataBean.DataListBean();
                entry.setId(child.getId());
                entry.setTitle(child.getName());
                entries.add(entry);
            }
            // The answer is credited to loadingIndex, which matches only because one request is
            // outstanding at a time.
            homeList.get(loadingIndex).setDataList(entries);
            homeAdapter.notifyDataSetChanged();
        }
        // Called whether or not entries were replaced, so one empty answer does not stop the rest.
        loadNextCategory();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // During the sub-category walk an error skips to the next category. An error while
        // loadingIndex is -1, such as one from homeServiceList, only gets the base handling.
        if (loadingIndex >= 0) {
            loadNextCategory();
        }
    }

    @Override
    public void onErrorInfo(String msg, int code) {
        super.onErrorInfo(msg, code);
        // The same rule applies to errors that carry a code.
        if (loadingIndex >= 0) {
            loadNextCategory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the presenter makes loadNextCategory stop at its null check.
        if (mPresenter != null) {
            mPresenter.dropView();
            mPresenter = null;
        }
        if (unbinder != null) {
            // Releases what ButterKnife.bind set in onCreateView.
            unbinder.unbind();
        }
    }

    /**
     * This and the callbacks below have empty bodies; results delivered to them are ignored.
     */
    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> model) {
    }

    @Override
    public void dataCodeSuccess(List<CarListModel> model) {
    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> model) {
    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel model) {
    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel model) {
    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel model) {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Feeds a ListView of cities with two kinds of row: position 0 shows the locate state or the
 * located city, and the positions from 1 on show a sorted copy of the cities, so city i sits at
 * position i + 1. Cities are sorted once by upper-cased pinyin, or by name when the pinyin is
 * empty. A letter header appears over a row only when its first letter differs from the row above.
 * A city row reports its city on click, and row 0 reports the located city or, after a failure, a
 * retry request.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.ShopSideLetterBar;
import com.pelredor.android.shoppinglibrary.model.ShopCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * City list: row 0 is the located city, then every city sorted by pinyin, with a letter header
 * over the first city of each letter.
 */
public class CitysListAdapter extends BaseAdapter {
    /**
     * Locate states passed to updateLocateState.
     */
    public static final int LOCATING = 111;
    /**
     * The three state values are only compared for equality; any other value makes row 0 show the
     * locating text and ignore clicks.
     */
    public static final int FAILED = 666;
    public static final int SUCCESS = 888;

    private static final int VIEW_TYPE_LOCATE = 0;
    private static final int VIEW_TYPE_CITY = 1;

    private final Context mContext;
    /**
     * A private copy, so later changes to the caller's list do not reach the adapter; it is sorted
     * once in the constructor and not changed after that.
     */
    private final List<ShopCity> mCities = new ArrayList<>();
    /**
     * Starts as LOCATING, so row 0 reads as locating until updateLocateState is called.
     */
    private int locateState = LOCATING;
    private ShopCity locatedCity;
    private OnCitysClickListener onCitysClickListener;

    public CitysListAdapter(Context context, List<ShopCity> cities) {
        this.mContext = context;
        if (cities != null) {
            mCities.addAll(cities);
        }
        Collections.sort(mCities, new Comparator<ShopCity>() {
            @Override
            public int compare(ShopCity o1, ShopCity o2) {
                // String order compares UTF-16 code units, so keys starting with digits come
                // before A and keys starting with Chinese characters come after Z.
                return pinyinOf(o1).compareTo(pinyinOf(o2));
            }
        });
    }

    public void setOnCitysClickListener(OnCitysClickListener onCitysClickListener) {
        this.onCitysClickListener = onCitysClickListener;
    }

    /**
     * Updates row 0. The city is kept only with SUCCESS; other states clear it.
     */
    public void updateLocateState(int state, ShopCity city) {
        this.locateState = state;
        // Dropping the city on any other state means a city from an earlier success is neither
        // shown nor clickable after a later failure.
        this.locatedCity = state == SUCCESS ? city : null;
        notifyDataSetChanged();
    }

    /**
     * The list position of the first city under the letter ("定位" is row 0), or -1 when no city
     * starts with it.
     */
    public int getLetterPosition(String letter) {
        if (ShopSideLetterBar.LOCATE.equals(letter)) {
            return 0;
        }
        for (int i = 0; i < mCities.size(); i++) {
            // The + 1 skips row 0; for the sorted keys ANQING, BAODING, BEIJING the letter "B"
            // first matches at i = 1 and returns position 2.
            if (letterOf(mCities.get(i)).equals(letter)) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_LOCATE : VIEW_TYPE_CITY;
    }

    @Override
    public int getCount() {
        return mCities.size() + 1;
    }

    @Override
    public ShopCity getItem(int position) {
        // Position 0 returns the located city, which is null unless the last state was SUCCESS.
        return position == 0 ? locatedCity : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        // A recycled row keeps its holder in the tag; both kinds of row are built by createRow, so
        // any recycled row can be rebound.
        if (convertView == null) {
            holder = new CityViewHolder();
            convertView = createRow(holder);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        if (position == 0) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText("定位城市");
            if (locateState == SUCCESS && locatedCity != null) {
                holder.name.setText(locatedCity.getName());
            } else if (locateState == FAILED) {
                holder.name.setText("定位失败，点击重试");
            } else {
                holder.name.setText("正在定位…");
            }
            // The click listener is set on every bind because a recycled row would otherwise keep
            // the previous row's city; while locating, a click does nothing.
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCitysClickListener == null) {
                        return;
                    }
                    if (locateState == SUCCESS && locatedCity != null) {
                        onCitysClickListener.onCityClick(locatedCity);
                    } else if (locateState == FAILED) {
                        onCitysClickListener.onLocateClick();
                    }
                }
            });
        } else {
            final ShopCity city = mCities.get(position - 1);
            String letter = letterOf(city);
            // The first city row is compared with an empty string, so it always gets a header.
            String previous = position >= 2 ? letterOf(mCities.get(position - 2)) : "";
            if (letter.equals(previous)) {
                holder.letter.setVisibility(View.GONE);
            } else {
                holder.letter.setVisibility(View.VISIBLE);
                holder.letter.setText(letter);
            }
            holder.name.setText(city.getName());
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCitysClickListener != null) {
                        onCitysClickListener.onCityClick(city);
                    }
                }
            });
        }
        return convertView;
    }

    private View createRow(CityViewHolder holder) {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        holder.letter = new TextView(mContext);
        holder.letter.setBackgroundColor(Color.parseColor("#F4F4F4"));
        holder.letter.setTextColor(Color.parseColor("#999999"));
        holder.letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.letter.setPadding((int) (16 * density), (int) (4 * density), (int) (16 * density), (int) (4 * density));
        row.addView(holder.letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        holder.name = new TextView(mContext);
        holder.name.setTextColor(Color.parseColor("#333333"));
        holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.name.setGravity(Gravity.CENTER_VERTICAL);
        holder.name.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        row.addView(holder.name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        return row;
    }

    /**
     * Empty pinyin falls back to the name, and a null name to an empty string; upper-casing with
     * ROOT keeps locale rules such as the Turkish dotless i out of the keys.
     */
    private static String pinyinOf(ShopCity city) {
        String pinyin = city.getPinyin();
        if (TextUtils.isEmpty(pinyin)) {
            pinyin = city.getName() == null ? "" : city.getName();
        }
        return pinyin.toUpperCase(Locale.ROOT);
    }

    private static String letterOf(ShopCity city) {
        String pinyin = pinyinOf(city);
        // Keys that do not start with an ASCII capital letter, empty keys included, get the "#"
        // header.
        if (pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
            return "#";
        }
        return pinyin.substring(0, 1);
    }

    private static class CityViewHolder {
        TextView letter;
        TextView name;
    }

    public interface OnCitysClickListener {
        void onCityClick(ShopCity city);

        void onLocateClick();
    }
}

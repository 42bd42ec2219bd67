/*
 * onCreate fills a room list from a serialized copy of the case's rooms, or from five default
 * rooms, and registers the receiver that lasts until onDestroy. onCreateView lays a four-column
 * grid over that list above an add button. Tapping a tile sends the room name and its articles to
 * the editor; the returned list replaces that room's articles, and the add dialog appends uniquely
 * named rooms. getHouseData renumbers the rooms and hands the list out for saving.
 */
package com.pelredor.android.informationlibrary.fragment.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.adnroid.infomationhttplibrary.param.house.HouseSpace;
import com.pelredor.adnroid.infomationhttplibrary.param.house.WholeHouseParams;
import com.pelredor.android.informationlibrary.activity.house.HouseGroupArticleActivity;
import com.pelredor.android.informationlibrary.adapter.house.ChannelAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The "空间" page of a whole-house case: one tile per room with its picture count. Tapping a tile
 * edits that room's articles on HouseGroupArticleActivity, which sends the edited list back as a
 * local broadcast keyed by the room name. Rooms can be added by name and removed in edit mode.
 */
public class SpaceFragment extends Fragment {
    private static final String ARG_PARAM1 = "wholeHouse";
    private static final String ACTION_ARTICLES = "com.pelredor.android.informationlibrary.activity.house.HouseGroupArticleActivity";
    /**
     * Added through addSpace in this order, so they start with index flags "0" to "4".
     */
    private static final String[] DEFAULT_SPACES = {"客厅", "餐厅", "卧室", "厨房", "卫生间"};
    /**
     * With four columns the five default rooms fill one row and a second row of one.
     */
    private static final int SPAN_COUNT = 4;

    private WholeHouseParams wholeHouse;
    private final List<HouseSpace> spaces = new ArrayList<>();
    private ChannelAdapter mAdapter;

    private final BroadcastReceiver articlesReceiver = new BroadcastReceiver() {
        @Override
        @SuppressWarnings("unchecked")
        public void onReceive(Context context, Intent intent) {
            String tag = intent.getStringExtra("tag");
            // A missing articles extra clears the room's list to an empty one rather than leaving
            // it null.
            ArrayList<Article> articles = (ArrayList<Article>) intent.getSerializableExtra("articles");
            // Without a room name the broadcast is ignored; a name that matches no room changes
            // nothing but still refreshes the grid.
            if (tag == null) {
                return;
            }
            for (HouseSpace space : spaces) {
                if (tag.equals(space.getSpaceType())) {
                    // The received list replaces the room's list outright; articles are not
                    // merged.
                    space.setFwholeHouseArticles(articles == null ? new ArrayList<Article>() : articles);
                    break;
                }
            }
            if (mAdapter != null) {
                // A full refresh, since the matched room's position is not tracked.
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    public static SpaceFragment newInstance(WholeHouseParams wholeHouse) {
        SpaceFragment fragment = new SpaceFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, wholeHouse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wholeHouse = (WholeHouseParams) getArguments().getSerializable(ARG_PARAM1);
        }
        if (wholeHouse != null && wholeHouse.getFwholeHouses() != null && !wholeHouse.getFwholeHouses().isEmpty()) {
            // Working on a copy means edits here change new room objects, not those in the passed
            // case, unless copyOf fell back to the original.
            spaces.addAll(copyOf(wholeHouse).getFwholeHouses());
        } else {
            for (String name : DEFAULT_SPACES) {
                addSpace(name);
            }
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(articlesReceiver, new IntentFilter(ACTION_ARTICLES));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(10);
        root.setPadding(padding, padding, padding, padding);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // The adapter is built over the spaces list; additions are shown by notifying it
        // afterwards.
        mAdapter = new ChannelAdapter(context, spaces);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChannelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChannelAdapter adapter, View view, int position, HouseSpace bean) {
                Intent intent = new Intent(getActivity(), HouseGroupArticleActivity.class);
                intent.putExtra("tag", bean.getSpaceType());
                ArrayList<Article> articles = bean.getFwholeHouseArticles() == null
                        ? new ArrayList<Article>() : bean.getFwholeHouseArticles();
                intent.putExtra("articles", articles);
                startActivity(intent);
            }
        });
        // Height 0 with weight 1 lets the grid take all space left above the button.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        Button addButton = new Button(context);
        addButton.setText("添加空间");
        addButton.setOnClickListener(v -> showAddDialog());
        root.addView(addButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void showAddDialog() {
        final EditText input = new EditText(getContext());
        input.setHint("空间名称，如 书房");
        input.setSingleLine(true);
        new AlertDialog.Builder(getContext())
                .setTitle("添加空间")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = input.getText().toString().trim();
                        // A blank or all-space name closes the dialog with no change.
                        if (TextUtils.isEmpty(name)) {
                            return;
                        }
                        // Rooms are told apart by name, so a name can be used only once.
                        for (HouseSpace space : spaces) {
                            // Exact, case-sensitive comparison of the trimmed name, so "书房 " and
                            // "书房" count as the same because of the trim.
                            if (name.equals(space.getSpaceType())) {
                                Toast.makeText(getContext(), "该空间已存在", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        addSpace(name);
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    private void addSpace(String name) {
        HouseSpace space = new HouseSpace();
        space.setSpaceType(name);
        // The flag is the room's position when added, so a sixth room gets "5"; getHouseData
        // renumbers before saving.
        space.setIndexFlag(String.valueOf(spaces.size()));
        // Starting with an empty list keeps the null case out of the tile and the editor.
        space.setFwholeHouseArticles(new ArrayList<Article>());
        spaces.add(space);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(articlesReceiver);
    }

    /**
     * The rooms in their current order, in a params object of their own; the case itself is
     * changed only by the caller's merge.
     */
    public WholeHouseParams getHouseData() {
        // Renumbering on each call makes the flags match list order, 0, 1, 2 and so on, whatever
        // they held before; this changes the room objects themselves.
        for (int i = 0; i < spaces.size(); i++) {
            spaces.get(i).setIndexFlag(String.valueOf(i));
        }
        WholeHouseParams data = new WholeHouseParams();
        // A shallow copy: later edits to the rooms still show in the returned data, but adding a
        // room does not.
        data.setFwholeHouses(new ArrayList<>(spaces));
        return data;
    }

    /**
     * Deep copy by writing the case through Java serialization and reading it back, which needs
     * every object it reaches to be Serializable. If that fails, the original object comes back,
     * and edits then land on the caller's rooms.
     */
    private static WholeHouseParams copyOf(WholeHouseParams source) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(source);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (WholeHouseParams) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return source;
        }
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates: at density 2.75, 10 dp is 27.5 and becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

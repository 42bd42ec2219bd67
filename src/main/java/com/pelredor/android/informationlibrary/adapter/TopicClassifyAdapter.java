/*
 * ListView adapter for topic categories that shows each category's name. It highlights the row
 * whose position equals TopicAllFragment.mPosition, using a dark text colour and a green bar, and
 * styles all other rows grey with a white bar.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelredor.adnroid.infomationhttplibrary.model.TopicClassify;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.fragment.TopicAllFragment;

import java.util.List;

public class TopicClassifyAdapter extends BaseAdapter {


    /**
     * Static, so it is shared by every instance. It is overwritten in each getView call and so
     * holds the position of the row built last, not the highlighted one.
     */
    public static int mPosition;

    private Context context;

    private List<TopicClassify> strings;

    public TopicClassifyAdapter(Context context, List<TopicClassify> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call; the passed convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_classify, null);
        TextView tvContent = (TextView) convertView.findViewById(R.id.class_title);
        View view1 = convertView.findViewById(R.id.classBar);
        TopicClassifyAdapter.mPosition = position;

        tvContent.setText(strings.get(position).getClassifyName());

        // The selection is read from the fragment's static field, so the highlight changes only
        // when rows are rebuilt after that field changes.
        if (position == TopicAllFragment.mPosition) {
            tvContent.setTextColor(Color.parseColor("#32363E"));
            view1.setBackgroundResource(R.color.green);
        } else {
            tvContent.setTextColor(Color.parseColor("#666666"));
            view1.setBackgroundResource(R.color.white);
        }
        return convertView;
    }
}

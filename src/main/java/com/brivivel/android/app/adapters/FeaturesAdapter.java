package com.brivivel.android.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.FeaturesUtils;
import com.brivivel.app2014apailstateconference.R;

import java.util.Collections;
import java.util.List;

/**
 * Features of the left menu, in the order given: a row shows the feature's icon and name; the
 * selected one (the screen shown) is highlighted.
 */
public class FeaturesAdapter extends BaseAdapter {

    private final BaseAppActivity activity;
    private List<Feature> features = Collections.emptyList();
    private int selectedIndex = -1;

    public FeaturesAdapter(BaseAppActivity activity) {
        this.activity = activity;
    }

    public void swap(List<Feature> features) {
        this.features = features;
        notifyDataSetChanged();
    }

    /**
     * The row to highlight; an index out of the list highlights none.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return features.size();
    }

    @Override
    public Feature getItem(int position) {
        return features.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.adapter_item_menu_feature, parent, false));
        Feature feature = getItem(position);
        row.setText(feature.name);
        row.setCompoundDrawablesWithIntrinsicBounds(FeaturesUtils.getIconResource(activity, feature.icon), 0, 0, 0);
        row.setBackgroundResource(position == selectedIndex ? R.color.bg_left_menu_selected : android.R.color.transparent);
        return row;
    }
}

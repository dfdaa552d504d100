/*
 * A ListView adapter over a list of Feature that swap replaces as a whole. Each row is a single
 * TextView, from a layout that a subclass can replace, showing the feature's name and its icon at
 * the start.
 */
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
 * The features of the guide's list, in the order given: a row shows the feature's icon and name.
 */
public class FeaturesGuideListAdapter extends BaseAdapter {

    private final BaseAppActivity activity;
    private final int rowLayout;
    /**
     * Empty until the first swap.
     */
    private List<Feature> features = Collections.emptyList();

    public FeaturesGuideListAdapter(BaseAppActivity activity) {
        // The guide's row layout; FeaturesAdapter passes the menu's.
        this(activity, R.layout.adapter_item_guide_feature);
    }

    /**
     * The layout's root must be a TextView, because getView casts to one.
     */
    protected FeaturesGuideListAdapter(BaseAppActivity activity, int rowLayout) {
        this.activity = activity;
        this.rowLayout = rowLayout;
    }

    public void swap(List<Feature> features) {
        // Keeps the list it is given, not a copy.
        this.features = features;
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
        // Ids are positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when ListView passes one and inflates a new row otherwise.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(rowLayout, parent, false));
        Feature feature = getItem(position);
        row.setText(feature.name);
        // Sets only the start drawable and clears the other three, so a recycled row keeps no
        // other icon.
        row.setCompoundDrawablesWithIntrinsicBounds(FeaturesUtils.getIconResource(activity, feature.icon), 0, 0, 0);
        return row;
    }
}

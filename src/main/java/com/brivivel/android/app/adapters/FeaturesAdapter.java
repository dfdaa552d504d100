/*
 * Uses the guide-list rows with the menu row layout and adds a highlight for one position.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.app2014apailstateconference.R;

/**
 * Features of the left menu, in the order given: a row shows the feature's icon and name; the
 * selected one (the screen shown) is highlighted.
 */
public class FeaturesAdapter extends FeaturesGuideListAdapter {

    /**
     * -1 highlights no row until a selection is set.
     */
    private int selectedIndex = -1;

    public FeaturesAdapter(BaseAppActivity activity) {
        super(activity, R.layout.adapter_item_menu_feature);
    }

    /**
     * The row to highlight; an index out of the list highlights none.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws the visible rows so the highlight moves right away.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Set on every row, recycled ones too, so a reused view never keeps an old highlight. With
        // selectedIndex 2, only row 2 gets bg_left_menu_selected.
        row.setBackgroundResource(position == selectedIndex ? R.color.bg_left_menu_selected : android.R.color.transparent);
        return row;
    }
}

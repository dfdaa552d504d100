/*
 * Holds a filter row's name view and sets its text and its end drawable.
 */
package com.brivivel.android.app.adapters.base;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.app2014apailstateconference.R;

/**
 * A filter row: the filter's name with its check mark at the end.
 */
public class FilterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.filter_name)
    TextView filterName;

    public FilterViewHolder(View itemView) {
        super(itemView);
        // ButterKnife binds the fields of the runtime class, so subclass fields such as the track
        // circle are filled here too.
        ButterKnife.bind(this, itemView);
    }

    public void setText(String text) {
        filterName.setText(text);
    }

    public void setDrawable(@DrawableRes int drawable) {
        // Puts the drawable at the end and clears the others; 0 removes the check mark.
        filterName.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }
}

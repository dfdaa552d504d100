/*
 * View holder for one feature briefcase row, exposing the name, icon, count badge and count
 * background drawable as package-visible fields. Its constructor binds them through ButterKnife at
 * once, so the fields are set as soon as the holder exists.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.app2014apailstateconference.R;

class FeatureBriefcaseAdapter$FeatureViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.feature_name)
    TextView featureName;

    @BindView(R.id.feature_icon)
    ImageView featureIcon;

    @BindView(R.id.briefcase_count)
    CheckedTextView briefcasesCount;

    @BindDrawable(R.drawable.bg_bookmarks_count)
    Drawable countBackground;

    public FeatureBriefcaseAdapter$FeatureViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

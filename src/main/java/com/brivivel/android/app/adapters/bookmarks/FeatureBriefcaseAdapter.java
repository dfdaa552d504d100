/*
 * Shows bookmark groups per feature as a single-selection list: each row has an icon, a name and a
 * count badge, and the selected row gets a tinted badge, a highlighted background and a
 * medium-weight font. Selection is tracked both by feature id and by position, so replacing the
 * groups keeps the same feature selected when it is still present. The badge tint color is the
 * saved application color, read with a blocking call at construction and on every full data-set
 * change. Row clicks go to the registered listener first and then move the selection.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.FeaturesUtils;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class FeatureBriefcaseAdapter extends RecyclerView.Adapter<FeatureBriefcaseAdapter$FeatureViewHolder> {

    /**
     * Created once per adapter and turns feature ids into the numeric ids that getItemId reports
     * under setHasStableIds.
     */
    private IdGenerator<String> mIdGenerator = new IdGenerator<>();

    private LayoutInflater inflater;
    private Context ctx;

    private List<FeatureBriefcaseGroup> items = Collections.emptyList();

    private Action1<FeatureBriefcaseGroup> listener;

    @Inject
    HoustonProvider houstonProvider;

    /**
     * selectedPos and selectedFeature describe the same row and are changed together;
     * setItemGroups works out the position again from the feature id.
     */
    private int selectedPos;
    private int color;
    private String selectedFeature;

    public FeatureBriefcaseAdapter(BaseAppActivity ctx) {
        this.ctx = ctx;
        inflater = LayoutInflater.from(this.ctx);

        // Injection has to come before update, because update reads houstonProvider.
        ctx.getAppStageComponent().inject(this);

        setHasStableIds(true);

        update();

        // Only full onChanged notifications refresh the color; notifyItemChanged and other range
        // notifications do not reach this callback.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update();
            }
        });

    }

    final void update() {
        // Blocks the calling thread until the provider emits its first color.
        color = houstonProvider.getSavedApplicationColor()
                .toBlocking()
                .first();
    }

    public void setItemGroups(List<FeatureBriefcaseGroup> featureBriefcaseGroups) {
        items = featureBriefcaseGroups;

        // update selectedPos
        boolean foundSelectedPos = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).featureId.equals(selectedFeature)) {
                selectedPos = i;
                foundSelectedPos = true;
                break;
            }
        }

        // selected feature is no longer present, fall back to the first item
        if (!foundSelectedPos) {
            selectedPos = 0;
            // The list must not be empty, because this fallback reads item 0; for example, if the
            // selected feature is absent from the new groups, item 0's feature becomes the
            // selection.
            selectedFeature = items.get(selectedPos).featureId;
        }

        notifyDataSetChanged();
    }

    public void setBookmarksClickListener(Action1<FeatureBriefcaseGroup> listener) {
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return mIdGenerator.getId(getItem(position).featureId);
    }

    @Override
    public FeatureBriefcaseAdapter$FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureBriefcaseAdapter$FeatureViewHolder(
            inflater.inflate(R.layout.adapter_item_feature_briefcases, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(FeatureBriefcaseAdapter$FeatureViewHolder holder, int position) {
        final FeatureBriefcaseGroup group = getItem(position);

        // The "all" group uses a fixed list icon instead of a feature-specific one.
        if (!"all".equals(group.featureId)) {
            holder.featureIcon.setImageResource(FeaturesUtils.getIconResource(ctx, group.featureIcon));
        } else {
            holder.featureIcon.setImageResource(R.drawable.ic_list);
        }

        holder.featureName.setText(group.featureName);

        // tinting badge
        holder.countBackground = DrawableCompat.wrap(holder.countBackground).mutate();
        holder.briefcasesCount.setBackgroundDrawable(holder.countBackground);

        holder.briefcasesCount.setText(Integer.toString(group.count));
        holder.briefcasesCount.setChecked(position == selectedPos);

        // apply styles
        if (position == selectedPos) {
            DrawableCompat.setTint(holder.countBackground, color);

            holder.itemView.setBackgroundResource(R.drawable.guide_list_item_bg_selected);

            Utils.setImageViewOverrideColor(holder.featureIcon, Color.parseColor("#4d4d4d"));
            Utils.textFontFamily(holder.featureName, group.featureName, "sans-serif-medium");
        } else {
            // Clearing the tint resets a recycled holder that was bound as the selected row
            // before.
            DrawableCompat.setTintList(holder.countBackground, null);
            holder.itemView.setBackgroundResource(R.drawable.guide_list_item_bg);

            Utils.setImageViewOverrideColor(holder.featureIcon, Color.parseColor("#808080"));
            Utils.textFontFamily(holder.featureName, group.featureName, "sans-serif");
        }

        if (listener != null) {
            // The group and position are captured at bind time, so the click reports the group as
            // it was when the row was bound.
            holder.itemView.setOnClickListener(FeatureGroupClickListener.create(this, group, position));
        }
    }

    /**
     * The listener runs before the selection moves, so during the call getSelectedFeatureGroup
     * still returns the previously selected group.
     */
    final void onGroupRowClick(FeatureBriefcaseGroup group, int position, View view) {
        listener.call(group);

        setSelectedFeature(group.featureId, position);
    }

    public FeatureBriefcaseGroup getSelectedFeatureGroup() {
        return getItem(selectedPos);
    }

    public void setSelectedFeature(String featureId) {
        // Does nothing when the id is already selected or matches no item; the loop does not stop
        // early, so if several items share the id, the last match ends up selected.
        if (!featureId.equals(selectedFeature)) {

            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).featureId.equals(featureId)) {
                    setSelectedFeature(featureId, i);
                }
            }
        }
    }

    private void setSelectedFeature(String selectedFeature, int selectedPos) {
        // When the position changes, the old row is notified first so it is redrawn unselected,
        // and then the new row is notified; if only the id changed at the same position, just that
        // row is redrawn.
        if (!selectedFeature.equals(this.selectedFeature) || selectedPos != this.selectedPos) {
            if (selectedPos != this.selectedPos) {
                notifyItemChanged(this.selectedPos);
            }

            this.selectedPos = selectedPos;
            this.selectedFeature = selectedFeature;
            notifyItemChanged(this.selectedPos);
        }
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside items, and
     * getSelectedFeatureGroup relies on this method too.
     */
    public FeatureBriefcaseGroup getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

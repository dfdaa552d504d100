/*
 * Holds the two views of a tag chip, which ButterKnife fills in the constructor.
 */
package com.brivivel.android.app.adapters.note;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.app2014apailstateconference.R;

public class TagsAdapter$TagViewHolder extends RecyclerView.ViewHolder {
    /**
     * The whole chip, the part that takes a tap.
     */
    @BindView(R.id.root_container)
    public View rootContainer;

    /**
     * Package-private, so TagsAdapter.bindTagHolder and the binder in this package can reach it.
     */
    @BindView(R.id.tag_name)
    TextView tagName;

    public TagsAdapter$TagViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

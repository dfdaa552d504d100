/*
 * Holds the title and count text views of one pager tab's custom view. The constructor keeps the
 * root view and binds both fields from it right away.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.app2014apailstateconference.R;

class FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder {
	@BindView(R.id.title)
	TextView tabTitle;

	@BindView(R.id.count)
	TextView tabCount;

	View itemView;

	FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder(View view) {
		itemView = view;
		ButterKnife.bind(this, view);
	}
}

/*
 * Shows a title and a text from its arguments, with the feature name as the toolbar title. Only
 * the four-argument newInstance stores an item id, and only then does onCreate turn on the options
 * menu, whose notes item opens NotesFragment for that id. Values are read from the arguments each
 * time they are needed, so they survive the fragment being recreated.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.app2014apailstateconference.R;

/**
 * A page of text under its feature's name: an about section, or the description of a speaker,
 * sponsor, exhibitor or place, whose notes open from the toolbar.
 */
public class AboutDetailsFragment extends BaseAppFragment {

    /**
     * Each key carries the class name as a prefix, so it stays apart from keys other code puts
     * into the same arguments.
     */
    private static final String ARG_FEATURE_NAME = "AboutDetailsFragment.ARG_FEATURE_NAME";
    private static final String ARG_TITLE = "AboutDetailsFragment.ARG_TITLE";
    private static final String ARG_CONTENT = "AboutDetailsFragment.ARG_CONTENT";
    private static final String ARG_ITEM_ID = "AboutDetailsFragment.ARG_ITEM_ID";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;

    public static AboutDetailsFragment newInstance(String featureName, String title, String content) {
        AboutDetailsFragment fragment = new AboutDetailsFragment();
        // getArguments is not null here, because BaseFragment's constructor sets an empty Bundle.
        fragment.getArguments().putString(ARG_FEATURE_NAME, featureName);
        fragment.getArguments().putString(ARG_TITLE, title);
        fragment.getArguments().putString(ARG_CONTENT, content);
        return fragment;
    }

    /**
     * The description of an item, with the way to the item's notes in the toolbar.
     */
    public static AboutDetailsFragment newInstance(String featureName, String title, String content, String itemId) {
        AboutDetailsFragment fragment = newInstance(featureName, title, content);
        fragment.getArguments().putString(ARG_ITEM_ID, itemId);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an item id there is no notes target, so the menu is never created.
        setHasOptionsMenu(getArguments().getString(ARG_ITEM_ID) != null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.item_notes, menu);
    }

    /**
     * The item's notes open from the menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_notes) {
            // Reached only when ARG_ITEM_ID was set, since the menu exists only then.
            getBaseActivity().switchContent(NotesFragment.newInstance(getBaseActivity(), getArguments().getString(ARG_ITEM_ID)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read after super, once ButterKnife has bound the views; a missing argument gives null,
        // which a TextView shows as empty.
        mTitle.setText(getArguments().getString(ARG_TITLE));
        mContent.setText(getArguments().getString(ARG_CONTENT));
    }

    @Override
    public String getTitle(Context context) {
        // A null feature name keeps the activity's title, as the default getTitle does.
        return getArguments().getString(ARG_FEATURE_NAME);
    }
}

/*
 * Shows one map's title and the names of its items. The title and the id list are FragmentArgs
 * @Arg fields, filled in BaseAppFragment.onCreate. onViewCreated asks the parent fragment, which
 * must be a TitledItemsProvider, for the items with those ids. Each non-null item is cast to
 * SearchableItem, and its searchable text becomes a row of a plain ArrayAdapter.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of an interactive map: the map's title and the items it shows, looked up by their ids
 * through the parent screen (a TitledItemsProvider).
 */
@FragmentWithArgs
public class InteractiveMapPageFragment extends BaseAppFragment {

    @Arg
    String title;

    @Arg
    ArrayList<String> itemIds;

    @BindView(R.id.title)
    TextView mTitleView;

    @BindView(R.id.list)
    ListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interactive_map_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleView.setText(title);
        List<String> names = new ArrayList<>();
        // The parent is cast without a check, so this page needs to be nested in a
        // TitledItemsProvider fragment.
        for (Parcelable item : ((TitledItemsProvider) getParentFragment()).getItemsById(itemIds)) {
            // Null entries are left out, so three ids with one null item give two rows.
            if (item != null) {
                names.add(((SearchableItem) item).getSearchableText());
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }
}

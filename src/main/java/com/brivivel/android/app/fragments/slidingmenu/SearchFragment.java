/*
 * Runs a search screen over the stage's data. On view creation a SearchEngine is built from the
 * injected data sources and controllers, and its sticky header adapter is attached to the list.
 * The field's text stream then drives it: each non-blank text starts a search whose adapter
 * replaces the list's, while blank text clears the list. Taps on results come back through
 * onSearchableObjectClick, which opens the item's details fragment when one exists.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.SearchEngine;
import com.brivivel.android.app.utils.SearchEngine$OnSearchableObjectClickListener;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.app2014apailstateconference.R;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Global search: what the user types goes to the SearchEngine, whose result (the people, then the
 * matches of each guide feature, each under its title) is listed under a sticky section header.
 * A tap opens the item's details. An empty field shows nothing.
 */
public class SearchFragment extends BaseAppFragment
        implements AppStageInjectable, SearchEngine$OnSearchableObjectClickListener {

    @Inject
    ReactiveDataFacade dataFacade;

    @Inject
    HubSettingsReactiveDataset hubSettingsDataset;

    @Inject
    BookmarkController bookmarkController;

    @Inject
    SessionReminderController sessionReminderController;

    @BindView(R.id.search_field)
    EditText mSearchField;

    @BindView(R.id.sticky_header_layout)
    StickyHeaderLayout mStickyHeaderLayout;

    @BindView(R.id.list)
    ListView mListView;

    @BindView(R.id.header_text_view)
    TextView mHeaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.search_screen_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SearchEngine searchEngine = new SearchEngine(getBaseActivity(), dataFacade, bookmarkController,
                sessionReminderController, hubSettingsDataset);
        // The fragment itself receives the taps on results.
        searchEngine.setOnSearchableObjectClickListener(this);
        // The header adapter is attached once here; only the list adapter changes per query.
        mStickyHeaderLayout.attach(mListView, searchEngine.getStickyHeaderAdapter());
        addViewSubscription(RxTextView.textChanges(mSearchField)
                .map(CharSequence::toString)
                .switchMap(query -> TextUtils.isEmpty(query.trim())
                        ? Observable.<ListAdapter>just(null) : searchEngine.search(query))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResult, error -> Timber.e(error, "search failed")));
    }

    private void showResult(ListAdapter result) {
        mListView.setAdapter(result);
        // The header shows only when there are rows: a null adapter (blank query) and an empty
        // adapter both hide it.
        mHeaderView.setVisibility(result == null || result.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSearchableObjectClick(String sectionTitle, Object item) {
        BaseAppFragment details = Utils.getItemDetailsFragment(sectionTitle, item);
        // When Utils finds no details fragment for that section and item, the tap does nothing.
        if (details != null) {
            getBaseActivity().switchContent(details);
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}

/*
 * Supplies the two pages of the favorites pager: favorites at position 0 and notes at every other
 * position. It keeps the TabLayout tabs in step with those pages. When a page is instantiated, its
 * tab is created if missing, given the count layout and a cached holder, titled from the page, and
 * subscribed to the page's count stream on the main thread. destroyItem then ends that
 * subscription. The TabLayout is held weakly, so once it is gone pages are still created but no
 * tab is touched.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.app2014apailstateconference.R;

import java.lang.ref.WeakReference;

class FavoritesNotesPagerFragment$FavoritesPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private final WeakReference<TabLayout> tabLayoutRef;
	/**
	 * Count subscriptions keyed by page position; destroyItem looks them up by the same position.
	 */
	SparseArray<rx.Subscription> subscriptions = new SparseArray<>();

	private String appId;

	private String eventId;

	public FavoritesNotesPagerFragment$FavoritesPagerAdapter(android.support.v4.app.FragmentManager fm, TabLayout tabLayout, String appId, String eventId) {
		super(fm);
		this.appId = appId;
		this.eventId = eventId;
		tabLayoutRef = new WeakReference<>(tabLayout);
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? FavoritesFragment.newFavoritesFragment(appId, eventId) : NotesFragment.newInstance(appId, eventId);
	}

	@Override
	public int getCount() {
		// Must agree with getItem, which only tells position 0 apart from the rest.
		return 2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		// The cast requires every page that getItem returns to implement CountableContainer; any
		// other page type throws ClassCastException here.
		CountableContainer countable = (CountableContainer) item;

		FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder tabViewHolder = getTabViewHolder(position);
		if (tabViewHolder != null) {
			tabViewHolder.tabTitle.setText(countable.getTitle(container.getContext()));
			rx.Subscription subscription = countable.getCountsObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(count -> updateCount(tabViewHolder, count));

			// Only positions that got a tab holder store a subscription; the others fall back to
			// an empty one in destroyItem.
			subscriptions.put(position, subscription);
		}

		return item;
	}

	static void updateCount(FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder tabViewHolder, Integer count) {
		tabViewHolder.tabCount.setText(String.valueOf(count));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// A position with nothing stored yields Subscriptions.empty(), so unsubscribe is a no-op
		// rather than a NullPointerException.
		subscriptions.get(position, rx.subscriptions.Subscriptions.empty()).unsubscribe();
	}

	// creates the missing tabs with the count layout and caches a holder in the tab's tag
	private FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder getTabViewHolder(int position) {
		TabLayout tabLayout = this.tabLayoutRef.get();

		FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder holder = null;

		if (tabLayout == null) {
			holder = null;
		} else {

			// Tabs are appended until one exists at position; with no tabs and position 1, two
			// tabs are added, each with the count layout.
			while (tabLayout.getTabCount() <= position) {
				TabLayout.Tab newTab = tabLayout.newTab();

				tabLayout.addTab(newTab, tabLayout.getTabCount());

				newTab.setCustomView(R.layout.tab_briefcase_count);
			}

			TabLayout.Tab tab = tabLayout.getTabAt(position);

			// The holder is cached in the tab's tag, so a page instantiated again reuses it
			// instead of binding the views again.
			holder = (FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder)tab.getTag();

			if (holder == null) {
				holder = new FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder(tab.getCustomView());
				tab.setTag(holder);
			}
		}

		return holder;
	}
}

/*
 * Builds a page fragment for each map when the pager asks: getItem hands the map's item ids and
 * its page title to InteractiveMapPageFragmentBuilder. Starts with an empty list, so getCount is 0
 * until setMaps is called.
 */
package com.brivivel.android.app.fragments.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature.InteractiveMap;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page per map of an interactive map feature, titled with the map's title or the default
 * title.
 */
public class InteractiveMapPagerAdapter extends FragmentStatePagerAdapter {

    private final String defaultTitle;
    private List<InteractiveMap> maps = Collections.emptyList();

    public InteractiveMapPagerAdapter(FragmentManager fm, String defaultTitle) {
        super(fm);
        this.defaultTitle = defaultTitle;
    }

    public void setMaps(List<InteractiveMap> maps) {
        // The list is kept as given, so a null list would make getCount throw.
        this.maps = maps;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The ids are copied into a new ArrayList, the type of the page's itemIds argument, and
        // the title comes from getPageTitle, so it falls back the same way.
        return new InteractiveMapPageFragmentBuilder(new ArrayList<>(Utils.emptyIfNull(maps.get(position).items)),
                getPageTitle(position).toString()).build();
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = maps.get(position).title;
        // A null or empty map title gives defaultTitle; "Hall A" is used as it is.
        return TextUtils.isEmpty(title) ? defaultTitle : title;
    }

    /**
     * New maps replace every page.
     */
    @Override
    public int getItemPosition(Object object) {
        // Without POSITION_NONE, notifyDataSetChanged would keep the existing page fragments,
        // which still show the old maps.
        return POSITION_NONE;
    }
}

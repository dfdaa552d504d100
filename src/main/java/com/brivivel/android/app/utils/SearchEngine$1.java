package com.brivivel.android.app.utils;

import android.widget.TextView;

import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.app2014apailstateconference.R;

/**
 * Section indexer over the engine's section fields. It reads them live, so it follows each
 * rebuild.
 */
class SearchEngine$1 implements StickyHeaderSectionIndexer {

    final SearchEngine engine;

    SearchEngine$1(SearchEngine searchEngine) {
        engine = searchEngine;
    }

    /**
     * Empty until a section is added after the last clear, while sections is null.
     */
    public String[] getSectionArray() {
        return engine.sections == null ? new String[0] : engine.sections.toArray(new String[0]);
    }

    @Override
    public Object[] getSections() {
        return getSectionArray();
    }

    @Override
    public int getPositionForSection(int i) {
        if (i < 0 || engine.sectionPositions == null || i >= engine.sectionPositions.size()) {
            return -1;
        }
        return engine.sectionPositions.get(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        // Positions past the last row map to the last row's section. With 7 rows, position 10 is
        // read as 6.
        if (engine.itemSections == null || engine.itemSections.size() == 0 || i < 0) {
            return -1;
        }
        if (i > engine.itemSections.size() - 1) {
            i = engine.itemSections.size() - 1;
        }
        return engine.itemSections.get(i);
    }

    @Override
    public void updateHeaderView(StickyHeaderLayout parent, int position) {
        TextView headerView = (TextView) parent.findViewById(R.id.header_text_view);
        // position indexes the section titles, so it must be a section index, not a row.
        headerView.setText(getSectionArray()[position]);
    }
}

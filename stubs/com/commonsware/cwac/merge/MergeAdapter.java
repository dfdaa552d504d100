/*
 * Every call walks the pieces in order, taking each piece's count off the position until one holds
 * the row (pieceAt), then asks that piece. One observer is registered on every piece and passes
 * its changes on.
 */
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CWAC MergeAdapter (com.commonsware.cwac:merge), which no public registry
 * serves; written from this app's own calls. A ListAdapter that shows its pieces, list adapters
 * and single views, one after the other in the order they were added: the count is the sum of
 * theirs, and each row's item, id, view type, view and enabled state are those of its piece. A
 * data change in any piece is passed on.
 */
public class MergeAdapter extends BaseAdapter {

    private final List<ListAdapter> pieces = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addAdapter(ListAdapter adapter) {
        pieces.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        addView(view, true);
    }

    /**
     * One row showing view; a disabled row cannot be clicked or selected.
     */
    public void addView(final View view, final boolean enabled) {
        addAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Object getItem(int position) {
                return view;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean isEnabled(int position) {
                return enabled;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return view;
            }
        });
    }

    /**
     * The piece that holds the row at position; position[0] becomes the row's place in it.
     */
    private ListAdapter pieceAt(int[] position) {
        for (ListAdapter piece : pieces) {
            if (position[0] < piece.getCount()) {
                return piece;
            }
            position[0] -= piece.getCount();
        }
        // Past the last row this stub throws, unlike the CWAC MergeAdapter, where getItem, getView
        // and the like return null, -1 or false for such a position.
        throw new IndexOutOfBoundsException("No row at " + position[0]);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ListAdapter piece : pieces) {
            count += piece.getCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] local = {position};
        return pieceAt(local).getItem(local[0]);
    }

    @Override
    public long getItemId(int position) {
        int[] local = {position};
        return pieceAt(local).getItemId(local[0]);
    }

    /**
     * Each piece has view types of its own, so the types of the pieces are numbered one after
     * the other.
     */
    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (ListAdapter piece : pieces) {
            count += piece.getViewTypeCount();
        }
        return Math.max(count, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int[] local = {position};
        ListAdapter piece = pieceAt(local);
        int offset = 0;
        for (ListAdapter before : pieces) {
            if (before == piece) {
                break;
            }
            offset += before.getViewTypeCount();
        }
        int type = piece.getItemViewType(local[0]);
        return type < 0 ? type : offset + type;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int[] local = {position};
        return pieceAt(local).isEnabled(local[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] local = {position};
        return pieceAt(local).getView(local[0], convertView, parent);
    }
}

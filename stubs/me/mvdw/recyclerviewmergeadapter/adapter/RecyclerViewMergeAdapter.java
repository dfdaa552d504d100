/*
 * Each row is found by walking the pieces and taking each piece's count off the position. Merged
 * view types are numbered in the order getItemViewType first meets a pair of piece and own type,
 * and onCreateViewHolder looks them up by that number, so a type must be asked for before a holder
 * is made for it.
 */
package me.mvdw.recyclerviewmergeadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RecyclerViewMergeAdapter (me.mvdw.recyclerviewmergeadapter), which no public
 * registry serves; written from this app's own calls. A RecyclerView adapter that shows its
 * pieces, adapters and single views, one after the other in the order they were added: the count
 * is the sum of theirs, each row is created and bound by its piece under a view type of the merged
 * list, and a data change in a piece is passed on at the piece's place in the list.
 */
public class RecyclerViewMergeAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter {

    private final List<T> pieces = new ArrayList<>();

    /**
     * The merged view types: each is a piece and one of that piece's own view types.
     */
    private final List<Pair<T, Integer>> viewTypes = new ArrayList<>();

    public RecyclerViewMergeAdapter(Context context) {
    }

    /**
     * A row showing view.
     */
    @SuppressWarnings("unchecked")
    public void addView(View view) {
        addAdapter((T) new ViewsAdapter(view));
    }

    public void addAdapter(final T adapter) {
        pieces.add(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
            }
        });
        notifyDataSetChanged();
    }

    private int offsetOf(T adapter) {
        int offset = 0;
        for (T piece : pieces) {
            if (piece == adapter) {
                break;
            }
            offset += piece.getItemCount();
        }
        return offset;
    }

    /**
     * The piece holding the row at position, with the row's place in that piece; null past the
     * end.
     */
    public LocalAdapter getAdapterOffsetForItem(int position) {
        for (T piece : pieces) {
            if (position < piece.getItemCount()) {
                return new LocalAdapter(piece, position);
            }
            position -= piece.getItemCount();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (T piece : pieces) {
            count += piece.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        LocalAdapter local = getAdapterOffsetForItem(position);
        Pair<T, Integer> type = Pair.create(local.mAdapter, local.mAdapter.getItemViewType(local.mLocalPosition));
        if (!viewTypes.contains(type)) {
            viewTypes.add(type);
        }
        return viewTypes.indexOf(type);
    }

    @Override
    public long getItemId(int position) {
        LocalAdapter local = getAdapterOffsetForItem(position);
        return local.mAdapter.getItemId(local.mLocalPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Pair<T, Integer> type = viewTypes.get(viewType);
        return type.first.onCreateViewHolder(parent, type.second);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocalAdapter local = getAdapterOffsetForItem(position);
        local.mAdapter.onBindViewHolder(holder, local.mLocalPosition);
    }

    /**
     * A piece of the merged list and a position inside it.
     */
    public class LocalAdapter {
        public final T mAdapter;
        public int mLocalPosition;

        public LocalAdapter(T adapter, int localPosition) {
            mAdapter = adapter;
            mLocalPosition = localPosition;
        }
    }

    /**
     * The piece that shows a single view added with addView.
     */
    public static class ViewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View view;

        public ViewsAdapter(View view) {
            this.view = view;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}

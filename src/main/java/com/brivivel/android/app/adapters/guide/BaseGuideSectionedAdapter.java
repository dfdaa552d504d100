/*
 * Binds a mixed list of header Strings and items, built from a plain list or from sorted groups.
 * getItemViewType tells headers from items with instanceof String, and onCreateViewHolder picks
 * the holder. onBindViewHolder then either sets the header text or passes the row to
 * onBindItemViewHolder. Subclasses change a row through getSubtitle, isBookmarked, onBookmarkClick
 * and onItemClick, or swap the item layout through onCreateItemViewHolder. Items must implement
 * SearchableItem, and also Taggable when the default bookmark handling runs.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * A list of items of the guide, optionally under section titles (view type 1). items holds the
 * rows in list order, titles included, so an adapter position indexes it directly; the titles
 * are its Strings. By default a row shows the item's name, a subtitle, and a bookmark icon when
 * there is a BookmarkController.
 */
public abstract class BaseGuideSectionedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item rows use type 0, and these are the only two types this class produces.
     */
    protected static final int VIEW_TYPE_SECTION_HEADER = 1;

    protected final Context context;
    /**
     * May be null. The icon is then off by default, and the default isBookmarked and
     * onBookmarkClick must not be reached.
     */
    protected final BookmarkController bookmarkController;
    /**
     * Typed Object because header Strings sit between the items; it is protected so subclasses can
     * read rows by position.
     */
    protected List<Object> items = new ArrayList<>();

    private boolean showBookmarkIcon;
    private Action1<T> onItemClickListener;

    public BaseGuideSectionedAdapter(Context context, BookmarkController bookmarkController) {
        this.context = context;
        this.bookmarkController = bookmarkController;
        // The default follows whether a controller exists. setShowBookmarkIcon can change it
        // later: BaseSessionsAdapter turns it on with a null controller and overrides the bookmark
        // methods.
        showBookmarkIcon = bookmarkController != null;
    }

    public void setItems(List<T> items) {
        // Copied, so later changes to the caller's list do not affect the rows; a plain list
        // produces no headers.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Each group's title, then its items; empty groups are left out.
     */
    public void setItems(DataUtils.SortedData<T> sortedData) {
        // Replaces all rows with the flattened groups and redraws them.
        items = sortedData.flatten();
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        // Callers must pass an item position; a header position returns a String typed as T, and
        // the failure shows up where it is used as an item.
        return (T) items.get(position);
    }

    public void setShowBookmarkIcon(boolean showBookmarkIcon) {
        this.showBookmarkIcon = showBookmarkIcon;
        // Redraws everything, because every bound row has to show or hide its icon.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Action1<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // onItemClick reads this field at tap time, so a new listener also takes effect for rows
        // that are already bound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any String in items becomes a header, so an item type that is itself String would be
        // drawn as a header.
        return items.get(position) instanceof String ? VIEW_TYPE_SECTION_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SECTION_HEADER
                ? onCreateSectionHeaderViewHolder(parent)
                : onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses by the holder's class, not by view type, so a header holder supplied by a
        // subclass must extend SectionHeaderViewHolder or it is bound as an item.
        if (holder instanceof BaseGuideSectionedAdapter$SectionHeaderViewHolder) {
            ((TextView) holder.itemView).setText((String) items.get(position));
        } else {
            // Every holder that is not a header must extend BaseGuideViewHolder, which the default
            // onCreateItemViewHolder ensures.
            onBindItemViewHolder((BaseGuideSectionedAdapter$BaseGuideViewHolder) holder, position);
        }
    }

    protected BaseGuideSectionedAdapter$SectionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        // Inflated against parent for its layout params but not attached to it; RecyclerView
        // attaches the view itself.
        return new BaseGuideSectionedAdapter$SectionHeaderViewHolder(
                LayoutInflater.from(context).inflate(R.layout.title_text_view, parent, false));
    }

    protected BaseGuideSectionedAdapter$BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new BaseGuideSectionedAdapter$ItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_guide, parent, false));
    }

    /**
     * The listeners capture this bind's position and item.
     */
    protected void onBindItemViewHolder(BaseGuideSectionedAdapter$BaseGuideViewHolder h, final int position) {
        // The default binding assumes the default ItemViewHolder, so a subclass that returns
        // another holder from onCreateItemViewHolder must override this method too.
        final BaseGuideSectionedAdapter$ItemViewHolder holder = (BaseGuideSectionedAdapter$ItemViewHolder) h;
        final T item = getItem(position);
        // The title always comes from SearchableItem, so every T shown with this binding must
        // implement it.
        holder.title.setText(((SearchableItem) item).getSearchableText());
        final String subtitle = getSubtitle(item);
        holder.subtitle.setText(subtitle);
        // A null or empty subtitle hides the line with GONE, so it takes no space; any text makes
        // it visible again on a recycled row.
        holder.subtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        holder.bookmarkIcon.setVisibility(showBookmarkIcon ? View.VISIBLE : View.GONE);
        // When the icon is hidden, a listener set by an earlier bind stays on the recycled view,
        // but the view is GONE and cannot be tapped.
        if (showBookmarkIcon) {
            holder.bookmarkIcon.setSelected(isBookmarked(item));
            holder.bookmarkIcon.setOnClickListener(v -> onBookmarkClick(item, position));
        }
        holder.itemView.setOnClickListener(v -> onItemClick(item, position));
    }

    protected String getSubtitle(T item) {
        // Null means the subtitle line is hidden; subclasses override this to supply text.
        return null;
    }

    protected boolean isBookmarked(T item) {
        // Needs a non-null controller and a Taggable item; the item's id is what the controller
        // checks.
        return bookmarkController.isBookmarked(((Taggable) item).getId());
    }

    protected void onBookmarkClick(T item, int position) {
        bookmarkController.toggleBookmark(((Taggable) item).getId());
        // Only this row is rebound, and the rebind reads the new state through isBookmarked to set
        // the icon's selected state.
        notifyItemChanged(position);
    }

    /**
     * A tap on a row goes to the OnItemClickListener, when there is one.
     */
    protected void onItemClick(T item, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.call(item);
        }
    }
}

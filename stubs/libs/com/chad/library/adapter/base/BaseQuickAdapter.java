// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): written from this project's calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that inflates one row layout per item and binds it through
 * {@link #convert}. While the data list is empty an empty view (if set) fills the list; footer
 * views follow the last row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View types of the empty view and the footer row; rows of data use 0. */
    private static final int EMPTY_VIEW = 0x00000555;
    private static final int FOOTER_VIEW = 0x00000333;

    private final int mLayoutResId;
    protected List<T> mData;

    private FrameLayout mEmptyLayout;
    private LinearLayout mFooterLayout;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Binds one item to its row.
     */
    protected abstract void convert(K helper, T item);

    /**
     * Wraps a freshly inflated row (or the empty/footer container) in its holder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /**
     * Uses the given list as the adapter's data (null means an empty list) and redraws.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * The live data list: changes to it show after a notify call.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * The item at a data position, or null outside the list.
     */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Shows this view in place of the rows while the data list is empty; replaces any earlier
     * empty view.
     */
    public void setEmptyView(View emptyView) {
        boolean wasShown = getEmptyViewCount() == 1;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The container takes the empty view's size; its LayoutParams object stays, as the
        // RecyclerView keeps the holder in it
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = mEmptyLayout.getLayoutParams();
        layoutParams.width = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT;
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        if (!wasShown && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    /**
     * The container of the footer views, null before the first addFooterView.
     */
    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    /**
     * Adds a view to the footer row after the last item.
     */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(footer);
        mFooterLayout.addView(footer);
        // The footer row appears with its first view
        if (mFooterLayout.getChildCount() == 1 && getEmptyViewCount() == 0) {
            notifyItemInserted(mData.size());
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        if (getEmptyViewCount() == 0) {
            notifyItemRemoved(mData.size());
        }
    }

    private int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        return mData.size() == 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        return position < mData.size() ? 0 : FOOTER_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case EMPTY_VIEW:
                if (mEmptyLayout.getParent() != null) {
                    mEmptyLayout = moveChildren(mEmptyLayout, new FrameLayout(parent.getContext()));
                }
                return createBaseViewHolder(mEmptyLayout);
            case FOOTER_VIEW:
                if (mFooterLayout.getParent() != null) {
                    LinearLayout footer = new LinearLayout(parent.getContext());
                    footer.setOrientation(LinearLayout.VERTICAL);
                    mFooterLayout = moveChildren(mFooterLayout, footer);
                }
                return createBaseViewHolder(mFooterLayout);
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
                return createBaseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == 0) {
            convert(holder, getItem(position));
        }
    }

    /**
     * A view can belong to one holder only: when the container is still shown by an older
     * holder, its children move into a fresh container that becomes the current one.
     */
    private static <V extends ViewGroup> V moveChildren(V container, V fresh) {
        fresh.setLayoutParams(new RecyclerView.LayoutParams(container.getLayoutParams()));
        while (container.getChildCount() > 0) {
            View child = container.getChildAt(0);
            container.removeViewAt(0);
            fresh.addView(child);
        }
        return fresh;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

/*
 * Shows a grid of PictureBean cells in a RecyclerView inside a RelativeLayout and passes the
 * grid's cell clicks on to a listener the host registers. Every constructor ends in initView.
 * initView builds the RecyclerView and a FullyGridLayoutManager from the current spanCount and
 * scroll flag. It also creates a default adapter in edit mode and passes it through setAdapter so
 * that the click bridge gets installed. The bridge reads onEnclosureListener at click time, so the
 * listener can be set before or after the adapter. The other public setters forward span count,
 * scrolling, edit mode and data to the layout manager or the adapter.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.view.adapter.GridEnclosureAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridEnclosureView extends RelativeLayout {

    private RecyclerView recyclerView;
    private GridEnclosureAdapter adapter;
    private OnEnclosureListener onEnclosureListener;
    private FullyGridLayoutManager gridLayoutManager;
    /**
     * Scrolling starts off, and initView copies this value to the layout manager.
     */
    private boolean isScrollEnabled = false;
    /**
     * Four columns by default; initView passes this value to the layout manager.
     */
    private int spanCount = 4;

    public GridEnclosureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run at this point, so initView sees spanCount 4 and
        // scrolling off.
        initView(context, attrs);
    }


    /**
     * Only stored here; the bridge in setAdapter looks it up on every click, so a replacement
     * takes effect at once.
     */
    public void setOnEnclosureListener(OnEnclosureListener onEnclosureListener) {
        this.onEnclosureListener = onEnclosureListener;
    }

    /**
     * Returns the default adapter built in initView unless setAdapter has replaced it.
     */
    public GridEnclosureAdapter getAdapter() {
        return adapter;
    }

    /**
     * Attaches the adapter to the RecyclerView and forwards its cell clicks to OnEnclosureListener.
     */
    public void setAdapter(GridEnclosureAdapter adapter) {
        this.adapter = adapter;
        // recyclerView is null only when initView returned early.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        if (adapter != null) {
            // This replaces any listener the adapter already had, and each callback is dropped
            // when no OnEnclosureListener is set.
            adapter.setListener(new GridEnclosureAdapter.OnViewItemClickListener() {
                @Override
                public void onFileItemClick(int position) {
                    if (onEnclosureListener != null) {
                        onEnclosureListener.onFileItemClick(position);
                    }
                }

                @Override
                public void onAddFileClick() {
                    if (onEnclosureListener != null) {
                        onEnclosureListener.onAddFileClick();
                    }
                }
            });
        }
    }

    /**
     * Stores the count for later and applies it to the live layout manager, then rebinds the cells
     * so they lay out in the new column count.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(spanCount);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the flag and applies it to the layout manager when one exists.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
        if (gridLayoutManager != null) {
            gridLayoutManager.setScrollEnabled(scrollEnabled);
        }
    }

    public GridEnclosureView(Context context) {
        this(context, null);
    }

    public GridEnclosureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Builds nothing when there is no context, which leaves recyclerView and adapter null.
        if (getContext() == null) {
            return;
        }

        // Guards against adding a second RecyclerView if initView runs again.
        if (recyclerView != null) {
            return;
        }
        recyclerView = new RecyclerView(context);

        // Params are read from attrs when given, then width and height are overridden so the list
        // fills the width and grows with its content.
        RecyclerView.LayoutParams lp = attrs != null
                ? new RecyclerView.LayoutParams(context, attrs)
                : new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(lp);
        addView(recyclerView);

        // A single null entry stands for the "add file" cell
        List<PictureBean> data = new ArrayList<>();
        data.add(null);
        // With only the null entry, the grid starts out showing just the add cell.
        adapter = new GridEnclosureAdapter(data);
        // The grid starts in edit mode; setEdit(false) changes this later.
        adapter.setEdit(true);
        gridLayoutManager = new FullyGridLayoutManager(context, spanCount);
        gridLayoutManager.setScrollEnabled(isScrollEnabled);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Goes through setAdapter instead of recyclerView.setAdapter so that the click bridge is
        // installed on the default adapter too.
        setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    public void setEdit(boolean isEdit) {
        if (adapter != null) {
            adapter.setEdit(isEdit);
        }
    }

    /**
     * A null list is ignored and the current cells stay as they are.
     */
    public void setData(List<PictureBean> data) {
        if (adapter != null && data != null) {
            adapter.setNewData(data);
        }
    }

    public interface OnEnclosureListener {
        void onFileItemClick(int position);

        void onAddFileClick();

        void onRemoveItemViewClick(int position);
    }
}

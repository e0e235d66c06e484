/*
 * Concrete binding for the carpooling-order list layout. The public constructor maps the root and
 * four id-tagged views into an array, and the private constructor casts the slots into the
 * parent's fields. A single dirty flag, guarded by the instance lock, tracks a pending binding
 * pass; the layout holds no variables, so a pass only clears it.
 */
package com.talsara.logistics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lzf.easyfloat.widget.activityfloat.FloatingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsara.logistics.R;

public class ActivityFindCarpoolingOrderBindingImpl extends ActivityFindCarpoolingOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow insertion order: smart_refresh_layout 1, recycler_view 2, floatingView 3,
        // tv_search 4; the constructor's casts must use these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.floatingView, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityFindCarpoolingOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: slot 0 for the root and 1 to 4 for the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFindCarpoolingOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its parameter expects; for instance bindings[1], the
        // refresh layout, becomes the third view argument.
        super(bindingComponent, root, 0
            , (FloatingView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the flag is already 1 when any later pass reads
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

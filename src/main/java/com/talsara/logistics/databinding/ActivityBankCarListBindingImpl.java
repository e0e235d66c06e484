/*
 * Maps the bank card list layout's views into ActivityBankCarListBinding and keeps a dirty-flag
 * word for rebinds. Two container views, the root LinearLayout and a FrameLayout, are held
 * privately, while the list, refresh layout and TextView become public fields of the parent. Since
 * no variables or observed fields exist, executeBindings only clears the flags.
 */
package com.talsara.logistics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsara.logistics.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ActivityBankCarListBindingImpl extends ActivityBankCarListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only three ids are listed; slot 0 is the root and slot 1 is the FrameLayout, which has
        // no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_add_bank_car, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;

    public ActivityBankCarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, FrameLayout and the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBankCarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pair each slot with the parent's argument order, e.g. recycler_view at slot 3 goes
        // first.
        super(bindingComponent, root, 0
            , (SwipeMenuRecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is filled from the view's tag rather than an id, so that tag is cleared once
        // read.
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag set and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value discarded, as there is nowhere to store it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply to views; only the pending state ends.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

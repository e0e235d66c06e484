/*
 * Concrete binding for the driver-certification hint layout. It maps the root LinearLayout and two
 * id-tagged views into a three-slot array, casts them into the parent's fields, and tracks with a
 * locked dirty flag whether a binding pass is still due.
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

import com.talsara.logistics.R;

public class ActivityHintDriverCertificationBindingImpl extends ActivityHintDriverCertificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // order_success_layout takes slot 1 and btn_go_certification slot 2; the constructor reads
        // them in reverse order to match the parent's parameters.
        sViewsWithIds.put(R.id.order_success_layout, 1);
        sViewsWithIds.put(R.id.btn_go_certification, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityHintDriverCertificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHintDriverCertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // Slot 0 is the root view itself, cast to LinearLayout, so the layout's root must stay a
        // LinearLayout or this cast throws ClassCastException.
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
        // Any id, known or not, yields true, and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only; no view is updated because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

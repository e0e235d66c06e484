/*
 * Holds typed references to the views of the order comment layout, none of which receive
 * data-bound values. Construction maps the inflated hierarchy into a ten-slot array whose indices
 * come from sViewsWithIds. It passes nine of those views to the parent's constructor and keeps
 * slot 0, the root LinearLayout, for itself. The dirty flag is the only state: the constructor
 * marks it dirty and requests a rebind, and executeBindings just clears it because there is
 * nothing to copy into the views.
 */
package com.talsara.logistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

public class ActivityOrderCommentBindingImpl extends ActivityOrderCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to the array slot that mapBindings fills for that view, and these
        // numbers must match the indices read in the private constructor; for example
        // R.id.ratingBar is given slot 6 and is cast from bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_vehicle_type, 3);
        sViewsWithIds.put(R.id.tv_vehicle_length, 4);
        sViewsWithIds.put(R.id.tv_vehicle_model_number, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.et_context, 7);
        sViewsWithIds.put(R.id.add_picture, 8);
        sViewsWithIds.put(R.id.btn_confirm_driver, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the nine ids above plus slot 0 for the root; a smaller count would leave
        // the highest slot, 9, outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 0 is the number of observable fields to track, which is why onFieldChange
        // never has anything to report.
        super(bindingComponent, root, 0
            , (com.talsara.logistics.view.widget.AddPictureWidget) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (com.talsara.logistics.view.widget.CircleImageView) bindings[1]
            , (per.wsj.library.AndRatingBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker used during mapping; setRootTag then
        // stores this binding on the root so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true
        // right after construction.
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
            // With no expressions to evaluate, a rebind only resets the flags, and
            // hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

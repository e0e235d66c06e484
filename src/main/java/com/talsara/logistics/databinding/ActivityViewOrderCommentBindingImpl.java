/*
 * Maps the inflated activity_view_order_comment tree onto the typed fields of the abstract binding
 * and keeps the small dirty-state bookkeeping that ViewDataBinding polls. The public constructor
 * collects views by slot through mapBindings. The private constructor hands them to the superclass
 * in its parameter order, then tags the root with this binding and schedules a first rebind. Since
 * nothing is bound, executeBindings only clears mDirtyFlags, and setVariable and onFieldChange
 * never act.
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
import com.talsara.logistics.view.widget.CircleImageView;
import com.talsara.logistics.view.widget.RoundCornerImageView;

import per.wsj.library.AndRatingBar;

/**
 * Concrete binding for the comment view screen. It has no variables and no observed fields.
 */
public class ActivityViewOrderCommentBindingImpl extends ActivityViewOrderCommentBinding  {

    /**
     * Null means the layout has no include tags whose bindings must be collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 11 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_vehicle_type, 3);
        sViewsWithIds.put(R.id.tv_vehicle_length, 4);
        sViewsWithIds.put(R.id.tv_vehicle_model_number, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.iv_picture0, 8);
        sViewsWithIds.put(R.id.iv_picture1, 9);
        sViewsWithIds.put(R.id.iv_picture2, 10);
        sViewsWithIds.put(R.id.iv_picture3, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * mapBindings walks the view tree from root and fills an array, placing each view whose id is
     * listed in sViewsWithIds at its slot and the tagged root at slot 0.
     */
    public ActivityViewOrderCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 11, so the count is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityViewOrderCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order; each index is that view's slot.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (RoundCornerImageView) bindings[8]
            , (RoundCornerImageView) bindings[9]
            , (RoundCornerImageView) bindings[10]
            , (RoundCornerImageView) bindings[11]
            , (AndRatingBar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's own tag first lets setRootTag store this binding there, which is
        // where DataBindingUtil.getBinding later finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value, which Java assigns after super
                // returns and before this body runs. A single bit is enough because there are no
                // variables to track separately.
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
            // No variables exist, so any id is accepted and the value ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field changed, so no rebind
        // follows. With a local field count of 0, nothing is registered to call this anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the same lock as invalidateAll keeps a flag set from another thread
            // from being lost halfway.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

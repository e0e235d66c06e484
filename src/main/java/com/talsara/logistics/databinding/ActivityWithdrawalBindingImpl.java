/*
 * Binds the activity_withdrawal tree to the abstract binding's fields and keeps the dirty flag
 * that ViewDataBinding polls. The public constructor collects views into slots with mapBindings.
 * The private constructor passes them to the superclass, reordered to match its parameter list,
 * then tags the root and requests a first rebind. Since no variables or observed fields exist,
 * executeBindings only clears the flag, and setVariable and onFieldChange do nothing.
 */
package com.talsara.logistics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Concrete binding for the withdrawal form. It has no variables.
 */
public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding  {

    /**
     * Null means the layout has no include tags to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 8 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bank, 1);
        sViewsWithIds.put(R.id.et_moeny, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_all_withdrawal, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.btn_get_code, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * mapBindings places each view listed in sViewsWithIds at its slot and the tagged root at slot
     * 0.
     */
    public ActivityWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 8, so the count is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * As a worked example, etMoeny is the fourth superclass parameter but holds slot 2, so the
     * fourth argument reads bindings[2]; tvBank, in slot 1, is the sixth argument.
     */
    private ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order; each index is that view's slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (EditText) bindings[6]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared so that setRootTag can store this binding there, where
        // DataBindingUtil.getBinding finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here.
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
        // No observed fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is zeroed under the lock so the write cannot interleave with invalidateAll
            // setting it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Finds the twelve id-tagged views of the apply-invoice layout plus its root LinearLayout and
 * passes them to ActivityApplyInvoiceBinding. Binding state is a single dirty-flag word guarded by
 * this object's lock: the constructor and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reads it. Nothing is bound to the views, so callers read the inherited fields
 * directly.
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
import com.talsara.logistics.view.widget.TitleTextView;

public class ActivityApplyInvoiceBindingImpl extends ActivityApplyInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root; the ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnItemPersonal, 1);
        sViewsWithIds.put(R.id.btnItemEnterprise, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.mEnterpriseLayout, 4);
        sViewsWithIds.put(R.id.etCorporateName, 5);
        sViewsWithIds.put(R.id.etCorporateId, 6);
        sViewsWithIds.put(R.id.etAddress, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.etBankName, 9);
        sViewsWithIds.put(R.id.etBankCardId, 10);
        sViewsWithIds.put(R.id.etEmail, 11);
        sViewsWithIds.put(R.id.btnApply, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityApplyInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityApplyInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so slot numbers jump around: btnApply
        // comes first from slot 12, mEnterpriseLayout last from slot 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TitleTextView) bindings[7]
            , (TitleTextView) bindings[10]
            , (TitleTextView) bindings[9]
            , (TitleTextView) bindings[6]
            , (TitleTextView) bindings[5]
            , (TitleTextView) bindings[11]
            , (TitleTextView) bindings[3]
            , (TitleTextView) bindings[8]
            , (LinearLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag set, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later instead of now.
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
        // There are no variables to store; every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only; no view values change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

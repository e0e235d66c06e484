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
 * Binds dialog_order_price_details. No expressions are bound, so a rebind just clears the
 * dirty flag.
 */
public class DialogOrderPriceDetailsBindingImpl extends DialogOrderPriceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root. The ids take slots 1 to 12 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_base_price, 1);
        sViewsWithIds.put(R.id.tv_insured_price, 2);
        sViewsWithIds.put(R.id.tv_added_service_price, 3);
        sViewsWithIds.put(R.id.tv_coupon_price, 4);
        sViewsWithIds.put(R.id.et_rebate_price, 5);
        sViewsWithIds.put(R.id.tv_pay_type, 6);
        sViewsWithIds.put(R.id.layout_price_describe, 7);
        sViewsWithIds.put(R.id.tv_final_cost_tips, 8);
        sViewsWithIds.put(R.id.tv_estimate_text, 9);
        sViewsWithIds.put(R.id.price_layout, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.btn_issue_order, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DialogOrderPriceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 12, so the count is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogOrderPriceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (field names A to Z); each index is
        // the slot given to that view above.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit represents the whole dirty state.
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
            // The layout declares no variables, so every id is accepted and the value ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.talsara.logistics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Concrete binding for the payment screen. It has no variables and no observed fields.
 */
public class ActivityPayModelBindingImpl extends ActivityPayModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 9 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.btn_wechat_pay, 2);
        sViewsWithIds.put(R.id.iv_wechat_pay, 3);
        sViewsWithIds.put(R.id.btn_ali_pay, 4);
        sViewsWithIds.put(R.id.iv_ali_pay, 5);
        sViewsWithIds.put(R.id.btn_app_pay, 6);
        sViewsWithIds.put(R.id.tv_app_payment, 7);
        sViewsWithIds.put(R.id.iv_app_pay, 8);
        sViewsWithIds.put(R.id.btn_pay, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityPayModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 9, so the count is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPayModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order; each index is that view's slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

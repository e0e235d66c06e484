/*
 * Binds the register layout by finding ten views by id in one tree walk and passing them, cast to
 * their types, to the base class as fields. The public constructor builds the slot array with
 * mapBindings, and the private one stores the views, tags the root and calls invalidateAll. The
 * dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings only clears it, since no view takes a bound value.
 */
package com.talsara.logistics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Concrete binding for the register screen. It has no variables and no observed fields.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 10 in layout order.
        sViewsWithIds = new SparseIntArray();
        // An id the tree walk does not find leaves its slot null, and the cast below passes that
        // null on.
        sViewsWithIds.put(R.id.edit_phone_number, 1);
        sViewsWithIds.put(R.id.edit_verification_code, 2);
        sViewsWithIds.put(R.id.btnGetCode, 3);
        sViewsWithIds.put(R.id.edit_password, 4);
        sViewsWithIds.put(R.id.edit_password2, 5);
        sViewsWithIds.put(R.id.btnCheckAgreement, 6);
        sViewsWithIds.put(R.id.iv_check_agreement, 7);
        sViewsWithIds.put(R.id.btn_view_agreement, 8);
        sViewsWithIds.put(R.id.btn_register, 9);
        sViewsWithIds.put(R.id.btn_login_now, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 10, so the count is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order; each index is that view's slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[7]
            );
        // The root sits in slot 0, so it must be a LinearLayout or this cast throws
        // ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's plain tag; setRootTag then stores this binding on the root so a lookup
        // on that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and asks for the first rebind.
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
        // No observable fields are registered, so no change marks this binding dirty.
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

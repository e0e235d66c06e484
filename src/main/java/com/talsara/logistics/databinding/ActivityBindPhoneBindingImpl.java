/*
 * Collects the bind-phone layout's views into ActivityBindPhoneBinding: the root RelativeLayout,
 * the top bar at slot 1 and ten views found by id. Binding state is one dirty-flag word under this
 * object's lock: the constructor and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reads it. There are no variables or observed fields, so rebinding touches no
 * view.
 */
package com.talsara.logistics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.CircleImageView;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 2 to 11; slot 0 is the root and slot 1 the top bar, which has no id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUserHeader, 2);
        sViewsWithIds.put(R.id.editPhoneNumber, 3);
        sViewsWithIds.put(R.id.editVerificationCode, 4);
        sViewsWithIds.put(R.id.btnGetCode, 5);
        sViewsWithIds.put(R.id.password_layout, 6);
        sViewsWithIds.put(R.id.edit_password, 7);
        sViewsWithIds.put(R.id.btnCheckAgreement, 8);
        sViewsWithIds.put(R.id.ivCheckAgreement, 9);
        sViewsWithIds.put(R.id.btnViewAgreement, 10);
        sViewsWithIds.put(R.id.btnLogin, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root, top bar and ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's alphabetical parameters, e.g. btnCheckAgreement from slot 8
        // first and topbarLayout from slot 1 last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (EditText) bindings[7]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[9]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The top bar was found by its tag, not an id, so the tag is cleared once mapped; the
        // parent's field is used since this class keeps no copy.
        this.topbarLayout.setTag(null);
        setRootTag(root);
        // The flag stays set until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock matches the one in hasPendingBindings and executeBindings.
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
            // No variables to set, so every id returns true and the value is lost.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields; a change can never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; there is nothing to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

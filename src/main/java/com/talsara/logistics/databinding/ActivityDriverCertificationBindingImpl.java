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
 * Binding for the driver certification form. No variables; it only holds the views.
 */
public class ActivityDriverCertificationBindingImpl extends ActivityDriverCertificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 11 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_id_card, 2);
        sViewsWithIds.put(R.id.edit_phone_number, 3);
        sViewsWithIds.put(R.id.edit_code, 4);
        sViewsWithIds.put(R.id.btn_get_code, 5);
        sViewsWithIds.put(R.id.iv_picture_left, 6);
        sViewsWithIds.put(R.id.iv_picture_right, 7);
        sViewsWithIds.put(R.id.btnCheckAgreement, 8);
        sViewsWithIds.put(R.id.iv_check_agreement, 9);
        sViewsWithIds.put(R.id.btn_view_agreement, 10);
        sViewsWithIds.put(R.id.btn_go_certification, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityDriverCertificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One more than the highest slot (11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDriverCertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields in name order; each cast is the view's class in the layout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variables, so one bit is the whole dirty state.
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
            // The layout declares no variables; any id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags ends the pending pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

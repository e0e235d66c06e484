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
 * Binds main_my_fragment, the plain-list form of the "Me" tab, to the shared
 * MainMyFragment2Binding fields.
 */
public class MainMyFragmentBindingImpl extends MainMyFragment2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root. The ids take slots 1 to 14 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info_layout, 1);
        sViewsWithIds.put(R.id.iv_user_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.btn_wallet, 4);
        sViewsWithIds.put(R.id.tv_total_money, 5);
        sViewsWithIds.put(R.id.btn_coupon, 6);
        sViewsWithIds.put(R.id.tv_coupon_use_num, 7);
        sViewsWithIds.put(R.id.btn_invite, 8);
        sViewsWithIds.put(R.id.tv_invitation_num, 9);
        sViewsWithIds.put(R.id.btn_address_book, 10);
        sViewsWithIds.put(R.id.btn_message_center, 11);
        sViewsWithIds.put(R.id.btn_driver_certification, 12);
        sViewsWithIds.put(R.id.btn_feedback, 13);
        sViewsWithIds.put(R.id.btn_setting, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public MainMyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 14, so the count is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MainMyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (field names A to Z); each index is
        // the slot given to that view above.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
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

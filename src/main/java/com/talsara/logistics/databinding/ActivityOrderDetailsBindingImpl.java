/*
 * Concrete binding for the order details screen that finds all 62 identified views plus the root
 * in one pass and hands them to the abstract parent as typed fields. The static table maps each
 * view id to a slot, mapBindings fills a 63-slot array from the inflated root, and the private
 * constructor casts each slot to the type the parent expects. No data variables or observable
 * fields exist. After construction the only changing state is the dirty flag: invalidateAll sets
 * it, requestRebind schedules a rebind, and executeBindings clears it.
 */
package com.talsara.logistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are resolved, so every mapped view comes from this layout's own
        // hierarchy.
        sIncludes = null;
        // Slots run from 1 to 62, and slot 0 is left for the root. A new id needs a fresh slot
        // here, a larger count in the public constructor and a matching cast in the private one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_status_bar_content, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tv_left, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.state_layout, 5);
        sViewsWithIds.put(R.id.tv_state, 6);
        sViewsWithIds.put(R.id.deliver_address_layout, 7);
        sViewsWithIds.put(R.id.tv_sender, 8);
        sViewsWithIds.put(R.id.tv_start_phone, 9);
        sViewsWithIds.put(R.id.tv_start_address, 10);
        sViewsWithIds.put(R.id.btnNavigation1, 11);
        sViewsWithIds.put(R.id.receive_address_layout, 12);
        sViewsWithIds.put(R.id.tv_end_address, 13);
        sViewsWithIds.put(R.id.btnNavigation2, 14);
        sViewsWithIds.put(R.id.tv_delivery_type, 15);
        sViewsWithIds.put(R.id.tv_goods_type, 16);
        sViewsWithIds.put(R.id.tv_goods_number, 17);
        sViewsWithIds.put(R.id.tv_weight, 18);
        sViewsWithIds.put(R.id.tv_volume, 19);
        sViewsWithIds.put(R.id.tv_policy, 20);
        sViewsWithIds.put(R.id.tv_added_service, 21);
        sViewsWithIds.put(R.id.tv_remark, 22);
        sViewsWithIds.put(R.id.btn_add, 23);
        sViewsWithIds.put(R.id.iv_layout3, 24);
        sViewsWithIds.put(R.id.iv_picture1, 25);
        sViewsWithIds.put(R.id.iv_layout2, 26);
        sViewsWithIds.put(R.id.iv_picture2, 27);
        sViewsWithIds.put(R.id.iv_layout1, 28);
        sViewsWithIds.put(R.id.iv_picture3, 29);
        sViewsWithIds.put(R.id.btnEditOrder, 30);
        sViewsWithIds.put(R.id.other_layout, 31);
        sViewsWithIds.put(R.id.tv_driver_name, 32);
        sViewsWithIds.put(R.id.tv_vehicle_info, 33);
        sViewsWithIds.put(R.id.logistics_receipt_layout, 34);
        sViewsWithIds.put(R.id.logistics_receipt_picture, 35);
        sViewsWithIds.put(R.id.electronic_signature_layout, 36);
        sViewsWithIds.put(R.id.electronic_signature_picture, 37);
        sViewsWithIds.put(R.id.tv_freight_price, 38);
        sViewsWithIds.put(R.id.tv_insured_price, 39);
        sViewsWithIds.put(R.id.tv_added_services_price, 40);
        sViewsWithIds.put(R.id.tv_use_coupon_price, 41);
        sViewsWithIds.put(R.id.tv_platform_service_price, 42);
        sViewsWithIds.put(R.id.tv_price, 43);
        sViewsWithIds.put(R.id.tv_view_contract, 44);
        sViewsWithIds.put(R.id.tv_invoice_status, 45);
        sViewsWithIds.put(R.id.button_layout, 46);
        sViewsWithIds.put(R.id.btnCancelOrder, 47);
        sViewsWithIds.put(R.id.btnContactCustomerService, 48);
        sViewsWithIds.put(R.id.btnContactCustomer, 49);
        sViewsWithIds.put(R.id.btnReDriver, 50);
        sViewsWithIds.put(R.id.btnComment, 51);
        sViewsWithIds.put(R.id.btnContactDriver, 52);
        sViewsWithIds.put(R.id.btnViewLogistics, 53);
        sViewsWithIds.put(R.id.btnSubmitError, 54);
        sViewsWithIds.put(R.id.btnDriverList, 55);
        sViewsWithIds.put(R.id.btnResult, 56);
        sViewsWithIds.put(R.id.btnConfirm, 57);
        sViewsWithIds.put(R.id.btnConfirmTo, 58);
        sViewsWithIds.put(R.id.btnConfirmPay, 59);
        sViewsWithIds.put(R.id.btnBehalfPay, 60);
        sViewsWithIds.put(R.id.btnReMoney, 61);
        sViewsWithIds.put(R.id.btnReceivingOrders, 62);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the array size: 62 ids above plus the root at index 0. The count must be at least
        // the highest slot plus one, or mapping would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast names the
        // slot belonging to that field; for example btnAdd, the first view argument, reads
        // bindings[23] because R.id.btn_add was given slot 23. The literal 0 is the
        // observable-field count.
        super(bindingComponent, root, 0
            , (com.talsara.logistics.view.widget.SquareLayout) bindings[23]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[36]
            , (com.talsara.logistics.view.widget.GridEnclosureView) bindings[37]
            , (com.talsara.logistics.view.widget.SquareLayout) bindings[28]
            , (com.talsara.logistics.view.widget.SquareLayout) bindings[26]
            , (com.talsara.logistics.view.widget.SquareLayout) bindings[24]
            , (com.talsara.logistics.view.widget.RoundCornerImageView) bindings[25]
            , (com.talsara.logistics.view.widget.RoundCornerImageView) bindings[27]
            , (com.talsara.logistics.view.widget.RoundCornerImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[34]
            , (com.talsara.logistics.view.widget.GridEnclosureView) bindings[35]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // The root is cast to ConstraintLayout, so the layout's top element must stay that type or
        // construction fails with a ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag removes the marker used during mapping; setRootTag then attaches
        // this binding to the root so DataBindingUtil can return it for that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings clearing the flag on another
        // thread; requestRebind is called only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still owed; both the initial all-ones value and
            // the 0x1 set by invalidateAll count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, yet every id is reported as set and nothing
        // is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change needs a rebind, which matches the
        // zero observable fields passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind, since no expression writes to any view;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

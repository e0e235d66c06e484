/*
 * Builds the issue-order binding from an inflated view tree. The public constructor has
 * mapBindings walk the tree once and fill a 34-slot array by the id-to-slot table; the private
 * constructor hands those slots to the base class as typed fields and takes slot 0 as the root.
 * The binding then registers itself on the root and marks itself dirty. With no variables and no
 * observed fields, the only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears.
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
 * Binding for the issue-order screen. No variables; it only holds the views.
 */
public class ActivityIssueOrderBindingImpl extends ActivityIssueOrderBinding  {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table maps each view id to its slot index in the bindings array; ids that are not listed
     * get no slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 33 in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views in the layout, so deliver_address_layout, the first
        // identified view, takes slot 1.
        sViewsWithIds.put(R.id.deliver_address_layout, 1);
        sViewsWithIds.put(R.id.tv_shipper_information, 2);
        sViewsWithIds.put(R.id.tv_input_shipper_information, 3);
        sViewsWithIds.put(R.id.tv_shipper_information_text, 4);
        sViewsWithIds.put(R.id.tv_shipper_information_address, 5);
        sViewsWithIds.put(R.id.btn_start_address_book, 6);
        sViewsWithIds.put(R.id.receive_address_layout, 7);
        sViewsWithIds.put(R.id.tv_addressee_info, 8);
        sViewsWithIds.put(R.id.tv_input_addressee_info, 9);
        sViewsWithIds.put(R.id.tv_addressee_info_text, 10);
        sViewsWithIds.put(R.id.tv_addressee_address_text, 11);
        sViewsWithIds.put(R.id.btn_end_address_book, 12);
        sViewsWithIds.put(R.id.btn_goods_info, 13);
        sViewsWithIds.put(R.id.tv_goods_info, 14);
        sViewsWithIds.put(R.id.car_info_layout, 15);
        sViewsWithIds.put(R.id.tv_vehicle_info, 16);
        sViewsWithIds.put(R.id.car_info_line, 17);
        sViewsWithIds.put(R.id.btn_added_value_service, 18);
        sViewsWithIds.put(R.id.tv_added_value_services, 19);
        sViewsWithIds.put(R.id.et_declared_value, 20);
        sViewsWithIds.put(R.id.tv_declared_value_company, 21);
        sViewsWithIds.put(R.id.btn_declared_value, 22);
        sViewsWithIds.put(R.id.tv_pay_method_now, 23);
        sViewsWithIds.put(R.id.tv_pay_method_arrival, 24);
        sViewsWithIds.put(R.id.btn_coupon, 25);
        sViewsWithIds.put(R.id.tv_coupon_number, 26);
        sViewsWithIds.put(R.id.tv_estimate_text, 27);
        sViewsWithIds.put(R.id.price_layout, 28);
        sViewsWithIds.put(R.id.tv_price, 29);
        sViewsWithIds.put(R.id.tv_pay_type, 30);
        sViewsWithIds.put(R.id.btn_issue_order, 31);
        sViewsWithIds.put(R.id.order_success_layout, 32);
        sViewsWithIds.put(R.id.btn_go_back, 33);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The array size must exceed every slot number in sViewsWithIds; a smaller size would leave a
     * listed view with no place in the array.
     */
    public ActivityIssueOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One more than the highest slot (33).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the slot-to-field match: btnAddedValueService is first in name order, and
     * R.id.btn_added_value_service is put at slot 18, so bindings[18] is the first argument.
     */
    private ActivityIssueOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields in name order; each cast is the view's class in the layout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[33]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[31]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[15]
            , (View) bindings[17]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[20]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[26]
            , (TextView) bindings[21]
            , (TextView) bindings[27]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            );
        // Slot 0 always holds the root view that was passed in, cast to the LinearLayout at the
        // top of the layout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it, so the tag no longer marks
        // the view as unbound.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for this root
        // finds this instance.
        setRootTag(root);
        // Runs last, once every field and tag is in place, so the requested rebind only sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, the same lock hasPendingBindings and
        // executeBindings take.
        synchronized(this) {
                // No variables, so one bit is the whole dirty state.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings runs, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A true result tells a caller of the generic setter that the id was used; here that holds for
     * every id, though no value is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables; any id is accepted and ignored.
            return variableSet;
    }

    /**
     * With zero local fields nothing is observed, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll, so a flag set while this runs is either cleared
        // here or seen by the next pass.
        synchronized(this) {
            // Nothing to bind; clearing the flags ends the pending pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

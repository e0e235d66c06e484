/*
 * Concrete binding for the goods-info layout. It maps the root LinearLayout and ten id-tagged
 * views into an eleven-slot array, casts each slot to the parent's expected widget type, and
 * passes them up in the parent's parameter order. A dirty flag under the instance lock marks
 * whether a binding pass is still due, and executeBindings only clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.AddPictureWidget;
import com.talsara.logistics.view.widget.MyNumberQuickEditText;
import com.talsara.logistics.view.widget.MyQuickEditText;

public class ActivityGoodsInfoBindingImpl extends ActivityGoodsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ten views get slots 1 to 10 in listing order, from tv_contraband at 1 to btn_ok at
        // 10, with slot 0 held for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_contraband, 1);
        sViewsWithIds.put(R.id.recycler_goods_type_label, 2);
        sViewsWithIds.put(R.id.recycler_goods_packing_label, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.et_goods_num, 5);
        sViewsWithIds.put(R.id.et_goods_weight, 6);
        sViewsWithIds.put(R.id.et_goods_volume, 7);
        sViewsWithIds.put(R.id.add_picture, 8);
        sViewsWithIds.put(R.id.et_remark, 9);
        sViewsWithIds.put(R.id.btn_ok, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityGoodsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten tagged ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slots are picked out of
        // sequence: bindings[8] is the picture widget, bindings[10] the confirm button and
        // bindings[5] the quantity input, while weight and volume come from slots 6 and 7 with
        // volume passed first.
        super(bindingComponent, root, 0
            , (AddPictureWidget) bindings[8]
            , (TextView) bindings[10]
            , (MyNumberQuickEditText) bindings[5]
            , (MyQuickEditText) bindings[7]
            , (MyQuickEditText) bindings[6]
            , (EditText) bindings[9]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending state collapses to the single bit 0x1, because no variable has a bit
                // of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use; it stays true from construction
        // until the first executeBindings run.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

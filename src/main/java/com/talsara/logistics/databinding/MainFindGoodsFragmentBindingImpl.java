package com.talsara.logistics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lzf.easyfloat.widget.activityfloat.FloatingView;
import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.NoScrollViewPager;

/**
 * Binds main_find_goods_fragment. No expressions are bound, so a rebind only clears the
 * dirty flag.
 */
public class MainFindGoodsFragmentBindingImpl extends MainFindGoodsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root. The ids take slots 1 to 14 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_address, 1);
        sViewsWithIds.put(R.id.tv_my_car_model, 2);
        sViewsWithIds.put(R.id.btn_guide, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.tv_bidding, 5);
        sViewsWithIds.put(R.id.tv_hit_bidding, 6);
        sViewsWithIds.put(R.id.tv_complete, 7);
        sViewsWithIds.put(R.id.tv_charter_car_order, 8);
        sViewsWithIds.put(R.id.tv_carpooling_order, 9);
        sViewsWithIds.put(R.id.tv_my_order, 10);
        sViewsWithIds.put(R.id.indicator_view, 11);
        sViewsWithIds.put(R.id.mViewpager, 12);
        sViewsWithIds.put(R.id.floatingView, 13);
        sViewsWithIds.put(R.id.tv_search, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public MainFindGoodsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 14, so the count is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MainFindGoodsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (field names A to Z); each index is
        // the slot given to that view above.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (FloatingView) bindings[13]
            , (TextView) bindings[11]
            , (NoScrollViewPager) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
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

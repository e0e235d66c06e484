/*
 * Declares typed handles for the views of main_find_goods_fragment, along with the static
 * factories that produce them. Each inflate or bind overload that takes no component supplies
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin calls into
 * ViewDataBinding with this layout's id and casts the result. MainFindGoodsFragmentBindingImpl
 * resolves the views by id and passes them to the protected constructor, which stores each one
 * once.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lzf.easyfloat.widget.activityfloat.FloatingView;
import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.NoScrollViewPager;

/**
 * Views of the find-goods tab: city and shortcut buttons, the driver's order counts, the
 * three tabs with their sliding indicator, the non-swiping pager and the floating search
 * button.
 */
public abstract class MainFindGoodsFragmentBinding extends ViewDataBinding {

    /**
     * These fields are final and assigned only in the constructor, so each names the same view for
     * the life of the binding.
     */
    @NonNull
    public final TextView btnGuide;
    @NonNull
    public final FloatingView floatingView;
    @NonNull
    public final TextView indicatorView;
    @NonNull
    public final NoScrollViewPager mViewpager;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBidding;
    @NonNull
    public final TextView tvCarpoolingOrder;
    @NonNull
    public final TextView tvCharterCarOrder;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvHitBidding;
    @NonNull
    public final TextView tvMyCarModel;
    @NonNull
    public final TextView tvMyOrder;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTotal;

    /**
     * Parameters are in alphabetical order, and the Impl passes its slot entries in that same
     * order. Twelve of them are TextView, so reordering here without changing the Impl still
     * compiles but wires the wrong views.
     */
    protected MainFindGoodsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGuide
        , FloatingView floatingView
        , TextView indicatorView
        , NoScrollViewPager mViewpager
        , TextView tvAddress
        , TextView tvBidding
        , TextView tvCarpoolingOrder
        , TextView tvCharterCarOrder
        , TextView tvComplete
        , TextView tvHitBidding
        , TextView tvMyCarModel
        , TextView tvMyOrder
        , TextView tvSearch
        , TextView tvTotal
    ) {
        // MainFindGoodsFragmentBindingImpl passes 0 here because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGuide = btnGuide;
        this.floatingView = floatingView;
        this.indicatorView = indicatorView;
        this.mViewpager = mViewpager;
        this.tvAddress = tvAddress;
        this.tvBidding = tvBidding;
        this.tvCarpoolingOrder = tvCarpoolingOrder;
        this.tvCharterCarOrder = tvCharterCarOrder;
        this.tvComplete = tvComplete;
        this.tvHitBidding = tvHitBidding;
        this.tvMyCarModel = tvMyCarModel;
        this.tvMyOrder = tvMyOrder;
        this.tvSearch = tvSearch;
        this.tvTotal = tvTotal;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static MainFindGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFindGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout_ attributes from the XML
        // produce no layout parameters until a parent adds it.
        return (MainFindGoodsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_find_goods_fragment, null, false, bindingComponent);
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the view is not added
     * to it.
     */
    @NonNull
    public static MainFindGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFindGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds for MainFindGoodsFragmentBindingImpl, which extends this class.
        return (MainFindGoodsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_find_goods_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated main_find_goods_fragment layout.
     * The binding is returned cast to this class.
     */
    public static MainFindGoodsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFindGoodsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the binding lookup which layout the view came from; a view from
        // another layout can produce a binding that fails this cast.
        return (MainFindGoodsFragmentBinding)bind(bindingComponent, view, R.layout.main_find_goods_fragment);
    }
}

/*
 * Gives typed access to the TabLayout and ViewPager of the main_order_fragment layout. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and those without
 * a component use DataBindingUtil.getDefaultComponent(). The bind methods wrap a view already
 * inflated from that layout. MainOrderFragmentBindingImpl maps the two ids to slots 1 and 2 and
 * passes those views to the constructor here, so the final fields are set once.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsara.logistics.R;

/**
 * Views of the order tab: the state tabs and the pager of order lists.
 */
public abstract class MainOrderFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout mTablayout;
    @NonNull
    public final ViewPager mViewpager;

    /**
     * Parameter order decides which view lands in which field; the subclass passes 0 for
     * _localFieldCount because the layout observes nothing.
     */
    protected MainOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout mTablayout
        , ViewPager mViewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTablayout = mTablayout;
        this.mViewpager = mViewpager;
    }

    @NonNull
    public static MainOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent the root comes back unattached, and its layout_ attributes are not
        // turned into LayoutParams.
        return (MainOrderFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_order_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static MainOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainOrderFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_order_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated main_order_fragment layout.
     * The binding is returned cast to this class.
     */
    public static MainOrderFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainOrderFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the binding mapper which binding to build for this view, and the
        // cast assumes the result is this class.
        return (MainOrderFragmentBinding)bind(bindingComponent, view, R.layout.main_order_fragment);
    }
}

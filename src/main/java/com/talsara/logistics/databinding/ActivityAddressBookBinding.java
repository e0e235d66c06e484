/*
 * Holds typed references to the address book screen's views and offers static ways to create them.
 * Each overload without a component fills in DataBindingUtil's default component and forwards to
 * its deprecated twin. That twin asks ViewDataBinding.inflateInternal to inflate
 * R.layout.activity_address_book, or passes an already inflated view to the base bind, and casts
 * the result to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.talsara.logistics.R;

/**
 * Views of activity_address_book: two tabs (shipper, receiver), the sliding indicator under them
 * and the pager with the two address lists.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddressBookBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and final, so callers read the views directly without
     * findViewById.
     */
    @NonNull
    public final View indicatorView;
    @NonNull
    public final ViewPager mViewPager;
    @NonNull
    public final TextView tvDeliverAddress;
    @NonNull
    public final TextView tvReceiveAddress;

    /**
     * Parameters in field-name order; ActivityAddressBookBindingImpl passes slots 3, 4, 1 and 2.
     */
    protected ActivityAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View indicatorView
        , ViewPager mViewPager
        , TextView tvDeliverAddress
        , TextView tvReceiveAddress
    ) {
        // The base binding is built first; the view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorView = indicatorView;
        this.mViewPager = mViewPager;
        this.tvDeliverAddress = tvDeliverAddress;
        this.tvReceiveAddress = tvReceiveAddress;
    }

    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root gets no parent layout parameters and is
        // not attached anywhere; the caller adds getRoot() itself.
        return (ActivityAddressBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_book, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same path as the two-argument form, but a non-null root lets the layout's root take its
        // layout parameters.
        return (ActivityAddressBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_book, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_address_book layout.
     */
    public static ActivityAddressBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressBookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to build for the view; the cast assumes
        // that binding is this type.
        return (ActivityAddressBookBinding)bind(bindingComponent, view, R.layout.activity_address_book);
    }
}

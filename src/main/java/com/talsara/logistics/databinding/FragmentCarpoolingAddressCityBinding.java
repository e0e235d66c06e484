/*
 * Exposes the carpooling city list's RecyclerView and SmartRefreshLayout and creates bindings for
 * that layout. The convenience overloads of inflate and bind add
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated twins. Those twins hand
 * R.layout.fragment_carpooling_address_city to ViewDataBinding.inflateInternal or to the protected
 * bind, then cast the result. FragmentCarpoolingAddressCityBindingImpl passes the views from slots
 * 2 and 1 into the constructor below.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsara.logistics.R;

/**
 * Views of the carpooling city list: a RecyclerView inside a SmartRefreshLayout.
 */
public abstract class FragmentCarpoolingAddressCityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * The list comes before the refresh layout that wraps it, following field-name order.
     */
    protected FragmentCarpoolingAddressCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
    ) {
        // super runs first as Java requires, so the two final fields can be assigned only after
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentCarpoolingAddressCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves parent and attachment to the deprecated overload, which uses a null parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarpoolingAddressCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means layout parameters from the root tag of the XML are not resolved
        // against any container.
        return (FragmentCarpoolingAddressCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_carpooling_address_city, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentCarpoolingAddressCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supply the container here to get its layout parameters without attaching yet by passing
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarpoolingAddressCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast expects the library to produce this class for the city layout id.
        return (FragmentCarpoolingAddressCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_carpooling_address_city, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated fragment_carpooling_address_city layout.
     * The binding is returned cast to this class.
     */
    public static FragmentCarpoolingAddressCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarpoolingAddressCityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns whatever binding the protected bind builds for this view and layout id, cast to
        // this class.
        return (FragmentCarpoolingAddressCityBinding)bind(bindingComponent, view, R.layout.fragment_carpooling_address_city);
    }
}

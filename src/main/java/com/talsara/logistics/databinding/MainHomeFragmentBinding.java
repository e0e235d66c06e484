/*
 * Gives typed access to the banner and the two entry images of the main_home_fragment layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and those
 * without a component use DataBindingUtil.getDefaultComponent(). The bind methods do the same for
 * a view that is already inflated. MainHomeFragmentBindingImpl maps the layout's ids to slots and
 * hands the matching views to the constructor here, so the final fields are set once.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;
import com.talsara.logistics.R;

/**
 * Views of the home tab: the banner and the charter and carpooling entry images.
 */
public abstract class MainHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCarCharter;
    @NonNull
    public final ImageView ivCarPooling;
    @NonNull
    public final XBanner xbanner;

    /**
     * Views arrive in parameter order, not layout order: MainHomeFragmentBindingImpl passes slots
     * 2, 3 and 1 here, and passes 0 for _localFieldCount because nothing is observed.
     */
    protected MainHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCarCharter
        , ImageView ivCarPooling
        , XBanner xbanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarCharter = ivCarCharter;
        this.ivCarPooling = ivCarPooling;
        this.xbanner = xbanner;
    }

    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached root whose layout_ attributes are
        // not turned into LayoutParams.
        return (MainHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated root is also added to root.
        return (MainHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated main_home_fragment layout.
     * The binding is returned cast to this class.
     */
    public static MainHomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainHomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the binding mapper which binding to build for this view, and the
        // cast assumes the result is this class.
        return (MainHomeFragmentBinding)bind(bindingComponent, view, R.layout.main_home_fragment);
    }
}

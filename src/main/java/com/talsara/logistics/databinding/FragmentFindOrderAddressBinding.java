/*
 * Wraps fragment_find_order_address so callers reach its content frame through a typed field.
 * Overloads without a component add DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or the protected bind
 * with this layout id and cast the result.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Exposes the one id'd view of fragment_find_order_address: the frame that holds the
 * province or city list fragment.
 */
public abstract class FragmentFindOrderAddressBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentLayout;

    protected FragmentFindOrderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentLayout
    ) {
        // The superclass needs the component, the root and the local field count before the frame
        // field can be set.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentFindOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment through the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFindOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The frame is reachable through contentLayout as soon as this returns, even though the
        // root is not yet attached.
        return (FragmentFindOrderAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_order_address, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentFindOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFindOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, root must be non-null, because the inflated layout is added to
        // it.
        return (FragmentFindOrderAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_order_address, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated fragment_find_order_address layout.
     * The binding is returned cast to this class.
     */
    public static FragmentFindOrderAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFindOrderAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding that the protected bind returns for this layout id.
        return (FragmentFindOrderAddressBinding)bind(bindingComponent, view, R.layout.fragment_find_order_address);
    }
}

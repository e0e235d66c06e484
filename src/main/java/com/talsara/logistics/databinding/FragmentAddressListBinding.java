/*
 * Holds the address list layout's button, list and refresh views as public final fields, and
 * offers static inflate and bind entry points that create the binding. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to a deprecated overload. Those overloads
 * call the library with R.layout.fragment_address_list, and FragmentAddressListBindingImpl fills
 * the fields from its view slots. No layout variables exist, so callers work with the fields
 * directly once inflation returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsara.logistics.R;

/**
 * Views of an address book tab: the refreshable address list and the add button.
 */
public abstract class FragmentAddressListBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAddAddress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    protected FragmentAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAddAddress
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
    ) {
        // The superclass must be set up before the fields are assigned; the Impl passes 0 as the
        // local field count because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddAddress = btnAddAddress;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component can be null when none was set, and it then goes to inflateInternal
        // as is.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached and gets no
        // layout parameters from a parent, so the caller must add it to a container.
        return (FragmentAddressListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_list, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root, and root must then be
        // non-null.
        return (FragmentAddressListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_list, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated fragment_address_list layout.
     * The binding is returned cast to this class.
     */
    public static FragmentAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses ViewDataBinding's protected static bind with this layout id and casts the binding
        // it returns.
        return (FragmentAddressListBinding)bind(bindingComponent, view, R.layout.fragment_address_list);
    }
}

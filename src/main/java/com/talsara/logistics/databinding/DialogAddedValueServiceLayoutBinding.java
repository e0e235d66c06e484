/*
 * Declares the views that a binding of dialog_added_value_service_layout exposes, and the static
 * factories that create one. Each inflate overload falls through to
 * ViewDataBinding.inflateInternal with this layout's resource id. The overloads without a
 * component fill in DataBindingUtil's default one. bind does the same for a view that is already
 * inflated. The concrete subclass fills the four final fields through the protected constructor.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;

/**
 * Views of the added-value service sheet: the root (its height is set from code), the service
 * list, the total price and the OK button.
 */
public abstract class DialogAddedValueServiceLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnOk;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass passes the layout's root view here, so this is the same view as getRoot().
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvPrice;

    /**
     * Views arrive in field-name order. A subclass that swaps the two TextViews still compiles but
     * binds each to the wrong field.
     */
    protected DialogAddedValueServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnOk
        , RecyclerView recyclerView
        , LinearLayout rootLayout
        , TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static DialogAddedValueServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddedValueServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root that the caller must add
        // to a hierarchy itself.
        return (DialogAddedValueServiceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_added_value_service_layout, null, false, bindingComponent);
    }

    @NonNull
    public static DialogAddedValueServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddedValueServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogAddedValueServiceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_added_value_service_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated dialog_added_value_service_layout layout.
     * The binding is returned cast to this class.
     */
    public static DialogAddedValueServiceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAddedValueServiceLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only when the view is the root of this layout, since the library picks
        // the binding class by layout id.
        return (DialogAddedValueServiceLayoutBinding)bind(bindingComponent, view, R.layout.dialog_added_value_service_layout);
    }
}

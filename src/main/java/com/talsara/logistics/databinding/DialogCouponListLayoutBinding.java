/*
 * Declares the list and root views that a binding of dialog_coupon_list_layout exposes, and the
 * static factories that make one. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with this layout's id, and the ones without a component pass DataBindingUtil's default. bind
 * wraps a view already inflated from the layout. The protected constructor takes the views from
 * the concrete subclass in field-name order.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;

/**
 * Views of the coupon sheet: the root, whose height is set from code, and the coupon list.
 */
public abstract class DialogCouponListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass passes the root view here, so this field and getRoot() refer to the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    protected DialogCouponListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is returned unattached; the caller adds it wherever it is shown.
        return (DialogCouponListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_coupon_list_layout, null, false, bindingComponent);
    }

    @NonNull
    public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated root is also added to root.
        return (DialogCouponListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_coupon_list_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated dialog_coupon_list_layout layout.
     * The binding is returned cast to this class.
     */
    public static DialogCouponListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCouponListLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from dialog_coupon_list_layout.
        return (DialogCouponListLayoutBinding)bind(bindingComponent, view, R.layout.dialog_coupon_list_layout);
    }
}

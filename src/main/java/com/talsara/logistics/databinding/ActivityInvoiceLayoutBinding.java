/*
 * Holds typed references to the two identified views of R.layout.activity_invoice_layout and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each non-deprecated factory fills in DataBindingUtil's default component and forwards
 * to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or bind with the layout
 * id and casts the result to this type.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Views of activity_invoice_layout: the full-screen invoice image and the save button.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityInvoiceLayoutBinding extends ViewDataBinding {

    /**
     * Both fields are final and set once in the constructor, so they point at the same view
     * objects for the whole life of the binding.
     */
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final ImageView imageView;

    /**
     * A subclass passes the views in field name order, btnSave before imageView; both are typed
     * views, so swapping them would not compile.
     */
    protected ActivityInvoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSave
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.imageView = imageView;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is whatever was set on DataBindingUtil and may be null; the
        // binding accepts null here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for
        // R.layout.activity_invoice_layout is not an instance of this class.
        return (ActivityInvoiceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_layout, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityInvoiceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_invoice_layout layout.
     */
    public static ActivityInvoiceLayoutBinding bind(@NonNull View view) {
        // Same default-component rule as the inflate overloads: null is passed through unchanged
        // when no default has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityInvoiceLayoutBinding)bind(bindingComponent, view, R.layout.activity_invoice_layout);
    }
}

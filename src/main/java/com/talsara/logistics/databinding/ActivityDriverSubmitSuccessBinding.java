/*
 * Gives typed access to the back button of the submit-success layout, its only id-bearing view.
 * Static factories either inflate the layout through ViewDataBinding.inflateInternal or wrap an
 * existing view through ViewDataBinding.bind. Overloads without a component pass DataBindingUtil's
 * default instead. ActivityDriverSubmitSuccessBindingImpl takes the root LinearLayout from slot 0
 * and the button from slot 1, and only the button reaches this constructor.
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

import com.talsara.logistics.R;

/**
 * Views of activity_driver_submit_success: the notice that the papers were sent, and a back button.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityDriverSubmitSuccessBinding extends ViewDataBinding {

    /**
     * Set once from slot 1; the root LinearLayout in slot 0 is held only by the Impl.
     */
    @NonNull
    public final TextView btnGoBack;

    protected ActivityDriverSubmitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGoBack
    ) {
        // The Impl passes 0 as the local field count because this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoBack = btnGoBack;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityDriverSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDriverSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding built for
        // R.layout.activity_driver_submit_success.
        return (ActivityDriverSubmitSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_driver_submit_success, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityDriverSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDriverSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated root is added to the given parent.
        return (ActivityDriverSubmitSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_driver_submit_success, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_driver_submit_success layout.
     */
    public static ActivityDriverSubmitSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDriverSubmitSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the binding for this view and layout id; the cast narrows
        // it to this type.
        return (ActivityDriverSubmitSuccessBinding)bind(bindingComponent, view, R.layout.activity_driver_submit_success);
    }
}

/*
 * Holds a typed reference to the content FrameLayout of the find-carpooling layout and offers
 * static ways to obtain one. The inflate methods create new views from the layout, while the bind
 * methods wrap views already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and pass through to the deprecated overloads, which call the
 * base class to do the work.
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

@SuppressWarnings("unchecked")
public abstract class ActivityFindCarpoolingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * A subclass passes the view it located in the layout; the field is final, so it is fixed for
     * the life of the binding.
     */
    protected ActivityFindCarpoolingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ActivityFindCarpoolingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is not yet attached
        // to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFindCarpoolingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and no attaching.
        return (ActivityFindCarpoolingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_carpooling, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityFindCarpoolingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFindCarpoolingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityFindCarpoolingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_carpooling, root, attachToRoot, bindingComponent);
    }

    /**
     * The view is expected to be the root of a tree inflated from activity_find_carpooling; the
     * base-class result is cast to this type.
     */
    public static ActivityFindCarpoolingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFindCarpoolingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityFindCarpoolingBinding)bind(bindingComponent, view, R.layout.activity_find_carpooling);
    }
}

/*
 * Exposes four views of the carpooling-order list layout as final public fields set once by a
 * subclass constructor: a FloatingView, a RecyclerView, a SmartRefreshLayout and a search
 * TextView. The static inflate overloads build a new view tree from
 * activity_find_carpooling_order, and the bind overloads wrap a tree that was already built. The
 * short forms supply DataBindingUtil's default component and delegate to the deprecated long
 * forms, which reach the base class.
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

import com.lzf.easyfloat.widget.activityfloat.FloatingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsara.logistics.R;

@SuppressWarnings("unchecked")
public abstract class ActivityFindCarpoolingOrderBinding extends ViewDataBinding {

    @NonNull
    public final FloatingView floatingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvSearch;

    /**
     * The subclass supplies these from array slots 3, 2, 1 and 4, so the parameter order does not
     * follow slot order; a reordering on either side must be matched on the other.
     */
    protected ActivityFindCarpoolingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingView floatingView
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
        , TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingView = floatingView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActivityFindCarpoolingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFindCarpoolingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityFindCarpoolingOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_carpooling_order, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityFindCarpoolingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true the new root is added to that parent; with false the
        // parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFindCarpoolingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityFindCarpoolingOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_carpooling_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityFindCarpoolingOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFindCarpoolingOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id to the base-class bind and casts the result to this type.
        return (ActivityFindCarpoolingOrderBinding)bind(bindingComponent, view, R.layout.activity_find_carpooling_order);
    }
}

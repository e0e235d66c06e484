/*
 * Exposes the RecyclerView and SmartRefreshLayout of the home notice list layout as final public
 * fields, which a subclass constructor sets once. The static inflate overloads build a new tree
 * from activity_home_notice_list, and the bind overloads wrap one already built. The forms without
 * a component use DataBindingUtil's default component and forward to the deprecated forms, which
 * call the base class and cast its result.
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

@SuppressWarnings("unchecked")
public abstract class ActivityHomeNoticeListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Both views are stored exactly as given; the fields are final and marked non-null, so a
     * subclass must locate both views before calling this.
     */
    protected ActivityHomeNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ActivityHomeNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: the default component, no parent, and nothing attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityHomeNoticeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_notice_list, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityHomeNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, passing the parent and the attach flag through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityHomeNoticeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_notice_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityHomeNoticeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeNoticeListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the base-class result for activity_home_notice_list to this type; the view is
        // expected to come from that layout.
        return (ActivityHomeNoticeListBinding)bind(bindingComponent, view, R.layout.activity_home_notice_list);
    }
}

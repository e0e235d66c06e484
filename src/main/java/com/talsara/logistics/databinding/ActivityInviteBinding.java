/*
 * Gives typed handles to five views of the invite layout: three TextViews named as buttons, a
 * count TextView and a RecyclerView. The static factories build the layout through
 * ViewDataBinding.inflateInternal or wrap an already inflated root through ViewDataBinding.bind.
 * The overloads without a component substitute DataBindingUtil's default. The constructor only
 * stores the views, and nothing here sets text, listeners or adapters.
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

import com.talsara.logistics.R;

/**
 * Views of activity_invite: the two share buttons, the invited count, the link to the full list
 * and the first invited friends.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityInviteBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSharePyq;
    @NonNull
    public final TextView btnShareWechat;
    @NonNull
    public final TextView btnViewMyInvite;
    /**
     * No adapter or layout manager is set here; without a layout manager, RecyclerView skips
     * layout and shows no items.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A TextView, so a count must be turned into a String before setText, because setText(int)
     * reads an int as a string resource id; for example, 3 becomes "3".
     */
    @NonNull
    public final TextView tvPeopleNumber;

    /**
     * Parameters follow field-name order, so a subclass must pass the views in that order, each
     * already cast to its declared type.
     */
    protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSharePyq
        , TextView btnShareWechat
        , TextView btnViewMyInvite
        , RecyclerView recyclerView
        , TextView tvPeopleNumber
    ) {
        // The local field count is 0 when the layout declares no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSharePyq = btnSharePyq;
        this.btnShareWechat = btnShareWechat;
        this.btnViewMyInvite = btnViewMyInvite;
        this.recyclerView = recyclerView;
        this.tvPeopleNumber = tvPeopleNumber;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_invite with no parent, so the root comes back detached.
        return (ActivityInviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated root is added to the given parent as its child.
        return (ActivityInviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_invite layout.
     */
    public static ActivityInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the component, the view and the layout id to ViewDataBinding.bind, then narrows
        // the returned binding to this type.
        return (ActivityInviteBinding)bind(bindingComponent, view, R.layout.activity_invite);
    }
}

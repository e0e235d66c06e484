/*
 * Exposes the views of activity_add_my_car as final typed fields for the vehicle screens.
 * Construction goes through the static inflate or bind overloads. These call ViewDataBinding with
 * this layout id, fall back to the default binding component, and cast the returned binding.
 * ActivityAddMyCarBindingImpl is the concrete type: it looks up seven ids into slots 1 to 7 and
 * passes those views to the protected constructor.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;

/**
 * Views of activity_add_my_car, shared by the add and edit vehicle screens: plate number, three
 * chip lists (type, length, model), the licence and vehicle photos, and the OK button.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddMyCarBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnOk;
    @NonNull
    public final EditText etInputVehicleNumber;
    /**
     * ivDriverIcon is slot 6 and ivDriverLicense is slot 5, so the field order here is the reverse
     * of the layout's.
     */
    @NonNull
    public final ImageView ivDriverIcon;
    @NonNull
    public final ImageView ivDriverLicense;
    /**
     * The three lists come from slots 2, 3 and 4, in the same order as their fields.
     */
    @NonNull
    public final RecyclerView recyclerViewCarType;
    @NonNull
    public final RecyclerView recyclerViewLength;
    @NonNull
    public final RecyclerView recyclerViewModel;

    /**
     * Argument order must match the Impl's call exactly. Because the ImageView and RecyclerView
     * parameters share types, a swap would compile and silently bind the wrong view.
     */
    protected ActivityAddMyCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnOk
        , EditText etInputVehicleNumber
        , ImageView ivDriverIcon
        , ImageView ivDriverLicense
        , RecyclerView recyclerViewCarType
        , RecyclerView recyclerViewLength
        , RecyclerView recyclerViewModel
    ) {
        // The Impl's local field count of 0 means no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.etInputVehicleNumber = etInputVehicleNumber;
        this.ivDriverIcon = ivDriverIcon;
        this.ivDriverLicense = ivDriverLicense;
        this.recyclerViewCarType = recyclerViewCarType;
        this.recyclerViewLength = recyclerViewLength;
        this.recyclerViewModel = recyclerViewModel;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityAddMyCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddMyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Delegates with a null parent and attachToRoot false, so the returned root is detached.
        return (ActivityAddMyCarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_my_car, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityAddMyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddMyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast of inflateInternal's result throws ClassCastException if the layout id maps to
        // another binding class.
        return (ActivityAddMyCarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_my_car, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_add_my_car layout.
     */
    public static ActivityAddMyCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddMyCarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAddMyCarBinding)bind(bindingComponent, view, R.layout.activity_add_my_car);
    }
}

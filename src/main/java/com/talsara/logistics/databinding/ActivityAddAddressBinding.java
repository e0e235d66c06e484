/*
 * Holds typed references to the views of the add-address layout so screens can reach them without
 * findViewById. Every inflate and bind overload funnels into a ViewDataBinding helper with
 * R.layout.activity_add_address. When no binding component is given, the default one from
 * DataBindingUtil fills in, and the result is cast to this type. The concrete
 * ActivityAddAddressBindingImpl builds the instance: it maps the layout's ids to slots 1 to 11 and
 * hands those views to the protected constructor, which stores them in final fields.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Views of activity_add_address: contact name and phone rows (hidden for a receiver address), the
 * owner name, the region picked on the map, the detailed address, the default switch and the save
 * button.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddAddressBinding extends ViewDataBinding {

    /**
     * Filled from slot 11 by the Impl; like every field here it is final and set once in the
     * constructor.
     */
    @NonNull
    public final TextView btnAddAddress;
    @NonNull
    public final LinearLayout btnSelectAddress;
    @NonNull
    public final EditText etContactsName;
    @NonNull
    public final EditText etContactsPhone;
    @NonNull
    public final EditText etDetailsAddress;
    @NonNull
    public final EditText etOwnerName;
    @NonNull
    public final CheckBox mRecordingTogBtn;
    @NonNull
    public final View nameDividingLine;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final TextView tvAddress;

    /**
     * Parameters come in field-name order, not layout order, so the Impl reorders its slot array
     * to match. Adding a view means changing both lists.
     */
    protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAddAddress
        , LinearLayout btnSelectAddress
        , EditText etContactsName
        , EditText etContactsPhone
        , EditText etDetailsAddress
        , EditText etOwnerName
        , CheckBox mRecordingTogBtn
        , View nameDividingLine
        , LinearLayout nameLayout
        , LinearLayout phoneLayout
        , TextView tvAddress
    ) {
        // The Impl passes 0 as the local field count since the layout has no variables to observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddAddress = btnAddAddress;
        this.btnSelectAddress = btnSelectAddress;
        this.etContactsName = etContactsName;
        this.etContactsPhone = etContactsPhone;
        this.etDetailsAddress = etDetailsAddress;
        this.etOwnerName = etOwnerName;
        this.mRecordingTogBtn = mRecordingTogBtn;
        this.nameDividingLine = nameDividingLine;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.tvAddress = tvAddress;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached root, which the caller must add
        // or set as the content view.
        return (ActivityAddAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_address, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the helper returns a binding of a different class
        // for this layout id.
        return (ActivityAddAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_add_address layout.
     */
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the helper's result; a null result passes the cast unchanged, while a binding of
        // another class throws ClassCastException.
        return (ActivityAddAddressBinding)bind(bindingComponent, view, R.layout.activity_add_address);
    }
}

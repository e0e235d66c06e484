/*
 * Gives the add-bank-card screen typed handles on its eight form views. The inflate and bind
 * overloads each reduce to a ViewDataBinding call with R.layout.activity_add_bank_car, fill in the
 * default component when none is passed, and cast the result. ActivityAddBankCarBindingImpl maps
 * the layout ids to slots 1 to 8 and passes them to the protected constructor in field-name order.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Views of activity_add_bank_car: card number with the looked-up bank name, holder name, ID card,
 * reserved phone, SMS code with its get-code button, and submit.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddBankCarBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnGetCode;
    @NonNull
    public final TextView btnSubmit;
    /**
     * Slot 1, the first id in the layout; the Impl passes it third because arguments follow field
     * names.
     */
    @NonNull
    public final EditText etCarNumber;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvBankName;

    /**
     * Stores each view in its final field after the superclass has taken the root and component;
     * nothing is checked for null here.
     */
    protected ActivityAddBankCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGetCode
        , TextView btnSubmit
        , EditText etCarNumber
        , EditText etCode
        , EditText etIdCard
        , EditText etName
        , EditText etPhone
        , TextView tvBankName
    ) {
        // The Impl's count is 0, as no observable variables exist.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.btnSubmit = btnSubmit;
        this.etCarNumber = etCarNumber;
        this.etCode = etCode;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.etPhone = etPhone;
        this.tvBankName = tvBankName;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityAddBankCarBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent() supplies the component, which is null if none was
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddBankCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attaching: the root comes back detached, and the caller sets it as
        // content.
        return (ActivityAddBankCarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_bank_car, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityAddBankCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddBankCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAddBankCarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_bank_car, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_add_bank_car layout.
     */
    public static ActivityAddBankCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddBankCarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the helper's binding for this layout id; a result of another binding class throws
        // ClassCastException.
        return (ActivityAddBankCarBinding)bind(bindingComponent, view, R.layout.activity_add_bank_car);
    }
}

/*
 * Holds the four id'd views of layout_my_quick_number_edittext as final fields and supplies static
 * factories that produce a binding for them. Inflate overloads call
 * ViewDataBinding.inflateInternal with this layout's id, and bind overloads wrap a root that is
 * already inflated; both cast the result to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields by passing its
 * mapped views to the constructor.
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
 * Views of the whole-number stepper: minus button, number field, plus button and unit label.
 */
public abstract class LayoutMyQuickNumberEdittextBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAdd;
    @NonNull
    public final TextView btnCut;
    @NonNull
    public final EditText editNumber;
    @NonNull
    public final TextView tvCompany;

    /**
     * The order here is alphabetical by field: btnAdd, btnCut, editNumber, tvCompany. In the
     * layout, btn_add is third, so slot 3 goes first, and the subclass passes slots 3, 1, 2, 4.
     * Keep that call in step if fields change.
     */
    protected LayoutMyQuickNumberEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAdd
        , TextView btnCut
        , EditText editNumber
        , TextView tvCompany
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnCut = btnCut;
        this.editNumber = editNumber;
        this.tvCompany = tvCompany;
    }

    @NonNull
    public static LayoutMyQuickNumberEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMyQuickNumberEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This returns a detached root; nothing is added to a parent.
        return (LayoutMyQuickNumberEdittextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_quick_number_edittext, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutMyQuickNumberEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMyQuickNumberEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Whether the view joins root depends on attachToRoot; the return value is the binding
        // either way.
        return (LayoutMyQuickNumberEdittextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_quick_number_edittext, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated layout_my_quick_number_edittext layout.
     * The binding is returned cast to this class.
     */
    public static LayoutMyQuickNumberEdittextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyQuickNumberEdittextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bind uses the layout id to choose the binding class, then the result is cast to this
        // type.
        return (LayoutMyQuickNumberEdittextBinding)bind(bindingComponent, view, R.layout.layout_my_quick_number_edittext);
    }
}

/*
 * Declares the four views that a binding of dialog_calender_layout exposes, and the static
 * factories that build one. The inflate overloads go through ViewDataBinding.inflateInternal with
 * this layout's id, and the ones without a component add DataBindingUtil's default one. bind wraps
 * a view already inflated from the layout. The concrete subclass supplies the views through the
 * protected constructor and keeps the root LinearLayout to itself, so outside code reaches the
 * root only through getRoot().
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

import com.haibin.calendarview.CalendarView;
import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.calender.CalendarMonthSelect;

/**
 * Views of the date-range dialog: cancel and confirm buttons, the month header and the
 * calendar.
 */
public abstract class DialogCalenderLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    /**
     * A CalendarView from the com.haibin calendar library, not the platform class of the same
     * name.
     */
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final CalendarMonthSelect mMonthSelectView;

    /**
     * Views come in field-name order. btnCancel and btnConfirm share a type, so swapping them
     * compiles but puts each button in the other's field.
     */
    protected DialogCalenderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , TextView btnConfirm
        , CalendarView calendarView
        , CalendarMonthSelect mMonthSelectView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.calendarView = calendarView;
        this.mMonthSelectView = mMonthSelectView;
    }

    @NonNull
    public static DialogCalenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCalenderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root comes back detached for the caller to
        // place.
        return (DialogCalenderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calender_layout, null, false, bindingComponent);
    }

    @NonNull
    public static DialogCalenderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCalenderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated root is also added to the given parent.
        return (DialogCalenderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calender_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated dialog_calender_layout layout.
     * The binding is returned cast to this class.
     */
    public static DialogCalenderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCalenderLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from dialog_calender_layout.
        return (DialogCalenderLayoutBinding)bind(bindingComponent, view, R.layout.dialog_calender_layout);
    }
}

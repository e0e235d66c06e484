/*
 * Gives typed access to two views of the driver-certification hint layout, a certification button
 * text and a LinearLayout, stored once in final fields by a subclass constructor. The static
 * inflate methods create a new tree from activity_hint_driver_certification, and the bind methods
 * wrap an existing one. The short overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones that reach the base class.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

@SuppressWarnings("unchecked")
public abstract class ActivityHintDriverCertificationBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnGoCertification;
    @NonNull
    public final LinearLayout orderSuccessLayout;

    /**
     * The subclass passes 0 for the local field count because nothing in this binding is observed.
     */
    protected ActivityHintDriverCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGoCertification
        , LinearLayout orderSuccessLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoCertification = btnGoCertification;
        this.orderSuccessLayout = orderSuccessLayout;
    }

    @NonNull
    public static ActivityHintDriverCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHintDriverCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must add the returned root to a
        // view hierarchy itself, for example by setting it as an activity's content.
        return (ActivityHintDriverCertificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hint_driver_certification, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityHintDriverCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHintDriverCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityHintDriverCertificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hint_driver_certification, root, attachToRoot, bindingComponent);
    }

    public static ActivityHintDriverCertificationBinding bind(@NonNull View view) {
        // Binds views that already exist instead of inflating new ones; the fields then refer to
        // views inside that tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHintDriverCertificationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityHintDriverCertificationBinding)bind(bindingComponent, view, R.layout.activity_hint_driver_certification);
    }
}

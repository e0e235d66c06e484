/*
 * Abstract binding that exposes the five TextViews of the about layout as public final fields.
 * Static inflate and bind helpers all end in ViewDataBinding calls with R.layout.activity_about.
 * The non-deprecated helpers pass the default binding component, and the concrete Impl class fills
 * the fields from the views it finds by id.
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

import com.talsara.logistics.R;

/**
 * Views of activity_about: the version line and the four entries (company info, user agreement,
 * privacy policy, update check).
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCheckUpdate;
    @NonNull
    public final TextView btnCorporateInfo;
    @NonNull
    public final TextView btnUserAgreement;
    @NonNull
    public final TextView btnUserPrivacyAgreement;
    @NonNull
    public final TextView tvVersion;

    /**
     * Called only by the Impl subclass, which passes the views in the parameter order listed here.
     * _localFieldCount is the number of observed fields the layout uses.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCheckUpdate
        , TextView btnCorporateInfo
        , TextView btnUserAgreement
        , TextView btnUserPrivacyAgreement
        , TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckUpdate = btnCheckUpdate;
        this.btnCorporateInfo = btnCorporateInfo;
        this.btnUserAgreement = btnUserAgreement;
        this.btnUserPrivacyAgreement = btnUserPrivacyAgreement;
        this.tvVersion = tvVersion;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the inflated root gets no layout
        // parameters from a parent.
        return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the mapper returns the binding registered for
        // R.layout.activity_about.
        return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_about layout.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the inherited static bind, which looks up the binding for this view and
        // this layout id.
        return (ActivityAboutBinding)bind(bindingComponent, view, R.layout.activity_about);
    }
}

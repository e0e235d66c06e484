/*
 * Gives typed handles to the eleven id-bearing views of the driver certification layout, so
 * callers reach them as fields instead of looking them up. Each static factory ends in one of two
 * ViewDataBinding calls: inflateInternal builds the layout, and bind wraps a view already built
 * from it. Overloads without a component pass DataBindingUtil's default one, which stays null
 * unless set through DataBindingUtil.setDefaultComponent. ActivityDriverCertificationBindingImpl
 * gathers the views into slots and hands them to the constructor, which only stores them.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Views of activity_driver_certification: name, ID card, phone and SMS code, the two licence
 * photos, the agreement tick and link, and the submit button.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityDriverCertificationBinding extends ViewDataBinding {

    /**
     * Typed as a LinearLayout rather than a button, so clicks go through View.setOnClickListener;
     * the Impl fills it from slot 8.
     */
    @NonNull
    public final LinearLayout btnCheckAgreement;
    @NonNull
    public final TextView btnGetCode;
    @NonNull
    public final TextView btnGoCertification;
    @NonNull
    public final TextView btnViewAgreement;
    @NonNull
    public final EditText editCode;
    @NonNull
    public final EditText editPhoneNumber;
    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivCheckAgreement;
    @NonNull
    public final ImageView ivPictureLeft;
    @NonNull
    public final ImageView ivPictureRight;

    /**
     * Parameters come in field-name order, not layout order, and
     * ActivityDriverCertificationBindingImpl passes slots 8, 5, 11, 10, 4, 3, 2, 1, 9, 6, 7. A
     * view added to the layout needs a field, a parameter here and an argument in the Impl, all at
     * matching positions.
     */
    protected ActivityDriverCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnCheckAgreement
        , TextView btnGetCode
        , TextView btnGoCertification
        , TextView btnViewAgreement
        , EditText editCode
        , EditText editPhoneNumber
        , EditText etIdCard
        , EditText etName
        , ImageView ivCheckAgreement
        , ImageView ivPictureLeft
        , ImageView ivPictureRight
    ) {
        // The local field count sizes the observers kept for observable fields; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckAgreement = btnCheckAgreement;
        this.btnGetCode = btnGetCode;
        this.btnGoCertification = btnGoCertification;
        this.btnViewAgreement = btnViewAgreement;
        this.editCode = editCode;
        this.editPhoneNumber = editPhoneNumber;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.ivCheckAgreement = ivCheckAgreement;
        this.ivPictureLeft = ivPictureLeft;
        this.ivPictureRight = ivPictureRight;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityDriverCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDriverCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_driver_certification, and the cast narrows the
        // ViewDataBinding that inflateInternal returns to this type.
        return (ActivityDriverCertificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_driver_certification, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityDriverCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDriverCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root as its child.
        return (ActivityDriverCertificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_driver_certification, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_driver_certification layout.
     */
    public static ActivityDriverCertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDriverCertificationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Hands the component, the view and the layout id to ViewDataBinding.bind, then narrows
        // the returned binding to this type.
        return (ActivityDriverCertificationBinding)bind(bindingComponent, view, R.layout.activity_driver_certification);
    }
}

/*
 * Binds the confirm-delivery layout's picture widget, signature view and two buttons to final
 * fields. Every static inflate or bind overload ends in a ViewDataBinding call with
 * R.layout.activity_confirm_to. It uses DataBindingUtil's default component when the caller gives
 * none and casts the result. ActivityConfirmToBindingImpl resolves the four ids into slots 1 to 4
 * and passes them on in field-name order.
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
import com.talsara.logistics.view.widget.AddPictureWidget;
import com.talsara.logistics.view.widget.SignatureView;

/**
 * Views of activity_confirm_to: receipt photos, the signature pad with its clear button, and the
 * confirm button.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityConfirmToBinding extends ViewDataBinding {

    /**
     * AddPictureWidget and SignatureView are app widgets. The Impl casts slots 1 and 3 to them, so
     * the layout must declare exactly these classes for those ids.
     */
    @NonNull
    public final AddPictureWidget addPicture;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final SignatureView mSignatureView;
    @NonNull
    public final TextView tvClean;

    /**
     * Arguments follow field names, so the Impl's slot order for these four is 1, 4, 3, 2.
     */
    protected ActivityConfirmToBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AddPictureWidget addPicture
        , TextView btnOk
        , SignatureView mSignatureView
        , TextView tvClean
    ) {
        // The Impl passes 0 for the local field count, as nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.addPicture = addPicture;
        this.btnOk = btnOk;
        this.mSignatureView = mSignatureView;
        this.tvClean = tvClean;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityConfirmToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConfirmToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached: null parent, attachToRoot false.
        return (ActivityConfirmToBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_confirm_to, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityConfirmToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConfirmToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityConfirmToBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_confirm_to, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_confirm_to layout.
     */
    public static ActivityConfirmToBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfirmToBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // A null result passes the cast unchanged; a binding of another class throws
        // ClassCastException.
        return (ActivityConfirmToBinding)bind(bindingComponent, view, R.layout.activity_confirm_to);
    }
}

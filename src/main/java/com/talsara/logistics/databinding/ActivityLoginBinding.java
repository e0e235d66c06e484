/*
 * Holds final references to the nine identified views of R.layout.activity_login and offers static
 * factories that inflate the layout or bind a view already inflated from it. The overloads without
 * a component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal or bind with the layout id and cast the result
 * to this class. The constructor is the only place the fields are assigned.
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
 * Views of activity_login: phone and password, the agreement tick and text, log-in, register,
 * forgotten password and WeChat log-in.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * A LinearLayout; ivCheckAgreement comes right after it in layout order and is the image
     * inside the same tick row.
     */
    @NonNull
    public final LinearLayout btnCheckAgreement;
    /**
     * This field and the other btn TextView fields are plain TextViews; nothing in the binding
     * marks them as buttons or attaches a listener.
     */
    @NonNull
    public final TextView btnForgetPassword;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView btnRegister;
    @NonNull
    public final TextView btnViewAgreement;
    /**
     * Used by the name btnWeichatLogin as it stands; it is the last identified view of the layout.
     */
    @NonNull
    public final TextView btnWeichatLogin;
    /**
     * editPassword and editPhoneNumber are the only EditText fields; the phone number comes first
     * in layout order.
     */
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editPhoneNumber;
    /**
     * An ImageView, so the tick state is shown through its drawable rather than through text.
     */
    @NonNull
    public final ImageView ivCheckAgreement;

    /**
     * Parameters come in the alphabetical order of the fields. Five are TextView and two are
     * EditText, so swapping two of the same type compiles, and only the caller keeps the right
     * order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnCheckAgreement
        , TextView btnForgetPassword
        , TextView btnLogin
        , TextView btnRegister
        , TextView btnViewAgreement
        , TextView btnWeichatLogin
        , EditText editPassword
        , EditText editPhoneNumber
        , ImageView ivCheckAgreement
    ) {
        // _localFieldCount is the number of observable fields the base class tracks; this layout
        // has no variables to observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckAgreement = btnCheckAgreement;
        this.btnForgetPassword = btnForgetPassword;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.btnViewAgreement = btnViewAgreement;
        this.btnWeichatLogin = btnWeichatLogin;
        this.editPassword = editPassword;
        this.editPhoneNumber = editPhoneNumber;
        this.ivCheckAgreement = ivCheckAgreement;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component may be null when none was set on DataBindingUtil; it is passed on
        // as it is.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false creates the root view without parent layout
        // parameters.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for R.layout.activity_login is
        // not an instance of this class.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_login layout.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Same cast rule: the object bound to the view must be an instance of this class.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}

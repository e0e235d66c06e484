/*
 * Declares typed handles for the views of main_my_fragment2, along with the static inflate and
 * bind factories. Overloads that take no component add DataBindingUtil's default component and
 * forward to the deprecated overloads, which call ViewDataBinding and cast the result. Every
 * factory here names only main_my_fragment2, so a binding for another layout with the same views
 * cannot be obtained through these methods. Concrete subclasses look the views up and hand them to
 * the protected constructor, which stores each one in a final field.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Views of the "Me" tab: the user header, the wallet, coupon and invitation figures with
 * their entries, and the menu entries. main_my_fragment and main_my_fragment3 hold the same
 * views, so their Impls extend this class too.
 */
public abstract class MainMyFragment2Binding extends ViewDataBinding {

    @NonNull
    public final TextView btnAddressBook;
    /**
     * btnCoupon, btnInvite and btnWallet are LinearLayout containers rather than TextView, unlike
     * the other btn fields, so TextView methods are not available on them.
     */
    @NonNull
    public final LinearLayout btnCoupon;
    @NonNull
    public final TextView btnDriverCertification;
    @NonNull
    public final TextView btnFeedback;
    @NonNull
    public final LinearLayout btnInvite;
    @NonNull
    public final TextView btnMessageCenter;
    @NonNull
    public final TextView btnSetting;
    @NonNull
    public final LinearLayout btnWallet;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final TextView tvCouponUseNum;
    @NonNull
    public final TextView tvInvitationNum;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTotalMoney;
    @NonNull
    public final LinearLayout userInfoLayout;

    /**
     * Parameters follow alphabetical field order, and MainMyFragment2BindingImpl passes its slot
     * entries in that order. Nine are TextView and four are LinearLayout, so a mismatch with the
     * Impl compiles yet binds the wrong views.
     */
    protected MainMyFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAddressBook
        , LinearLayout btnCoupon
        , TextView btnDriverCertification
        , TextView btnFeedback
        , LinearLayout btnInvite
        , TextView btnMessageCenter
        , TextView btnSetting
        , LinearLayout btnWallet
        , ImageView ivUserIcon
        , TextView tvCouponUseNum
        , TextView tvInvitationNum
        , TextView tvName
        , TextView tvTotalMoney
        , LinearLayout userInfoLayout
    ) {
        // MainMyFragment2BindingImpl passes 0 for _localFieldCount since the layout observes no
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddressBook = btnAddressBook;
        this.btnCoupon = btnCoupon;
        this.btnDriverCertification = btnDriverCertification;
        this.btnFeedback = btnFeedback;
        this.btnInvite = btnInvite;
        this.btnMessageCenter = btnMessageCenter;
        this.btnSetting = btnSetting;
        this.btnWallet = btnWallet;
        this.ivUserIcon = ivUserIcon;
        this.tvCouponUseNum = tvCouponUseNum;
        this.tvInvitationNum = tvInvitationNum;
        this.tvName = tvName;
        this.tvTotalMoney = tvTotalMoney;
        this.userInfoLayout = userInfoLayout;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static MainMyFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainMyFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached, with no layout
        // parameters taken from its XML layout_ attributes.
        return (MainMyFragment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.main_my_fragment2, null, false, bindingComponent);
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the view is not added
     * to it.
     */
    @NonNull
    public static MainMyFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainMyFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, root must be non-null for the view to be added to it.
        return (MainMyFragment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.main_my_fragment2, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated main_my_fragment2 layout.
     * The binding is returned cast to this class.
     */
    public static MainMyFragment2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainMyFragment2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing main_my_fragment2 lets the binding lookup pick the class for that layout; the
        // cast succeeds for MainMyFragment2BindingImpl, which extends this class.
        return (MainMyFragment2Binding)bind(bindingComponent, view, R.layout.main_my_fragment2);
    }
}

/*
 * Holds final references to the seven views of the peers certification form, and offers static
 * factories that either inflate the layout or attach to a root that is already inflated. A
 * generated subclass finds the views and passes them to the protected constructor. Each inflate
 * and bind overload without a component argument looks up the default component and forwards to
 * the overload that takes one. That overload hands the work to the data binding runtime with
 * R.layout.activity_peers_certification.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.R;

/**
 * Typed view holder for R.layout.activity_peers_certification: name, phone with SMS code, company
 * name, the business licence picture and the submit button. The layout declares no variables.
 */
public abstract class ActivityPeersCertificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnGoCertification;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCorporateName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityPeersCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGetCode, TextView btnGoCertification, EditText etCode,
      EditText etCorporateName, EditText etName, EditText etPhone, ImageView ivLeft) {
    // The base class records the root and the number of observed fields; the subclass for this
    // layout passes 0, because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnGoCertification = btnGoCertification;
    this.etCode = etCode;
    this.etCorporateName = etCorporateName;
    this.etName = etName;
    this.etPhone = etPhone;
    // Every field is final, so these view references stay fixed for the life of the binding.
    this.ivLeft = ivLeft;
  }

  @NonNull
  public static ActivityPeersCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeersCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPeersCertificationBinding>inflateInternal(inflater, R.layout.activity_peers_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeersCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeersCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout_
    // attributes are not resolved against any parent.
    return ViewDataBinding.<ActivityPeersCertificationBinding>inflateInternal(inflater, R.layout.activity_peers_certification, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_peers_certification.
   */
  public static ActivityPeersCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeersCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the runtime create the generated subclass that matches view and
    // fill its fields.
    return (ActivityPeersCertificationBinding)bind(component, view, R.layout.activity_peers_certification);
  }
}

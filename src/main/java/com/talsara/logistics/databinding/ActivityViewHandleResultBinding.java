/*
 * Gives typed access to the five views of the handling result layout and provides the static
 * inflate and bind entry points. Each inflate path ends in inflateInternal with
 * R.layout.activity_view_handle_result. The shorter overloads add the default component, and the
 * inflater-only ones add a null parent and no attach. The concrete subclass finds the views by id
 * and hands them to the protected constructor, which keeps each in a public final field.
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
import com.talsara.logistics.view.widget.RoundCornerImageView;

/**
 * Typed view holder for R.layout.activity_view_handle_result: the handling result text, up to three
 * result pictures and the got-it button. The layout declares no variables.
 */
public abstract class ActivityViewHandleResultBinding extends ViewDataBinding {
  /**
   * Slot 5, the last view found, yet first in the constructor because fields go in name order.
   */
  @NonNull
  public final TextView btnGotIt;

  /**
   * The three picture views take slots 2, 3 and 4, in the same order as their indexes.
   */
  @NonNull
  public final RoundCornerImageView ivPicture0;

  @NonNull
  public final RoundCornerImageView ivPicture1;

  @NonNull
  public final RoundCornerImageView ivPicture2;

  /**
   * Slot 1, first in the layout but last in the constructor.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Subclasses pass the views in the alphabetical order of the fields above.
   */
  protected ActivityViewHandleResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGotIt, RoundCornerImageView ivPicture0,
      RoundCornerImageView ivPicture1, RoundCornerImageView ivPicture2, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.ivPicture0 = ivPicture0;
    this.ivPicture1 = ivPicture1;
    this.ivPicture2 = ivPicture2;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityViewHandleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewHandleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewHandleResultBinding>inflateInternal(inflater, R.layout.activity_view_handle_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewHandleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewHandleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout params until it is added to a container.
    return ViewDataBinding.<ActivityViewHandleResultBinding>inflateInternal(inflater, R.layout.activity_view_handle_result, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_view_handle_result.
   */
  public static ActivityViewHandleResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewHandleResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding type mapped to this layout id.
    return (ActivityViewHandleResultBinding)bind(component, view, R.layout.activity_view_handle_result);
  }
}

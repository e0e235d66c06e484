/*
 * Gives callers typed access to the title, time and content text views of a notice screen. The
 * inflate overloads build a new view tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing one through ViewDataBinding.bind. All of them are keyed by
 * R.layout.activity_notice_details_layout, and DataBindingUtil.getDefaultComponent() fills in a
 * missing component. ActivityNoticeDetailsLayoutBindingImpl finds the views and calls the
 * constructor, which stores them in final fields.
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
 * Typed view holder for R.layout.activity_notice_details_layout: a notice's title, time and text.
 */
public abstract class ActivityNoticeDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Fields come in name order, as the Impl passes them:
   * tvContent slot 3, tvNoticeTitle slot 1, tvTime slot 2.
   */
  protected ActivityNoticeDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvNoticeTitle,
      TextView tvTime) {
    // The count is 0 because the Impl observes nothing, so its onFieldChange can only return
    // false.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityNoticeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only receives the view when attachToRoot is true; with a null root, LayoutInflater
    // ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeDetailsLayoutBinding>inflateInternal(inflater, R.layout.activity_notice_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attach, so the caller must place
    // the returned root.
    return ViewDataBinding.<ActivityNoticeDetailsLayoutBinding>inflateInternal(inflater, R.layout.activity_notice_details_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_notice_details_layout.
   */
  public static ActivityNoticeDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a subclass of this type for the layout id given.
    return (ActivityNoticeDetailsLayoutBinding)bind(component, view, R.layout.activity_notice_details_layout);
  }
}

/*
 * Gives typed handles to four views of the feedback layout: an AddPictureWidget, a TextView, an
 * EditText and a RecyclerView. AddPictureWidget comes from this app's own view.widget package
 * rather than the platform. The static factories build the layout through
 * ViewDataBinding.inflateInternal or wrap an inflated root through ViewDataBinding.bind. The ones
 * without a component substitute DataBindingUtil's default.
 */
package com.talsara.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.AddPictureWidget;

/**
 * Views of activity_feedback: the feedback type chips, the text, the pictures and the submit
 * button.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * Typed as AddPictureWidget, so its own methods are reachable without a cast.
     */
    @NonNull
    public final AddPictureWidget addPicture;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etContent;
    /**
     * This class sets no adapter or layout manager on it; the caller has to set both before the
     * list shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters in field-name order; ActivityFeedbackBindingImpl passes slots 3, 4, 2 and 1.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AddPictureWidget addPicture
        , TextView btnSubmit
        , EditText etContent
        , RecyclerView recyclerView
    ) {
        // The local field count sizes the observers kept for observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addPicture = addPicture;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null as the parent and false for attachToRoot, so the root comes back detached.
        return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; the view is not added.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding for
        // R.layout.activity_feedback.
        return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_feedback layout.
     */
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the binding for this view and layout id; the cast narrows
        // it to this type.
        return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
    }
}

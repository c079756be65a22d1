/*
 * Holds typed references to the six views of the activity_result_feedback layout: a toolbar with
 * its title, a list, a progress bar and two connection-status texts. It declares no data
 * variables. Instances come from the inflate overloads, which inflate
 * R.layout.activity_result_feedback through ViewDataBinding, or from bind on an existing view
 * tree. The concrete subclass passes the located views into the protected constructor.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

public abstract class ActivityResultFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerItemsFeedback;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtConnectionAvailable;

  @NonNull
  public final TextView txtNoConnection;

  /**
   * Stores each located view in its final field; the views are taken as they arrive and are not
   * checked here.
   */
  protected ActivityResultFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerItemsFeedback,
      Toolbar toolbar, TextView toolbarTitle, TextView txtConnectionAvailable,
      TextView txtNoConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerItemsFeedback = recyclerItemsFeedback;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtConnectionAvailable = txtConnectionAvailable;
    this.txtNoConnection = txtNoConnection;
  }

  @NonNull
  public static ActivityResultFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the same path the other non-deprecated
    // overloads use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as returned.
    return ViewDataBinding.<ActivityResultFeedbackBinding>inflateInternal(inflater, R.layout.activity_result_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultFeedbackBinding>inflateInternal(inflater, R.layout.activity_result_feedback, null, false, component);
  }

  @NonNull
  public static ActivityResultFeedbackBinding bind(@NonNull View view) {
    // The view should be the top of a tree inflated from activity_result_feedback, because the
    // layout id passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast back to this binding type.
    return (ActivityResultFeedbackBinding)bind(component, view, R.layout.activity_result_feedback);
  }
}

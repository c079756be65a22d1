/*
 * Exposes nine views of the activity_assessment_related layout as typed, non-null final fields: a
 * progress bar, a list, a count row with its text, a toolbar title, an empty-state text and two
 * connection texts. The layout has no variables, so the binding carries no view model. Every
 * static factory inflates or binds this one layout through ViewDataBinding, and a concrete
 * subclass supplies the views in constructor order.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

public abstract class ActivityAssessmentRelatedBinding extends ViewDataBinding {
  /**
   * Every field is annotated non-null, so each of these views is expected to exist in the layout.
   */
  @NonNull
  public final ProgressBar assRelatedProgressBar;

  @NonNull
  public final RecyclerView assRelatedRecyclerView;

  @NonNull
  public final TextView assessmentToolbarTitle;

  /**
   * This container and txtRelatedCount are separate views, so showing or hiding the count row is
   * done through this field.
   */
  @NonNull
  public final LinearLayout llRelaterCount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A separate view for the empty case, apart from the list and the connection texts.
   */
  @NonNull
  public final TextView tvNoDataAvailable;

  @NonNull
  public final TextView txtConnectionAvailable;

  @NonNull
  public final TextView txtNoConnection;

  @NonNull
  public final TextView txtRelatedCount;

  protected ActivityAssessmentRelatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar assRelatedProgressBar, RecyclerView assRelatedRecyclerView,
      TextView assessmentToolbarTitle, LinearLayout llRelaterCount, Toolbar toolbar,
      TextView tvNoDataAvailable, TextView txtConnectionAvailable, TextView txtNoConnection,
      TextView txtRelatedCount) {
    // The framework receives the root and the count of observed fields before any view is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.assRelatedProgressBar = assRelatedProgressBar;
    this.assRelatedRecyclerView = assRelatedRecyclerView;
    this.assessmentToolbarTitle = assessmentToolbarTitle;
    this.llRelaterCount = llRelaterCount;
    this.toolbar = toolbar;
    this.tvNoDataAvailable = tvNoDataAvailable;
    this.txtConnectionAvailable = txtConnectionAvailable;
    this.txtNoConnection = txtNoConnection;
    this.txtRelatedCount = txtRelatedCount;
  }

  @NonNull
  public static ActivityAssessmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the same as the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the implementation. When root is null, nothing is attached regardless
    // of attachToRoot.
    return ViewDataBinding.<ActivityAssessmentRelatedBinding>inflateInternal(inflater, R.layout.activity_assessment_related, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssessmentRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, and the caller adds the root to a window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the returned root has no parent.
    return ViewDataBinding.<ActivityAssessmentRelatedBinding>inflateInternal(inflater, R.layout.activity_assessment_related, null, false, component);
  }

  public static ActivityAssessmentRelatedBinding bind(@NonNull View view) {
    // Reuses the views of an already inflated hierarchy instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssessmentRelatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The framework builds the implementation for this layout id, and the returned binding is cast
    // to this type.
    return (ActivityAssessmentRelatedBinding)bind(component, view, R.layout.activity_assessment_related);
  }
}

/*
 * Exposes the four views of the assessment_overview_fragment layout (a WebView, a LinearLayout and
 * two TextViews) and the static ways to obtain a binding for it. The factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated overloads. Those
 * overloads ask ViewDataBinding to inflate or bind the layout and return its binding. No binding
 * variables are declared, so callers only read the view fields.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public abstract class AssessmentOverviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView alertWebviewTxtDesc;

  @NonNull
  public final LinearLayout llNodesc;

  @NonNull
  public final TextView tvNoDataAvailable;

  @NonNull
  public final TextView txtDescTitle;

  /**
   * The views arrive already resolved, in the order WebView, LinearLayout, then the two TextViews;
   * the local field count goes straight to ViewDataBinding.
   */
  protected AssessmentOverviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView alertWebviewTxtDesc, LinearLayout llNodesc,
      TextView tvNoDataAvailable, TextView txtDescTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertWebviewTxtDesc = alertWebviewTxtDesc;
    this.llNodesc = llNodesc;
    this.tvNoDataAvailable = tvNoDataAvailable;
    this.txtDescTitle = txtDescTitle;
  }

  /**
   * root supplies layout parameters and, with attachToRoot true, becomes the parent the view is
   * added to.
   */
  @NonNull
  public static AssessmentOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.assessment_overview_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AssessmentOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through data binding and returns its binding, typed
    // by the explicit type argument.
    return ViewDataBinding.<AssessmentOverviewFragmentBinding>inflateInternal(inflater, R.layout.assessment_overview_fragment, root, attachToRoot, component);
  }

  /**
   * Null parent and no attachment, so the result's root stands alone until a caller adds it.
   */
  @NonNull
  public static AssessmentOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.assessment_overview_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AssessmentOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AssessmentOverviewFragmentBinding>inflateInternal(inflater, R.layout.assessment_overview_fragment, null, false, component);
  }

  /**
   * For a view already inflated from assessment_overview_fragment.
   */
  public static AssessmentOverviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AssessmentOverviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which looks up the binding for this layout id.
    return (AssessmentOverviewFragmentBinding)bind(component, view, R.layout.assessment_overview_fragment);
  }
}

/*
 * Exposes six views of the activity_assessment_menu layout, a tab bar, a pager, a title, a toolbar
 * and two connection-status texts, as typed final fields. The layout has no variables, so the
 * binding carries no view model. Instances are created only through the static inflate and bind
 * methods, which all reach ViewDataBinding with the same layout id. The concrete subclass supplies
 * the views in constructor order.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braravan.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAssessmentMenuBinding extends ViewDataBinding {
  /**
   * All six views are annotated non-null, so the layout is expected to include each one.
   */
  @NonNull
  public final TabLayout assessmentDetailsTabs;

  @NonNull
  public final ViewPager assessmentDetailsViewpager;

  @NonNull
  public final TextView assessmentToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field and txtNoConnection are separate text views for the two connection states. Which
   * one is shown is up to the calling code.
   */
  @NonNull
  public final TextView txtConnectionAvailable;

  @NonNull
  public final TextView txtNoConnection;

  protected ActivityAssessmentMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout assessmentDetailsTabs, ViewPager assessmentDetailsViewpager,
      TextView assessmentToolbarTitle, Toolbar toolbar, TextView txtConnectionAvailable,
      TextView txtNoConnection) {
    // The local field count is passed to the framework first, and then the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentDetailsTabs = assessmentDetailsTabs;
    this.assessmentDetailsViewpager = assessmentDetailsViewpager;
    this.assessmentToolbarTitle = assessmentToolbarTitle;
    this.toolbar = toolbar;
    this.txtConnectionAvailable = txtConnectionAvailable;
    this.txtNoConnection = txtNoConnection;
  }

  @NonNull
  public static ActivityAssessmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this behaves like the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_assessment_menu and creates its binding together. A null root makes
    // attachToRoot irrelevant.
    return ViewDataBinding.<ActivityAssessmentMenuBinding>inflateInternal(inflater, R.layout.activity_assessment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssessmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the hierarchy detached, with no parent, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false make the returned root parentless.
    return ViewDataBinding.<ActivityAssessmentMenuBinding>inflateInternal(inflater, R.layout.activity_assessment_menu, null, false, component);
  }

  public static ActivityAssessmentMenuBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssessmentMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which implementation to build, and the result is cast to
    // this type.
    return (ActivityAssessmentMenuBinding)bind(component, view, R.layout.activity_assessment_menu);
  }
}

/*
 * Exposes the six views of the activity_learner_submitted_list layout, including the tab strip,
 * the pager and a standalone progress bar, as final fields. It offers static factories that
 * inflate that layout or attach to a view already built from it. The non-deprecated inflate and
 * bind overloads pass DataBindingUtil.getDefaultComponent(), which is null unless one was set, to
 * the deprecated ones. Those call ViewDataBinding with R.layout.activity_learner_submitted_list.
 * Because the constructor takes views the subclass has found, code obtains instances from these
 * factories.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braravan.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_learner_submitted_list: the toolbar with its title and overview
 * button, the tab strip and the pager, and the progress view shown until the pages are set up.
 */
public abstract class ActivityLearnerSubmittedListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar adapterProgressView;

  @NonNull
  public final ImageView imgOverview;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields are filled in alphabetical order, adapterProgressView, imgOverview, tabs, toolbar,
   * toolbarTitle, viewPager, so a subclass must supply views in exactly that order.
   */
  protected ActivityLearnerSubmittedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar adapterProgressView, ImageView imgOverview, TabLayout tabs,
      Toolbar toolbar, TextView toolbarTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterProgressView = adapterProgressView;
    this.imgOverview = imgOverview;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLearnerSubmittedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot true appends the tree to root, false lets root only supply
    // layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityLearnerSubmittedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnerSubmittedListBinding>inflateInternal(inflater, R.layout.activity_learner_submitted_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnerSubmittedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller then places the root, for example
    // through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityLearnerSubmittedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnerSubmittedListBinding>inflateInternal(inflater, R.layout.activity_learner_submitted_list, null, false, component);
  }

  public static ActivityLearnerSubmittedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityLearnerSubmittedListBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives back the binding for a view inflated from activity_learner_submitted_list, creating it
    // when absent, cast to this type.
    return (ActivityLearnerSubmittedListBinding)bind(component, view, R.layout.activity_learner_submitted_list);
  }
}

/*
 * Exposes the four views of the activity_learner_submission layout and offers static factories
 * that inflate the layout or attach to an existing view from it. The preferred overloads take
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set, and forward to
 * the deprecated ones. Those pass R.layout.activity_learner_submission to ViewDataBinding. The
 * constructor only stores views the subclass found, so instances come from these factories.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Holds the views of activity_learner_submission: a toolbar with its title and the page tabs above
 * the container that hosts the pages.
 */
public abstract class ActivityLearnerSubmissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow the fields in alphabetical order, container, tabs, toolbar, toolbarTitle, so
   * a subclass must pass each view in that slot.
   */
  protected ActivityLearnerSubmissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, TabLayout tabs, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityLearnerSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot true adds the tree to root, false uses root only for the top
    // view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityLearnerSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnerSubmissionBinding>inflateInternal(inflater, R.layout.activity_learner_submission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnerSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent; the caller places the root, for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityLearnerSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnerSubmissionBinding>inflateInternal(inflater, R.layout.activity_learner_submission, null, false, component);
  }

  public static ActivityLearnerSubmissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityLearnerSubmissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding of a view inflated from activity_learner_submission and casts
    // it to this type.
    return (ActivityLearnerSubmissionBinding)bind(component, view, R.layout.activity_learner_submission);
  }
}

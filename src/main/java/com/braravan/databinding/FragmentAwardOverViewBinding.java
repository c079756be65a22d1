/*
 * Declares the views and the bindable AwardsViewModel for the fragment_award_over_view
 * data-binding layout: two images, two progress bars, a TabLayout with a ViewPager, and four text
 * views. The concrete subclass resolves the views and implements setViewmodel; this class only
 * stores the views and exposes getViewmodel. All inflate and bind overloads route to
 * ViewDataBinding with the fragment_award_over_view layout id. The forms without a component
 * argument supply DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braravan.R;
import com.braravan.viewmodel.AwardsViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAwardOverViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgPoints;

  /**
   * Distinct from progressBar below; each is bound from its own id.
   */
  @NonNull
  public final ProgressBar notificationReadProgressBar;

  @NonNull
  public final TabLayout overviewTabLayout;

  /**
   * Sits beside overviewTabLayout in the same layout, but this class does not connect the tabs to
   * the pager.
   */
  @NonNull
  public final ViewPager overviewViewpager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtLevelFrom;

  @NonNull
  public final TextView txtLevelTo;

  @NonNull
  public final TextView txtRemainingPoints;

  @NonNull
  public final TextView txtTotalPoints;

  /**
   * Null until setViewmodel is called; getViewmodel returns whatever was last set, including null.
   */
  @Bindable
  protected AwardsViewModel mViewmodel;

  /**
   * The argument order must match the concrete subclass's constructor call, which passes views
   * from its bindings array in this same order.
   */
  protected FragmentAwardOverViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLevel, ImageView imgPoints,
      ProgressBar notificationReadProgressBar, TabLayout overviewTabLayout,
      ViewPager overviewViewpager, ProgressBar progressBar, TextView txtLevelFrom,
      TextView txtLevelTo, TextView txtRemainingPoints, TextView txtTotalPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLevel = imgLevel;
    this.imgPoints = imgPoints;
    this.notificationReadProgressBar = notificationReadProgressBar;
    this.overviewTabLayout = overviewTabLayout;
    this.overviewViewpager = overviewViewpager;
    this.progressBar = progressBar;
    this.txtLevelFrom = txtLevelFrom;
    this.txtLevelTo = txtLevelTo;
    this.txtRemainingPoints = txtRemainingPoints;
    this.txtTotalPoints = txtTotalPoints;
  }

  public abstract void setViewmodel(@Nullable AwardsViewModel viewmodel);

  @Nullable
  public AwardsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAwardOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that the deprecated four-argument form does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwardOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed here by the explicit type
    // argument.
    return ViewDataBinding.<FragmentAwardOverViewBinding>inflateInternal(inflater, R.layout.fragment_award_over_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAwardOverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwardOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAwardOverViewBinding>inflateInternal(inflater, R.layout.fragment_award_over_view, null, false, component);
  }

  @NonNull
  public static FragmentAwardOverViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwardOverViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned for this layout id.
    return (FragmentAwardOverViewBinding)bind(component, view, R.layout.fragment_award_over_view);
  }
}

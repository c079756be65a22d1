/*
 * Exposes the views of the activity_assessment_landing layout as typed final fields and holds an
 * AwardsViewModel for that layout. Callers get an instance only through the static inflate or bind
 * methods, and each of them reaches ViewDataBinding with the same layout resource. The concrete
 * subclass fills the fields from the inflated hierarchy in its constructor. The view model is only
 * read here, and storing it is left to the subclass's setViewmodel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braravan.R;
import com.braravan.viewmodel.AwardsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAssessmentLandingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout assessmentAppBar;

  @NonNull
  public final TabLayout assessmentTab;

  @NonNull
  public final TextView assessmentTitle;

  @NonNull
  public final ViewPager assessmentViewpager;

  @NonNull
  public final FrameLayout notificationLayout;

  /**
   * This is the only nullable view. It wraps the included search layout in its own binding and
   * stays null when the hierarchy has nothing at that slot, so callers must check it before use.
   */
  @Nullable
  public final AdvanceSearchLayoutBinding searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNotificationCount;

  @Bindable
  protected AwardsViewModel mViewmodel;

  protected ActivityAssessmentLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout assessmentAppBar, TabLayout assessmentTab,
      TextView assessmentTitle, ViewPager assessmentViewpager, FrameLayout notificationLayout,
      AdvanceSearchLayoutBinding searchView, Toolbar toolbar, TextView txtNotificationCount) {
    // The local field count passed up tells the framework how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentAppBar = assessmentAppBar;
    this.assessmentTab = assessmentTab;
    this.assessmentTitle = assessmentTitle;
    this.assessmentViewpager = assessmentViewpager;
    this.notificationLayout = notificationLayout;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.txtNotificationCount = txtNotificationCount;
  }

  public abstract void setViewmodel(@Nullable AwardsViewModel viewmodel);

  @Nullable
  public AwardsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityAssessmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, so this overload differs from the four-argument
    // one only in which component reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step. When root is null, attachToRoot has
    // no parent to attach to.
    return ViewDataBinding.<ActivityAssessmentLandingBinding>inflateInternal(inflater, R.layout.activity_assessment_landing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssessmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAssessmentLandingBinding>inflateInternal(inflater, R.layout.activity_assessment_landing, null, false, component);
  }

  public static ActivityAssessmentLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssessmentLandingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The framework picks
    // the implementation by layout id, and the result is cast back to this type.
    return (ActivityAssessmentLandingBinding)bind(component, view, R.layout.activity_assessment_landing);
  }
}

/*
 * Gives typed, final access to nine views of R.layout.fragment_take_assessment: two RecyclerViews,
 * a ProgressBar, a SearchView, a TabLayout, a ViewPager and three TextViews. It also provides the
 * static methods that produce a binding. inflate builds a new tree, and bind wraps a tree already
 * inflated from that layout. The non-deprecated forms supply DataBindingUtil's default component
 * and forward to deprecated overloads, which use ViewDataBinding to create the registered
 * subclass. Each field is assigned once in the constructor and never changes.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braravan.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_take_assessment: the tab strip and pager of assessment pages, the
 * three status counts, the search field, the tag list and the search result list that covers the
 * pager.
 */
public abstract class FragmentTakeAssessmentBinding extends ViewDataBinding {
  /**
   * A separate RecyclerView from tagRecyclerView. Both share a type, so only the constructor
   * argument position tells them apart.
   */
  @NonNull
  public final RecyclerView assessmentRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The platform android.widget.SearchView, not the AppCompat widget, so its listener types come
   * from the android.widget package.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * TabLayout from the Material Components library.
   */
  @NonNull
  public final TabLayout takeAssessmentTab;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2, so adapters must be the PagerAdapter kind.
   */
  @NonNull
  public final ViewPager takeAssessmentViewpager;

  @NonNull
  public final TextView txtCompletedCount;

  @NonNull
  public final TextView txtOverDueCount;

  @NonNull
  public final TextView txtToCompleteCount;

  /**
   * Parameters follow field names alphabetically. Two RecyclerViews and three TextViews share
   * types, so a subclass passing a pair in swapped order still compiles and shows the wrong view
   * at run time.
   */
  protected FragmentTakeAssessmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView assessmentRecyclerView, ProgressBar progressBar,
      SearchView searchView, RecyclerView tagRecyclerView, TabLayout takeAssessmentTab,
      ViewPager takeAssessmentViewpager, TextView txtCompletedCount, TextView txtOverDueCount,
      TextView txtToCompleteCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentRecyclerView = assessmentRecyclerView;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.tagRecyclerView = tagRecyclerView;
    this.takeAssessmentTab = takeAssessmentTab;
    this.takeAssessmentViewpager = takeAssessmentViewpager;
    this.txtCompletedCount = txtCompletedCount;
    this.txtOverDueCount = txtOverDueCount;
    this.txtToCompleteCount = txtToCompleteCount;
  }

  @NonNull
  public static FragmentTakeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the DataBindingUtil default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentTakeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller must add the returned
    // root view.
    return ViewDataBinding.<FragmentTakeAssessmentBinding>inflateInternal(inflater, R.layout.fragment_take_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakeAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentTakeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form of the inflate overload above.
    return ViewDataBinding.<FragmentTakeAssessmentBinding>inflateInternal(inflater, R.layout.fragment_take_assessment, null, false, component);
  }

  public static FragmentTakeAssessmentBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_take_assessment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentTakeAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding picks the binding class from this layout id.
    return (FragmentTakeAssessmentBinding)bind(component, view, R.layout.fragment_take_assessment);
  }
}

/*
 * Declares the bound-view holder for the to_grade_assessment layout: two RecyclerViews, a
 * search-bar CardView with its SearchView, a NestedScrollView, a ProgressBar and a no-data
 * TextView, plus a bindable AssessmentViewModel. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id, and the library returns the
 * concrete subclass that implements setViewmodel. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). getViewmodel returns the value last passed to
 * setViewmodel, or null before the first call.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.AssessmentViewModel;

public abstract class ToGradeAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView assessmentRecyclerView;

  @NonNull
  public final CardView cardSearchBar;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView txtNoDataAvailable;

  /**
   * View model for this screen; it stays null until setViewmodel stores one and is read back
   * through getViewmodel.
   */
  @Bindable
  protected AssessmentViewModel mViewmodel;

  /**
   * The views arrive already looked up; the subclass picks each one from its bindings array by
   * slot, so the argument order here must match that call.
   */
  protected ToGradeAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView assessmentRecyclerView, CardView cardSearchBar, NestedScrollView nestedScrollview,
      ProgressBar progressBar, SearchView searchView, RecyclerView tagRecyclerView,
      TextView txtNoDataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentRecyclerView = assessmentRecyclerView;
    this.cardSearchBar = cardSearchBar;
    this.nestedScrollview = nestedScrollview;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.tagRecyclerView = tagRecyclerView;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  public abstract void setViewmodel(@Nullable AssessmentViewModel viewmodel);

  @Nullable
  public AssessmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ToGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, supplies layout params; the view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ToGradeAssessmentBinding>inflateInternal(inflater, R.layout.to_grade_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static ToGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<ToGradeAssessmentBinding>inflateInternal(inflater, R.layout.to_grade_assessment, null, false, component);
  }

  public static ToGradeAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToGradeAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToGradeAssessmentBinding)bind(component, view, R.layout.to_grade_assessment);
  }
}

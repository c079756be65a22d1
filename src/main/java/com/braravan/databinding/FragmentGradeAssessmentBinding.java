/*
 * Collects the 23 views of the fragment_grade_assessment layout into final fields and holds an
 * optional AssessmentViewModel, the same view-model type FragmentCompletedBinding uses. Static
 * inflate and bind methods reach the layout through ViewDataBinding using
 * R.layout.fragment_grade_assessment. Because this class is abstract, they return an instance of a
 * subclass. That subclass fills every view field once through the protected constructor and
 * implements setViewmodel, while getViewmodel reads back whatever was last stored.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import androidx.viewpager.widget.ViewPager;

import com.braravan.R;
import com.braravan.viewmodel.AssessmentViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGradeAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView advSrchCard;

  /**
   * One of two RecyclerView fields, the other being tagRecyclerView; their types match, so only
   * naming and constructor position keep them apart.
   */
  @NonNull
  public final RecyclerView assessmentRecyclerView;

  @NonNull
  public final CardView cardSearchBar;

  /**
   * TabLayout comes from the Material Components library, unlike the framework and AndroidX views
   * around it.
   */
  @NonNull
  public final TabLayout gradeAssessmentTab;

  @NonNull
  public final ViewPager gradeAssessmentViewpager;

  /**
   * Fields are named in three parallel sets, for completed, overdue and to-complete, each with a
   * RelativeLayout, an ImageView, a label TextView and a count TextView.
   */
  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final ImageView imgOverDue;

  @NonNull
  public final ImageView imgToComplete;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCompleted;

  @NonNull
  public final RelativeLayout rlOverdue;

  @NonNull
  public final RelativeLayout rlToComplete;

  /**
   * This is the framework android.widget.SearchView, not an AndroidX variant.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView txtAvgScore;

  @NonNull
  public final TextView txtCompleted;

  @NonNull
  public final TextView txtCompletedCount;

  @NonNull
  public final TextView txtNoDataAvailable;

  @NonNull
  public final TextView txtOverDue;

  @NonNull
  public final TextView txtOverDueCount;

  @NonNull
  public final TextView txtToComplete;

  @NonNull
  public final TextView txtToCompleteCount;

  /**
   * Null until a subclass's setViewmodel stores one; getViewmodel hands back that same reference.
   */
  @Bindable
  protected AssessmentViewModel mViewmodel;

  /**
   * The 23 view parameters follow alphabetical field order, not layout order. Eight are TextView,
   * three RelativeLayout, three ImageView and two each CardView and RecyclerView, so a swapped
   * pair of the same type still compiles and silently crosses two fields.
   */
  protected FragmentGradeAssessmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView advSrchCard, RecyclerView assessmentRecyclerView,
      CardView cardSearchBar, TabLayout gradeAssessmentTab, ViewPager gradeAssessmentViewpager,
      ImageView imgCompleted, ImageView imgOverDue, ImageView imgToComplete,
      NestedScrollView nestedScrollview, ProgressBar progressBar, RelativeLayout rlCompleted,
      RelativeLayout rlOverdue, RelativeLayout rlToComplete, SearchView searchView,
      RecyclerView tagRecyclerView, TextView txtAvgScore, TextView txtCompleted,
      TextView txtCompletedCount, TextView txtNoDataAvailable, TextView txtOverDue,
      TextView txtOverDueCount, TextView txtToComplete, TextView txtToCompleteCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advSrchCard = advSrchCard;
    this.assessmentRecyclerView = assessmentRecyclerView;
    this.cardSearchBar = cardSearchBar;
    this.gradeAssessmentTab = gradeAssessmentTab;
    this.gradeAssessmentViewpager = gradeAssessmentViewpager;
    this.imgCompleted = imgCompleted;
    this.imgOverDue = imgOverDue;
    this.imgToComplete = imgToComplete;
    this.nestedScrollview = nestedScrollview;
    this.progressBar = progressBar;
    this.rlCompleted = rlCompleted;
    this.rlOverdue = rlOverdue;
    this.rlToComplete = rlToComplete;
    this.searchView = searchView;
    this.tagRecyclerView = tagRecyclerView;
    this.txtAvgScore = txtAvgScore;
    this.txtCompleted = txtCompleted;
    this.txtCompletedCount = txtCompletedCount;
    this.txtNoDataAvailable = txtNoDataAvailable;
    this.txtOverDue = txtOverDue;
    this.txtOverDueCount = txtOverDueCount;
    this.txtToComplete = txtToComplete;
    this.txtToCompleteCount = txtToCompleteCount;
  }

  public abstract void setViewmodel(@Nullable AssessmentViewModel viewmodel);

  @Nullable
  public AssessmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the returned root is
    // left for the caller to add.
    return ViewDataBinding.<FragmentGradeAssessmentBinding>inflateInternal(inflater, R.layout.fragment_grade_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, the hierarchy is built detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentGradeAssessmentBinding>inflateInternal(inflater, R.layout.fragment_grade_assessment, null, false, component);
  }

  public static FragmentGradeAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentGradeAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_grade_assessment instead of inflating
    // again; the cast relies on that layout id.
    return (FragmentGradeAssessmentBinding)bind(component, view, R.layout.fragment_grade_assessment);
  }
}

/*
 * Binds the fragment_completed layout: four views held as final fields and an optional
 * AssessmentViewModel, the same view-model type FragmentGradeAssessmentBinding uses. Static
 * inflate and bind methods resolve the layout through ViewDataBinding with
 * R.layout.fragment_completed. They return the subclass instance that filled the fields through
 * the protected constructor, and that subclass also implements setViewmodel.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.AssessmentViewModel;

public abstract class FragmentCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Shares the TextView type with txtTitleLabel, so only constructor position separates the two.
   */
  @NonNull
  public final TextView txtNoDataAvailable;

  @NonNull
  public final TextView txtTitleLabel;

  /**
   * Stays null until setViewmodel stores a value in a subclass.
   */
  @Bindable
  protected AssessmentViewModel mViewmodel;

  /**
   * Views come in alphabetical field order; the last two arguments are both TextView, so their
   * order must match the fields.
   */
  protected FragmentCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, TextView txtNoDataAvailable,
      TextView txtTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtNoDataAvailable = txtNoDataAvailable;
    this.txtTitleLabel = txtTitleLabel;
  }

  public abstract void setViewmodel(@Nullable AssessmentViewModel viewmodel);

  @Nullable
  public AssessmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompletedBinding>inflateInternal(inflater, R.layout.fragment_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and the caller must place it.
    return ViewDataBinding.<FragmentCompletedBinding>inflateInternal(inflater, R.layout.fragment_completed, null, false, component);
  }

  public static FragmentCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_completed view rather than creating a new hierarchy.
    return (FragmentCompletedBinding)bind(component, view, R.layout.fragment_completed);
  }
}

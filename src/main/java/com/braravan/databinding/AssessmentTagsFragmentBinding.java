/*
 * Gives typed access to the RecyclerView and the empty-state views of the assessment_tags_fragment
 * layout, and offers static factories to inflate or bind it. Each overload without a component
 * passes DataBindingUtil's default component to the overload that takes one. That overload calls
 * ViewDataBinding with this layout's id. A concrete subclass supplies the views through the
 * protected constructor, and the fields stay fixed afterwards.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

public abstract class AssessmentTagsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final RecyclerView recyclerViewTags;

  @NonNull
  public final TextView txtNoDataAvailable;

  /**
   * Subclasses must pass the three views in this order. _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected AssessmentTagsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noDataFound, RecyclerView recyclerViewTags,
      TextView txtNoDataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFound = noDataFound;
    this.recyclerViewTags = recyclerViewTags;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  @NonNull
  public static AssessmentTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssessmentTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<AssessmentTagsFragmentBinding>inflateInternal(inflater, R.layout.assessment_tags_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AssessmentTagsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssessmentTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root receives no layout parameters from a container.
    return ViewDataBinding.<AssessmentTagsFragmentBinding>inflateInternal(inflater, R.layout.assessment_tags_fragment, null, false, component);
  }

  public static AssessmentTagsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssessmentTagsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only when view is the root of a tree inflated from assessment_tags_fragment.
    return (AssessmentTagsFragmentBinding)bind(component, view, R.layout.assessment_tags_fragment);
  }
}

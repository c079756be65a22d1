/*
 * Declares the comment screen's three views as final fields, filled once by the concrete
 * subclass's constructor. Each static inflate overload inflates assessment_comments_fragment
 * through inflateInternal and returns the concrete binding for that layout; bind wraps a view
 * already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of assessment_comments_fragment: the comment list and the bar to post a new
 * comment.
 */
public abstract class AssessmentCommentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView assCommentsRecyclerView;

  @NonNull
  public final MaterialButton btnCommentSubmit;

  @NonNull
  public final EditText edtComment;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0. The views arrive
   * already located by the subclass's mapBindings call.
   */
  protected AssessmentCommentsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView assCommentsRecyclerView, MaterialButton btnCommentSubmit,
      EditText edtComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assCommentsRecyclerView = assCommentsRecyclerView;
    this.btnCommentSubmit = btnCommentSubmit;
    this.edtComment = edtComment;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself; with true, the view is added to root at once.
   */
  @NonNull
  public static AssessmentCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static AssessmentCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AssessmentCommentsFragmentBinding>inflateInternal(inflater, R.layout.assessment_comments_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no parent layout parameters
   * until the caller adds it to one.
   */
  @NonNull
  public static AssessmentCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static AssessmentCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AssessmentCommentsFragmentBinding>inflateInternal(inflater, R.layout.assessment_comments_fragment, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from assessment_comments_fragment, because the
   * result is cast to this type.
   */
  public static AssessmentCommentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static AssessmentCommentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AssessmentCommentsFragmentBinding)bind(component, view, R.layout.assessment_comments_fragment);
  }
}

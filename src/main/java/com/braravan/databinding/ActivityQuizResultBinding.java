/*
 * Exposes the views of the quiz result screen as final fields for an activity to use directly. The
 * static inflate and bind methods pass the activity_quiz_result layout id to the data binding
 * library. The library builds the concrete subclass, which fills the fields through the protected
 * constructor. The default component from DataBindingUtil is used unless a deprecated overload
 * passes one.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_quiz_result: the score line, the per-question result list or its
 * error text, and the retake and share buttons.
 */
public abstract class ActivityQuizResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView asmntError;

  @NonNull
  public final TextView asmntStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton retake;

  @NonNull
  public final MaterialButton shareResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtViewTitle;

  /**
   * Parameters follow the field names in alphabetical order. Callers must keep retake before
   * shareResult: both are MaterialButtons, so swapping them compiles but exchanges the two
   * buttons, and the same holds for the three TextViews.
   */
  protected ActivityQuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView asmntError, TextView asmntStatus, RecyclerView recyclerView, MaterialButton retake,
      MaterialButton shareResult, Toolbar toolbar, TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asmntError = asmntError;
    this.asmntStatus = asmntStatus;
    this.recyclerView = recyclerView;
    this.retake = retake;
    this.shareResult = shareResult;
    this.toolbar = toolbar;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a later setDefaultComponent affects bindings
    // inflated after it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller must add the
    // view.
    return ViewDataBinding.<ActivityQuizResultBinding>inflateInternal(inflater, R.layout.activity_quiz_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizResultBinding>inflateInternal(inflater, R.layout.activity_quiz_result, null, false, component);
  }

  public static ActivityQuizResultBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_quiz_result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityQuizResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete class, and the cast narrows the library's general result
    // to this binding.
    return (ActivityQuizResultBinding)bind(component, view, R.layout.activity_quiz_result);
  }
}

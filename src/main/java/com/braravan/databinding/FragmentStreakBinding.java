/*
 * Gives typed, final access to four TextViews in R.layout.fragment_streak: the current and best
 * values and a label beside each. The static inflate and bind methods are the ways to get a
 * binding. The non-deprecated forms add DataBindingUtil's default component and forward to their
 * deprecated overloads, which call ViewDataBinding. The fields are set once, in the constructor,
 * by the concrete subclass.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Holds the views of fragment_streak: the current and best streak, each with the unit label (days
 * or weeks) set by the fragment.
 */
public abstract class FragmentStreakBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 3, id txt_best_streak.
   */
  @NonNull
  public final TextView txtBestStreak;

  /**
   * Filled from slot 4, id txt_best_streak_label.
   */
  @NonNull
  public final TextView txtBestStreakLabel;

  /**
   * Filled from slot 1, id txt_current_streak.
   */
  @NonNull
  public final TextView txtCurrentStreak;

  /**
   * Filled from slot 2, id txt_current_streak_label.
   */
  @NonNull
  public final TextView txtCurrentStreakLabel;

  /**
   * All four parameters are TextViews in alphabetical field order. A swapped pair would compile
   * and only show up as text in the wrong place.
   */
  protected FragmentStreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtBestStreak, TextView txtBestStreakLabel, TextView txtCurrentStreak,
      TextView txtCurrentStreakLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBestStreak = txtBestStreak;
    this.txtBestStreakLabel = txtBestStreakLabel;
    this.txtCurrentStreak = txtCurrentStreak;
    this.txtCurrentStreakLabel = txtCurrentStreakLabel;
  }

  @NonNull
  public static FragmentStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the DataBindingUtil default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<FragmentStreakBinding>inflateInternal(inflater, R.layout.fragment_streak, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form of the inflate overload above.
    return ViewDataBinding.<FragmentStreakBinding>inflateInternal(inflater, R.layout.fragment_streak, null, false, component);
  }

  public static FragmentStreakBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_streak tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentStreakBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding choosing the subclass for R.layout.fragment_streak.
    return (FragmentStreakBinding)bind(component, view, R.layout.fragment_streak);
  }
}

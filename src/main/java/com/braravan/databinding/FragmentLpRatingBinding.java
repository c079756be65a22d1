/*
 * Exposes eleven views of the fragment_lp_rating layout as final fields, set once by the concrete
 * subclass's constructor. The short inflate and bind overloads pass DataBindingUtil's default
 * component to deprecated twins, which call ViewDataBinding with R.layout.fragment_lp_rating.
 * Inflate builds a new tree, while bind wraps one already inflated from this layout.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Holds the views of fragment_lp_rating: the user's own rating bar and one progress bar with its
 * count for each star value, five to one.
 */
public abstract class FragmentLpRatingBinding extends ViewDataBinding {
  /**
   * The five progress bars and five texts pair up only by the word in their names, for example
   * progressBarThree with txtUserRatingThree. Nothing here links them, so code using the binding
   * must keep that pairing.
   */
  @NonNull
  public final ProgressBar progressBarFive;

  @NonNull
  public final ProgressBar progressBarFour;

  @NonNull
  public final ProgressBar progressBarOne;

  @NonNull
  public final ProgressBar progressBarThree;

  @NonNull
  public final ProgressBar progressBarTwo;

  @NonNull
  public final RatingBar rbUserRated;

  @NonNull
  public final TextView txtUserRatingFive;

  @NonNull
  public final TextView txtUserRatingFour;

  @NonNull
  public final TextView txtUserRatingOne;

  @NonNull
  public final TextView txtUserRatingThree;

  @NonNull
  public final TextView txtUserRatingTwo;

  /**
   * Parameters run in alphabetical order by name, not by star value: Five, Four, One, Three, Two
   * for the bars, then rbUserRated, then the same order for the texts. Passing them in value order
   * would swap views of the same type, and the casts could not catch it.
   */
  protected FragmentLpRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBarFive, ProgressBar progressBarFour, ProgressBar progressBarOne,
      ProgressBar progressBarThree, ProgressBar progressBarTwo, RatingBar rbUserRated,
      TextView txtUserRatingFive, TextView txtUserRatingFour, TextView txtUserRatingOne,
      TextView txtUserRatingThree, TextView txtUserRatingTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarFive = progressBarFive;
    this.progressBarFour = progressBarFour;
    this.progressBarOne = progressBarOne;
    this.progressBarThree = progressBarThree;
    this.progressBarTwo = progressBarTwo;
    this.rbUserRated = rbUserRated;
    this.txtUserRatingFive = txtUserRatingFive;
    this.txtUserRatingFour = txtUserRatingFour;
    this.txtUserRatingOne = txtUserRatingOne;
    this.txtUserRatingThree = txtUserRatingThree;
    this.txtUserRatingTwo = txtUserRatingTwo;
  }

  @NonNull
  public static FragmentLpRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentLpRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, leaving
    // attachment to the caller.
    return ViewDataBinding.<FragmentLpRatingBinding>inflateInternal(inflater, R.layout.fragment_lp_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLpRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentLpRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<FragmentLpRatingBinding>inflateInternal(inflater, R.layout.fragment_lp_rating, null, false, component);
  }

  public static FragmentLpRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentLpRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class the library builds for view, and the result is cast
    // to this type.
    return (FragmentLpRatingBinding)bind(component, view, R.layout.fragment_lp_rating);
  }
}

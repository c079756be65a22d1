/*
 * Exposes the nine id-bearing views of activity_gelogin as final fields, and offers static inflate
 * and bind entry points. Each inflate overload ends in inflateInternal with
 * R.layout.activity_gelogin, and each bind overload ends in the three-argument bind. Overloads
 * without a component use the default component. The protected constructor sets every field once,
 * with views that ActivityGeloginBindingImpl casts from its mapped array.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_gelogin, the sign-in form with a sign-up link. The form sits in
 * container, which is hidden while the loader and its label show.
 */
public abstract class ActivityGeloginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFooterTitle;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView txtLoadingLabel;

  /**
   * Parameters are in alphabetical field order, not the order of views in the layout:
   * ActivityGeloginBindingImpl passes slot 5 for btnLogin and slot 1 for container, so any change
   * to this order must be matched there.
   */
  protected ActivityGeloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, ConstraintLayout container, EditText etPassword, EditText etUsername,
      ProgressBar progressBar, TextView tvFooterTitle, TextView tvForgotPassword, TextView tvSignUp,
      TextView txtLoadingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.container = container;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.progressBar = progressBar;
    this.tvFooterTitle = tvFooterTitle;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignUp = tvSignUp;
    this.txtLoadingLabel = txtLoadingLabel;
  }

  @NonNull
  public static ActivityGeloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params for the inflated root, and attachToRoot decides
    // whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityGeloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeloginBinding>inflateInternal(inflater, R.layout.activity_gelogin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityGeloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, and its layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityGeloginBinding>inflateInternal(inflater, R.layout.activity_gelogin, null, false, component);
  }

  public static ActivityGeloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityGeloginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_gelogin layout.
    return (ActivityGeloginBinding)bind(component, view, R.layout.activity_gelogin);
  }
}

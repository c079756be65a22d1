/*
 * Exposes the four id-bearing views of activity_forgot_password as final fields, and gives static
 * ways to get an instance by inflating the layout or by binding a view already inflated from it.
 * Every inflate overload ends in inflateInternal with R.layout.activity_forgot_password. Every
 * bind overload ends in the three-argument bind. Overloads without a component use the default
 * component. The protected constructor sets each field once, from the views that
 * ActivityForgotPasswordBindingImpl casts out of its mapped array.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_forgot_password: the back button, the email field, the submit button
 * and the loader shown while the request runs.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imgBackBtn;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final MaterialButton submit;

  /**
   * Parameters come in alphabetical field order, and the subclass passes its slots to match:
   * etEmail receives slot 2 and imgBackBtn receives slot 1, so reordering fields here must be
   * mirrored there.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etEmail, ImageView imgBackBtn, ProgressBar loader,
      MaterialButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.imgBackBtn = imgBackBtn;
    this.loader = loader;
    this.submit = submit;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies the layout params for the
    // inflated root, and the root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root belongs to no view group
    // until the caller adds it.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an inflated activity_forgot_password layout.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}

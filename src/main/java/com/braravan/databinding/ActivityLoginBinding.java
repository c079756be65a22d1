/*
 * Exposes the nine views of the login layout as final fields and offers static ways to obtain
 * them, either by inflating activity_login or by binding a view tree already inflated from it.
 * Each overload without a component forwards to its sibling with DataBindingUtil's default
 * component. The component overloads hand the layout id to ViewDataBinding, which creates the
 * binding for that layout. The fields are set once in the constructor and never reassigned, so the
 * binding stays valid as long as its root view does.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Holds the views of activity_login. The form sits in container, which is hidden while the loader
 * and its label show.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFooterTitle;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView txtLoadingLabel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout container, EditText etPassword, EditText etUsername,
      MaterialButton login, ProgressBar progressBar, TextView tvFooterTitle,
      TextView tvForgotPassword, TextView txtLoadingLabel) {
    // _localFieldCount sizes the base class's table of observed fields; ActivityLoginBindingImpl
    // passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.login = login;
    this.progressBar = progressBar;
    this.tvFooterTitle = tvFooterTitle;
    this.tvForgotPassword = tvForgotPassword;
    this.txtLoadingLabel = txtLoadingLabel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater: when true the new views are added to root, so
    // root must then be non-null; when false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what makes the result an ActivityLoginBinding, so the unchecked
    // generic type here is sound only while R.layout.activity_login stays paired with this class.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add binding.getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from activity_login, since the lookup
    // below is tied to that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

/*
 * Abstract data binding base for the terms-and-conditions screen. It exposes eleven views as final
 * fields plus a bindable LoginViewModel, while the concrete subclass supplies setViewmodel and the
 * binding logic. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and bind ends in ViewDataBinding's bind, so the library picks the concrete class for the
 * layout. The overloads without a component argument use DataBindingUtil.getDefaultComponent.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.viewmodel.LoginViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CheckBox chkPrivacyPolicy;

  @NonNull
  public final CheckBox chkTermConditions;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llTermConditions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTcDesc;

  @NonNull
  public final TextView txtTermConditions;

  @NonNull
  public final TextView txtViewTitle;

  /**
   * Protected so that the subclass's setViewmodel can write it. getViewmodel returns whatever was
   * last set, or null before any call.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments are stored as given, without a null check.
   */
  protected ActivityTermsAndConditionsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppBarLayout appBar, final MaterialButton btnConfirm,
      final CheckBox chkPrivacyPolicy, final CheckBox chkTermConditions,
      final LinearLayout llPrivacyPolicy, final LinearLayout llTermConditions,
      final Toolbar toolbar, final TextView txtPrivacyPolicy, final TextView txtTcDesc,
      final TextView txtTermConditions, final TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.chkPrivacyPolicy = chkPrivacyPolicy;
    this.chkTermConditions = chkTermConditions;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llTermConditions = llTermConditions;
    this.toolbar = toolbar;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTcDesc = txtTcDesc;
    this.txtTermConditions = txtTermConditions;
    this.txtViewTitle = txtViewTitle;
  }

  /**
   * Abstract here and implemented in the concrete subclass, where setVariable dispatches to it.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passing root along with attachToRoot lets the library build layout params from root and
    // attach the view only when asked.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attach, so any layout params the layout's root declares for a
    // parent are not applied.
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, null, false, component);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Delegates to the library's bind with this layout id; the library chooses the concrete
    // binding class for the view.
    return (ActivityTermsAndConditionsBinding)bind(component, view, R.layout.activity_terms_and_conditions);
  }
}

/*
 * Exposes the sixteen id-bearing views of activity_edit_profile as final fields: the toolbar, form
 * fields, spinners, privacy-policy row, change-password link, submit button and loader. The static
 * inflate and bind overloads turn a LayoutInflater, or a view already inflated, into a binding.
 * They call ViewDataBinding with R.layout.activity_edit_profile and fill in DataBindingUtil's
 * default component where none is given. A concrete subclass supplies the views through the
 * protected constructor, in that constructor's parameter order.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_edit_profile. The form in llEditLayout stays hidden behind the loader
 * until the profile has been fetched.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chkPrivacyPolicy;

  /**
   * A Spinner, unlike the EditText fields that share the ep prefix.
   */
  @NonNull
  public final Spinner epCountry;

  @NonNull
  public final EditText epEmail;

  @NonNull
  public final EditText epFirstName;

  @NonNull
  public final EditText epLastName;

  /**
   * Organisation has both this free-text field and the spOrganization Spinner.
   */
  @NonNull
  public final EditText epOrg;

  @NonNull
  public final EditText epSecondaryEmail;

  @NonNull
  public final MaterialButton epSubmit;

  /**
   * Shown for reference only; the layout disables it, so the user name cannot be edited here.
   */
  @NonNull
  public final EditText epUserName;

  @NonNull
  public final LinearLayout llEditLayout;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Spinner spOrganization;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtChangePassword;

  @NonNull
  public final TextView txtPrivacyPolicy;

  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chkPrivacyPolicy, Spinner epCountry, EditText epEmail, EditText epFirstName,
      EditText epLastName, EditText epOrg, EditText epSecondaryEmail, MaterialButton epSubmit,
      EditText epUserName, LinearLayout llEditLayout, LinearLayout llPrivacyPolicy,
      ProgressBar loader, Spinner spOrganization, Toolbar toolbar, TextView txtChangePassword,
      TextView txtPrivacyPolicy) {
    // The parameters follow alphabetical field order. Six of them are EditText, so passing two of
    // those in swapped order would compile and bind the wrong view to a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.chkPrivacyPolicy = chkPrivacyPolicy;
    this.epCountry = epCountry;
    this.epEmail = epEmail;
    this.epFirstName = epFirstName;
    this.epLastName = epLastName;
    this.epOrg = epOrg;
    this.epSecondaryEmail = epSecondaryEmail;
    this.epSubmit = epSubmit;
    this.epUserName = epUserName;
    this.llEditLayout = llEditLayout;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.loader = loader;
    this.spOrganization = spOrganization;
    this.toolbar = toolbar;
    this.txtChangePassword = txtChangePassword;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component for the parentless inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast suits only the root of an activity_edit_profile layout.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}

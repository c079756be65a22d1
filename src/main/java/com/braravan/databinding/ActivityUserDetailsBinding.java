/*
 * Holds typed references to the sixteen views of the activity_user_details layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument forwards to its deprecated sibling with
 * DataBindingUtil.getDefaultComponent(). That sibling calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_user_details. The class is abstract: the subclass
 * ActivityUserDetailsBindingImpl looks up the views and hands them to the protected constructor,
 * which fills the final fields once.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

public abstract class ActivityUserDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so it can be read
   * without a null check once the binding exists.
   */
  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgPoints;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgProfileFirstletter;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBadgeCount;

  @NonNull
  public final TextView txtConnectionAvailable;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtLastName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNoConnection;

  @NonNull
  public final TextView txtTotalPoints;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of watched observable
   * fields from it. The views are stored by parameter position, so a subclass must pass them in
   * exactly this order.
   */
  protected ActivityUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLevel, ImageView imgPoints, ImageView imgProfile,
      ImageView imgProfileFirstletter, NestedScrollView nestedScrollview, ProgressBar progressBar,
      RecyclerView recyclerView, Toolbar toolbar, TextView txtBadgeCount,
      TextView txtConnectionAvailable, TextView txtFirstName, TextView txtHeader,
      TextView txtLastName, TextView txtLevel, TextView txtNoConnection, TextView txtTotalPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLevel = imgLevel;
    this.imgPoints = imgPoints;
    this.imgProfile = imgProfile;
    this.imgProfileFirstletter = imgProfileFirstletter;
    this.nestedScrollview = nestedScrollview;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtBadgeCount = txtBadgeCount;
    this.txtConnectionAvailable = txtConnectionAvailable;
    this.txtFirstName = txtFirstName;
    this.txtHeader = txtHeader;
    this.txtLastName = txtLastName;
    this.txtLevel = txtLevel;
    this.txtNoConnection = txtNoConnection;
    this.txtTotalPoints = txtTotalPoints;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last registered through DataBindingUtil.setDefaultComponent, or
    // null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params and the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityUserDetailsBinding>inflateInternal(inflater, R.layout.activity_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot inflate the layout detached and without parent layout
    // params, as an activity passing binding.getRoot() to setContentView needs.
    return ViewDataBinding.<ActivityUserDetailsBinding>inflateInternal(inflater, R.layout.activity_user_details, null, false, component);
  }

  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an activity_user_details inflation; the layout id below ties
    // the lookup to that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returned a binding for this layout, which holds when
    // view came from activity_user_details.
    return (ActivityUserDetailsBinding)bind(component, view, R.layout.activity_user_details);
  }
}

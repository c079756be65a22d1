/*
 * Declares the two text views and the bindable AwardsViewModel for the fragment_badges
 * data-binding layout, leaving view resolution and setViewmodel to the concrete subclass. Each
 * inflate and bind overload reaches ViewDataBinding with the fragment_badges layout id. The forms
 * without a component argument supply DataBindingUtil's default component, and the others are
 * deprecated.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.viewmodel.AwardsViewModel;

public abstract class FragmentBadgesBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtViewBadges;

  /**
   * Set only through setViewmodel in the subclass; getViewmodel returns it unchanged and may
   * return null.
   */
  @Bindable
  protected AwardsViewModel mViewmodel;

  /**
   * The two text views must be passed in this order, txtBadge then txtViewBadges; the subclass
   * supplies them from slots 1 and 2.
   */
  protected FragmentBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtBadge, TextView txtViewBadges) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBadge = txtBadge;
    this.txtViewBadges = txtViewBadges;
  }

  public abstract void setViewmodel(@Nullable AwardsViewModel viewmodel);

  @Nullable
  public AwardsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBadgesBinding>inflateInternal(inflater, R.layout.fragment_badges, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBadgesBinding>inflateInternal(inflater, R.layout.fragment_badges, null, false, component);
  }

  @NonNull
  public static FragmentBadgesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBadgesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type for the fragment_badges layout.
    return (FragmentBadgesBinding)bind(component, view, R.layout.fragment_badges);
  }
}

/*
 * Holds typed references to the seven views of the result_list layout; unlike the item-row
 * bindings, it declares no bindable variable. Instances come from the static inflate and bind
 * factories. Each factory passes the layout id to the ViewDataBinding base and fills in the
 * default component when the caller gives none. The concrete subclass supplies the view references
 * through the constructor.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

public abstract class ResultListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFeedback;

  @NonNull
  public final LinearLayout llItemClick;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView txtAssPoints;

  @NonNull
  public final TextView txtAssStatus;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final View viewIndicator;

  /**
   * Each view argument is stored unchanged. _localFieldCount goes to the base class for
   * observable-field tracking.
   */
  protected ResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFeedback, LinearLayout llItemClick, ImageView profileImage,
      TextView txtAssPoints, TextView txtAssStatus, TextView txtUsername, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedback = btnFeedback;
    this.llItemClick = llItemClick;
    this.profileImage = profileImage;
    this.txtAssPoints = txtAssPoints;
    this.txtAssStatus = txtAssStatus;
    this.txtUsername = txtUsername;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static ResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.result_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.result_list, using root for layout parameters. It attaches the view only
    // when attachToRoot is true and returns this binding type.
    return ViewDataBinding.<ResultListBinding>inflateInternal(inflater, R.layout.result_list, root, attachToRoot, component);
  }

  @NonNull
  public static ResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated list row starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.result_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach leave the view with no parent until a caller adds it.
    return ViewDataBinding.<ResultListBinding>inflateInternal(inflater, R.layout.result_list, null, false, component);
  }

  public static ResultListBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ResultListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a result_list inflation; another binding type
    // throws ClassCastException.
    return (ResultListBinding)bind(component, view, R.layout.result_list);
  }
}

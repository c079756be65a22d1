/*
 * Holds typed references to the views of the content launch layout, which has a toolbar, a
 * WebView, two progress bars and two text views, plus one bindable ContentLaunchViewModel
 * variable. The inflate methods build the tree from R.layout.activity_articulate_launch, and bind
 * wraps a tree that already exists. The concrete subclass resolves the views and implements
 * setViewmodel.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.viewmodel.ContentLaunchViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityArticulateLaunchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * loader and progressBar are separate ProgressBar views, taken from slots 4 and 6 of the mapped
   * views.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtProgressPercentage;

  @NonNull
  public final TextView txtViewTitle;

  @NonNull
  public final WebView webView;

  /**
   * Null until setViewmodel runs; getViewmodel returns it as it is.
   */
  @Bindable
  protected ContentLaunchViewModel mViewmodel;

  /**
   * The root ConstraintLayout is not among these parameters; only the subclass keeps a reference
   * to it.
   */
  protected ActivityArticulateLaunchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ProgressBar loader, ProgressBar progressBar,
      Toolbar toolbar, TextView txtProgressPercentage, TextView txtViewTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.loader = loader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtProgressPercentage = txtProgressPercentage;
    this.txtViewTitle = txtViewTitle;
    this.webView = webView;
  }

  public abstract void setViewmodel(@Nullable ContentLaunchViewModel viewmodel);

  @Nullable
  public ContentLaunchViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root, and root may be null.
   */
  @NonNull
  public static ActivityArticulateLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticulateLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticulateLaunchBinding>inflateInternal(inflater, R.layout.activity_articulate_launch, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot set to false.
   */
  @NonNull
  public static ActivityArticulateLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the overloads without one pass the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityArticulateLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArticulateLaunchBinding>inflateInternal(inflater, R.layout.activity_articulate_launch, null, false, component);
  }

  /**
   * Binds to a tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityArticulateLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticulateLaunchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityArticulateLaunchBinding)bind(component, view, R.layout.activity_articulate_launch);
  }
}

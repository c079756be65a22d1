/*
 * Declares the view handles and bindable viewmodel for the document launch screen, laid out in
 * activity_document_launch. The protected constructor stores the seven views a subclass passes.
 * setViewmodel is abstract, while getViewmodel returns mViewmodel as last set. All inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id. Those without a component argument use DataBindingUtil.getDefaultComponent().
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

/**
 * Abstract: a subclass fills the views and implements setViewmodel.
 */
public abstract class ActivityDocumentLaunchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * One of two ProgressBars. The constructor tells them apart only by argument position.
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
   * Written by the subclass's setViewmodel. It may hold null.
   */
  @Bindable
  protected ContentLaunchViewModel mViewmodel;

  /**
   * Arguments follow alphabetical field order. loader precedes progressBar and
   * txtProgressPercentage precedes txtViewTitle, and each pair shares a type, so a swap would
   * compile silently.
   */
  protected ActivityDocumentLaunchBinding(Object _bindingComponent, View _root,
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

  /**
   * Left to the subclass, which decides how the value is stored.
   */
  public abstract void setViewmodel(@Nullable ContentLaunchViewModel viewmodel);

  @Nullable
  public ContentLaunchViewModel getViewmodel() {
    // Null until a viewmodel has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityDocumentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the view joins root or only takes
    // its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_document_launch and returns the binding for the new tree.
    return ViewDataBinding.<ActivityDocumentLaunchBinding>inflateInternal(inflater, R.layout.activity_document_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a container.
    return ViewDataBinding.<ActivityDocumentLaunchBinding>inflateInternal(inflater, R.layout.activity_document_launch, null, false, component);
  }

  public static ActivityDocumentLaunchBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_document_launch.
    return (ActivityDocumentLaunchBinding)bind(component, view, R.layout.activity_document_launch);
  }
}

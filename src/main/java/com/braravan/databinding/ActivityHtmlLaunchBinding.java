/*
 * Exposes the six views of the activity_html_launch layout as final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * non-deprecated inflate and bind overloads add DataBindingUtil.getDefaultComponent(), which is
 * null unless a default component was set. They then delegate to the deprecated overloads, which
 * pass R.layout.activity_html_launch into ViewDataBinding. Callers get instances only through
 * these factories, since the constructor expects the views to have been found already.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Holds the views of activity_html_launch: the toolbar with its title, the viewed-progress bar and
 * percentage, and the web view with its loader.
 */
public abstract class ActivityHtmlLaunchBinding extends ViewDataBinding {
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
   * Stores the views exactly as the subclass passes them; the parameters follow the field names in
   * alphabetical order, so a subclass must put each view in its matching slot.
   */
  protected ActivityHtmlLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loader, ProgressBar progressBar, Toolbar toolbar, TextView txtProgressPercentage,
      TextView txtViewTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtProgressPercentage = txtProgressPercentage;
    this.txtViewTitle = txtViewTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityHtmlLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; with attachToRoot true the inflated tree is added to root, otherwise root
    // only supplies layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityHtmlLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHtmlLaunchBinding>inflateInternal(inflater, R.layout.activity_html_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHtmlLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityHtmlLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHtmlLaunchBinding>inflateInternal(inflater, R.layout.activity_html_launch, null, false, component);
  }

  public static ActivityHtmlLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityHtmlLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_html_launch and casts the
    // result to this type.
    return (ActivityHtmlLaunchBinding)bind(component, view, R.layout.activity_html_launch);
  }
}

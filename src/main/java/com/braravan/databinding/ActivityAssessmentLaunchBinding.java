/*
 * Exposes the eleven views of the activity_assessment_launch layout as typed, non-null final
 * fields, together with a ContentLaunchViewModel slot. Every factory method inflates or binds that
 * single layout through ViewDataBinding, with the default component or a caller-supplied one. The
 * concrete subclass supplies the views, in constructor order, from its mapped bindings array.
 * Reading the view model goes through getViewmodel, and storing it is left to the subclass.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.braravan.views.custom.MovableFloatingActionButton;
import com.braravan.views.custom.videoplayer.CRVideoPlayer;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityAssessmentLaunchBinding extends ViewDataBinding {
  /**
   * Every view here is annotated non-null, so the layout must contain each one for the subclass's
   * casts to yield real views.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * This and fabInstruction share the custom movable button type, so the field name is the only
   * way to tell them apart.
   */
  @NonNull
  public final MovableFloatingActionButton fabAssessment;

  @NonNull
  public final MovableFloatingActionButton fabInstruction;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgOverview;

  @NonNull
  public final ImageView imgprogress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CRVideoPlayer videoPlayerCr;

  @NonNull
  public final WebView webView;

  @Bindable
  protected ContentLaunchViewModel mViewmodel;

  protected ActivityAssessmentLaunchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, MovableFloatingActionButton fabAssessment,
      MovableFloatingActionButton fabInstruction, ImageView imgContent, ImageView imgOverview,
      ImageView imgprogress, ProgressBar progressBar, Toolbar toolbar, TextView toolbarTitle,
      CRVideoPlayer videoPlayerCr, WebView webView) {
    // Registers the root and the count of observed fields with the framework before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fabAssessment = fabAssessment;
    this.fabInstruction = fabInstruction;
    this.imgContent = imgContent;
    this.imgOverview = imgOverview;
    this.imgprogress = imgprogress;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.videoPlayerCr = videoPlayerCr;
    this.webView = webView;
  }

  public abstract void setViewmodel(@Nullable ContentLaunchViewModel viewmodel);

  @Nullable
  public ContentLaunchViewModel getViewmodel() {
    // Returns the last stored reference unchanged, or null if none has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityAssessmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the implementation that builds the fields. If root is null, nothing is
    // attached whatever attachToRoot says.
    return ViewDataBinding.<ActivityAssessmentLaunchBinding>inflateInternal(inflater, R.layout.activity_assessment_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssessmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving the caller to attach the root view, for example
    // through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssessmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the inflated root is returned free of any parent.
    return ViewDataBinding.<ActivityAssessmentLaunchBinding>inflateInternal(inflater, R.layout.activity_assessment_launch, null, false, component);
  }

  public static ActivityAssessmentLaunchBinding bind(@NonNull View view) {
    // Binds an already inflated hierarchy of this layout and reuses its existing views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssessmentLaunchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The framework resolves the implementation from the layout id, and the returned binding is
    // cast to this type.
    return (ActivityAssessmentLaunchBinding)bind(component, view, R.layout.activity_assessment_launch);
  }
}

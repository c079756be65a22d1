/*
 * Declares view handles for the content view screen plus one bindable variable, mViewmodel of type
 * ContentLaunchViewModel. The protected constructor stores the eleven views a subclass passes in.
 * setViewmodel is left abstract so the subclass decides how the variable is stored, while
 * getViewmodel reads the field directly. The inflate and bind overloads resolve to the
 * activity_content_view layout and use DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

/**
 * Abstract: a subclass supplies the views and implements setViewmodel.
 */
public abstract class ActivityContentViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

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

  /**
   * Protected so the subclass's setViewmodel can write it. It may hold null.
   */
  @Bindable
  protected ContentLaunchViewModel mViewmodel;

  /**
   * Parameters follow alphabetical field order. Two MovableFloatingActionButtons and three
   * ImageViews share types, so a swapped argument compiles but binds the wrong view.
   */
  protected ActivityContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MovableFloatingActionButton fabAssessment,
      MovableFloatingActionButton fabInstruction, ImageView imgContent, ImageView imgOverview,
      ImageView imgprogress, ProgressBar progressBar, Toolbar toolbar, TextView toolbarTitle,
      CRVideoPlayer videoPlayerCr, WebView webView) {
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

  /**
   * Implemented by the subclass, which also receives this value through setVariable.
   */
  public abstract void setViewmodel(@Nullable ContentLaunchViewModel viewmodel);

  @Nullable
  public ContentLaunchViewModel getViewmodel() {
    // Returns whatever was last stored, and null before any viewmodel is set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityContentViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. attachToRoot chooses between adding to root and only
    // borrowing its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContentViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_content_view through inflateInternal and returns the binding for that
    // tree.
    return ViewDataBinding.<ActivityContentViewBinding>inflateInternal(inflater, R.layout.activity_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller places the returned root itself.
    return ViewDataBinding.<ActivityContentViewBinding>inflateInternal(inflater, R.layout.activity_content_view, null, false, component);
  }

  public static ActivityContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_content_view.
    return (ActivityContentViewBinding)bind(component, view, R.layout.activity_content_view);
  }
}

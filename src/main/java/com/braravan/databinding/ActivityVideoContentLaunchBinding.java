/*
 * Exposes the eight views of activity_video_content_launch as final fields, plus a bindable
 * ContentLaunchViewModel reference. The same inflate and bind factories used for the other layouts
 * here are pointed at this layout. A subclass looks up the views and passes them to the protected
 * constructor. The view model is assigned afterwards through the abstract setViewmodel and read
 * back with getViewmodel.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.braravan.views.custom.WatermarkTextview;
import com.braravan.views.custom.videoplayer.CRVideoPlayerWithDefaultControls;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityVideoContentLaunchBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor like every view field here; none is ever null once the
   * binding exists.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtProgressPercentage;

  @NonNull
  public final CRVideoPlayerWithDefaultControls videoPlayerCr;

  @NonNull
  public final WatermarkTextview watermarklayout;

  /**
   * Null until setViewmodel runs. It is protected so the subclass's setter can write it directly;
   * outside code reads it through getViewmodel.
   */
  @Bindable
  protected ContentLaunchViewModel mViewmodel;

  /**
   * The views are stored by parameter position, so a subclass must pass its looked-up views in
   * exactly this order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityVideoContentLaunchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ProgressBar loader, ProgressBar progressBar,
      Toolbar toolbar, TextView toolbarTitle, TextView txtProgressPercentage,
      CRVideoPlayerWithDefaultControls videoPlayerCr, WatermarkTextview watermarklayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.loader = loader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtProgressPercentage = txtProgressPercentage;
    this.videoPlayerCr = videoPlayerCr;
    this.watermarklayout = watermarklayout;
  }

  /**
   * The subclass decides what happens on assignment; in ActivityVideoContentLaunchBindingImpl the
   * value is only stored.
   */
  public abstract void setViewmodel(@Nullable ContentLaunchViewModel viewmodel);

  @Nullable
  public ContentLaunchViewModel getViewmodel() {
    // Returns null before any setViewmodel call and after one that passed null.
    return mViewmodel;
  }

  @NonNull
  public static ActivityVideoContentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component registered through DataBindingUtil.setDefaultComponent, or null
    // if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoContentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityVideoContentLaunchBinding>inflateInternal(inflater, R.layout.activity_video_content_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoContentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoContentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without parent layout params, for callers that will hand the root to
    // setContentView.
    return ViewDataBinding.<ActivityVideoContentLaunchBinding>inflateInternal(inflater, R.layout.activity_video_content_launch, null, false, component);
  }

  @NonNull
  public static ActivityVideoContentLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoContentLaunchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_video_content_launch inflation.
    return (ActivityVideoContentLaunchBinding)bind(component, view, R.layout.activity_video_content_launch);
  }
}

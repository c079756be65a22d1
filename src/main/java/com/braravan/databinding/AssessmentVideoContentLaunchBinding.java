/*
 * Gives typed access to the toolbar, title, overview image and video player of the
 * assessment_video_content_launch layout, plus one bindable ContentLaunchViewModel variable. The
 * static factories either inflate the layout or bind an already inflated root. Each overload
 * without a component fills in DataBindingUtil's default component and delegates to
 * ViewDataBinding with this layout's id. Subclasses supply the views through the constructor and
 * decide how setViewmodel stores the model. getViewmodel reads the stored field back.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.viewmodel.ContentLaunchViewModel;
import com.braravan.views.custom.videoplayer.CRVideoPlayer;

public abstract class AssessmentVideoContentLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOverview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CRVideoPlayer videoPlayerCr;

  /**
   * Holds the bound model. It starts as null and is written only by a subclass's setViewmodel.
   */
  @Bindable
  protected ContentLaunchViewModel mViewmodel;

  /**
   * Subclasses must pass the four views in this order. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected AssessmentVideoContentLaunchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgOverview, Toolbar toolbar, TextView toolbarTitle,
      CRVideoPlayer videoPlayerCr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOverview = imgOverview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.videoPlayerCr = videoPlayerCr;
  }

  /**
   * Each subclass defines how the model is stored and whether the views are refreshed.
   */
  public abstract void setViewmodel(@Nullable ContentLaunchViewModel viewmodel);

  @Nullable
  public ContentLaunchViewModel getViewmodel() {
    // Returns null until a model has been set.
    return mViewmodel;
  }

  @NonNull
  public static AssessmentVideoContentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssessmentVideoContentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AssessmentVideoContentLaunchBinding>inflateInternal(inflater, R.layout.assessment_video_content_launch, root, attachToRoot, component);
  }

  @NonNull
  public static AssessmentVideoContentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssessmentVideoContentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent, so it gets no container layout parameters.
    return ViewDataBinding.<AssessmentVideoContentLaunchBinding>inflateInternal(inflater, R.layout.assessment_video_content_launch, null, false, component);
  }

  public static AssessmentVideoContentLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssessmentVideoContentLaunchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root of a tree inflated from assessment_video_content_launch.
    return (AssessmentVideoContentLaunchBinding)bind(component, view, R.layout.assessment_video_content_launch);
  }
}

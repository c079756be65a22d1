/*
 * Holds the eleven views of activity_video_recording, among them a SurfaceView, a Chronometer and
 * several ImageViews, as final fields set once by the protected constructor. Static factories
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 * ActivityVideoRecordingBindingImpl supplies the looked-up views.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public abstract class ActivityVideoRecordingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor like every view field here, so it is non-null for the life of
   * the binding.
   */
  @NonNull
  public final Chronometer chmVideoDuration;

  @NonNull
  public final ImageView imgDiscardRecord;

  @NonNull
  public final ImageView imgFlashLight;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final ImageView imgResume;

  @NonNull
  public final ImageView imgSaveRecord;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView imgSwitchCamera;

  @NonNull
  public final LinearLayout llVideoContainer;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView txtCountDownTimer;

  /**
   * The views are stored by parameter position, so a subclass must pass them in exactly this
   * order; _localFieldCount sizes ViewDataBinding's table of watched fields.
   */
  protected ActivityVideoRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chronometer chmVideoDuration, ImageView imgDiscardRecord,
      ImageView imgFlashLight, ImageView imgPlayPause, ImageView imgResume,
      ImageView imgSaveRecord, ImageView imgStart, ImageView imgSwitchCamera,
      LinearLayout llVideoContainer, SurfaceView surfaceView, TextView txtCountDownTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chmVideoDuration = chmVideoDuration;
    this.imgDiscardRecord = imgDiscardRecord;
    this.imgFlashLight = imgFlashLight;
    this.imgPlayPause = imgPlayPause;
    this.imgResume = imgResume;
    this.imgSaveRecord = imgSaveRecord;
    this.imgStart = imgStart;
    this.imgSwitchCamera = imgSwitchCamera;
    this.llVideoContainer = llVideoContainer;
    this.surfaceView = surfaceView;
    this.txtCountDownTimer = txtCountDownTimer;
  }

  @NonNull
  public static ActivityVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityVideoRecordingBinding>inflateInternal(inflater, R.layout.activity_video_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot inflate detached, so the caller must attach
    // binding.getRoot(), for example through setContentView.
    return ViewDataBinding.<ActivityVideoRecordingBinding>inflateInternal(inflater, R.layout.activity_video_recording, null, false, component);
  }

  @NonNull
  public static ActivityVideoRecordingBinding bind(@NonNull View view) {
    // The view must be the root of an activity_video_recording inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind matched view to this layout; a view from another
    // layout breaks that.
    return (ActivityVideoRecordingBinding)bind(component, view, R.layout.activity_video_recording);
  }
}

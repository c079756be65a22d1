/*
 * Holds direct references to the playback controls of the default-controls video layout: the
 * transport buttons, the seek and volume bars, the speed spinner, the time and volume labels and
 * the player view. The inflate overloads inflate the layout and pass it to bind. bind resolves
 * every required id in sequence and calls the private constructor only once all of them are found;
 * otherwise it throws a NullPointerException naming the first id it could not find. The root must
 * be a LinearLayout and is also exposed as linearLayoutParent.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Built only by bind; every field is final and non-null once an instance exists.
 */
public final class LayoutVideoPlayerDefaultControlsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view object as linearLayoutParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPlayControls;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final ImageView imageViewPause;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imageViewPrev;

  @NonNull
  public final ImageView imageViewRotate;

  @NonNull
  public final ImageView imageViewVolume;

  @NonNull
  public final LinearLayout linearLayoutControls;

  /**
   * Assigned from the root itself rather than by id lookup, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SeekBar seekBarVideo;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final SimpleExoPlayerView simpleExoPlayerView;

  @NonNull
  public final Spinner spinnerSpeedControl;

  @NonNull
  public final TextView textPlaySpeed;

  @NonNull
  public final TextView textViewPlayBackPosition;

  @NonNull
  public final TextView textViewPlayBackRemaining;

  @NonNull
  public final TextView txtVolume;

  /**
   * Private so that every argument has already passed bind's null checks; it only stores
   * references.
   */
  private LayoutVideoPlayerDefaultControlsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPlayControls, @NonNull ImageView imageViewNext,
      @NonNull ImageView imageViewPause, @NonNull ImageView imageViewPlay,
      @NonNull ImageView imageViewPrev, @NonNull ImageView imageViewRotate,
      @NonNull ImageView imageViewVolume, @NonNull LinearLayout linearLayoutControls,
      @NonNull LinearLayout linearLayoutParent, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull SeekBar seekBarVideo, @NonNull SeekBar seekBarVolume,
      @NonNull SimpleExoPlayerView simpleExoPlayerView, @NonNull Spinner spinnerSpeedControl,
      @NonNull TextView textPlaySpeed, @NonNull TextView textViewPlayBackPosition,
      @NonNull TextView textViewPlayBackRemaining, @NonNull TextView txtVolume) {
    this.rootView = rootView;
    this.flPlayControls = flPlayControls;
    this.imageViewNext = imageViewNext;
    this.imageViewPause = imageViewPause;
    this.imageViewPlay = imageViewPlay;
    this.imageViewPrev = imageViewPrev;
    this.imageViewRotate = imageViewRotate;
    this.imageViewVolume = imageViewVolume;
    this.linearLayoutControls = linearLayoutControls;
    this.linearLayoutParent = linearLayoutParent;
    this.progressBar = progressBar;
    this.seekBarVideo = seekBarVideo;
    this.seekBarVolume = seekBarVolume;
    this.simpleExoPlayerView = simpleExoPlayerView;
    this.spinnerSpeedControl = spinnerSpeedControl;
    this.textPlaySpeed = textPlaySpeed;
    this.textViewPlayBackPosition = textViewPlayBackPosition;
    this.textViewPlayBackRemaining = textViewPlayBackRemaining;
    this.txtVolume = txtVolume;
  }

  /**
   * Returns the view originally handed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container and nothing is attached.
   */
  @NonNull
  public static LayoutVideoPlayerDefaultControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static LayoutVideoPlayerDefaultControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view manually, because attaching inside
    // LayoutInflater would return the parent, while bind needs the inflated root.
    View root = inflater.inflate(R.layout.layout_video_player_default_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id; a missing one ends the search.
   * Example: a layout without seek_bar_volume passes the first ten lookups and throws naming
   * seek_bar_volume.
   */
  @NonNull
  public static LayoutVideoPlayerDefaultControlsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after a break reports exactly the view that
    // failed.
    int id;
    // Any break leaves this block before the constructor call and falls through to the throw.
    missingId: {
      // Each assignment from the generic findViewById casts to the field type, so a view of the
      // wrong class throws ClassCastException rather than the missing-view error.
      id = R.id.fl_play_controls;
      FrameLayout flPlayControls = rootView.findViewById(id);
      if (flPlayControls == null) {
        break missingId;
      }

      id = R.id.imageViewNext;
      ImageView imageViewNext = rootView.findViewById(id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.imageViewPause;
      ImageView imageViewPause = rootView.findViewById(id);
      if (imageViewPause == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = rootView.findViewById(id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewPrev;
      ImageView imageViewPrev = rootView.findViewById(id);
      if (imageViewPrev == null) {
        break missingId;
      }

      id = R.id.imageViewRotate;
      ImageView imageViewRotate = rootView.findViewById(id);
      if (imageViewRotate == null) {
        break missingId;
      }

      id = R.id.imageViewVolume;
      ImageView imageViewVolume = rootView.findViewById(id);
      if (imageViewVolume == null) {
        break missingId;
      }

      id = R.id.linearLayoutControls;
      LinearLayout linearLayoutControls = rootView.findViewById(id);
      if (linearLayoutControls == null) {
        break missingId;
      }

      // The root is used directly, with no lookup; a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout linearLayoutParent = (LinearLayout) rootView;

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBarVideo;
      SeekBar seekBarVideo = rootView.findViewById(id);
      if (seekBarVideo == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      SeekBar seekBarVolume = rootView.findViewById(id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.simpleExoPlayerView;
      SimpleExoPlayerView simpleExoPlayerView = rootView.findViewById(id);
      if (simpleExoPlayerView == null) {
        break missingId;
      }

      id = R.id.spinner_speed_control;
      Spinner spinnerSpeedControl = rootView.findViewById(id);
      if (spinnerSpeedControl == null) {
        break missingId;
      }

      id = R.id.text_play_speed;
      TextView textPlaySpeed = rootView.findViewById(id);
      if (textPlaySpeed == null) {
        break missingId;
      }

      id = R.id.textViewPlayBackPosition;
      TextView textViewPlayBackPosition = rootView.findViewById(id);
      if (textViewPlayBackPosition == null) {
        break missingId;
      }

      id = R.id.textViewPlayBackRemaining;
      TextView textViewPlayBackRemaining = rootView.findViewById(id);
      if (textViewPlayBackRemaining == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      TextView txtVolume = rootView.findViewById(id);
      if (txtVolume == null) {
        break missingId;
      }

      // Only reached after all nineteen references are resolved; the argument order matches the
      // constructor parameters.
      return new LayoutVideoPlayerDefaultControlsBinding((LinearLayout) rootView, flPlayControls,
          imageViewNext, imageViewPause, imageViewPlay, imageViewPrev, imageViewRotate,
          imageViewVolume, linearLayoutControls, linearLayoutParent, progressBar, seekBarVideo,
          seekBarVolume, simpleExoPlayerView, spinnerSpeedControl, textPlaySpeed,
          textViewPlayBackPosition, textViewPlayBackRemaining, txtVolume);
    }
    // Converts the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

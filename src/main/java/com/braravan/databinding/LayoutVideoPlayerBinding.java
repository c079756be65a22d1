/*
 * Looks up every child view of the video player layout once and keeps them in final fields, so
 * callers reach them without repeated findViewById calls. The inflate overloads inflate the layout
 * and pass the new view to bind. bind resolves each required id under that root in a fixed
 * sequence and builds the object through the private constructor only when every lookup succeeds.
 * If any id finds no view, bind stops there and throws a NullPointerException naming that
 * resource, so a returned instance never holds a null view. The root must be a LinearLayout, and
 * it also serves as the linearLayoutParent field.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * and never changes afterwards.
 */
public final class LayoutVideoPlayerBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; it is the same object as linearLayoutParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCloseComment;

  @NonNull
  public final MaterialButton buttonDeleteComment;

  @NonNull
  public final MaterialButton buttonSaveComment;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final FrameLayout flIndicatorContainer;

  @NonNull
  public final FrameLayout flPlayControls;

  @NonNull
  public final FrameLayout flVideoHeader;

  @NonNull
  public final ImageView imageViewAssessment;

  @NonNull
  public final ImageView imageViewComment;

  @NonNull
  public final ImageView imageViewDone;

  @NonNull
  public final ImageView imageViewInst;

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
  public final ImageView imgBackButton;

  @NonNull
  public final LinearLayout linearLayoutComment;

  @NonNull
  public final LinearLayout linearLayoutControls;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot refer to one
   * LinearLayout.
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
  public final TextView txtCharCount;

  @NonNull
  public final TextView txtContentTitle;

  /**
   * Private so that bind is the only entry point, which guarantees each argument is non-null
   * before the references are stored.
   */
  private LayoutVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCloseComment, @NonNull MaterialButton buttonDeleteComment,
      @NonNull MaterialButton buttonSaveComment, @NonNull EditText edtComment,
      @NonNull FrameLayout flIndicatorContainer, @NonNull FrameLayout flPlayControls,
      @NonNull FrameLayout flVideoHeader, @NonNull ImageView imageViewAssessment,
      @NonNull ImageView imageViewComment, @NonNull ImageView imageViewDone,
      @NonNull ImageView imageViewInst, @NonNull ImageView imageViewNext,
      @NonNull ImageView imageViewPause, @NonNull ImageView imageViewPlay,
      @NonNull ImageView imageViewPrev, @NonNull ImageView imageViewRotate,
      @NonNull ImageView imageViewVolume, @NonNull ImageView imgBackButton,
      @NonNull LinearLayout linearLayoutComment, @NonNull LinearLayout linearLayoutControls,
      @NonNull LinearLayout linearLayoutParent, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull SeekBar seekBarVideo, @NonNull SeekBar seekBarVolume,
      @NonNull SimpleExoPlayerView simpleExoPlayerView, @NonNull Spinner spinnerSpeedControl,
      @NonNull TextView textPlaySpeed, @NonNull TextView textViewPlayBackPosition,
      @NonNull TextView textViewPlayBackRemaining, @NonNull TextView txtCharCount,
      @NonNull TextView txtContentTitle) {
    this.rootView = rootView;
    this.buttonCloseComment = buttonCloseComment;
    this.buttonDeleteComment = buttonDeleteComment;
    this.buttonSaveComment = buttonSaveComment;
    this.edtComment = edtComment;
    this.flIndicatorContainer = flIndicatorContainer;
    this.flPlayControls = flPlayControls;
    this.flVideoHeader = flVideoHeader;
    this.imageViewAssessment = imageViewAssessment;
    this.imageViewComment = imageViewComment;
    this.imageViewDone = imageViewDone;
    this.imageViewInst = imageViewInst;
    this.imageViewNext = imageViewNext;
    this.imageViewPause = imageViewPause;
    this.imageViewPlay = imageViewPlay;
    this.imageViewPrev = imageViewPrev;
    this.imageViewRotate = imageViewRotate;
    this.imageViewVolume = imageViewVolume;
    this.imgBackButton = imgBackButton;
    this.linearLayoutComment = linearLayoutComment;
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
    this.txtCharCount = txtCharCount;
    this.txtContentTitle = txtContentTitle;
  }

  /**
   * Satisfies ViewBinding by returning the view that was passed to bind, already cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout_* attributes have no container to resolve against, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when nothing is attached; attachToParent set to true
   * requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately below, because LayoutInflater returns the parent rather
    // than the inflated view when it attaches, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.layout_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the required views may be nested at
   * any depth. Example: if the layout lacks fl_video_header, the first six lookups succeed, the
   * seventh returns null, and the exception names that id's resource.
   */
  @NonNull
  public static LayoutVideoPlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block used as a jump target: any break skips the constructor call and continues at
    // the throw after the block.
    missingId: {
      // Lookups run in field-name order, and the first failure ends the search, so when several
      // ids are missing only the earliest in this sequence is reported.
      id = R.id.button_close_comment;
      // findViewById is generic, so the cast happens at this assignment; a view with this id but
      // of another class throws ClassCastException instead of being reported as missing.
      MaterialButton buttonCloseComment = rootView.findViewById(id);
      if (buttonCloseComment == null) {
        break missingId;
      }

      id = R.id.button_delete_comment;
      MaterialButton buttonDeleteComment = rootView.findViewById(id);
      if (buttonDeleteComment == null) {
        break missingId;
      }

      id = R.id.button_save_comment;
      MaterialButton buttonSaveComment = rootView.findViewById(id);
      if (buttonSaveComment == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.fl_indicator_container;
      FrameLayout flIndicatorContainer = rootView.findViewById(id);
      if (flIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.fl_play_controls;
      FrameLayout flPlayControls = rootView.findViewById(id);
      if (flPlayControls == null) {
        break missingId;
      }

      id = R.id.fl_video_header;
      FrameLayout flVideoHeader = rootView.findViewById(id);
      if (flVideoHeader == null) {
        break missingId;
      }

      id = R.id.imageViewAssessment;
      ImageView imageViewAssessment = rootView.findViewById(id);
      if (imageViewAssessment == null) {
        break missingId;
      }

      id = R.id.imageViewComment;
      ImageView imageViewComment = rootView.findViewById(id);
      if (imageViewComment == null) {
        break missingId;
      }

      id = R.id.imageViewDone;
      ImageView imageViewDone = rootView.findViewById(id);
      if (imageViewDone == null) {
        break missingId;
      }

      id = R.id.imageViewInst;
      ImageView imageViewInst = rootView.findViewById(id);
      if (imageViewInst == null) {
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

      id = R.id.img_back_button;
      ImageView imgBackButton = rootView.findViewById(id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.linear_layout_comment;
      LinearLayout linearLayoutComment = rootView.findViewById(id);
      if (linearLayoutComment == null) {
        break missingId;
      }

      id = R.id.linearLayoutControls;
      LinearLayout linearLayoutControls = rootView.findViewById(id);
      if (linearLayoutControls == null) {
        break missingId;
      }

      // No lookup or null check here because the parent is the root itself; a root that is not a
      // LinearLayout fails at this cast with ClassCastException.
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

      id = R.id.txt_char_count;
      TextView txtCharCount = rootView.findViewById(id);
      if (txtCharCount == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      TextView txtContentTitle = rootView.findViewById(id);
      if (txtContentTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the arguments follow the constructor's parameter
      // order, which is alphabetical by field name, and the root is cast again for the rootView
      // field.
      return new LayoutVideoPlayerBinding((LinearLayout) rootView, buttonCloseComment,
          buttonDeleteComment, buttonSaveComment, edtComment, flIndicatorContainer, flPlayControls,
          flVideoHeader, imageViewAssessment, imageViewComment, imageViewDone, imageViewInst,
          imageViewNext, imageViewPause, imageViewPlay, imageViewPrev, imageViewRotate,
          imageViewVolume, imgBackButton, linearLayoutComment, linearLayoutControls,
          linearLayoutParent, progressBar, seekBarVideo, seekBarVolume, simpleExoPlayerView,
          spinnerSpeedControl, textPlaySpeed, textViewPlayBackPosition, textViewPlayBackRemaining,
          txtCharCount, txtContentTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the non-null contract of the fields and tells the caller which
    // required view the layout does not provide.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

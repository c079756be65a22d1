package com.braravan.views.custom.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.braravan.R;
import com.braravan.databinding.LayoutVideoPlayerBinding;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The video player of assessments and submitted content: full controls under a header with the
 * title and the host's action icons, and comments pinned to moments of the video.
 *
 * <p>A comment belongs to a whole second of the video. Each commented second has a marker over
 * the seek bar; tapping one goes to that moment and opens its comment. The comment icon opens the
 * comment of the current second, new or existing. Comments can be written, saved and deleted only
 * while the host shows the comment icon; otherwise they are read only. Saving or deleting updates
 * commentMap and progressList, the host's own collections, and asks the host to set its result.
 */
public class CRVideoPlayer extends BaseVideoPlayer {
  private static final int COMMENT_MAX_LENGTH = 4000;

  private final LayoutVideoPlayerBinding binding;

  // The views the hosts reach into, under the names they use.
  public final TextView textViewTitle;
  public final ImageView imgAssessment;
  public final ImageView imgInstruction;
  public final ImageView imgComment;
  public final ImageView imgDone;
  public final MaterialButton btnSaveComment;
  public final MaterialButton btnDeleteComment;
  public final LinearLayout linearLayoutControls;
  public final LinearLayout linearLayoutComment;
  /** The centre play controls, which the hosts show and hide with their toolbar. */
  public final FrameLayout fl_play_controls;

  private ArrayList<Integer> progressList = new ArrayList<>();
  private HashMap<Integer, String> commentMap = new HashMap<>();
  // The second whose comment is open, or -1.
  private int commentSecond = -1;
  @Nullable
  private String fileType;
  private int fileTypeCode;

  public CRVideoPlayer(Context context) {
    this(context, null);
  }

  public CRVideoPlayer(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CRVideoPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    binding = LayoutVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true);
    textViewTitle = binding.txtContentTitle;
    imgAssessment = binding.imageViewAssessment;
    imgInstruction = binding.imageViewInst;
    imgComment = binding.imageViewComment;
    imgDone = binding.imageViewDone;
    btnSaveComment = binding.buttonSaveComment;
    btnDeleteComment = binding.buttonDeleteComment;
    linearLayoutControls = binding.linearLayoutControls;
    linearLayoutComment = binding.linearLayoutComment;
    fl_play_controls = binding.flPlayControls;
    bindControls(binding.getRoot(), null);

    binding.imgBackButton.setOnClickListener(v -> {
      if (host != null) {
        host.onBackPressed();
      }
    });
    imgDone.setOnClickListener(v -> {
      hideCommentLayout();
      stop();
      callHost("setResultIntent");
      if (host != null) {
        host.finish();
      }
    });
    imgComment.setOnClickListener(v -> openComment((int) (getCurrentPosition() / 1000)));
    btnSaveComment.setOnClickListener(v -> {
      saveComment(binding.edtComment.getText().toString().trim());
      closeComment();
    });
    btnDeleteComment.setOnClickListener(v -> {
      saveComment("");
      closeComment();
    });
    binding.buttonCloseComment.setOnClickListener(v -> closeComment());

    binding.edtComment.setFilters(new InputFilter[] {new InputFilter.LengthFilter(COMMENT_MAX_LENGTH)});
    binding.edtComment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        showCharsRemaining();
      }
    });
    showCharsRemaining();
    // The markers sit at fractions of the bar's width, so they move when it is resized.
    binding.seekBarVideo.addOnLayoutChangeListener(
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
          if (right - left != oldRight - oldLeft) {
            post(this::drawCommentMarkers);
          }
        });
  }

  /** The host activity, told of taps and comment changes; build() sets it too. */
  public void setContext(Activity activity) {
    host = activity;
  }

  /**
   * The kind of content: a library file type such as STREAMING, or the code of an uploaded file
   * (5 for a video). Every kind plays the same way, so it is only kept here.
   */
  public void setFileType(@Nullable String fileType, int fileTypeCode) {
    this.fileType = fileType;
    this.fileTypeCode = fileTypeCode;
  }

  /** Hiding the controllers stops the user from moving through the video. */
  public void hideControllers(boolean hide) {
    setSeekingAllowed(!hide);
  }

  public void hideCommentLayout() {
    commentSecond = -1;
    linearLayoutComment.setVisibility(GONE);
    InputMethodManager input =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (input != null) {
      input.hideSoftInputFromWindow(binding.edtComment.getWindowToken(), 0);
    }
  }

  /** The commented seconds, one marker each. */
  public ArrayList<Integer> getProgressList() {
    return progressList;
  }

  public void setProgressList(@Nullable ArrayList<Integer> progressList) {
    this.progressList = progressList != null ? progressList : new ArrayList<>();
    drawCommentMarkers();
  }

  /** Comment text by the second of the video it belongs to. */
  public HashMap<Integer, String> getCommentMap() {
    return commentMap;
  }

  public void setCommentMap(@Nullable HashMap<Integer, String> commentMap) {
    this.commentMap = commentMap != null ? commentMap : new HashMap<>();
  }

  @Override
  protected void onDurationKnown() {
    drawCommentMarkers();
  }

  private boolean commentsEditable() {
    return imgComment.getVisibility() == VISIBLE;
  }

  private void openComment(int second) {
    userPause();
    commentSecond = second;
    String existing = commentMap.get(second);
    boolean editable = commentsEditable();
    binding.edtComment.setText(existing != null ? existing : "");
    binding.edtComment.setEnabled(editable);
    btnSaveComment.setVisibility(editable ? VISIBLE : GONE);
    btnDeleteComment.setVisibility(editable && existing != null ? VISIBLE : GONE);
    linearLayoutComment.setVisibility(VISIBLE);
    callHost("alwaysShowToolBar");
  }

  /** Puts the text on the open second; blank text takes the comment off it. */
  private void saveComment(String text) {
    if (commentSecond < 0 || !commentsEditable()) {
      return;
    }
    Integer second = commentSecond;
    if (text.isEmpty()) {
      commentMap.remove(second);
      progressList.remove(second);
    } else {
      commentMap.put(second, text);
      if (!progressList.contains(second)) {
        progressList.add(second);
      }
    }
    drawCommentMarkers();
    callHost("setResultIntent");
  }

  private void closeComment() {
    hideCommentLayout();
    play();
  }

  private void showCharsRemaining() {
    int remaining = COMMENT_MAX_LENGTH - binding.edtComment.length();
    binding.txtCharCount.setText(
        getContext().getString(R.string.video_comment_chars_remaining, remaining));
  }

  private void drawCommentMarkers() {
    FrameLayout container = binding.flIndicatorContainer;
    container.removeAllViews();
    long duration = getDuration();
    int trackStart = binding.seekBarVideo.getPaddingLeft();
    int trackWidth = binding.seekBarVideo.getWidth() - trackStart
        - binding.seekBarVideo.getPaddingRight();
    if (duration <= 0 || trackWidth <= 0) {
      return;
    }
    int markerWidth = Math.round(4 * getResources().getDisplayMetrics().density);
    for (Integer second : progressList) {
      if (second == null) {
        continue;
      }
      View marker = new View(getContext());
      marker.setBackgroundResource(R.drawable.video_comment_marker);
      FrameLayout.LayoutParams params =
          new FrameLayout.LayoutParams(markerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
      params.leftMargin = trackStart + markerOffset(second, duration, trackWidth) - markerWidth / 2;
      marker.setOnClickListener(v -> {
        seekTo(second * 1000L);
        openComment(second);
      });
      container.addView(marker, params);
    }
  }

  /** How far along a track of that width a second lies, clamped to the track. */
  static int markerOffset(int second, long durationMs, int trackWidth) {
    long offset = second * 1000L * trackWidth / durationMs;
    return (int) Math.max(0, Math.min(trackWidth, offset));
  }
}

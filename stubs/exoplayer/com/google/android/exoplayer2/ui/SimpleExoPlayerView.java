/*
 * Stands in for com.google.android.exoplayer2.ui.SimpleExoPlayerView (ExoPlayer), which no
 * registry serves: a surface that shows the player's video, centred at its own aspect ratio. It
 * has no built-in controls; the app's players draw their own.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
  private final SurfaceView surfaceView;
  // Width over height of the video, 0 until the player reports its size.
  private float videoAspectRatio;

  public SimpleExoPlayerView(Context context) {
    this(context, null);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    surfaceView = new SurfaceView(context);
    addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
        Gravity.CENTER));
  }

  public void setPlayer(SimpleExoPlayer player) {
    player.setVideoSurfaceHolder(surfaceView.getHolder());
    player.addVideoListener((width, height, unappliedRotationDegrees, pixelWidthHeightRatio) -> {
      videoAspectRatio = height == 0 ? 0 : width * pixelWidthHeightRatio / height;
      requestLayout();
    });
  }

  /** The real view shows its own controls unless told not to; this one never has any. */
  public void setUseController(boolean useController) {}

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (videoAspectRatio <= 0) {
      return;
    }
    // Letterbox: the surface fills one dimension and is centred in the other.
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    if (width > height * videoAspectRatio) {
      width = Math.round(height * videoAspectRatio);
    } else {
      height = Math.round(width / videoAspectRatio);
    }
    surfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }
}

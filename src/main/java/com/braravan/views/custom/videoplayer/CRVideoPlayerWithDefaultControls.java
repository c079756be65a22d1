package com.braravan.views.custom.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.braravan.databinding.LayoutVideoPlayerDefaultControlsBinding;

/**
 * The plain video player of library content: the shared controls and a volume readout over the
 * video, with no header and no comments.
 */
public class CRVideoPlayerWithDefaultControls extends BaseVideoPlayer {
  /** The centre play controls, which the host shows and hides with its toolbar. */
  public final FrameLayout fl_play_controls;

  public CRVideoPlayerWithDefaultControls(Context context) {
    this(context, null);
  }

  public CRVideoPlayerWithDefaultControls(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CRVideoPlayerWithDefaultControls(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutVideoPlayerDefaultControlsBinding binding =
        LayoutVideoPlayerDefaultControlsBinding.inflate(LayoutInflater.from(context), this, true);
    fl_play_controls = binding.flPlayControls;
    bindControls(binding.getRoot(), binding.txtVolume);
  }
}

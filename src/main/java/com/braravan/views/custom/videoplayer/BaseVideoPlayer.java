package com.braravan.views.custom.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.braravan.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

/**
 * Playback behind the controls both video players share: play and pause, ten-second skips, the
 * seek bar with elapsed and remaining time, speed, volume and rotation.
 *
 * <p>The players are written in Java so that hosts can read isPlaying both as a property and as a
 * call, as they do. The host activity is told of taps and of the end of the video through public
 * methods it may have, looked up by name (showOrHideToolBar, showToolBar, alwaysShowToolBar,
 * setResultIntent, afterVideoCompleted): each host offers its own subset and shares no type with
 * the others. A host without the method is simply not told.
 */
public abstract class BaseVideoPlayer extends FrameLayout implements Player.EventListener {
  private static final long SKIP_MS = 10_000;
  private static final long PROGRESS_INTERVAL_MS = 500;
  private static final long VOLUME_SHOWN_MS = 3000;

  private SimpleExoPlayerView playerView;
  private ContentLoadingProgressBar progressBar;
  private SeekBar seekBarVideo;
  private SeekBar seekBarVolume;
  private ImageView imageViewPlay;
  private ImageView imageViewPause;
  private ImageView imageViewPrev;
  private ImageView imageViewNext;
  private TextView textViewPlayBackPosition;
  private TextView textViewPlayBackRemaining;
  private TextView textPlaySpeed;
  @Nullable
  private TextView volumeText;

  @Nullable
  protected Activity host;
  @Nullable
  private SimpleExoPlayer player;
  @Nullable
  private Uri mediaUri;
  private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
  private boolean pauseVideo;
  private boolean userSeeking;
  private boolean durationKnown;
  private int lastPlaybackState = Player.STATE_IDLE;

  private final Runnable progressUpdater = this::updateProgress;
  private final Runnable volumeHider = this::hideVolume;

  protected BaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Wires the shared controls of the inflated layout. Both player layouts give them the same ids,
   * and each player's binding has already checked they are all there.
   */
  protected void bindControls(View root, @Nullable TextView volumeText) {
    playerView = root.findViewById(R.id.simpleExoPlayerView);
    progressBar = root.findViewById(R.id.progressBar);
    seekBarVideo = root.findViewById(R.id.seekBarVideo);
    seekBarVolume = root.findViewById(R.id.seek_bar_volume);
    imageViewPlay = root.findViewById(R.id.imageViewPlay);
    imageViewPause = root.findViewById(R.id.imageViewPause);
    imageViewPrev = root.findViewById(R.id.imageViewPrev);
    imageViewNext = root.findViewById(R.id.imageViewNext);
    textViewPlayBackPosition = root.findViewById(R.id.textViewPlayBackPosition);
    textViewPlayBackRemaining = root.findViewById(R.id.textViewPlayBackRemaining);
    textPlaySpeed = root.findViewById(R.id.text_play_speed);
    this.volumeText = volumeText;

    playerView.setOnClickListener(v -> callHost("showOrHideToolBar"));
    imageViewPlay.setOnClickListener(v -> {
      play();
      callHost("showToolBar");
    });
    imageViewPause.setOnClickListener(v -> {
      // A pause the user asked for: the host leaves it paused when it comes back to the front.
      pauseVideo = true;
      pause();
      callHost("alwaysShowToolBar");
    });
    imageViewPrev.setOnClickListener(v -> skip(-SKIP_MS));
    imageViewNext.setOnClickListener(v -> skip(SKIP_MS));
    root.findViewById(R.id.imageViewRotate).setOnClickListener(v -> rotate());
    root.findViewById(R.id.imageViewVolume).setOnClickListener(v -> {
      if (seekBarVolume.getVisibility() == VISIBLE) {
        hideVolume();
      } else {
        showVolume();
      }
    });

    seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          showTimes(progress, getDuration());
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        userSeeking = true;
        callHost("alwaysShowToolBar");
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        userSeeking = false;
        seekTo(seekBar.getProgress());
        callHost("showToolBar");
      }
    });
    seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          audioManager().setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
          showVolume();
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {}
    });
    bindSpeedControl(root.findViewById(R.id.spinner_speed_control));
    showTimes(0, -1);
    updatePlayPause();
  }

  private void bindSpeedControl(Spinner spinner) {
    ArrayAdapter<CharSequence> speeds = ArrayAdapter.createFromResource(getContext(),
        R.array.video_playback_speeds, android.R.layout.simple_spinner_item);
    speeds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(speeds);
    for (int i = 0; i < speeds.getCount(); i++) {
      if (parseSpeed(speeds.getItem(i)) == 1f) {
        spinner.setSelection(i);
        textPlaySpeed.setText(speeds.getItem(i));
      }
    }
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CharSequence label = speeds.getItem(position);
        textPlaySpeed.setText(label);
        playbackParameters = new PlaybackParameters(parseSpeed(label), 1f);
        if (player != null) {
          player.setPlaybackParameters(playbackParameters);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
    textPlaySpeed.setOnClickListener(v -> spinner.performClick());
  }

  /** The video to play: a URL, a content or file URI, or a file path. */
  public void setMediaUri(@Nullable String uri) {
    mediaUri = uri == null ? null : Uri.parse(uri);
  }

  /** Creates the player for the media URI and starts loading it; play() starts it once loaded. */
  public void build(Activity activity) {
    host = activity;
    releasePlayer();
    durationKnown = false;
    SimpleExoPlayer newPlayer = ExoPlayerFactory.newSimpleInstance(activity);
    player = newPlayer;
    playerView.setUseController(false);
    playerView.setPlayer(newPlayer);
    newPlayer.addListener(this);
    newPlayer.setPlaybackParameters(playbackParameters);
    if (mediaUri == null) {
      onPlayerError(null);
      return;
    }
    String userAgent = activity.getString(R.string.app_name);
    newPlayer.prepare(new ExtractorMediaSource.Factory(
        new DefaultDataSourceFactory(activity, userAgent)).createMediaSource(mediaUri));
  }

  public void play() {
    pauseVideo = false;
    if (player == null) {
      return;
    }
    if (player.getPlaybackState() == Player.STATE_ENDED) {
      player.seekTo(0);
    }
    player.setPlayWhenReady(true);
    updatePlayPause();
    updateProgress();
  }

  /** Pauses without marking a user pause, as the host does when it goes to the background. */
  public void pause() {
    if (player != null) {
      player.setPlayWhenReady(false);
    }
    updatePlayPause();
  }

  /** Stops for good: the player is released, and build() is needed to play again. */
  public void stop() {
    if (player != null) {
      player.stop();
    }
    releasePlayer();
    updatePlayPause();
  }

  public boolean isPlaying() {
    if (player == null || !player.getPlayWhenReady()) {
      return false;
    }
    int state = player.getPlaybackState();
    return state == Player.STATE_READY || state == Player.STATE_BUFFERING;
  }

  /** Whether the user paused the video (with the pause button or to comment). */
  public boolean getPauseVideo() {
    return pauseVideo;
  }

  /** Where the seek bar stands, in milliseconds from the start. */
  public long getSeekBarPosition() {
    return seekBarVideo.getProgress();
  }

  /** The system changes the volume after the key event, so the bar is brought up to date after it. */
  public void volumeKeyPressed() {
    post(this::showVolume);
  }

  protected void setSeekingAllowed(boolean allowed) {
    seekBarVideo.setEnabled(allowed);
    imageViewPrev.setVisibility(allowed ? VISIBLE : GONE);
    imageViewNext.setVisibility(allowed ? VISIBLE : GONE);
  }

  /** Pauses as the user's own pause, so the host does not resume on its own. */
  protected void userPause() {
    pauseVideo = true;
    pause();
  }

  protected long getCurrentPosition() {
    return player == null ? 0 : player.getCurrentPosition();
  }

  /** The video's length in milliseconds, or a negative value while unknown. */
  protected long getDuration() {
    return player == null ? -1 : player.getDuration();
  }

  protected void seekTo(long positionMs) {
    if (player != null) {
      player.seekTo(Math.max(0, positionMs));
    }
    updateProgress();
  }

  /** Called once the video's length is known, each time the player is built. */
  protected void onDurationKnown() {}

  /** Calls the host's public no-argument method of that name, if it has one. */
  protected void callHost(String methodName) {
    if (host == null) {
      return;
    }
    try {
      host.getClass().getMethod(methodName).invoke(host);
    } catch (NoSuchMethodException | IllegalAccessException e) {
      // This host does not take part in that event.
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
    }
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    int previousState = lastPlaybackState;
    lastPlaybackState = playbackState;
    switch (playbackState) {
      case Player.STATE_BUFFERING:
        progressBar.show();
        break;
      case Player.STATE_READY:
        progressBar.hide();
        if (!durationKnown && getDuration() > 0) {
          durationKnown = true;
          seekBarVideo.setMax((int) getDuration());
          onDurationKnown();
        }
        break;
      case Player.STATE_ENDED:
        progressBar.hide();
        seekBarVideo.setProgress(seekBarVideo.getMax());
        if (previousState != Player.STATE_ENDED) {
          callHost("alwaysShowToolBar");
          callHost("afterVideoCompleted");
        }
        break;
      default:
        progressBar.hide();
        break;
    }
    updatePlayPause();
    updateProgress();
  }

  @Override
  public void onPlayerError(@Nullable ExoPlaybackException error) {
    progressBar.hide();
    updatePlayPause();
    Toast.makeText(getContext(), R.string.video_cannot_play, Toast.LENGTH_LONG).show();
  }

  @Override
  protected void onDetachedFromWindow() {
    releasePlayer();
    super.onDetachedFromWindow();
  }

  private void releasePlayer() {
    removeCallbacks(progressUpdater);
    if (player != null) {
      player.release();
      player = null;
    }
  }

  private void skip(long deltaMs) {
    long target = getCurrentPosition() + deltaMs;
    long duration = getDuration();
    seekTo(duration > 0 ? Math.min(target, duration) : target);
    callHost("showToolBar");
  }

  private void rotate() {
    if (host == null) {
      return;
    }
    boolean landscape =
        getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    host.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
  }

  private void updatePlayPause() {
    boolean playing = player != null && player.getPlayWhenReady()
        && player.getPlaybackState() != Player.STATE_ENDED;
    imageViewPlay.setVisibility(playing ? GONE : VISIBLE);
    imageViewPause.setVisibility(playing ? VISIBLE : GONE);
  }

  /** Moves the seek bar and the times to the player's position, and again shortly while playing. */
  private void updateProgress() {
    removeCallbacks(progressUpdater);
    if (player == null) {
      return;
    }
    long duration = getDuration();
    long position = player.getPlaybackState() == Player.STATE_ENDED && duration > 0
        ? duration : getCurrentPosition();
    if (!userSeeking) {
      if (duration > 0) {
        seekBarVideo.setMax((int) duration);
      }
      seekBarVideo.setProgress((int) position);
      showTimes(position, duration);
    }
    if (isPlaying()) {
      postDelayed(progressUpdater, PROGRESS_INTERVAL_MS);
    }
  }

  private void showTimes(long positionMs, long durationMs) {
    textViewPlayBackPosition.setText(formatTime(positionMs));
    textViewPlayBackRemaining.setText(
        durationMs > 0 ? "-" + formatTime(Math.max(0, durationMs - positionMs)) : formatTime(0));
  }

  private void showVolume() {
    AudioManager audio = audioManager();
    int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    seekBarVolume.setMax(max);
    seekBarVolume.setProgress(current);
    seekBarVolume.setVisibility(VISIBLE);
    if (volumeText != null) {
      volumeText.setText(getContext().getString(R.string.video_volume_level, current, max));
      volumeText.setVisibility(VISIBLE);
    }
    removeCallbacks(volumeHider);
    postDelayed(volumeHider, VOLUME_SHOWN_MS);
  }

  private void hideVolume() {
    removeCallbacks(volumeHider);
    seekBarVolume.setVisibility(GONE);
    if (volumeText != null) {
      volumeText.setVisibility(GONE);
    }
  }

  private AudioManager audioManager() {
    return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
  }

  /** The speed factor of a menu label such as "1.25x". */
  static float parseSpeed(CharSequence label) {
    return Float.parseFloat(label.toString().replace("x", "").trim());
  }

  /** A time as m:ss, or h:mm:ss from one hour on. */
  static String formatTime(long ms) {
    long totalSeconds = Math.max(0, ms) / 1000;
    long hours = totalSeconds / 3600;
    long minutes = totalSeconds / 60 % 60;
    long seconds = totalSeconds % 60;
    return hours > 0
        ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        : String.format(Locale.US, "%d:%02d", minutes, seconds);
  }
}

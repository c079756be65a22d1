/*
 * Stands in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer), which no registry
 * serves. It hands the playing to android.media.MediaPlayer and reports MediaPlayer's states in
 * ExoPlayer's terms, with only the members the app's video players call.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
  private static final String TAG = "SimpleExoPlayer";

  /** Told the size of the video once it is known, so a view can keep its aspect ratio. */
  public interface VideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
        float pixelWidthHeightRatio);
  }

  private final Context context;
  private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
  private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
      if (mediaPlayer != null) {
        mediaPlayer.setDisplay(holder);
      }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
      if (mediaPlayer != null) {
        mediaPlayer.setDisplay(null);
      }
    }
  };

  private MediaPlayer mediaPlayer;
  private SurfaceHolder surfaceHolder;
  // MediaPlayer may only be started, paused, sought or timed once prepared.
  private boolean prepared;
  private boolean playWhenReady;
  private int playbackState = STATE_IDLE;
  private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

  SimpleExoPlayer(Context context) {
    this.context = context.getApplicationContext();
  }

  public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  public void addVideoListener(VideoListener listener) {
    videoListeners.add(listener);
  }

  /** Draws the video on the holder's surface whenever that surface exists. */
  public void setVideoSurfaceHolder(SurfaceHolder holder) {
    if (surfaceHolder != null) {
      surfaceHolder.removeCallback(surfaceCallback);
    }
    surfaceHolder = holder;
    if (holder != null) {
      holder.addCallback(surfaceCallback);
      if (mediaPlayer != null && holder.getSurface() != null && holder.getSurface().isValid()) {
        mediaPlayer.setDisplay(holder);
      }
    }
  }

  /** Starts loading the media; the state goes to BUFFERING, then READY or, on failure, IDLE. */
  public void prepare(MediaSource mediaSource) {
    releaseMediaPlayer();
    MediaPlayer player = new MediaPlayer();
    mediaPlayer = player;
    player.setAudioAttributes(new AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA)
        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
        .build());
    player.setOnPreparedListener(mp -> {
      prepared = true;
      setState(STATE_READY);
      applyPlayWhenReady();
    });
    player.setOnCompletionListener(mp -> setState(STATE_ENDED));
    player.setOnInfoListener((mp, what, extra) -> {
      if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
        setState(STATE_BUFFERING);
      } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
        setState(STATE_READY);
      }
      return false;
    });
    player.setOnVideoSizeChangedListener((mp, width, height) -> {
      for (VideoListener listener : videoListeners) {
        // MediaPlayer gives only a width and height, so this stub always reports rotation 0 and a
        // pixel ratio of 1, whereas ExoPlayer passes the rotation and pixel aspect ratio read from
        // the media.
        listener.onVideoSizeChanged(width, height, 0, 1f);
      }
    });
    player.setOnErrorListener((mp, what, extra) -> {
      fail(new ExoPlaybackException("MediaPlayer error " + what + ", extra " + extra, null));
      return true;
    });
    if (surfaceHolder != null && surfaceHolder.getSurface() != null
        && surfaceHolder.getSurface().isValid()) {
      player.setDisplay(surfaceHolder);
    }
    try {
      // Only an ExtractorMediaSource works here; any other MediaSource throws a
      // ClassCastException, which the catch turns into a player error, whereas ExoPlayer prepares
      // any MediaSource.
      player.setDataSource(context, ((ExtractorMediaSource) mediaSource).getUri());
      player.prepareAsync();
      setState(STATE_BUFFERING);
    } catch (IOException | RuntimeException e) {
      fail(new ExoPlaybackException("Cannot open the media", e));
    }
  }

  public void setPlayWhenReady(boolean playWhenReady) {
    if (this.playWhenReady == playWhenReady) {
      return;
    }
    this.playWhenReady = playWhenReady;
    applyPlayWhenReady();
    for (EventListener listener : listeners) {
      listener.onPlayerStateChanged(playWhenReady, playbackState);
    }
  }

  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  public int getPlaybackState() {
    return playbackState;
  }

  /** The position in milliseconds, 0 until prepared. */
  public long getCurrentPosition() {
    return prepared ? mediaPlayer.getCurrentPosition() : 0;
  }

  /** The length in milliseconds, or a negative value (as C.TIME_UNSET is) while unknown. */
  public long getDuration() {
    if (!prepared) {
      return -1;
    }
    int duration = mediaPlayer.getDuration();
    return duration > 0 ? duration : -1;
  }

  /** Seeking back from the end makes the player ready again. */
  public void seekTo(long positionMs) {
    // A seek made before preparation finishes is dropped here, whereas ExoPlayer keeps the
    // requested position and starts playback from it once the media is prepared.
    if (!prepared) {
      return;
    }
    mediaPlayer.seekTo((int) positionMs);
    if (playbackState == STATE_ENDED) {
      setState(STATE_READY);
      applyPlayWhenReady();
    }
  }

  /** Speed and pitch need API 23; older platforms keep playing at normal speed. */
  public void setPlaybackParameters(PlaybackParameters parameters) {
    playbackParameters = parameters != null ? parameters : PlaybackParameters.DEFAULT;
    if (prepared && mediaPlayer.isPlaying()) {
      applyPlaybackParameters();
    }
  }

  public void stop() {
    playWhenReady = false;
    releaseMediaPlayer();
    setState(STATE_IDLE);
  }

  public void release() {
    releaseMediaPlayer();
    setVideoSurfaceHolder(null);
    listeners.clear();
    videoListeners.clear();
  }

  private void applyPlayWhenReady() {
    if (!prepared || playbackState == STATE_ENDED) {
      return;
    }
    if (playWhenReady && !mediaPlayer.isPlaying()) {
      mediaPlayer.start();
      // A new MediaPlayer plays at normal speed.
      if (playbackParameters.speed != 1f || playbackParameters.pitch != 1f) {
        applyPlaybackParameters();
      }
    } else if (!playWhenReady && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
  }

  private void applyPlaybackParameters() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }
    try {
      mediaPlayer.setPlaybackParams(new PlaybackParams()
          .setSpeed(playbackParameters.speed)
          .setPitch(playbackParameters.pitch));
    } catch (IllegalStateException | IllegalArgumentException e) {
      Log.w(TAG, "Playback speed not supported for this media", e);
    }
  }

  private void fail(ExoPlaybackException error) {
    releaseMediaPlayer();
    setState(STATE_IDLE);
    for (EventListener listener : listeners) {
      listener.onPlayerError(error);
    }
  }

  private void setState(int state) {
    if (playbackState == state) {
      return;
    }
    playbackState = state;
    for (EventListener listener : listeners) {
      listener.onPlayerStateChanged(playWhenReady, state);
    }
  }

  private void releaseMediaPlayer() {
    prepared = false;
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
}

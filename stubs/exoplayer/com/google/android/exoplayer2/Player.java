/*
 * Stands in for com.google.android.exoplayer2.Player (ExoPlayer), which no registry serves: only
 * the playback states and the listener the video players use.
 */
package com.google.android.exoplayer2;

public interface Player {
  /** Nothing to play: not prepared yet, stopped, or failed. */
  int STATE_IDLE = 1;
  /** Prepared or preparing, but not able to play from the current position yet. */
  int STATE_BUFFERING = 2;
  /** Able to play at once; it plays while playWhenReady is true. */
  int STATE_READY = 3;
  /** Played to the end. */
  int STATE_ENDED = 4;

  /** Told of state changes and errors, on the thread that created the player. */
  interface EventListener {
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onPlayerError(ExoPlaybackException error) {}
  }
}

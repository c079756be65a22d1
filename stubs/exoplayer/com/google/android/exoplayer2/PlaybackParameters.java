/*
 * Stands in for com.google.android.exoplayer2.PlaybackParameters (ExoPlayer), which no registry
 * serves.
 */
package com.google.android.exoplayer2;

/** Playback speed and pitch, each as a factor of normal (1). */
public final class PlaybackParameters {
  public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

  public final float speed;
  public final float pitch;

  public PlaybackParameters(float speed, float pitch) {
    this.speed = speed;
    this.pitch = pitch;
  }
}

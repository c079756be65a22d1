/*
 * Stands in for com.google.android.exoplayer2.ExoPlaybackException (ExoPlayer), which no registry
 * serves.
 */
package com.google.android.exoplayer2;

/** Why playback failed: the media could not be opened or the platform player reported an error. */
public final class ExoPlaybackException extends Exception {
  ExoPlaybackException(String message, Throwable cause) {
    super(message, cause);
  }
}

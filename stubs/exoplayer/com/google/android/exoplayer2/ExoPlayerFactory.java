/*
 * Stands in for com.google.android.exoplayer2.ExoPlayerFactory (ExoPlayer), which no registry
 * serves.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
  private ExoPlayerFactory() {}

  /** A new player; call release() when done with it. */
  public static SimpleExoPlayer newSimpleInstance(Context context) {
    return new SimpleExoPlayer(context);
  }
}

/*
 * Stands in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (ExoPlayer), which
 * no registry serves. It holds nothing: the stand-in player lets MediaPlayer open the media.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
  public DefaultDataSourceFactory(Context context, String userAgent) {}
}

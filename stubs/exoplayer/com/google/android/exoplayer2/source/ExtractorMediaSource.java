/*
 * Stands in for com.google.android.exoplayer2.source.ExtractorMediaSource (ExoPlayer), which no
 * registry serves. Here it only carries the URI: the stand-in player hands it to MediaPlayer,
 * which does its own loading and demuxing.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** A single media file or stream, played from start to end. */
public final class ExtractorMediaSource implements MediaSource {
  private final Uri uri;

  private ExtractorMediaSource(Uri uri) {
    this.uri = uri;
  }

  /** The media's address: a URL, a content or file URI, or a bare file path. */
  public Uri getUri() {
    return uri;
  }

  public static final class Factory {
    /** The data source factory is kept for the real library's signature; MediaPlayer loads by itself. */
    public Factory(DataSource.Factory dataSourceFactory) {}

    public ExtractorMediaSource createMediaSource(Uri uri) {
      return new ExtractorMediaSource(uri);
    }
  }
}

/*
 * Stands in for com.google.android.exoplayer2.upstream.DataSource (ExoPlayer), which no registry
 * serves: only its Factory type, which media source factories take.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
  interface Factory {}
}

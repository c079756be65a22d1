/*
 * Stands in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer), which no registry
 * serves.
 */
package com.google.android.exoplayer2.source;

/** Something a player can be prepared with. */
public interface MediaSource {}

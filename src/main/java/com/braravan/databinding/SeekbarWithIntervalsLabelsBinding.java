/*
 * View binding for the seekbar_with_intervals_labels layout, whose root TextView is also its only
 * bound view. Inflating funnels into bind, which does no id lookup and returns the same object as
 * both getRoot and textViewInterval.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

import java.util.Objects;

public final class SeekbarWithIntervalsLabelsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewInterval;

  private SeekbarWithIntervalsLabelsBinding(@NonNull TextView rootView,
      @NonNull TextView textViewInterval) {
    this.rootView = rootView;
    this.textViewInterval = textViewInterval;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarWithIntervalsLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarWithIntervalsLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the TextView rather than the parent.
    View root = inflater.inflate(R.layout.seekbar_with_intervals_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarWithIntervalsLabelsBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView, before the cast.
    Objects.requireNonNull(rootView, "rootView");
    // The root itself serves as textViewInterval; a root that is not a TextView throws
    // ClassCastException.
    TextView textViewInterval = (TextView) rootView;

    return new SeekbarWithIntervalsLabelsBinding((TextView) rootView, textViewInterval);
  }
}

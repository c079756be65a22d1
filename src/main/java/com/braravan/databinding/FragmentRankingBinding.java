/*
 * Gives typed, final access to two TextViews in R.layout.fragment_ranking, txtRank and
 * txtViewRanking. It also provides the static entry points that produce a binding. inflate builds
 * a new tree, optionally under a parent, and bind wraps a tree already inflated from that layout.
 * The non-deprecated forms supply DataBindingUtil's default component and forward to deprecated
 * overloads, which call ViewDataBinding to create the concrete subclass.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Holds the views of fragment_ranking: the user's rank and the link to the full ranking.
 */
public abstract class FragmentRankingBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 1, id txt_rank.
   */
  @NonNull
  public final TextView txtRank;

  /**
   * Filled from slot 2, id txt_view_ranking.
   */
  @NonNull
  public final TextView txtViewRanking;

  /**
   * Used by the subclass once it has found both views. A local field count of 0 is passed from
   * FragmentRankingBindingImpl.
   */
  protected FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtRank, TextView txtViewRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtRank = txtRank;
    this.txtViewRanking = txtViewRanking;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the caller adds the view itself.
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form of the inflate overload above.
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, null, false, component);
  }

  public static FragmentRankingBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_ranking tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding selects the subclass by this layout id.
    return (FragmentRankingBinding)bind(component, view, R.layout.fragment_ranking);
  }
}

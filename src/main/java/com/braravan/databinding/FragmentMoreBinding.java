/*
 * Declares the six cards and one label of fragment_more as public final fields, each set once by
 * the constructor. It also provides static factories that either inflate the layout or bind an
 * existing root. Callers reach the views directly through these fields. Each factory ends in
 * inflateInternal or bind with R.layout.fragment_more and falls back to the default component when
 * none is given.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Holds the views of fragment_more: one card per entry of the More menu. txtFavorite is the
 * favourites card's label, which follows the configured name.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final CardView assessmentCard;

  @NonNull
  public final CardView awardCard;

  @NonNull
  public final CardView downloadCard;

  @NonNull
  public final CardView favoritesCard;

  @NonNull
  public final CardView logoutCard;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final TextView txtFavorite;

  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView assessmentCard, CardView awardCard, CardView downloadCard, CardView favoritesCard,
      CardView logoutCard, CardView profileCard, TextView txtFavorite) {
    // The fields are final and assigned right after the superclass call, so they are set before
    // any caller can reach the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentCard = assessmentCard;
    this.awardCard = awardCard;
    this.downloadCard = downloadCard;
    this.favoritesCard = favoritesCard;
    this.logoutCard = logoutCard;
    this.profileCard = profileCard;
    this.txtFavorite = txtFavorite;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The binding still refers to
    // the fragment_more root, not to the parent.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding only for a view that is the root of fragment_more, and the cast depends
    // on that layout id.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}

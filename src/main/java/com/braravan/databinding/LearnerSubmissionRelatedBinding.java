/*
 * Binds the learner_submission_related layout to fourteen views and declares no bindable item. It
 * has no setItem or getItem, so callers work only through the public view fields. The static
 * inflate and bind factories pass this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public abstract class LearnerSubmissionRelatedBinding extends ViewDataBinding {
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ImageView dtcLock;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgContentInfo;

  @NonNull
  public final ImageView imgShortIcon;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final TextView textDueDate;

  @NonNull
  public final TextView thumbDuration;

  @NonNull
  public final TextView txtContentName;

  @NonNull
  public final TextView txtDemo;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtUserCount;

  @NonNull
  public final TextView viewCount;

  /**
   * The views arrive already cast, in this exact order: the card first, then the image views, the
   * rating LinearLayout and the text views. The subclass must pass them in the same order, or the
   * fields receive the wrong views.
   */
  protected LearnerSubmissionRelatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView contentCard, ImageView dtcLock, ImageView imgContent,
      ImageView imgContentInfo, ImageView imgShortIcon, ImageView imgThumb, LinearLayout llRating,
      TextView textDueDate, TextView thumbDuration, TextView txtContentName, TextView txtDemo,
      TextView txtRating, TextView txtUserCount, TextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCard = contentCard;
    this.dtcLock = dtcLock;
    this.imgContent = imgContent;
    this.imgContentInfo = imgContentInfo;
    this.imgShortIcon = imgShortIcon;
    this.imgThumb = imgThumb;
    this.llRating = llRating;
    this.textDueDate = textDueDate;
    this.thumbDuration = thumbDuration;
    this.txtContentName = txtContentName;
    this.txtDemo = txtDemo;
    this.txtRating = txtRating;
    this.txtUserCount = txtUserCount;
    this.viewCount = viewCount;
  }

  @NonNull
  public static LearnerSubmissionRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the card joins root; with a null root, attachToRoot must be
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnerSubmissionRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearnerSubmissionRelatedBinding>inflateInternal(inflater, R.layout.learner_submission_related, root, attachToRoot, component);
  }

  @NonNull
  public static LearnerSubmissionRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnerSubmissionRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach; the caller is responsible for adding the returned
    // root view.
    return ViewDataBinding.<LearnerSubmissionRelatedBinding>inflateInternal(inflater, R.layout.learner_submission_related, null, false, component);
  }

  public static LearnerSubmissionRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnerSubmissionRelatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for the view comes from learner_submission_related.
    return (LearnerSubmissionRelatedBinding)bind(component, view, R.layout.learner_submission_related);
  }
}

/*
 * Declares view handles and factory methods for the feedback_items layout. The layout is a
 * CardView holding ImageViews imgPreview, vdoPreview and imageViewPlay, a FrameLayout flThumbNail
 * and the txtFilename text, with one SubmissionDocument as the bound variable. Each inflate or
 * bind overload ends in ViewDataBinding with the feedback_items layout ID, which yields the
 * concrete subclass that assigns these fields.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.LearnerSubmissionHistoryResponse.Result.SubmissionDocument;

public abstract class FeedbackItemsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContent;

  @NonNull
  public final FrameLayout flThumbNail;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final TextView txtFilename;

  @NonNull
  public final ImageView vdoPreview;

  /**
   * Holds the item stored by setItem and returned by getItem; it is null until set.
   */
  @Bindable
  protected SubmissionDocument mItem;

  /**
   * Called by the subclass with views it has already found in the inflated tree.
   */
  protected FeedbackItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContent, FrameLayout flThumbNail, ImageView imageViewPlay, ImageView imgPreview,
      TextView txtFilename, ImageView vdoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
    this.flThumbNail = flThumbNail;
    this.imageViewPlay = imageViewPlay;
    this.imgPreview = imgPreview;
    this.txtFilename = txtFilename;
    this.vdoPreview = vdoPreview;
  }

  /**
   * Accepts the submission document for this row; null is allowed.
   */
  public abstract void setItem(@Nullable SubmissionDocument item);

  @Nullable
  public SubmissionDocument getItem() {
    return mItem;
  }

  @NonNull
  public static FeedbackItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates feedback_items into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FeedbackItemsBinding>inflateInternal(inflater, R.layout.feedback_items, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached.
    return ViewDataBinding.<FeedbackItemsBinding>inflateInternal(inflater, R.layout.feedback_items, null, false, component);
  }

  public static FeedbackItemsBinding bind(@NonNull View view) {
    // Binds an already inflated feedback_items view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the layout ID so the matching binding is built, then narrows the type by
    // cast.
    return (FeedbackItemsBinding)bind(component, view, R.layout.feedback_items);
  }
}

/*
 * Binds the learner_submission_list layout to its four views and to one SubmissionDocument item.
 * The static factories pass this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using the default component unless one is supplied. The view fields are
 * final and set once by the constructor. A subclass implements setItem, and getItem returns the
 * mItem field that the subclass writes.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument;

public abstract class LearnerSubmissionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAssContentType;

  @NonNull
  public final ImageView imgContentDelete;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView txtName;

  /**
   * Shared between the subclass setter and getItem; null until setItem runs.
   */
  @Bindable
  protected SubmissionDocument mItem;

  /**
   * The subclass passes the views in this parameter order; each one is stored once in a final
   * field.
   */
  protected LearnerSubmissionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAssContentType, ImageView imgContentDelete,
      LinearLayout llParent, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAssContentType = imgAssContentType;
    this.imgContentDelete = imgContentDelete;
    this.llParent = llParent;
    this.txtName = txtName;
  }

  public abstract void setItem(@Nullable SubmissionDocument item);

  @Nullable
  public SubmissionDocument getItem() {
    return mItem;
  }

  @NonNull
  public static LearnerSubmissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row joins root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnerSubmissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearnerSubmissionListBinding>inflateInternal(inflater, R.layout.learner_submission_list, root, attachToRoot, component);
  }

  @NonNull
  public static LearnerSubmissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnerSubmissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<LearnerSubmissionListBinding>inflateInternal(inflater, R.layout.learner_submission_list, null, false, component);
  }

  public static LearnerSubmissionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnerSubmissionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from learner_submission_list; the cast assumes that the binding found
    // for it matches this layout.
    return (LearnerSubmissionListBinding)bind(component, view, R.layout.learner_submission_list);
  }
}

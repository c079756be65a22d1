/*
 * Declares the typed handle for the lp_sub_comments_item_row layout: ten final view fields and a
 * bindable LPSubComments item. Static factories either inflate the layout or bind an existing
 * view, and return the concrete subclass that the data-binding runtime creates. Every inflate
 * overload ends in inflateInternal, and both bind overloads end in the runtime's bind, each with
 * the same layout ID. The item setter is left to the subclass, which decides whether a change
 * leads to a rebind.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.model.LPSubComments;

public abstract class LpSubCommentsItemRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgFirstName;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtUserName;

  /**
   * Written only by the subclass's setItem; getItem returns the stored reference, which may be
   * null.
   */
  @Bindable
  protected LPSubComments mItem;

  /**
   * Each field is assigned once here, from views the subclass has already located, and stays fixed
   * for the life of the binding.
   */
  protected LpSubCommentsItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgFirstName, ImageView imgProfile, ImageView imgTime,
      RecyclerView recyclerView, TextView txtComment, TextView txtDateTime, TextView txtDelete,
      TextView txtEdit, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgFirstName = imgFirstName;
    this.imgProfile = imgProfile;
    this.imgTime = imgTime;
    this.recyclerView = recyclerView;
    this.txtComment = txtComment;
    this.txtDateTime = txtDateTime;
    this.txtDelete = txtDelete;
    this.txtEdit = txtEdit;
    this.txtUserName = txtUserName;
  }

  public abstract void setItem(@Nullable LPSubComments item);

  @Nullable
  public LPSubComments getItem() {
    return mItem;
  }

  @NonNull
  public static LpSubCommentsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LpSubCommentsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the runtime unchanged, and the layout ID selects which
    // binding class it builds.
    return ViewDataBinding.<LpSubCommentsItemRowBinding>inflateInternal(inflater, R.layout.lp_sub_comments_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static LpSubCommentsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LpSubCommentsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<LpSubCommentsItemRowBinding>inflateInternal(inflater, R.layout.lp_sub_comments_item_row, null, false, component);
  }

  public static LpSubCommentsItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LpSubCommentsItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; the layout ID lets the runtime pick the
    // matching binding class.
    return (LpSubCommentsItemRowBinding)bind(component, view, R.layout.lp_sub_comments_item_row);
  }
}

/*
 * Declares the abstract binding for lp_comments_item_row: one final field for each view with an
 * ID, plus the bound item, which the subclass's setItem writes and getItem reads back. The static
 * inflate and bind methods pass DataBindingUtil's default component on to the deprecated
 * overloads. Those overloads give the layout id to ViewDataBinding, which builds the concrete
 * binding for that layout.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.model.LPComments;

/**
 * Holds the views of one learning path comment: author, text, date, the reply, edit and delete
 * actions, and the nested list of replies.
 */
public abstract class LpCommentsItemRowBinding extends ViewDataBinding {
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
  public final TextView txtReply;

  @NonNull
  public final TextView txtUserName;

  @Bindable
  protected LPComments mItem;

  /**
   * Views arrive in the alphabetical order of the field names. _localFieldCount is the number of
   * observable fields the subclass tracks, and LpCommentsItemRowBindingImpl passes 0.
   */
  protected LpCommentsItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView txtComment, TextView txtDateTime, TextView txtDelete,
      TextView txtEdit, TextView txtReply, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.txtComment = txtComment;
    this.txtDateTime = txtDateTime;
    this.txtDelete = txtDelete;
    this.txtEdit = txtEdit;
    this.txtReply = txtReply;
    this.txtUserName = txtUserName;
  }

  public abstract void setItem(@Nullable LPComments item);

  @Nullable
  public LPComments getItem() {
    return mItem;
  }

  @NonNull
  public static LpCommentsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters, as is usual for RecyclerView rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static LpCommentsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LpCommentsItemRowBinding>inflateInternal(inflater, R.layout.lp_comments_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static LpCommentsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is attached nowhere and gets no layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static LpCommentsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LpCommentsItemRowBinding>inflateInternal(inflater, R.layout.lp_comments_item_row, null, false, component);
  }

  public static LpCommentsItemRowBinding bind(@NonNull View view) {
    // The view must be the root of an inflated lp_comments_item_row, since that layout id is what
    // the deprecated overload binds against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static LpCommentsItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects a binding of this type.
    return (LpCommentsItemRowBinding)bind(component, view, R.layout.lp_comments_item_row);
  }
}

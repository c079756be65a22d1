/*
 * Binds the leader_board_item_row layout to its seven views and to one LeaderBoardResponse item.
 * Every static inflate or bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are set once by the
 * constructor. setItem is left to a subclass, and getItem reads the shared mItem field that the
 * subclass writes.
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
import com.braravan.model.LeaderBoardResponse;

public abstract class LeaderBoardItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstNameTxt;

  @NonNull
  public final TextView lastNameTxt;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView profileImageFirstname;

  @NonNull
  public final TextView totalPointsTxt;

  @NonNull
  public final TextView txtRank;

  /**
   * Protected so that the subclass setter can write it and getItem can read it; it stays null
   * until setItem is called.
   */
  @Bindable
  protected LeaderBoardResponse mItem;

  /**
   * Takes views that the subclass has already resolved, in the same order as the fields;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected LeaderBoardItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstNameTxt, TextView lastNameTxt, LinearLayout llContent, ImageView profileImage,
      ImageView profileImageFirstname, TextView totalPointsTxt, TextView txtRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameTxt = firstNameTxt;
    this.lastNameTxt = lastNameTxt;
    this.llContent = llContent;
    this.profileImage = profileImage;
    this.profileImageFirstname = profileImageFirstname;
    this.totalPointsTxt = totalPointsTxt;
    this.txtRank = txtRank;
  }

  public abstract void setItem(@Nullable LeaderBoardResponse item);

  @Nullable
  public LeaderBoardResponse getItem() {
    return mItem;
  }

  @NonNull
  public static LeaderBoardItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the row is attached follows attachToRoot; with a null root the inflated layout gets
    // no layout parameters from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderBoardItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaderBoardItemRowBinding>inflateInternal(inflater, R.layout.leader_board_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderBoardItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderBoardItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated detached with a null root and attach false, so the caller must add it to
    // a parent itself.
    return ViewDataBinding.<LeaderBoardItemRowBinding>inflateInternal(inflater, R.layout.leader_board_item_row, null, false, component);
  }

  public static LeaderBoardItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderBoardItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from this layout; the cast assumes that the binding found
    // for the view belongs to leader_board_item_row.
    return (LeaderBoardItemRowBinding)bind(component, view, R.layout.leader_board_item_row);
  }
}

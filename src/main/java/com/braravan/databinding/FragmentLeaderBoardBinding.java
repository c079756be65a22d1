/*
 * Gives typed access to the views of the leader board fragment layout and holds the
 * AwardsViewModel attached to it. Callers get an instance in one of two ways: inflate builds the
 * view tree from R.layout.fragment_leader_board, and bind wraps a view that was already inflated
 * from that layout. Both ways end in a concrete subclass, which fills every final view field once
 * in the constructor. The subclass's setViewmodel stores the view model in mViewmodel, and
 * getViewmodel reads it back.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.AwardsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract so that a concrete subclass supplies setViewmodel and the rebind logic; this class
 * fixes only the field set and the factory methods.
 */
public abstract class FragmentLeaderBoardBinding extends ViewDataBinding {
  /**
   * Every public view field is final and is assigned once in the constructor, so holders can keep
   * a reference for as long as the binding lives.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final EditText edtFrom;

  @NonNull
  public final EditText edtTo;

  @NonNull
  public final TextView firstNameTxt;

  @NonNull
  public final ImageView imgPointsArrow;

  @NonNull
  public final ImageView imgRankArrow;

  @NonNull
  public final ImageView imgUserArrow;

  @NonNull
  public final TextView lastNameTxt;

  @NonNull
  public final Spinner lbSpinner;

  @NonNull
  public final RecyclerView leaderBoardRecyclerView;

  @NonNull
  public final FloatingActionButton leaderboardFabMoveTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llayoutPointsSort;

  @NonNull
  public final LinearLayout llayoutRankSort;

  @NonNull
  public final LinearLayout llayoutUserSort;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView profileImageFirstname;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView totalPointsTxt;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtRankDesc;

  @Bindable
  protected AwardsViewModel mViewmodel;

  /**
   * The view arguments come in a fixed order that the subclass must match when it casts its mapped
   * views. Swapping two arguments of the same type, such as edtFrom and edtTo, would still compile
   * but would wire each field to the wrong widget.
   */
  protected FragmentLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, LinearLayout dateLayout, EditText edtFrom, EditText edtTo,
      TextView firstNameTxt, ImageView imgPointsArrow, ImageView imgRankArrow,
      ImageView imgUserArrow, TextView lastNameTxt, Spinner lbSpinner,
      RecyclerView leaderBoardRecyclerView, FloatingActionButton leaderboardFabMoveTop,
      LinearLayout llContent, LinearLayout llayoutPointsSort, LinearLayout llayoutRankSort,
      LinearLayout llayoutUserSort, NestedScrollView nestedScrollview, ImageView profileImage,
      ImageView profileImageFirstname, ProgressBar progressBar, TextView totalPointsTxt,
      TextView txtRank, TextView txtRankDesc) {
    // _localFieldCount tells the base class how many observable fields it must track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.dateLayout = dateLayout;
    this.edtFrom = edtFrom;
    this.edtTo = edtTo;
    this.firstNameTxt = firstNameTxt;
    this.imgPointsArrow = imgPointsArrow;
    this.imgRankArrow = imgRankArrow;
    this.imgUserArrow = imgUserArrow;
    this.lastNameTxt = lastNameTxt;
    this.lbSpinner = lbSpinner;
    this.leaderBoardRecyclerView = leaderBoardRecyclerView;
    this.leaderboardFabMoveTop = leaderboardFabMoveTop;
    this.llContent = llContent;
    this.llayoutPointsSort = llayoutPointsSort;
    this.llayoutRankSort = llayoutRankSort;
    this.llayoutUserSort = llayoutUserSort;
    this.nestedScrollview = nestedScrollview;
    this.profileImage = profileImage;
    this.profileImageFirstname = profileImageFirstname;
    this.progressBar = progressBar;
    this.totalPointsTxt = totalPointsTxt;
    this.txtRank = txtRank;
    this.txtRankDesc = txtRankDesc;
  }

  public abstract void setViewmodel(@Nullable AwardsViewModel viewmodel);

  @Nullable
  public AwardsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component and inflates with no parent, so the layout_ attributes on
   * the root view are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is detached, and the caller
    // must add it itself.
    return ViewDataBinding.<FragmentLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_leader_board, null, false, component);
  }

  /**
   * Preferred when a container is known: root supplies the layout params, and attachToRoot decides
   * whether the new tree is added to that container at once.
   */
  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_leader_board, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_leader_board instead of creating new views; the
   * result depends on the view coming from that layout.
   */
  public static FragmentLeaderBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding looked up for R.layout.fragment_leader_board is of this
    // type.
    return (FragmentLeaderBoardBinding)bind(component, view, R.layout.fragment_leader_board);
  }
}

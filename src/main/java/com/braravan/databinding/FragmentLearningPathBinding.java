/*
 * Gives typed access to the views of the learning path layout, including the binding of a nested
 * network alert layout, and holds an LPViewModel. The inflate overloads build the tree from
 * R.layout.fragment_learning_path, and the bind overloads wrap an existing tree. Both return a
 * concrete subclass that fills the final fields through the protected constructor and implements
 * setViewmodel, which writes mViewmodel.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.LPViewModel;

public abstract class FragmentLearningPathBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorLog;

  @NonNull
  public final ImageButton lpViewType;

  /**
   * This field holds a NetworkAlertBinding rather than a View, so the nested layout's own views
   * are reached through that binding's fields.
   */
  @NonNull
  public final NetworkAlertBinding networkAlert;

  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtTotalCount;

  /**
   * Null until setViewmodel is called; getViewmodel returns it unchanged.
   */
  @Bindable
  protected LPViewModel mViewmodel;

  /**
   * The subclass must pass the arguments in exactly this order; errorLog and txtTotalCount are
   * both TextViews, so swapping them would still compile.
   */
  protected FragmentLearningPathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorLog, ImageButton lpViewType, NetworkAlertBinding networkAlert,
      LinearLayout noDataFound, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout rlHeader, TextView txtTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLog = errorLog;
    this.lpViewType = lpViewType;
    this.networkAlert = networkAlert;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.txtTotalCount = txtTotalCount;
  }

  public abstract void setViewmodel(@Nullable LPViewModel viewmodel);

  @Nullable
  public LPViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with the default component and no parent, so the caller attaches the returned root
   * itself.
   */
  @NonNull
  public static FragmentLearningPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLearningPathBinding>inflateInternal(inflater, R.layout.fragment_learning_path, null, false, component);
  }

  /**
   * With a container, its layout params apply to the root view, and attachToRoot controls whether
   * the tree is added to it immediately.
   */
  @NonNull
  public static FragmentLearningPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearningPathBinding>inflateInternal(inflater, R.layout.fragment_learning_path, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from fragment_learning_path instead of building new views.
   */
  public static FragmentLearningPathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearningPathBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to FragmentLearningPathBinding after a lookup keyed by
    // R.layout.fragment_learning_path.
    return (FragmentLearningPathBinding)bind(component, view, R.layout.fragment_learning_path);
  }
}

/*
 * Exposes the eighteen views of the activity_learning_path_details layout as final fields and
 * keeps an LPDetailsViewModel slot that setViewmodel fills and getViewmodel reads. Static
 * factories either inflate that layout or attach to a view already inflated from it. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent(), null unless a default was
 * set, to the deprecated ones. Those call ViewDataBinding with
 * R.layout.activity_learning_path_details. The constructor only stores views that a subclass has
 * located, and setViewmodel is left to that subclass, so callers reach instances through the
 * factories.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braravan.R;
import com.braravan.viewmodel.LPDetailsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_learning_path_details: the summary card with thumbnail, descriptions,
 * estimate, certificate and progress, the tab strip and pager, and the comment bar shown on the
 * Comments tab.
 */
public abstract class ActivityLearningPathDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCommentSubmit;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final FrameLayout flComments;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView imgLp;

  @NonNull
  public final LinearLayout llTrophy;

  @NonNull
  public final TextView lpDetailEstimation;

  @NonNull
  public final TextView lpDetailTitle;

  @NonNull
  public final ImageView lpDetailTrophy;

  @NonNull
  public final TabLayout lpDetailsTabs;

  @NonNull
  public final ViewPager lpDetailsViewpager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLngDesc;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final TextView txtShortDesc;

  /**
   * Lives in this class so getViewmodel works for any subclass; it stays null until setViewmodel,
   * directly or through setVariable, stores a model, and null may be stored again.
   */
  @Bindable
  protected LPDetailsViewModel mViewmodel;

  /**
   * Every parameter after the local-field count is copied to the field of the same name, in
   * alphabetical order from btnCommentSubmit to txtShortDesc. A subclass must therefore pass all
   * eighteen views in that exact order, since several share a type and a swap would not fail to
   * compile.
   */
  protected ActivityLearningPathDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCommentSubmit, CardView contentCard,
      EditText edtComment, FrameLayout flComments, FrameLayout flProgress, ImageView imgLp,
      LinearLayout llTrophy, TextView lpDetailEstimation, TextView lpDetailTitle,
      ImageView lpDetailTrophy, TabLayout lpDetailsTabs, ViewPager lpDetailsViewpager,
      ProgressBar progressBar, Toolbar toolbar, TextView txtLngDesc, TextView txtMore,
      TextView txtPercentage, TextView txtShortDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommentSubmit = btnCommentSubmit;
    this.contentCard = contentCard;
    this.edtComment = edtComment;
    this.flComments = flComments;
    this.flProgress = flProgress;
    this.imgLp = imgLp;
    this.llTrophy = llTrophy;
    this.lpDetailEstimation = lpDetailEstimation;
    this.lpDetailTitle = lpDetailTitle;
    this.lpDetailTrophy = lpDetailTrophy;
    this.lpDetailsTabs = lpDetailsTabs;
    this.lpDetailsViewpager = lpDetailsViewpager;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtLngDesc = txtLngDesc;
    this.txtMore = txtMore;
    this.txtPercentage = txtPercentage;
    this.txtShortDesc = txtShortDesc;
  }

  /**
   * The subclass decides whether storing a model also marks the binding dirty or asks for a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable LPDetailsViewModel viewmodel);

  @Nullable
  public LPDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityLearningPathDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot true adds the tree to root, false has root supply only the
    // top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityLearningPathDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLearningPathDetailsBinding>inflateInternal(inflater, R.layout.activity_learning_path_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearningPathDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root, for example
    // through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityLearningPathDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLearningPathDetailsBinding>inflateInternal(inflater, R.layout.activity_learning_path_details, null, false, component);
  }

  public static ActivityLearningPathDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityLearningPathDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_learning_path_details and
    // casts it to this type.
    return (ActivityLearningPathDetailsBinding)bind(component, view, R.layout.activity_learning_path_details);
  }
}

/*
 * Gives typed access to the awards welcome layout under a ScrollView root, with twenty-one named
 * children: five text views, five image views, three LinearLayouts, four RelativeLayouts, three
 * plain views and a MaterialButton. Both inflate methods build the tree and hand it to bind. bind
 * looks up every child in a fixed order, builds the holder only when all are present, and
 * otherwise throws an error naming the first absent id. The fields are fixed at construction and
 * point into that one view tree.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

public final class WelcometoAwardsCustomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Named after the id Point_acq, so unlike the other fields it starts with a capital letter.
   */
  @NonNull
  public final TextView PointAcq;

  @NonNull
  public final TextView badges;

  @NonNull
  public final ImageView badgesImageview;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView leaderboard;

  @NonNull
  public final ImageView leaderboardImageview;

  @NonNull
  public final TextView levels;

  @NonNull
  public final ImageView levelsImageview;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearlayoutClose;

  @NonNull
  public final ImageView pointsImageview;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final RelativeLayout relativeContent2;

  @NonNull
  public final RelativeLayout relativeContent3;

  @NonNull
  public final RelativeLayout relativeContent4;

  @NonNull
  public final MaterialButton seedashboardButton;

  /**
   * These three fields are typed as plain View, so their lookups accept a view of any class under
   * these ids, and the holder offers only View methods on them.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView titleTextview;

  /**
   * Takes the root and every child in the order bind resolves them. bind calls it only after all
   * twenty-one lookups returned non-null.
   */
  private WelcometoAwardsCustomeBinding(@NonNull ScrollView rootView, @NonNull TextView PointAcq,
      @NonNull TextView badges, @NonNull ImageView badgesImageview,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeImage,
      @NonNull TextView leaderboard, @NonNull ImageView leaderboardImageview,
      @NonNull TextView levels, @NonNull ImageView levelsImageview,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearlayoutClose,
      @NonNull ImageView pointsImageview, @NonNull RelativeLayout relativeContent,
      @NonNull RelativeLayout relativeContent2, @NonNull RelativeLayout relativeContent3,
      @NonNull RelativeLayout relativeContent4, @NonNull MaterialButton seedashboardButton,
      @NonNull View separator, @NonNull View separator2, @NonNull View separator3,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.PointAcq = PointAcq;
    this.badges = badges;
    this.badgesImageview = badgesImageview;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.leaderboard = leaderboard;
    this.leaderboardImageview = leaderboardImageview;
    this.levels = levels;
    this.levelsImageview = levelsImageview;
    this.linearLayout = linearLayout;
    this.linearlayoutClose = linearlayoutClose;
    this.pointsImageview = pointsImageview;
    this.relativeContent = relativeContent;
    this.relativeContent2 = relativeContent2;
    this.relativeContent3 = relativeContent3;
    this.relativeContent4 = relativeContent4;
    this.seedashboardButton = seedashboardButton;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcometoAwardsCustomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor sized by a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcometoAwardsCustomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.welcometo_awards_custome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcometoAwardsCustomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Ids are checked in name order, capitals first. For example, if both badges and
      // title_textview are absent, the error names badges, because the first failed check ends the
      // block.
      id = R.id.Point_acq;
      TextView PointAcq = rootView.findViewById(id);
      if (PointAcq == null) {
        break missingId;
      }

      id = R.id.badges;
      TextView badges = rootView.findViewById(id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.badges_imageview;
      ImageView badgesImageview = rootView.findViewById(id);
      if (badgesImageview == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.leaderboard;
      TextView leaderboard = rootView.findViewById(id);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.leaderboard_imageview;
      ImageView leaderboardImageview = rootView.findViewById(id);
      if (leaderboardImageview == null) {
        break missingId;
      }

      id = R.id.levels;
      TextView levels = rootView.findViewById(id);
      if (levels == null) {
        break missingId;
      }

      id = R.id.levels_imageview;
      ImageView levelsImageview = rootView.findViewById(id);
      if (levelsImageview == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearlayout_close;
      LinearLayout linearlayoutClose = rootView.findViewById(id);
      if (linearlayoutClose == null) {
        break missingId;
      }

      id = R.id.points_imageview;
      ImageView pointsImageview = rootView.findViewById(id);
      if (pointsImageview == null) {
        break missingId;
      }

      id = R.id.relative_content;
      RelativeLayout relativeContent = rootView.findViewById(id);
      if (relativeContent == null) {
        break missingId;
      }

      id = R.id.relative_content2;
      RelativeLayout relativeContent2 = rootView.findViewById(id);
      if (relativeContent2 == null) {
        break missingId;
      }

      id = R.id.relative_content3;
      RelativeLayout relativeContent3 = rootView.findViewById(id);
      if (relativeContent3 == null) {
        break missingId;
      }

      id = R.id.relative_content4;
      RelativeLayout relativeContent4 = rootView.findViewById(id);
      if (relativeContent4 == null) {
        break missingId;
      }

      id = R.id.seedashboard_button;
      // findViewById is generic, so if a view with this id exists but is not a MaterialButton, the
      // assignment throws ClassCastException rather than breaking out. The same holds for every
      // typed lookup in this block.
      MaterialButton seedashboardButton = rootView.findViewById(id);
      if (seedashboardButton == null) {
        break missingId;
      }

      id = R.id.separator;
      // Because this lookup is typed as View, any class of view found under this id passes, and
      // only a null result stops binding.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = rootView.findViewById(id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even after all
      // children were found.
      return new WelcometoAwardsCustomeBinding((ScrollView) rootView, PointAcq, badges,
          badgesImageview, bottomLayout, closeImage, leaderboard, leaderboardImageview, levels,
          levelsImageview, linearLayout, linearlayoutClose, pointsImageview, relativeContent,
          relativeContent2, relativeContent3, relativeContent4, seedashboardButton, separator,
          separator2, separator3, titleTextview);
    }
    // getResourceName turns the int id into its full package:id/name form, so the error shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

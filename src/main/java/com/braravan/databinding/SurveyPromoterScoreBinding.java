/*
 * View binding for the survey_promoter_score layout, holding a RecyclerView and three TextViews
 * under a LinearLayout root. inflate creates the tree unattached, optionally adds it to parent,
 * and passes it to bind. bind resolves recycler_view_promoter_score, txt_extremely, txt_likely and
 * txt_promoter_title in that order and throws NullPointerException naming the first one missing.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class SurveyPromoterScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPromoterScore;

  @NonNull
  public final TextView txtExtremely;

  @NonNull
  public final TextView txtLikely;

  @NonNull
  public final TextView txtPromoterTitle;

  /**
   * Private: bind is the only caller, and it has null-checked all four children.
   */
  private SurveyPromoterScoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPromoterScore, @NonNull TextView txtExtremely,
      @NonNull TextView txtLikely, @NonNull TextView txtPromoterTitle) {
    this.rootView = rootView;
    this.recyclerViewPromoterScore = recyclerViewPromoterScore;
    this.txtExtremely = txtExtremely;
    this.txtLikely = txtLikely;
    this.txtPromoterTitle = txtPromoterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPromoterScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyPromoterScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_promoter_score, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyPromoterScoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: when txt_likely is absent, the first two lookups pass, id ends at R.id.txt_likely,
    // and txt_promoter_title is never looked up.
    missingId: {
      id = R.id.recycler_view_promoter_score;
      RecyclerView recyclerViewPromoterScore = rootView.findViewById(id);
      if (recyclerViewPromoterScore == null) {
        break missingId;
      }

      id = R.id.txt_extremely;
      TextView txtExtremely = rootView.findViewById(id);
      if (txtExtremely == null) {
        break missingId;
      }

      id = R.id.txt_likely;
      TextView txtLikely = rootView.findViewById(id);
      if (txtLikely == null) {
        break missingId;
      }

      id = R.id.txt_promoter_title;
      TextView txtPromoterTitle = rootView.findViewById(id);
      if (txtPromoterTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new SurveyPromoterScoreBinding((LinearLayout) rootView, recyclerViewPromoterScore,
          txtExtremely, txtLikely, txtPromoterTitle);
    }
    // Runs only after a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

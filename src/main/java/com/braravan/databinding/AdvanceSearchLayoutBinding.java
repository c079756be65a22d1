package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

/**
 * Holds the views of advance_search_layout, the search bar that list screens include above their
 * results. The root doubles as llSearchView, so a screen can show or hide the whole bar through
 * that field.
 */
public final class AdvanceSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView advSearch;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final LinearLayout llSearchView;

  private AdvanceSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull SearchView advSearch,
      @NonNull ImageView imgSearchIcon, @NonNull LinearLayout llSearchView) {
    this.rootView = rootView;
    this.advSearch = advSearch;
    this.imgSearchIcon = imgSearchIcon;
    this.llSearchView = llSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advance_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not looked up by id: an include tag with its own id (search_view in the list
   * screens) replaces ll_search_view on the root, so the root is taken as it is.
   */
  @NonNull
  public static AdvanceSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adv_search;
      SearchView advSearch = rootView.findViewById(id);
      if (advSearch == null) {
        break missingId;
      }

      id = R.id.img_search_icon;
      ImageView imgSearchIcon = rootView.findViewById(id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      LinearLayout llSearchView = (LinearLayout) rootView;

      return new AdvanceSearchLayoutBinding((LinearLayout) rootView, advSearch, imgSearchIcon,
          llSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

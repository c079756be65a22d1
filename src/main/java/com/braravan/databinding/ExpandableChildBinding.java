/*
 * Binds a layout made of one CustomExpandableListView, exposed both as the root and as expChild.
 * Both references point to the same view object, so a change through one is a change through the
 * other.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.braravan.views.custom.expandablelist.CustomExpandableListView;

public final class ExpandableChildBinding implements ViewBinding {
  @NonNull
  private final CustomExpandableListView rootView;

  @NonNull
  public final CustomExpandableListView expChild;

  private ExpandableChildBinding(@NonNull CustomExpandableListView rootView,
      @NonNull CustomExpandableListView expChild) {
    this.rootView = rootView;
    this.expChild = expChild;
  }

  @Override
  @NonNull
  public CustomExpandableListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; an attachment requested below needs a non-null parent.
    View root = inflater.inflate(R.layout.expandable_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildBinding bind(@NonNull View rootView) {
    // Runtime check for the non-null contract. The cast that follows throws ClassCastException for
    // any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root itself is the expChild view.
    CustomExpandableListView customExpandableListView = (CustomExpandableListView) rootView;

    return new ExpandableChildBinding((CustomExpandableListView) rootView, customExpandableListView);
  }
}

/*
 * Wraps the promoters_items_row layout, whose root is itself the single TextView. The inflate
 * overloads inflate it, add it to a parent only on request, and pass the root to bind. bind stores
 * that one view as both the root and txtPromoter.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class PromotersItemsRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, since the layout consists of this one text view.
   */
  @NonNull
  public final TextView txtPromoter;

  private PromotersItemsRowBinding(@NonNull TextView rootView, @NonNull TextView txtPromoter) {
    this.rootView = rootView;
    this.txtPromoter = txtPromoter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotersItemsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotersItemsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.promoters_items_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotersItemsRowBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done here: the root itself is cast, so a root that is not a TextView throws
    // ClassCastException.
    TextView txtPromoter = (TextView) rootView;

    return new PromotersItemsRowBinding((TextView) rootView, txtPromoter);
  }
}

/*
 * Binds a layout whose whole content is one TextView, so the root is the only view exposed and no
 * child lookup is needed.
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

public final class CustomerTypeDownMenuPopupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomerTypeDownMenuPopupItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTypeDownMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTypeDownMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.customer_type_down_menu_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTypeDownMenuPopupItemBinding bind(@NonNull View rootView) {
    // Enforces the non-null contract at runtime. The cast below throws ClassCastException if the
    // root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomerTypeDownMenuPopupItemBinding((TextView) rootView);
  }
}

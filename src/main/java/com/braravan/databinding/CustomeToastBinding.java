/*
 * Wraps the toast layout, a CardView root holding a RelativeLayout and a TextView, and exposes
 * those views as final fields. Both inflate overloads inflate the layout detached and then go
 * through bind. bind finds the child views by ID and, if one is absent, throws with that view's
 * resource name, so a returned binding always has every field set.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class CustomeToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout clrrlmain;

  @NonNull
  public final TextView ctMsg;

  /**
   * This is the same object as rootView, because the root CardView also serves as the
   * customToastLayout view.
   */
  @NonNull
  public final CardView customToastLayout;

  private CustomeToastBinding(@NonNull CardView rootView, @NonNull RelativeLayout clrrlmain,
      @NonNull TextView ctMsg, @NonNull CardView customToastLayout) {
    this.rootView = rootView;
    this.clrrlmain = clrrlmain;
    this.ctMsg = ctMsg;
    this.customToastLayout = customToastLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching happens
    // below, so bind still receives the layout's own root view.
    View root = inflater.inflate(R.layout.custome_toast, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeToastBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one reports its resource name.
    int id;
    missingId: {
      id = R.id.clrrlmain;
      RelativeLayout clrrlmain = rootView.findViewById(id);
      if (clrrlmain == null) {
        break missingId;
      }

      id = R.id.ct_msg;
      TextView ctMsg = rootView.findViewById(id);
      if (ctMsg == null) {
        break missingId;
      }

      CardView customToastLayout = (CardView) rootView;

      return new CustomeToastBinding((CardView) rootView, clrrlmain, ctMsg, customToastLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

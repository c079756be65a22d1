/*
 * Keeps final references to the submit button, comment field, toolbar and title of
 * activity_edit_reply, and offers the factories that create a binding for that layout. Every
 * inflate and bind overload routes to ViewDataBinding with R.layout.activity_edit_reply. Those
 * without a component argument use DataBindingUtil's default.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_edit_reply, the screen that writes a reply to a comment or edits one:
 * its title, the text field and the submit button.
 */
public abstract class ActivityEditReplyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCommentTitle;

  protected ActivityEditReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSubmit, EditText edtComment, Toolbar toolbar, TextView txtCommentTitle) {
    // The views follow the parameter order buttonSubmit, edtComment, toolbar, txtCommentTitle. The
    // local field count tells the base class how many observables to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.edtComment = edtComment;
    this.toolbar = toolbar;
    this.txtCommentTitle = txtCommentTitle;
  }

  @NonNull
  public static ActivityEditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityEditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<ActivityEditReplyBinding>inflateInternal(inflater, R.layout.activity_edit_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component for the parentless inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityEditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityEditReplyBinding>inflateInternal(inflater, R.layout.activity_edit_reply, null, false, component);
  }

  public static ActivityEditReplyBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityEditReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast suits only the root of an activity_edit_reply layout.
    return (ActivityEditReplyBinding)bind(component, view, R.layout.activity_edit_reply);
  }
}

/*
 * Exposes the five views of the preview and upload screen as final fields, with inflate and bind
 * factories for activity_preview_and_upload. The factories without a component forward to those
 * that take DataBindingUtil's default component. Those hand the layout id to ViewDataBinding to
 * build the binding. Each field is set once in the constructor.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Holds the views of activity_preview_and_upload: the preview of a recorded video, the file name
 * field and the upload button.
 */
public abstract class ActivityPreviewAndUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonUpload;

  @NonNull
  public final EditText edtFileName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final VideoView videoPreview;

  protected ActivityPreviewAndUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonUpload, EditText edtFileName, Toolbar toolbar,
      TextView toolbarTitle, VideoView videoPreview) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpload = buttonUpload;
    this.edtFileName = edtFileName;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.videoPreview = videoPreview;
  }

  @NonNull
  public static ActivityPreviewAndUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views join root, which must then be non-null; with false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityPreviewAndUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, so the generic cast depends on this id staying
    // paired with this class.
    return ViewDataBinding.<ActivityPreviewAndUploadBinding>inflateInternal(inflater, R.layout.activity_preview_and_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewAndUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityPreviewAndUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller owns attaching binding.getRoot().
    return ViewDataBinding.<ActivityPreviewAndUploadBinding>inflateInternal(inflater, R.layout.activity_preview_and_upload, null, false, component);
  }

  public static ActivityPreviewAndUploadBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from activity_preview_and_upload, since
    // the lookup uses that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityPreviewAndUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityPreviewAndUploadBinding)bind(component, view, R.layout.activity_preview_and_upload);
  }
}

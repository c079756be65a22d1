/*
 * Holds typed references to the views of catalog_info_activity: a toolbar and title, a card with a
 * thumbnail and sub-item count, a download frame with an icon and progress bar, a launch button,
 * and two connection messages. It declares no bindable variables, so it only hands located views
 * to callers, and the subclass does the locating. Instances come from the inflate overloads, which
 * use the default binding component unless one is passed, or from bind on a view already inflated
 * from that layout.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class CatalogInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLaunch;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final ImageView imgContentDownload;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final ImageView thumbnailimage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtConnectionAvailable;

  @NonNull
  public final TextView txtNoConnection;

  @NonNull
  public final TextView txtSubItemCount;

  /**
   * Receives views the subclass has already located. The argument order must match what that
   * subclass passes, since several neighbouring parameters share a type.
   */
  protected CatalogInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLaunch, CardView card, FrameLayout flDownload, ImageView imgContentDownload,
      ProgressBar progressBarDownload, ImageView thumbnailimage, Toolbar toolbar,
      TextView toolbarTitle, TextView txtConnectionAvailable, TextView txtNoConnection,
      TextView txtSubItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLaunch = btnLaunch;
    this.card = card;
    this.flDownload = flDownload;
    this.imgContentDownload = imgContentDownload;
    this.progressBarDownload = progressBarDownload;
    this.thumbnailimage = thumbnailimage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtConnectionAvailable = txtConnectionAvailable;
    this.txtNoConnection = txtNoConnection;
    this.txtSubItemCount = txtSubItemCount;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated hierarchy is added to root.
   */
  @NonNull
  public static CatalogInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a component selects the binding component used for this layout in place of the
    // default.
    return ViewDataBinding.<CatalogInfoActivityBinding>inflateInternal(inflater, R.layout.catalog_info_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static CatalogInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogInfoActivityBinding>inflateInternal(inflater, R.layout.catalog_info_activity, null, false, component);
  }

  /**
   * Wraps a view inflated from catalog_info_activity using the default component. The cast below
   * expects that layout's binding.
   */
  public static CatalogInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CatalogInfoActivityBinding)bind(component, view, R.layout.catalog_info_activity);
  }
}

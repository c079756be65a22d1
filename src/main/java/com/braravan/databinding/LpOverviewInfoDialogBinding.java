/*
 * Holds typed references to the overview info dialog's views through androidx view binding, with
 * no variables or rebinding. inflate creates the dialog layout and passes its root to bind. bind
 * looks up each required child by id and throws if any is absent; on success the private
 * constructor stores the views. getRoot returns the root LinearLayout, and because every field is
 * final a binding always reflects the view tree it was built from.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class LpOverviewInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout durationView;

  @NonNull
  public final ImageView imageviewClose;

  @NonNull
  public final ImageView imageviewThumbnail;

  @NonNull
  public final TextView textviewDuration;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final WebView webviewLongdesc;

  @NonNull
  public final WebView webviewShortdesc;

  private LpOverviewInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout durationView, @NonNull ImageView imageviewClose,
      @NonNull ImageView imageviewThumbnail, @NonNull TextView textviewDuration,
      @NonNull TextView textviewTitle, @NonNull WebView webviewLongdesc,
      @NonNull WebView webviewShortdesc) {
    this.rootView = rootView;
    this.durationView = durationView;
    this.imageviewClose = imageviewClose;
    this.imageviewThumbnail = imageviewThumbnail;
    this.textviewDuration = textviewDuration;
    this.textviewTitle = textviewTitle;
    this.webviewLongdesc = webviewLongdesc;
    this.webviewShortdesc = webviewShortdesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpOverviewInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must place getRoot() in a dialog or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpOverviewInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds manually, because inflating with attach true
    // would return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.lp_overview_info_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpOverviewInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view jump past the constructor call to the single throw
    // below, with id still naming the view that was not found.
    missingId: {
      // id is set before each lookup, so a failure reports the first missing view in this order
      // even if later ones are missing too.
      id = R.id.duration_view;
      LinearLayout durationView = rootView.findViewById(R.id.duration_view);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.imageview_close;
      ImageView imageviewClose = rootView.findViewById(R.id.imageview_close);
      if (imageviewClose == null) {
        break missingId;
      }

      id = R.id.imageview_thumbnail;
      ImageView imageviewThumbnail = rootView.findViewById(R.id.imageview_thumbnail);
      if (imageviewThumbnail == null) {
        break missingId;
      }

      id = R.id.textview_duration;
      TextView textviewDuration = rootView.findViewById(R.id.textview_duration);
      if (textviewDuration == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(R.id.textview_title);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.webview_longdesc;
      WebView webviewLongdesc = rootView.findViewById(R.id.webview_longdesc);
      if (webviewLongdesc == null) {
        break missingId;
      }

      id = R.id.webview_shortdesc;
      WebView webviewShortdesc = rootView.findViewById(R.id.webview_shortdesc);
      if (webviewShortdesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new LpOverviewInfoDialogBinding((LinearLayout) rootView, durationView, imageviewClose,
          imageviewThumbnail, textviewDuration, textviewTitle, webviewLongdesc, webviewShortdesc);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.braravan:id/webview_shortdesc".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names a view that findViewById could not
    // find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

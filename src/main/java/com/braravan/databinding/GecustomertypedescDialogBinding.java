/*
 * Gives typed access to the three views of the gecustomertypedesc_dialog layout: a button and two
 * text views under a ScrollView root. Both inflate overloads end in bind, and a caller that
 * already holds the inflated view can call bind directly. bind looks up each view by ID in a fixed
 * order and builds the object only once all three are found, so every public field is non-null
 * afterwards.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

public final class GecustomertypedescDialogBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtLabelTitle;

    private GecustomertypedescDialogBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnOk,
            @NonNull TextView txtLabel, @NonNull TextView txtLabelTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.txtLabel = txtLabel;
        this.txtLabelTitle = txtLabelTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static GecustomertypedescDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GecustomertypedescDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, not the parent, which is
        // the view bind needs; parent still supplies layout params. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.gecustomertypedesc_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GecustomertypedescDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // id is set before each lookup, so after a break it still holds the ID that failed: with
        // btn_ok found and txt_label absent, the message names txt_label.
        missingId: {
            id = R.id.btn_ok;
            MaterialButton btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.txt_label;
            TextView txtLabel = rootView.findViewById(id);
            if (txtLabel == null) {
                break missingId;
            }

            id = R.id.txt_label_title;
            TextView txtLabelTitle = rootView.findViewById(id);
            if (txtLabelTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind receives a view that is not a ScrollView.
            return new GecustomertypedescDialogBinding((ScrollView) rootView, btnOk, txtLabel,
                    txtLabelTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

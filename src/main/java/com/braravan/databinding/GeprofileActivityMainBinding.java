/*
 * Gives typed access to the views of the geprofile_activity_main layout under a RelativeLayout
 * root: a drawer, an app bar, a navigation view, a toolbar and its title text. Both inflate
 * overloads hand the inflated root to bind. bind looks up five of these by ID in order and takes
 * the sixth, topParent, from the root itself. Any missing ID aborts binding with an exception.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class GeprofileActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final AppBarLayout geProfileAppbar;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * This is the same object as rootView, so getRoot and topParent always refer to one view.
     */
    @NonNull
    public final RelativeLayout topParent;

    private GeprofileActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull AppBarLayout geProfileAppbar,
            @NonNull NavigationView navView, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, @NonNull RelativeLayout topParent) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.geProfileAppbar = geProfileAppbar;
        this.navView = navView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topParent = topParent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeprofileActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeprofileActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the returned view for bind. When attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.geprofile_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeprofileActivityMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // id holds the most recent ID looked up, so a break reports that one: with drawer_layout
        // found and ge_profile_appbar missing, the message names ge_profile_appbar.
        missingId: {
            id = R.id.drawer_layout;
            DrawerLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.ge_profile_appbar;
            AppBarLayout geProfileAppbar = rootView.findViewById(id);
            if (geProfileAppbar == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // topParent is the root itself rather than a lookup, so it needs no null check and can
            // never be the reported missing ID.
            RelativeLayout topParent = (RelativeLayout) rootView;

            return new GeprofileActivityMainBinding((RelativeLayout) rootView, drawerLayout,
                    geProfileAppbar, navView, toolbar, toolbarTitle, topParent);
        }
        // The message carries the full resource name of the failed ID, and a NullPointerException
        // is thrown instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

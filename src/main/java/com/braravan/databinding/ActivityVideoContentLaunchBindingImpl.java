/*
 * Binds activity_video_content_launch by mapping nine slots, the root ConstraintLayout plus eight
 * ids, into the superclass fields. It accepts a ContentLaunchViewModel through setVariable or
 * setViewmodel. The view model is only stored and executeBindings only resets the dirty flags, so
 * setting it changes no view and triggers no rebind.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class ActivityVideoContentLaunchBindingImpl extends ActivityVideoContentLaunchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.video_player_cr, 5);
        sViewsWithIds.put(R.id.watermarklayout, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.txt_progress_percentage, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoContentLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot (txt_progress_percentage at 8) plus one; adding an id to the table
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoContentLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above; for example video_player_cr is put at 5, so
        // bindings[5] becomes videoPlayerCr.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.braravan.views.custom.videoplayer.CRVideoPlayerWithDefaultControls) bindings[5]
            , (com.braravan.views.custom.WatermarkTextview) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used, then setRootTag stores this binding on the root for
        // later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This class marks pending work with 0x2 rather than 0x1; hasPendingBindings only
            // tests for non-zero, so either value reads as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is turned false only for an id this layout doesn't know.
        boolean variableSet = true;
        // 2 is the binding id of the viewmodel variable
        if (2 == variableId) {
            // A value of another type passed under id 2 makes this cast throw ClassCastException.
            setViewmodel((com.braravan.viewmodel.ContentLaunchViewModel) variable);
        }
        else {
            // Returning false lets a caller such as ViewDataBinding.setVariable users see that the
            // id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.braravan.viewmodel.ContentLaunchViewModel Viewmodel) {
        // Only stores the reference; no dirty flag is set and requestRebind is not called.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all flags under the lock that invalidateAll also takes.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

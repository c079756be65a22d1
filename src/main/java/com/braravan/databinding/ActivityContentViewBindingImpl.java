/*
 * Supplies the content view binding. Eleven ids map to slots 1–11, and slot 0 is the LinearLayout
 * root kept in mboundView0. The constructor passes the cast views up in alphabetical field order.
 * The only variable, viewmodel, is routed by setVariable to setViewmodel, which stores it in
 * mViewmodel. executeBindings writes nothing to the views and only resets the dirty flags, so the
 * viewmodel is only held for getViewmodel.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class ActivityContentViewBindingImpl extends ActivityContentViewBinding {

    /**
     * Null, so no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.fab_instruction maps to 9, and the constructor reads bindings[9] as
        // the third view argument, fabInstruction.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.img_overview, 4);
        sViewsWithIds.put(R.id.video_player_cr, 5);
        sViewsWithIds.put(R.id.imgprogress, 6);
        sViewsWithIds.put(R.id.img_content, 7);
        sViewsWithIds.put(R.id.web_view, 8);
        sViewsWithIds.put(R.id.fab_instruction, 9);
        sViewsWithIds.put(R.id.fab_assessment, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Fully dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityContentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both floating buttons share a type, so slot 10 must stay first and slot 9 second to
        // match fabAssessment before fabInstruction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.braravan.views.custom.MovableFloatingActionButton) bindings[10]
            , (com.braravan.views.custom.MovableFloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.braravan.views.custom.videoplayer.CRVideoPlayer) bindings[5]
            , (android.webkit.WebView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        // Stays true only for the viewmodel id. Any other id returns false, telling the caller the
        // variable was not taken.
        boolean variableSet = true;
        // 2 is the generated id of the "viewmodel" variable
        if (2 == variableId) {
            // A value that is not a ContentLaunchViewModel throws ClassCastException here.
            setViewmodel((com.braravan.viewmodel.ContentLaunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.braravan.viewmodel.ContentLaunchViewModel Viewmodel) {
        // Only stores the reference. It sets no dirty bit and calls no requestRebind, so
        // hasPendingBindings is unchanged.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole rebind: the flags go to 0 and no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change ever asks for a rebind.
        return false;
    }
}

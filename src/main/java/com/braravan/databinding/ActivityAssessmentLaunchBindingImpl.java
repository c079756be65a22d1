/*
 * Concrete binding for the launch layout. It collects twelve views into an array by id, hands them
 * to the base constructor, and runs the usual dirty-flag cycle. Slot 0 is the root LinearLayout,
 * and slots 1 to 11 come from sViewsWithIds. Storing the view model changes no view, because
 * executeBindings only resets the flags.
 */
package com.braravan.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class ActivityAssessmentLaunchBindingImpl extends ActivityAssessmentLaunchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 11 in this table. The constructor reads the same indices, so
        // renumbering one entry means changing both places.
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, all bits set, so a binding is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityAssessmentLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the array length: index 0 for the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAssessmentLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example, the assessment
        // button comes from bindings[10] and the instruction button from bindings[9]. No local
        // fields are observed.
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
        // The root is kept privately for clearing its tag and is not exposed as a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the framework can find it from that view later.
        setRootTag(root);
        // Requests the initial pass, so hasPendingBindings returns true until the framework calls
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the single flag value 0x2. Only the zero or nonzero state is ever checked.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock shared with invalidateAll and executeBindings, so a
            // concurrent reset is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewmodel variable
        if (2 == variableId) {
            setViewmodel((com.braravan.viewmodel.ContentLaunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.braravan.viewmodel.ContentLaunchViewModel Viewmodel) {
        // Assigns the field only. No rebind is requested, so views stay as they are.
        this.mViewmodel = Viewmodel;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, any change notice is ignored and false is returned.
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to zero, so hasPendingBindings reports false afterwards. Nothing is
            // written to the views.
            mDirtyFlags = 0;
        }
    }
}

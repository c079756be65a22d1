/*
 * Connects the activity_assessment_related layout to its view fields. A static table gives each
 * view id a numbered slot, the public constructor collects the views into those slots, and the
 * private one hands them to the parent class in its parameter order. A dirty flag then drives
 * rebinding, which has nothing to set and only resets the flag.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Binding for activity_assessment_related. The layout declares no variables, so executeBindings
 * only clears the dirty flags.
 */
public class ActivityAssessmentRelatedBindingImpl extends ActivityAssessmentRelatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 holds the root layout. Nine ids plus the root give
        // the array size of 10 passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.assessment_toolbar_title, 2);
        sViewsWithIds.put(R.id.txt_no_connection, 3);
        sViewsWithIds.put(R.id.txt_connection_available, 4);
        sViewsWithIds.put(R.id.ll_relater_count, 5);
        sViewsWithIds.put(R.id.txt_related_count, 6);
        sViewsWithIds.put(R.id.ass_related_recycler_view, 7);
        sViewsWithIds.put(R.id.ass_related_progress_bar, 8);
        sViewsWithIds.put(R.id.tv_no_data_available, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAssessmentRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by slot, so the
        // private constructor only has to cast each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAssessmentRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast reads the slot that
        // sViewsWithIds gave its id, so ass_related_progress_bar comes from slot 8. Renumbering an
        // id there means changing its index here too.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, then this binding is stored on the root so it can be
        // found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once on a coming frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and requestRebind schedules
                // executeBindings, which resets it to 0.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the same lock used by invalidateAll and hasPendingBindings makes the
            // cleared flag visible to them on any thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

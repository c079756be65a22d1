/*
 * Concrete binding for assessment_rating_fragment, whose root is a NestedScrollView. The
 * constructor resolves the eleven views with ids in one pass and routes each array slot to the
 * parent's alphabetically ordered parameters. It then tags the root and requests a rebind. One
 * dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * which writes nothing to the views.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class AssessmentRatingFragmentBindingImpl extends AssessmentRatingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order: the RatingBar in 1, then ProgressBar and TextView pairs
        // from Five (2, 3) down to One (10, 11).
        sViewsWithIds.put(R.id.assessment_user_rated, 1);
        sViewsWithIds.put(R.id.ass_progress_bar_five, 2);
        sViewsWithIds.put(R.id.txt_ass_user_rating_five, 3);
        sViewsWithIds.put(R.id.ass_progress_bar_four, 4);
        sViewsWithIds.put(R.id.txt_ass_user_rating_four, 5);
        sViewsWithIds.put(R.id.ass_progress_bar_three, 6);
        sViewsWithIds.put(R.id.txt_ass_user_rating_three, 7);
        sViewsWithIds.put(R.id.ass_progress_bar_two, 8);
        sViewsWithIds.put(R.id.txt_ass_user_rating_two, 9);
        sViewsWithIds.put(R.id.ass_progress_bar_one, 10);
        sViewsWithIds.put(R.id.txt_ass_user_rating_one, 11);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public AssessmentRatingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0 plus eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AssessmentRatingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the parent takes Five, Four, One, Three, Two, slots are picked out of order: 2,
        // 4, 10, 6, 8 for the bars, 1 for the RatingBar and 3, 5, 11, 7, 9 for the texts.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the NestedScrollView root; its tag is cleared and then replaced with this
        // binding through setRootTag.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it replaces the all-ones starting value, so a binding
                // stays pending until executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

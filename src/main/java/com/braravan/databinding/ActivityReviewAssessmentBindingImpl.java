/*
 * Binds the review-assessment layout, whose root is a FrameLayout, to the twenty views that the
 * superclass exposes, using the data binding library's one-pass view mapping. The static table
 * gives each view id a slot in the array filled by mapBindings, and the private constructor hands
 * those slots to the superclass and then marks the binding dirty. A dirty-flag word, guarded by
 * this object's lock, records pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. executeBindings writes nothing to
 * the views.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braravan.R;

@SuppressWarnings("unchecked")
public class ActivityReviewAssessmentBindingImpl extends ActivityReviewAssessmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids use
        // slots 1 to 20, e.g. R.id.fab_grader_submission lands in bindings[20].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.nested_scrollview, 4);
        sViewsWithIds.put(R.id.txt_grader_instruction_label, 5);
        sViewsWithIds.put(R.id.card_grader_instruction, 6);
        sViewsWithIds.put(R.id.txt_grader_desc, 7);
        sViewsWithIds.put(R.id.txt_grader_show_more, 8);
        sViewsWithIds.put(R.id.txt_learner_instruction_label, 9);
        sViewsWithIds.put(R.id.card_learner_instruction, 10);
        sViewsWithIds.put(R.id.layout_desc, 11);
        sViewsWithIds.put(R.id.txt_learner_desc, 12);
        sViewsWithIds.put(R.id.txt_learner_show_more, 13);
        sViewsWithIds.put(R.id.fl_resubmission, 14);
        sViewsWithIds.put(R.id.txt_resubmission, 15);
        sViewsWithIds.put(R.id.img_resubmission, 16);
        sViewsWithIds.put(R.id.submitted_label, 17);
        sViewsWithIds.put(R.id.submitted_progressBar, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.fab_grader_submission, 20);
    }
    /**
     * All bits start set, so the binding reads as pending from the moment it exists; the
     * constructor's call to invalidateAll then narrows this to a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.FrameLayout mboundView0;

    public ActivityReviewAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus the 20 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityReviewAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched. Each cast picks its
        // slot by number, so the argument order follows the superclass constructor, not the slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried in from the layout, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

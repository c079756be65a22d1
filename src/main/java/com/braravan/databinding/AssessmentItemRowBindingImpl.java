/*
 * Supplies the concrete binding for assessment_item_row. The constructor locates every view that
 * has an id in one pass into an array, hands the views to the parent by slot, tags the root, then
 * marks the binding dirty and requests a rebind. The item is accepted through setVariable or
 * setItem, but executeBindings only clears the dirty flag, so no view is written from the item
 * here. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings, each of
 * which touches it under the instance lock.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class AssessmentItemRowBindingImpl extends AssessmentItemRowBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // twelve ids fill slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.view_indicator, 2);
        sViewsWithIds.put(R.id.img_no_image, 3);
        sViewsWithIds.put(R.id.img_learner_thumb, 4);
        sViewsWithIds.put(R.id.txt_assessment_name, 5);
        sViewsWithIds.put(R.id.txt_assessment_expired, 6);
        sViewsWithIds.put(R.id.txt_assigned_date_label, 7);
        sViewsWithIds.put(R.id.txt_assigned_date, 8);
        sViewsWithIds.put(R.id.txt_due_date_label, 9);
        sViewsWithIds.put(R.id.txt_due_date, 10);
        sViewsWithIds.put(R.id.txt_awaiting_feedback, 11);
        sViewsWithIds.put(R.id.txt_feedback, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AssessmentItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AssessmentItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: slot 4 (img_learner_thumb) goes to
        // imgLearnerThumb and slot 2 (view_indicator) to the last parameter; 0 observable local
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[2]
            );
        // The root LinearLayout sits in slot 0; its tag is cleared, and setRootTag then tags the
        // root with this binding so the binding can be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of the field with 0x2; any nonzero value
                // makes hasPendingBindings report true until executeBindings clears it.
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

    /**
     * Returns true only for id 1; for that id the cast throws ClassCastException if a non-null
     * value is not an Assessment.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((com.braravan.model.AssessmentResponse.ApiResult.Result.Assessment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.braravan.model.AssessmentResponse.ApiResult.Result.Assessment Item) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending flag without writing to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

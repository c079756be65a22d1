/*
 * Connects the 31 views of learner_submitted_list_item_row to the fields of
 * LearnerSubmittedListItemRowBinding and keeps the dirty flags that ViewDataBinding's rebind cycle
 * checks. sViewsWithIds gives each view with an ID a slot from 1 to 30 in the array that
 * mapBindings fills, and the root LinearLayout takes slot 0. The private constructor casts those
 * slots to their types and hands them to the parent. setVariable sends variable id 1 to setItem,
 * and executeBindings only clears the flags, so a rebind pass writes nothing to the views.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for learner_submitted_list_item_row. The adapter fills every view from the item
 * itself, so the item is only stored and setItem schedules no rebind.
 */
public class LearnerSubmittedListItemRowBindingImpl extends LearnerSubmittedListItemRowBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's index in the bindings array. The constructor below reads the
        // same indices, so a slot changed here must be changed in its cast too, and every slot
        // must stay below the count of 31 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.ll_learner_submitted, 2);
        sViewsWithIds.put(R.id.img_learner_thumb, 3);
        sViewsWithIds.put(R.id.txt_learner_name, 4);
        sViewsWithIds.put(R.id.txt_learner_submitted_on, 5);
        sViewsWithIds.put(R.id.fl_resubmission, 6);
        sViewsWithIds.put(R.id.img_resubmission, 7);
        sViewsWithIds.put(R.id.txt_resubmission, 8);
        sViewsWithIds.put(R.id.layout_desc, 9);
        sViewsWithIds.put(R.id.txt_desc, 10);
        sViewsWithIds.put(R.id.txt_more, 11);
        sViewsWithIds.put(R.id.rl_document_list, 12);
        sViewsWithIds.put(R.id.recycler_view_content, 13);
        sViewsWithIds.put(R.id.ll_view_video, 14);
        sViewsWithIds.put(R.id.txt_videocmt, 15);
        sViewsWithIds.put(R.id.ll_review_assessment, 16);
        sViewsWithIds.put(R.id.txt_waiting_for_review, 17);
        sViewsWithIds.put(R.id.ll_grader_submitted, 18);
        sViewsWithIds.put(R.id.img_grader_thumb, 19);
        sViewsWithIds.put(R.id.txt_grader_name, 20);
        sViewsWithIds.put(R.id.txt_grader_submitted_on, 21);
        sViewsWithIds.put(R.id.ll_grade_points, 22);
        sViewsWithIds.put(R.id.txt_grader_points, 23);
        sViewsWithIds.put(R.id.img_grader_points, 24);
        sViewsWithIds.put(R.id.ll_grader_desc, 25);
        sViewsWithIds.put(R.id.txt_grader_desc, 26);
        sViewsWithIds.put(R.id.txt_grader_show_more, 27);
        sViewsWithIds.put(R.id.ll_grader_recylerview, 28);
        sViewsWithIds.put(R.id.recycler_view_grader_content, 29);
        sViewsWithIds.put(R.id.txt_re_submission_requested, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LearnerSubmittedListItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: slot 0 for the root plus the 30 slots of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LearnerSubmittedListItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means no observable local fields are tracked, which is why
        // onFieldChange always returns false. The views follow the parent constructor's parameter
        // order, not the slot order; for example, slot 24 (img_grader_points) is passed as the
        // third view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that the root sits in slot 0. setRootTag then marks the root
        // with this binding, so DataBindingUtil can find the binding again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind pass, which, as executeBindings shows, only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 of the mapping below. Flag 0, for the item, is never set anywhere
                // in this class.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the item, is known here. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the value was not taken. A value of another type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.braravan.model.LearnerSubmissionHistoryResponse.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.braravan.model.LearnerSubmissionHistoryResponse.Result Item) {
        // Replaces the stored item without touching any flag, so the views keep whatever the
        // adapter last wrote.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observable is registered that could call
        // this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, so after a pass hasPendingBindings returns false and no
            // view has been touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

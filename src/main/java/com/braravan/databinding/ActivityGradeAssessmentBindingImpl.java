/*
 * Fills the seventeen view fields of ActivityGradeAssessmentBinding from
 * activity_grade_assessment, whose root is a LinearLayout, and keeps one dirty bit for the binding
 * cycle. mapBindings walks the root's tree into an eighteen-slot array using the id table, and the
 * private constructor casts each slot to its field's type. invalidateAll then sets bit 0 and
 * requests a rebind, and executeBindings answers by clearing the flags, so hasPendingBindings
 * turns false.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for activity_grade_assessment. It declares no variables, so executeBindings only
 * clears the dirty flags.
 */
public class ActivityGradeAssessmentBindingImpl extends ActivityGradeAssessmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the seventeen ids fill slots 1 to 17 in the order they are put
        // here, from the toolbar to the progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.ll_overall, 3);
        sViewsWithIds.put(R.id.txt_point_detail, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.edt_submission_comment, 6);
        sViewsWithIds.put(R.id.txt_char_count, 7);
        sViewsWithIds.put(R.id.cv_upload, 8);
        sViewsWithIds.put(R.id.img_upload_file, 9);
        sViewsWithIds.put(R.id.cv_record, 10);
        sViewsWithIds.put(R.id.img_record_video, 11);
        sViewsWithIds.put(R.id.txt_files_label, 12);
        sViewsWithIds.put(R.id.document_recycler_view, 13);
        sViewsWithIds.put(R.id.chk_resubmission, 14);
        sViewsWithIds.put(R.id.button_save_answer, 15);
        sViewsWithIds.put(R.id.button_submit_answer, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGradeAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots are the root plus the seventeen ids; adding an id above requires raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGradeAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slots appear out of sequence: 15 and 16
        // come first for the two buttons, and slot 4 comes last for txtPointDetail. A layout
        // change that alters a view's type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be found from that view, and
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0 alone; requestRebind then
                // schedules executeBindings.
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the caller that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because no view values are set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

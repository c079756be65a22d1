/*
 * Concrete learner submission binding that collects the layout's views into slots and passes them
 * to the abstract parent. The static table gives 20 view ids the slot numbers 1 to 20, and
 * mapBindings fills a 21-slot array whose slot 0 is the root NestedScrollView. After construction,
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then clears the
 * flag without touching any view, and setVariable routes the one known variable id to
 * setViewmodel.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class FragmentLearnerSubmissionBindingImpl extends FragmentLearnerSubmissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array read by the private constructor. For
        // example, R.id.edt_submission_comment is slot 10, and bindings[10] becomes
        // edtSubmissionComment.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_media_layout, 1);
        sViewsWithIds.put(R.id.cv_record, 2);
        sViewsWithIds.put(R.id.img_record_video, 3);
        sViewsWithIds.put(R.id.cv_upload, 4);
        sViewsWithIds.put(R.id.img_upload_file, 5);
        sViewsWithIds.put(R.id.txt_file_label, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.ll_view_video, 8);
        sViewsWithIds.put(R.id.img_cmt, 9);
        sViewsWithIds.put(R.id.edt_submission_comment, 10);
        sViewsWithIds.put(R.id.txt_char_count, 11);
        sViewsWithIds.put(R.id.button_save_answer, 12);
        sViewsWithIds.put(R.id.button_submit_answer, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.txt_progress_percentage, 15);
        sViewsWithIds.put(R.id.linear_layout_relatedtab, 16);
        sViewsWithIds.put(R.id.rl_related, 17);
        sViewsWithIds.put(R.id.img_viewAll, 18);
        sViewsWithIds.put(R.id.ass_learnersub_related_recycler_view, 19);
        sViewsWithIds.put(R.id.ass_related_progress_bar, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentLearnerSubmissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot number, 20, plus slot 0 for the root view; sIncludes is null, so
        // no included layouts are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentLearnerSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example,
        // bindings[19] comes first because assLearnersubRelatedRecyclerView is the first
        // parameter.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // The root view is kept in a private field; the tag is cleared and setRootTag then stores
        // this binding on the root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial mDirtyFlags value has every bit set; invalidateAll replaces it with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so every earlier bit is discarded; any nonzero value
                // counts as pending in hasPendingBindings.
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
        boolean variableSet = true;
        // Variable id 2 is cast to AssessmentViewModel, so a wrong object type under that id
        // throws ClassCastException. Every other id is rejected by returning false.
        if (2 == variableId) {
            setViewmodel((com.braravan.viewmodel.AssessmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.braravan.viewmodel.AssessmentViewModel Viewmodel) {
        // Stores the reference only; nothing here marks the binding dirty or schedules a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all this pass does; afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

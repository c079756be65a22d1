/*
 * Provides the concrete binding for activity_re_submission. A static table assigns each view id a
 * slot, mapBindings fills a 27-slot array from the inflated tree, and the private constructor
 * hands those slots to the base-class fields. Rebind bookkeeping rests on a single dirty-flag word
 * guarded by synchronized(this): invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it without writing any view values. A view model passed to
 * setVariable or setViewmodel is only stored.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class ActivityReSubmissionBindingImpl extends ActivityReSubmissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so there is no include table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, using slots 1 through 26; slot 0 is
        // left for the layout's top view, which is read separately.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txt_view_title, 3);
        sViewsWithIds.put(R.id.fl_view_content, 4);
        sViewsWithIds.put(R.id.txt_resubmission, 5);
        sViewsWithIds.put(R.id.img_resubmission, 6);
        sViewsWithIds.put(R.id.ll_media_layout, 7);
        sViewsWithIds.put(R.id.cv_record, 8);
        sViewsWithIds.put(R.id.img_record_video, 9);
        sViewsWithIds.put(R.id.cv_upload, 10);
        sViewsWithIds.put(R.id.img_upload_file, 11);
        sViewsWithIds.put(R.id.txt_file_label, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.ll_view_video, 14);
        sViewsWithIds.put(R.id.img_cmt, 15);
        sViewsWithIds.put(R.id.edt_submission_comment, 16);
        sViewsWithIds.put(R.id.txt_char_count, 17);
        sViewsWithIds.put(R.id.button_save_answer, 18);
        sViewsWithIds.put(R.id.button_submit_answer, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
        sViewsWithIds.put(R.id.txt_progress_percentage, 21);
        sViewsWithIds.put(R.id.linear_layout_relatedtab, 22);
        sViewsWithIds.put(R.id.rl_related, 23);
        sViewsWithIds.put(R.id.viewAll, 24);
        sViewsWithIds.put(R.id.ass_learnersub_related_recycler_view, 25);
        sViewsWithIds.put(R.id.ass_related_progress_bar, 26);
    }
    /**
     * The layout's top LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReSubmissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 27 is the top view in slot 0 plus the 26 id entries in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityReSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not in slot order. For
        // example, R.id.cv_record is mapped to 8 in the table, so bindings[8] becomes the CardView
        // field cvRecord. A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ProgressBar) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The top view's tag is cleared first; setRootTag then records this binding on the root
        // view, and invalidateAll marks everything dirty so the first rebind will run.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the word to 0.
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
        // An id other than 2 leaves the binding untouched and returns false. A non-null value that
        // is not an AssessmentViewModel makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the viewmodel variable
        if (2 == variableId) {
            setViewmodel((com.braravan.viewmodel.AssessmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.braravan.viewmodel.AssessmentViewModel Viewmodel) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change is
        // ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the same lock that invalidateAll uses; no view is
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

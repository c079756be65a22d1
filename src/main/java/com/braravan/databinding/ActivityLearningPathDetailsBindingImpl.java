/*
 * Locates the eighteen views of the learning path details layout in one walk of the inflated tree
 * and passes them to the parent constructor. It also accepts the view model through setVariable. A
 * dirty-flag word, read and written under this object's lock, ties together invalidateAll, which
 * marks it and requests a rebind, executeBindings, which resets it, and hasPendingBindings, which
 * tests it.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for activity_learning_path_details. The view model is only stored: no view reads
 * it, so setViewmodel schedules no rebind.
 */
public class ActivityLearningPathDetailsBindingImpl extends ActivityLearningPathDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a slot in the mapBindings array, 1 through 18; slot 0 is the root,
        // which is matched without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lp_detail_title, 2);
        sViewsWithIds.put(R.id.content_card, 3);
        sViewsWithIds.put(R.id.img_lp, 4);
        sViewsWithIds.put(R.id.txt_short_desc, 5);
        sViewsWithIds.put(R.id.txt_lng_desc, 6);
        sViewsWithIds.put(R.id.txt_more, 7);
        sViewsWithIds.put(R.id.lp_detail_estimation, 8);
        sViewsWithIds.put(R.id.ll_trophy, 9);
        sViewsWithIds.put(R.id.lp_detail_trophy, 10);
        sViewsWithIds.put(R.id.fl_progress, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.txt_percentage, 13);
        sViewsWithIds.put(R.id.lp_details_tabs, 14);
        sViewsWithIds.put(R.id.lp_details_viewpager, 15);
        sViewsWithIds.put(R.id.fl_comments, 16);
        sViewsWithIds.put(R.id.edt_comment, 17);
        sViewsWithIds.put(R.id.btn_comment_submit, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLearningPathDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus eighteen id slots; a new id in the layout needs both an entry
        // above and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLearningPathDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from its id's slot in field-name order. R.id.btn_comment_submit is
        // put at 18, so bindings[18] is the first argument. R.id.toolbar is put at 1, so
        // bindings[1] is the fourteenth, toolbar. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that matched the root to slot 0; setRootTag then records this
        // binding on the root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, the bit kept for a full rebind, because 0x1 belongs to the view model.
                // setViewmodel never sets either bit, so after construction the flags become
                // nonzero only through invalidateAll.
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
        // Only id 2 reaches setViewmodel. A value under that id that is not an LPDetailsViewModel
        // fails the cast with ClassCastException, while null passes and clears the stored model.
        // Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewmodel((com.braravan.viewmodel.LPDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.braravan.viewmodel.LPDetailsViewModel Viewmodel) {
        // Only replaces the stored reference; the dirty flags are left as they are and no rebind
        // is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll; no view
            // is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}

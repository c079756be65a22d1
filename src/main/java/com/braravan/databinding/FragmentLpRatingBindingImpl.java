/*
 * Maps the eleven rating views of fragment_lp_rating onto the fields of FragmentLpRatingBinding
 * and tracks pending work with a single dirty flag. The public constructor has mapBindings walk
 * the inflated tree and fill a twelve-slot array. The private constructor casts each slot to its
 * view type and hands the views to the superclass. After that, invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the object's lock.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for fragment_lp_rating. It declares no variables, so executeBindings only clears
 * the dirty flags.
 */
public class FragmentLpRatingBindingImpl extends FragmentLpRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root ScrollView,
        // so the eleven ids fill slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_user_rated, 1);
        sViewsWithIds.put(R.id.progress_bar_five, 2);
        sViewsWithIds.put(R.id.txt_user_rating_five, 3);
        sViewsWithIds.put(R.id.progress_bar_four, 4);
        sViewsWithIds.put(R.id.txt_user_rating_four, 5);
        sViewsWithIds.put(R.id.progress_bar_three, 6);
        sViewsWithIds.put(R.id.txt_user_rating_three, 7);
        sViewsWithIds.put(R.id.progress_bar_two, 8);
        sViewsWithIds.put(R.id.txt_user_rating_two, 9);
        sViewsWithIds.put(R.id.progress_bar_one, 10);
        sViewsWithIds.put(R.id.txt_user_rating_one, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLpRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is one more than the highest slot number, 11, so the array has room for the
        // root and every id below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLpRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 10,
        // progress_bar_one, is the third view passed, after slots 2 and 4.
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
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag once mapBindings has read it. The binding itself is kept on
        // the root by setRootTag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of that view return it.
        setRootTag(root);
        // This runs after the superclass call and the field initializers, so the all-ones start
        // value of mDirtyFlags is replaced by 0x1 and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write to the views. Clearing the flags is what
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

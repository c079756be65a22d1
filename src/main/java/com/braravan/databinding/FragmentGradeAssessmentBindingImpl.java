/*
 * mapBindings places the root LinearLayout at slot 0 and the 23 id views at slots 1 to 23, as
 * sViewsWithIds assigns them. The private constructor casts each slot to its view type, passes the
 * views to the superclass, resets the root's tag and marks the binding dirty. setVariable routes
 * id 2 to setViewmodel. A bind pass writes to no view and only resets the bits.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for fragment_grade_assessment. The view model is only stored, since no view in
 * the layout reads it.
 */
public class FragmentGradeAssessmentBindingImpl extends FragmentGradeAssessmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id's slot is the index the constructor reads; search_view, for example, sits in slot 16
     * and is cast to SearchView there, so a changed number or view type breaks that cast.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_to_complete, 1);
        sViewsWithIds.put(R.id.img_to_complete, 2);
        sViewsWithIds.put(R.id.txt_to_complete_count, 3);
        sViewsWithIds.put(R.id.txt_to_complete, 4);
        sViewsWithIds.put(R.id.rl_overdue, 5);
        sViewsWithIds.put(R.id.img_over_due, 6);
        sViewsWithIds.put(R.id.txt_over_due_count, 7);
        sViewsWithIds.put(R.id.txt_over_due, 8);
        sViewsWithIds.put(R.id.rl_completed, 9);
        sViewsWithIds.put(R.id.img_completed, 10);
        sViewsWithIds.put(R.id.txt_completed_count, 11);
        sViewsWithIds.put(R.id.txt_completed, 12);
        sViewsWithIds.put(R.id.txt_avg_score, 13);
        sViewsWithIds.put(R.id.grade_assessment_tab, 14);
        sViewsWithIds.put(R.id.card_search_bar, 15);
        sViewsWithIds.put(R.id.search_view, 16);
        sViewsWithIds.put(R.id.adv_srch_card, 17);
        sViewsWithIds.put(R.id.tag_recycler_view, 18);
        sViewsWithIds.put(R.id.grade_assessment_viewpager, 19);
        sViewsWithIds.put(R.id.nested_scrollview, 20);
        sViewsWithIds.put(R.id.assessment_recycler_view, 21);
        sViewsWithIds.put(R.id.progress_bar, 22);
        sViewsWithIds.put(R.id.txt_no_data_available, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGradeAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus the 23 id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentGradeAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass constructor's parameter order, not slot order; the first view
        // after the 0 field count is adv_srch_card from slot 17, and the last is
        // txt_to_complete_count from slot 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.SearchView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set after construction, because setViewmodel leaves the
                // flags alone, so the first pass clears every pending state.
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
        // Id 2 is the view model, and every other id, 1 included, returns false. A value that is
        // not an AssessmentViewModel throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewmodel((com.braravan.viewmodel.AssessmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.braravan.viewmodel.AssessmentViewModel Viewmodel) {
        // The value is only stored: no dirty bit is set, no property change is sent and no rebind
        // is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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

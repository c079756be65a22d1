/*
 * Concrete binding for the landing layout. It maps the inflated hierarchy into a nine-slot array,
 * passes the slots to the base constructor as typed views, and then follows the framework's
 * dirty-flag cycle. Views with ids are found through sViewsWithIds, while slot 0 is the root
 * CoordinatorLayout and slot 1 is the app bar. The stored view model is never read by any view, so
 * executeBindings only clears the pending state.
 */
package com.braravan.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class ActivityAssessmentLandingBindingImpl extends ActivityAssessmentLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These numbers must match the
        // indices read in the private constructor; for example, toolbar at 3 becomes bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.assessment_title, 4);
        sViewsWithIds.put(R.id.notification_layout, 5);
        sViewsWithIds.put(R.id.txt_notification_count, 6);
        sViewsWithIds.put(R.id.assessment_tab, 7);
        sViewsWithIds.put(R.id.assessment_viewpager, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll narrows
     * it.
     */
    private long mDirtyFlags = -1L;

    public ActivityAssessmentLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the array size: slots 0 to 8 hold the root, the app bar and the seven id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityAssessmentLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order. The search view at
        // slot 2 is wrapped with its own bind call only when present. Zero local fields means
        // nothing observable is watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , bindings[2] != null ? AdvanceSearchLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used to locate these views during mapping. setRootTag then records this
        // binding on the root so it can be looked up from the view later.
        this.assessmentAppBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass. hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this class uses. Any nonzero value reads as pending.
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
        // 2 is the id of the viewmodel variable
        if (2 == variableId) {
            setViewmodel((com.braravan.viewmodel.AwardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.braravan.viewmodel.AwardsViewModel Viewmodel) {
        // Only stores the reference. It marks nothing dirty and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the same lock that invalidateAll uses. No view values
            // are written.
            mDirtyFlags = 0;
        }
    }
}

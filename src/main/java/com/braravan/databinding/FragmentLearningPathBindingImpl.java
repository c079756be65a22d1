/*
 * Fills the learning path binding from an inflated root and holds its one variable, viewmodel.
 * mapBindings puts the root and eight views into a nine-slot array, and the private constructor
 * passes them up by slot. mDirtyFlags has two bits: bit 0 for viewmodel and bit 1, which
 * invalidateAll sets. The word starts with all bits set, and executeBindings clears it under the
 * object's lock.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for fragment_learning_path. The included network alert is bound as its own view
 * binding; the view model is only stored.
 */
public class FragmentLearningPathBindingImpl extends FragmentLearningPathBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 are assigned as listed; slot 0 is the root LinearLayout, so mapBindings is
        // asked for 9 slots.
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.txt_total_count, 2);
        sViewsWithIds.put(R.id.lp_view_type, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.no_data_found, 6);
        sViewsWithIds.put(R.id.error_log, 7);
        sViewsWithIds.put(R.id.network_alert, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLearningPathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLearningPathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot in the parent's parameter order, so slot 7 (error_log)
        // comes first and slot 3 (lp_view_type) second. Slot 8 is the included alert's root,
        // wrapped by NetworkAlertBinding.bind, or null if the mapping found no view there.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , bindings[8] != null ? NetworkAlertBinding.bind((View) bindings[8]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 and leaves bit 0, the viewmodel flag, clear; executeBindings
                // zeroes the word either way.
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
        // Only id 2 is handled: setVariable(2, model) stores the model and returns true, while any
        // other id returns false. A non-null value that is not an LPViewModel makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setViewmodel((com.braravan.viewmodel.LPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference only: it neither sets bit 0 nor requests a rebind, and executeBindings
     * never reads it.
     */
    public void setViewmodel(@Nullable com.braravan.viewmodel.LPViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the rubric item row. On construction it resolves the row's views into an
 * array through mapBindings, passes them to the abstract base, tags the root and marks everything
 * dirty. mDirtyFlags is the state shared by invalidateAll, hasPendingBindings and executeBindings,
 * and each of them reads or writes it under the instance lock. The item given to setItem is only
 * stored, and executeBindings clears the flags without touching any view.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braravan.R;
import com.braravan.model.RubricResponse;

public class FeedbackRubricItemRowBindingImpl extends FeedbackRubricItemRowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0, used for the root
        // LinearLayout, is not listed, so four entries plus the root give the size 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.img_desc, 2);
        sViewsWithIds.put(R.id.seekbarWithIntervals, 3);
        sViewsWithIds.put(R.id.rl_intervals, 4);
    }

    public FeedbackRubricItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedbackRubricItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.braravan.views.custom.CustomSeekBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag before setRootTag records this binding on it.
        this.llParent.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, so the flags end as 0x2 once
        // construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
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
        // For example, setVariable(1, criteria) stores the criteria through setItem and returns
        // true; any other id returns false and nothing changes.
        if (1 == variableId) {
            setItem((RubricResponse.Result.Criteria) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RubricResponse.Result.Criteria Item) {
        this.mItem = Item;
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
}

/*
 * Backs the open/completed item row binding. The constructor maps ten slots from the layout, hands
 * nine of them to the parent, and keeps the root LinearLayout to itself. The dirty mask is guarded
 * by this object's lock, as in the other bindings. In the shown code the item is only stored, and
 * each binding pass only clears the mask, writing no view.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class OpenCompletedItemRowBindingImpl extends OpenCompletedItemRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 9 to the id'd views; slot 0 is the root layout, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.view_indicator, 2);
        sViewsWithIds.put(R.id.img_learner_thumb, 3);
        sViewsWithIds.put(R.id.txt_learner_name, 4);
        sViewsWithIds.put(R.id.txt_points, 5);
        sViewsWithIds.put(R.id.txt_learner_submitted_on, 6);
        sViewsWithIds.put(R.id.txt_assessment_expired, 7);
        sViewsWithIds.put(R.id.btn_review, 8);
        sViewsWithIds.put(R.id.txt_learner_remaining_days, 9);
    }
    /**
     * The root layout, read from slot 0. Its field is private because the parent class has no
     * field for it.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * Nonzero from the start, so hasPendingBindings reports true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public OpenCompletedItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OpenCompletedItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never given anything to track and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag once the root has been captured from slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and requests a pass, which then zeroes the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the item. A wrong type throws ClassCastException, and other ids return false.
        if (1 == variableId) {
            setItem((com.braravan.model.OpenCompletedResponse.OpenCompleted) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.braravan.model.OpenCompletedResponse.OpenCompleted Item) {
        // Only stores the reference, which getItem then returns.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask under the lock, which makes hasPendingBindings false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

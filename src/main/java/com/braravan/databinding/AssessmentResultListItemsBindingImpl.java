/*
 * Concrete binding for the result list item. At construction it walks the inflated tree once and
 * collects views by id into an array, with the root in slot 0. It passes them to the parent
 * constructor in that class's parameter order. It declares no variables, so its dirty-flag cycle
 * of invalidateAll, requestRebind and executeBindings sets and clears a single bit and never
 * writes to a view.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class AssessmentResultListItemsBindingImpl extends AssessmentResultListItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so these slots start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clrrlmain, 1);
        sViewsWithIds.put(R.id.answer_status, 2);
        sViewsWithIds.put(R.id.asmnt_question, 3);
        sViewsWithIds.put(R.id.asmnt_sltd_ans, 4);
        sViewsWithIds.put(R.id.asmnt_crt_ans, 5);
        sViewsWithIds.put(R.id.asmnt_expl, 6);
    }

    public AssessmentResultListItemsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AssessmentResultListItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are reordered here to fit the parent's parameters. For example, slot 2
        // (answer_status) comes first, and slot 0, the root CardView, becomes card.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tag that inflation left on the root, then setRootTag links the root view back
        // to this binding object.
        this.card.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass, which here writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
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
        // This layout declares no variables. Any id is reported as set, and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

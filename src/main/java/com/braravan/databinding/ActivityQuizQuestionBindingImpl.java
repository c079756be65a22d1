/*
 * Builds the quiz question binding from an inflated view tree and keeps the dirty-flag state that
 * drives rebinding. The static table maps each view id to an array slot. The public constructor
 * has mapBindings walk the tree and fill a 24-slot array, and the private constructor casts each
 * slot into the base fields, tags the root and marks the binding dirty. The library later runs
 * executeBindings on the scheduled rebind, and that run only resets the flags.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for activity_quiz_question. It declares no variables, so executeBindings only
 * clears the dirty flags.
 */
public class ActivityQuizQuestionBindingImpl extends ActivityQuizQuestionBinding  {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so numbering runs from 1 to 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quiz_toolbar, 1);
        sViewsWithIds.put(R.id.quiz_toolbar_title, 2);
        sViewsWithIds.put(R.id.assessment_progress, 3);
        sViewsWithIds.put(R.id.txt_time_remaining_label, 4);
        sViewsWithIds.put(R.id.txt_time_remaining, 5);
        sViewsWithIds.put(R.id.network_container, 6);
        sViewsWithIds.put(R.id.network_progress_bar, 7);
        sViewsWithIds.put(R.id.network_message, 8);
        sViewsWithIds.put(R.id.network_action_retry, 9);
        sViewsWithIds.put(R.id.main_container, 10);
        sViewsWithIds.put(R.id.question_no, 11);
        sViewsWithIds.put(R.id.info_icon, 12);
        sViewsWithIds.put(R.id.question, 13);
        sViewsWithIds.put(R.id.action_img_vid, 14);
        sViewsWithIds.put(R.id.question_options, 15);
        sViewsWithIds.put(R.id.answer_hint_container, 16);
        sViewsWithIds.put(R.id.action_answer_hint, 17);
        sViewsWithIds.put(R.id.answer_hint, 18);
        sViewsWithIds.put(R.id.answer_explanation, 19);
        sViewsWithIds.put(R.id.fl_previous, 20);
        sViewsWithIds.put(R.id.fl_next, 21);
        sViewsWithIds.put(R.id.txt_next, 22);
        sViewsWithIds.put(R.id.img_next_right_arrow, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuizQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot: 23 ids plus the root gives 24. A
        // smaller count would leave slot 23 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityQuizQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed because there are no variables. Each slot is cast to
        // its view type and passed by position. For example, action_answer_hint was mapped to 17,
        // so bindings[17] goes first as the actionAnswerHint TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout. It has no entry in the id table, so it is held here
        // instead of in the base fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping, leaving that view's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only read and written while holding this binding's lock, so a change and a
        // concurrent executeBindings cannot interleave.
        synchronized(this) {
                // Flag 0 is the only flag, so 0x1 means the whole binding is invalid.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is due, whether it is the initial all-ones value or
            // the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored; the method returns true whatever id or
        // value it receives.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

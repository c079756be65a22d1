/*
 * Builds the quiz binding from an inflated tree. A static table gives each of thirty view ids a
 * slot from 1 to 30, and the public constructor has mapBindings gather the views into a 31-slot
 * array. The private constructor then passes those slots to the parent in the parent's parameter
 * order. The layout binds no variables, so the flag methods only record whether a rebind is
 * pending, and executeBindings clears that state without touching any view.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for activity_quiz. It declares no variables, so executeBindings only clears the
 * dirty flags.
 */
public class ActivityQuizBindingImpl extends ActivityQuizBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null.
        sIncludes = null;
        // Slot 0 is reserved for the root, so the top slot 30 is why mapBindings is asked for 31
        // slots; adding an id here means raising that count to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.network_container, 3);
        sViewsWithIds.put(R.id.network_progress_bar, 4);
        sViewsWithIds.put(R.id.network_message, 5);
        sViewsWithIds.put(R.id.network_action_retry, 6);
        sViewsWithIds.put(R.id.main_container, 7);
        sViewsWithIds.put(R.id.txt_name, 8);
        sViewsWithIds.put(R.id.assessment_desc, 9);
        sViewsWithIds.put(R.id.assessment_hint, 10);
        sViewsWithIds.put(R.id.txt_expiry_message, 11);
        sViewsWithIds.put(R.id.txt_expiry_timer, 12);
        sViewsWithIds.put(R.id.rl_question_count, 13);
        sViewsWithIds.put(R.id.remaining_question_count, 14);
        sViewsWithIds.put(R.id.question_count, 15);
        sViewsWithIds.put(R.id.rl_time_to_complete, 16);
        sViewsWithIds.put(R.id.txt_time_to_complete, 17);
        sViewsWithIds.put(R.id.rl_passing_score, 18);
        sViewsWithIds.put(R.id.txt_passing_score, 19);
        sViewsWithIds.put(R.id.rl_last_attempt_date, 20);
        sViewsWithIds.put(R.id.txt_last_attempt_date, 21);
        sViewsWithIds.put(R.id.rl_last_attempt_score, 22);
        sViewsWithIds.put(R.id.txt_last_attempt_score, 23);
        sViewsWithIds.put(R.id.ll_quiz_timer, 24);
        sViewsWithIds.put(R.id.txt_time_remaining, 25);
        sViewsWithIds.put(R.id.ll_button, 26);
        sViewsWithIds.put(R.id.assessment_action_begin, 27);
        sViewsWithIds.put(R.id.assessment_action_view_resume, 28);
        sViewsWithIds.put(R.id.assessment_action_startover, 29);
        sViewsWithIds.put(R.id.assessment_action_view_result, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and places each listed view at the slot the table gives its
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in alphabetical order of field name while slots follow the table,
        // so the indices jump about. For example the first four buttons are begin at 27, startover
        // at 29, view_result at 30 and view_resume at 28. Each cast index must stay equal to the
        // slot of the matching id, or a view of the right type could land in the wrong field
        // unnoticed. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on root so it
        // can be recovered from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; the lock matches the one hasPendingBindings and
                // executeBindings take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id reports true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; after this, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Builds the activity_edit_profile binding. mapBindings walks the inflated tree once and fills a
 * seventeen-slot array: slot 0 is the root LinearLayout and slots 1 to 16 are the views listed in
 * sViewsWithIds. The private constructor casts each slot to its widget type and hands it to the
 * parent. It then tags the root with this binding and requests a rebind.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for activity_edit_profile. It declares no variables, so executeBindings only
 * clears the dirty flags.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots as listed: toolbar 1, the edit container 2, name, user name and email fields 3 to
        // 7, organisation 8 and 9, country 10, privacy-policy row 11 to 13, change-password link
        // 14, submit 15, loader 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_edit_layout, 2);
        sViewsWithIds.put(R.id.ep_first_name, 3);
        sViewsWithIds.put(R.id.ep_last_name, 4);
        sViewsWithIds.put(R.id.ep_user_name, 5);
        sViewsWithIds.put(R.id.ep_email, 6);
        sViewsWithIds.put(R.id.ep_secondary_email, 7);
        sViewsWithIds.put(R.id.ep_org, 8);
        sViewsWithIds.put(R.id.sp_organization, 9);
        sViewsWithIds.put(R.id.ep_country, 10);
        sViewsWithIds.put(R.id.ll_privacy_policy, 11);
        sViewsWithIds.put(R.id.chk_privacy_policy, 12);
        sViewsWithIds.put(R.id.txt_privacy_policy, 13);
        sViewsWithIds.put(R.id.txt_change_password, 14);
        sViewsWithIds.put(R.id.ep_submit, 15);
        sViewsWithIds.put(R.id.loader, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slot 0 plus the sixteen table entries. A view added to the table needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. chk_privacy_policy from slot 12 comes
        // first and txt_privacy_policy from slot 13 comes last. Each cast must match the view's
        // type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.Spinner) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0, the only flag, and then schedules the rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writes them.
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
        // There are no expressions to evaluate, so the flags are cleared without reading or
        // writing any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

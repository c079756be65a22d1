/*
 * Fills ActivityContentInfoViewBinding from an inflated view tree. A static table maps thirty view
 * ids to slots 1–30. mapBindings walks the tree under root, places each view in its slot, and
 * leaves the CoordinatorLayout root in slot 0. The private constructor casts each slot and passes
 * it in the superclass's alphabetical parameter order, then clears the root tag, attaches itself
 * to the root and marks itself dirty. With no variables or observed fields, executeBindings only
 * clears the flag that invalidateAll set.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class ActivityContentInfoViewBindingImpl extends ActivityContentInfoViewBinding {

    /**
     * Null, so no included layouts get their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets its own slot. For example, R.id.btn_launch maps to 18, and the constructor
        // reads bindings[18] as the MaterialButton for btnLaunch. A new id needs a fresh slot and
        // a larger array size in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_info_toolbar, 1);
        sViewsWithIds.put(R.id.content_info_title, 2);
        sViewsWithIds.put(R.id.rl_container, 3);
        sViewsWithIds.put(R.id.fl_content_type, 4);
        sViewsWithIds.put(R.id.img_content_type, 5);
        sViewsWithIds.put(R.id.img_banner, 6);
        sViewsWithIds.put(R.id.img_thumbnail, 7);
        sViewsWithIds.put(R.id.txt_info_demo, 8);
        sViewsWithIds.put(R.id.fl_lock, 9);
        sViewsWithIds.put(R.id.img_lock, 10);
        sViewsWithIds.put(R.id.fl_fav, 11);
        sViewsWithIds.put(R.id.img_fav, 12);
        sViewsWithIds.put(R.id.fl_download, 13);
        sViewsWithIds.put(R.id.img_download, 14);
        sViewsWithIds.put(R.id.progress_bar_download, 15);
        sViewsWithIds.put(R.id.fl_trophy, 16);
        sViewsWithIds.put(R.id.cnt_detail_trophy, 17);
        sViewsWithIds.put(R.id.btn_launch, 18);
        sViewsWithIds.put(R.id.ll_contentstatus, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
        sViewsWithIds.put(R.id.txt_contentstatus, 21);
        sViewsWithIds.put(R.id.txt_duration, 22);
        sViewsWithIds.put(R.id.rl_info_rating, 23);
        sViewsWithIds.put(R.id.ll_info_ratings, 24);
        sViewsWithIds.put(R.id.txt_rating, 25);
        sViewsWithIds.put(R.id.txt_user_count, 26);
        sViewsWithIds.put(R.id.content_details_tabs, 27);
        sViewsWithIds.put(R.id.info_view_pager, 28);
        sViewsWithIds.put(R.id.txt_no_connection, 29);
        sViewsWithIds.put(R.id.txt_connection_available, 30);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityContentInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the thirty mapped ids plus the root in slot 0. The size must be one more than the
        // highest slot, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityContentInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. bindings[0], the root, becomes
        // mainContainer, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the root's tag through mainContainer, since that field is the root view.
        this.mainContainer.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so the write cannot interleave with executeBindings resetting the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers. It stays true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable final Object object, final int fieldId) {
        // Zero observed fields means no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
}

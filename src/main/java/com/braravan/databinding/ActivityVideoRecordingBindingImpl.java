/*
 * Binds activity_video_recording by finding its views once at construction. mapBindings fills a
 * 12-slot array, with the root LinearLayout in slot 0 and the eleven ids below in slots 1 to 11,
 * and the private constructor casts the slots into the superclass fields. No variables are stored
 * and executeBindings touches no view, so a rebind only resets the dirty flags.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class ActivityVideoRecordingBindingImpl extends ActivityVideoRecordingBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.img_flash_light, 2);
        sViewsWithIds.put(R.id.ll_video_container, 3);
        sViewsWithIds.put(R.id.txt_count_down_timer, 4);
        sViewsWithIds.put(R.id.chm_video_duration, 5);
        sViewsWithIds.put(R.id.img_switch_camera, 6);
        sViewsWithIds.put(R.id.img_discard_record, 7);
        sViewsWithIds.put(R.id.img_start, 8);
        sViewsWithIds.put(R.id.img_resume, 9);
        sViewsWithIds.put(R.id.img_save_record, 10);
        sViewsWithIds.put(R.id.img_play_pause, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot (img_play_pause at 11) plus one; new ids need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the table; for example chm_video_duration is at 5, so bindings[5]
        // becomes chmVideoDuration.
        super(bindingComponent, root, 0
            , (android.widget.Chronometer) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag mapBindings used; setRootTag then stores this binding on the root
        // for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts out pending, so the first scheduled rebind runs and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag value set here; any non-zero value counts as pending.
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
        // Accepts every id without storing anything, so an unknown variable id goes unnoticed.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Takes the same lock as invalidateAll, so a concurrent invalidation is not
            // half-applied.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no watched field changed, so nothing is rebound.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

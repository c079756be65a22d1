/*
 * Maps home_tile_layout into a three-slot array: slot 0 holds the root LinearLayout, slot 1 the
 * title TextView that the expression writes to, and slot 2 the list from the id table. setItem
 * records the carousel and sets dirty bit 0x1L, and invalidateAll sets 0x2L. On either bit,
 * executeBindings copies the carousel name into the title.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for home_tile_layout. It writes the carousel name into the title; the adapter
 * fills the horizontal list.
 */
public class HomeTileLayoutBindingImpl extends HomeTileLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id. Slot 1 is left for the title text view, which this table
        // does not list.
        sViewsWithIds.put(R.id.hh_recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HomeTileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeTileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title is kept in a private field because the parent exposes only the list.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L requests a full rebind. executeBindings masks with 0x3L, so this bit
                // refreshes the title just as a new item would.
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
        // Only variable id 1 is taken, and any other id returns false. A value that is not a
        // HomeCarosal makes the cast throw.
        if (1 == variableId) {
            setItem((com.braravan.model.HomeCarosal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same item again still marks it dirty and schedules a rebind.
     */
    public void setItem(@Nullable com.braravan.model.HomeCarosal Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setItem during the pass sets a new bit
            // and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCarouselName = null;
        com.braravan.model.HomeCarosal item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the title blank.
                if (item != null) {
                    // read item.carouselName
                    itemCarouselName = item.getCarouselName();
                }
        }
        // Example: the flags are 0x2L after the constructor, and 0x2L & 0x3L = 0x2L, so the title
        // is written even before any item is set, leaving it null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCarouselName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for catalog_grid_items that copies a CatalogContent's name and sub-item count
 * into both the grid and list text views, hiding the count views when the count is zero. All its
 * state is one dirty-flag word, read and written while synchronized on the binding. setItem and
 * invalidateAll set bits and call requestRebind. executeBindings later snapshots the bits, clears
 * them, and rewrites the views only when bit 0x1 (item set) or 0x2 (full invalidate) was raised.
 * The constructor ends with invalidateAll, so the first pass writes every view.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braravan.R;

public class CatalogGridItemsBindingImpl extends CatalogGridItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slots 5 to 10 are the
        // views looked up by id here. Slots 0 to 4 hold the root card and the four text views that
        // executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_container, 5);
        sViewsWithIds.put(R.id.img_catalog_icon, 6);
        sViewsWithIds.put(R.id.img_channel_info, 7);
        sViewsWithIds.put(R.id.list_container, 8);
        sViewsWithIds.put(R.id.list_img_catalog_icon, 9);
        sViewsWithIds.put(R.id.list_img_channel_info, 10);
    }

    public CatalogGridItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CatalogGridItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Slot order differs
        // from parameter order: for example, txtChannelName is slot 1 while listTxtChannelName is
        // slot 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tags on the bound views that mapBindings located.
        this.card.setTag(null);
        this.listTxtChannelName.setTag(null);
        this.listTxtSubItemCount.setTag(null);
        this.txtChannelName.setTag(null);
        this.txtSubItemCount.setTag(null);
        // Links this binding to root, so a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Bit 0x2 on its own is enough,
                // because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of item
        if (1 == variableId) {
            setItem((com.braravan.model.CatalogContent) variable);
        }
        else {
            // An unknown variable id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.braravan.model.CatalogContent Item) {
        // The item is stored before its flag is raised, so the rebind requested below reads this
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, the item, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A setItem that arrives after this sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braravan.model.CatalogContent item = mItem;
        java.lang.Integer itemSubItemCount = null;
        java.lang.String itemName = null;
        java.lang.String convItemSubItemCountToString = null;
        int itemSubItemCountCount = 0;
        boolean itemSubItemCountCount0 = false;

        // Reads the item only when bit 0x1 or 0x2 is set. A null item leaves both the name and the
        // count null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (item != null) {
                        // read item.subItemCount
                        itemSubItemCount = item.getSubItemCount();
                        // read item.name
                        itemName = item.getName();
                    }


                    // read item.subItemCount as text, a missing count reads as 0
                    convItemSubItemCountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(itemSubItemCount));

                    // read item.subItemCount
                    itemSubItemCountCount = androidx.databinding.ViewDataBinding.safeUnbox(itemSubItemCount);
                    // read item.subItemCount == 0
                    itemSubItemCountCount0 = itemSubItemCountCount == 0;
            // Records which visibility branch applies: 0x8 for a zero count, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSubItemCountCount0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Grid and list views get the same values. A count of 3 gives the text "3" and VISIBLE. A
        // count of 0, or no count at all, gives "0" and GONE. A null item also clears the name
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtChannelName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtSubItemCount, convItemSubItemCountToString);
            this.listTxtSubItemCount.setVisibility(itemSubItemCountCount0 ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChannelName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubItemCount, convItemSubItemCountToString);
            this.txtSubItemCount.setVisibility(itemSubItemCountCount0 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

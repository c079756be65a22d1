/*
 * Concrete catalog item binding that keeps both channel name views in step with the item's name.
 * The constructor maps the tree into nine slots, fills the fields, then calls invalidateAll so the
 * first executeBindings pass sets the text. setItem stores the new entity, marks the item bit
 * dirty, notifies property listeners and requests a rebind. executeBindings then snapshots and
 * clears the dirty bits under synchronized(this). If either relevant bit was set, it copies
 * item.getName() into both text views.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braravan.R;

public class OfflineCatalogGridItemsBindingImpl extends OfflineCatalogGridItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are taken by views found by tag: card at 0, txtChannelName at 1 and
        // listTxtChannelName at 2. The ids here fill slots 3 to 8.
        sViewsWithIds.put(R.id.grid_container, 3);
        sViewsWithIds.put(R.id.img_catalog_icon, 4);
        sViewsWithIds.put(R.id.img_content_download, 5);
        sViewsWithIds.put(R.id.list_container, 6);
        sViewsWithIds.put(R.id.list_img_catalog_icon, 7);
        sViewsWithIds.put(R.id.list_img_content_download, 8);
    }

    public OfflineCatalogGridItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OfflineCatalogGridItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags on the three views found by tag rather than by id.
        this.card.setTag(null);
        this.listTxtChannelName.setTag(null);
        this.txtChannelName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so the next pass writes the
                // text even if no item was ever set.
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
        if (1 == variableId) {
            setItem((com.braravan.db.entity.CatalogContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.braravan.db.entity.CatalogContentEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item as changed. Using OR keeps any pending 0x2 as well.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same variable id that setVariable routes to setItem.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the same lock that setItem and invalidateAll use, so a flag set
            // while this pass runs survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentItemName = null;
        com.braravan.db.entity.CatalogContentEntity item = mItem;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 = 1, so the text is
        // written. With flags 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves contentItemName null, and that null is passed to both views.
                if (item != null) {
                    // read item.name
                    contentItemName = item.getName();
                }


                TextViewBindingAdapter.setText(this.listTxtChannelName, contentItemName);
                TextViewBindingAdapter.setText(this.txtChannelName, contentItemName);
        }
    }
    /**
     * All bits set at construction means the first pass always reaches the text update.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for catalog_info_activity. It locates the views by id and does no view updates
 * on rebind, because the layout declares no variables. The dirty-flag word is still kept under the
 * binding's lock so the library's scheduling keeps working. invalidateAll raises bit 0x1 and
 * requests a rebind, hasPendingBindings reports any raised bit, and executeBindings just clears
 * them.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braravan.R;

public class CatalogInfoActivityBindingImpl extends CatalogInfoActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each child view is found by its id. Slot 0 is left for the root FrameLayout, which
        // mapBindings fills from root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.thumbnailimage, 4);
        sViewsWithIds.put(R.id.txt_sub_item_count, 5);
        sViewsWithIds.put(R.id.fl_download, 6);
        sViewsWithIds.put(R.id.img_content_download, 7);
        sViewsWithIds.put(R.id.progress_bar_download, 8);
        sViewsWithIds.put(R.id.btn_launch, 9);
        sViewsWithIds.put(R.id.txt_no_connection, 10);
        sViewsWithIds.put(R.id.txt_connection_available, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CatalogInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at index 0 plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CatalogInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // The root frame is kept in a private field because it is not one of the public fields.
        // Its tag is reset before setRootTag links the binding to root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind only clears the flags, since nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

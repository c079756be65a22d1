/*
 * Binds one related-content card: it holds an LPRelatedContent item and copies the item's content
 * name and duration into two text views, while the card's other views are exposed as plain fields.
 * setItem and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and, if either is set, reads the item and
 * writes both texts. No observable fields are tracked, so only these calls cause an update.
 */
package com.braravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.LPRelatedContent;

public class LpRelatedRowBindingImpl extends LpRelatedRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills; slots 0, 1 and 2 (the
        // root and the two text-bound views) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dtc_lock, 6);
        sViewsWithIds.put(R.id.img_short_icon, 3);
        sViewsWithIds.put(R.id.img_content, 4);
        sViewsWithIds.put(R.id.img_thumb, 5);
        sViewsWithIds.put(R.id.text_due_date, 7);
        sViewsWithIds.put(R.id.img_content_info, 8);
        sViewsWithIds.put(R.id.ll_rating, 9);
        sViewsWithIds.put(R.id.txt_rating, 10);
        sViewsWithIds.put(R.id.txt_user_count, 11);
        sViewsWithIds.put(R.id.viewCount, 12);
        sViewsWithIds.put(R.id.txt_demo, 13);
    }

    /**
     * All bits start set, so hasPendingBindings reports true until a binding pass runs; the
     * constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LpRelatedRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 through 13 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LpRelatedRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
        );
        // Clears the tags on the root and the two bound text views once they have been mapped into
        // slots.
        this.contentCard.setTag(null);
        this.thumbDuration.setTag(null);
        this.txtContentName.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the texts show the item's values, or null if no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other ID, so the caller knows the value was not taken; a value of
        // the wrong type for ID 1 throws ClassCastException.
        boolean variableSet = true;
        // 1 is the variable id of item
        if (1 == variableId) {
            setItem((LPRelatedContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable LPRelatedContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, then schedules the pass in which executeBindings reads
        // the new item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding was built with zero local observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setItem that races with this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentNameItemContentName = null;
        LPRelatedContent item = mItem;
        java.lang.String contentDurationItemContentDuration = null;

        // Mask 0x3 covers both bits: after setItem alone the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2; either way the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and are passed to the text views as
                // null.
                if (item != null) {
                    // read item.contentName
                    contentNameItemContentName = item.getContentName();
                    // read item.contentDuration
                    contentDurationItemContentDuration = item.getContentDuration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbDuration, contentDurationItemContentDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContentName, contentNameItemContentName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

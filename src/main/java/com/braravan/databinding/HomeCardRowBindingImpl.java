/*
 * Binds one home card row to a HomeContent item. The id table gives 14 views slots 3 to 16 of a
 * 17-slot array, slots 1 and 2 hold the content name and rating text views that the expressions
 * write to, and slot 0 holds the root ConstraintLayout. setItem stores the item, sets dirty bit
 * 0x1L and requests a rebind, while invalidateAll sets bit 0x2L instead. executeBindings takes and
 * clears the flags under the lock, and when either bit is set it reads the name and rating from
 * the item and writes both texts.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for home_card_row. The adapter sets images, badges and counts itself; the
 * binding writes the content name and the rating.
 */
public class HomeCardRowBindingImpl extends HomeCardRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 3 because slots 1 and 2, absent from this table, go to the two text views
        // the binding writes.
        sViewsWithIds.put(R.id.content_card, 3);
        sViewsWithIds.put(R.id.img_content, 4);
        sViewsWithIds.put(R.id.img_thumb, 5);
        sViewsWithIds.put(R.id.img_short_icon, 6);
        sViewsWithIds.put(R.id.dtc_lock, 7);
        sViewsWithIds.put(R.id.txt_demo, 8);
        sViewsWithIds.put(R.id.thumb_duration, 9);
        sViewsWithIds.put(R.id.text_due_date, 10);
        sViewsWithIds.put(R.id.ll_rating, 11);
        sViewsWithIds.put(R.id.txt_user_count, 12);
        sViewsWithIds.put(R.id.view_count, 13);
        sViewsWithIds.put(R.id.img_content_info, 14);
        sViewsWithIds.put(R.id.view_more_card, 15);
        sViewsWithIds.put(R.id.img_view_all, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeCardRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 through slot 16, the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeCardRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the two written text views, as was done for the root.
        this.txtContentName.setTag(null);
        this.txtRating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit for a full rebind. executeBindings tests both bits with mask
                // 0x3L, so either bit refreshes the texts.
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
        // Variable id 1 is the only one this binding takes. Any other id returns false and leaves
        // the item unchanged. A value that is not a HomeContent makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setItem((com.braravan.model.HomeContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1L dirty, notifies a property change and schedules a rebind.
     * The texts change only when executeBindings runs, not during this call. Setting the same item
     * again still triggers a rebind.
     */
    public void setItem(@Nullable com.braravan.model.HomeContent Item) {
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
            // Flags are copied and cleared in one locked step, so a setItem arriving during the
            // pass sets a fresh bit and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContentName = null;
        java.lang.String itemRatingsString = null;
        com.braravan.model.HomeContent item = mItem;

        // Example: after setItem alone the flags are 0x1L, and 0x1L & 0x3L is nonzero, so both
        // texts update. With flags 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Float itemRatings = null;

                // With a null item the name stays null and is written to txtContentName as null.
                if (item != null) {
                    // read item.contentName
                    itemContentName = item.getContentName();
                    // read item.ratings
                    itemRatings = item.getRatings();
                }

                // A missing rating reads as 0, shown as "0.0".
                itemRatingsString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(itemRatings));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // the write when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContentName, itemContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, itemRatingsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

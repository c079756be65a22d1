/*
 * Binds one advanced search result row, whose card holds a grid form and a list form of the same
 * fields. The public constructor has mapBindings walk the inflated tree into 28 slots. The private
 * constructor hands the typed views to the superclass and calls invalidateAll. setItem stores a
 * ChannelContent and sets dirty bit 0x1; executeBindings then takes and clears the bits under the
 * lock and writes only the rating text into the two untagged figures.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for advance_search_row. The adapter fills most views itself; the binding writes
 * the rating figure, which has no id, into both the grid and the list form.
 */
public class AdvanceSearchRowBindingImpl extends AdvanceSearchRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds gives each view id a fixed slot in the bindings array, and the private
     * constructor reads those same slot numbers, so renumbering one side without the other hands
     * the wrong view to a field or fails its cast.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two rating figures have no id and are found by tag in slots 1 and 2; every view with
        // an id follows from slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_container, 3);
        sViewsWithIds.put(R.id.img_content, 4);
        sViewsWithIds.put(R.id.img_thumb, 5);
        sViewsWithIds.put(R.id.img_short_icon, 6);
        sViewsWithIds.put(R.id.dtc_lock, 7);
        sViewsWithIds.put(R.id.txt_demo, 8);
        sViewsWithIds.put(R.id.thumb_duration, 9);
        sViewsWithIds.put(R.id.txt_content_name, 10);
        sViewsWithIds.put(R.id.text_due_date, 11);
        sViewsWithIds.put(R.id.ll_rating, 12);
        sViewsWithIds.put(R.id.txt_user_count, 13);
        sViewsWithIds.put(R.id.view_count, 14);
        sViewsWithIds.put(R.id.img_content_info, 15);
        sViewsWithIds.put(R.id.list_container, 16);
        sViewsWithIds.put(R.id.list_img_content, 17);
        sViewsWithIds.put(R.id.list_img_short_icon, 18);
        sViewsWithIds.put(R.id.list_dtc_lock, 19);
        sViewsWithIds.put(R.id.list_txt_demo, 20);
        sViewsWithIds.put(R.id.list_thumb_duration, 21);
        sViewsWithIds.put(R.id.list_txt_content_name, 22);
        sViewsWithIds.put(R.id.list_text_due_date, 23);
        sViewsWithIds.put(R.id.list_ll_rating, 24);
        sViewsWithIds.put(R.id.list_txt_user_count, 25);
        sViewsWithIds.put(R.id.list_view_count, 26);
        sViewsWithIds.put(R.id.list_img_content_info, 27);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * This field and mboundView1 hold the two rating figures from slots 1 and 2. They are kept
     * here rather than passed to the superclass, since only executeBindings writes them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdvanceSearchRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: slot 0 for the root card, 1 and 2 for the tagged figures, and 3 to
        // 27 for the id views, so a new view needs a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AdvanceSearchRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass constructor's parameter order, not in slot order;
        // dtc_lock from slot 7, for example, is the second view after the root card.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Each view found by tag has its tag reset to null once it is stored.
        this.contentCard.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first bind pass finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x2 is set, which replaces the all-ones start value.
                // Because executeBindings tests against 0x3, the rating is still written when no
                // item was set, and it shows "0.0".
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
        // Id 1 is the item. Any other id returns false, so the caller learns that this layout
        // lacks that variable, and a value that is not a ChannelContent throws ClassCastException
        // at the cast.
        if (1 == variableId) {
            setItem((com.braravan.model.ChannelContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.braravan.model.ChannelContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // bits, so a set made during a pass is kept for the next pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRatingsString = null;
        // mItem is read once into a local, so both figures show the same item even if setItem runs
        // during the pass.
        com.braravan.model.ChannelContent item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Float itemRatings = null;

                if (item != null) {
                    // read item.ratings
                    itemRatings = item.getRatings();
                }

                // A missing rating reads as 0, shown as "0.0"; 4.5f shows as "4.5".
                itemRatingsString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(itemRatings));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The grid and the list copy get the same text, so whichever container is shown is
            // current.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemRatingsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRatingsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

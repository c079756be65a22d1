/*
 * Fills the favourite row's views from the bound LPRelatedContent: the content name, duration and
 * rating each go to two text views, one plain and one list-prefixed. The constructor maps the
 * layout into a 29-slot view array, hands the slots to the parent and marks everything dirty.
 * setItem sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the object lock and, if either bit is set, reads the item once and writes the six texts.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.LPRelatedContent;

public class FavouriteRowBindingImpl extends FavouriteRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grid_container, 7);
        sViewsWithIds.put(R.id.img_content, 8);
        sViewsWithIds.put(R.id.img_short_icon, 9);
        sViewsWithIds.put(R.id.img_thumb, 10);
        sViewsWithIds.put(R.id.dtc_lock, 11);
        sViewsWithIds.put(R.id.text_due_date, 12);
        sViewsWithIds.put(R.id.img_content_info, 13);
        sViewsWithIds.put(R.id.ll_rating, 14);
        sViewsWithIds.put(R.id.txt_user_count, 15);
        sViewsWithIds.put(R.id.viewCount, 16);
        sViewsWithIds.put(R.id.txt_demo, 17);
        sViewsWithIds.put(R.id.list_container, 18);
        sViewsWithIds.put(R.id.list_txt_demo, 19);
        sViewsWithIds.put(R.id.list_img_content, 20);
        sViewsWithIds.put(R.id.list_img_short_icon, 21);
        sViewsWithIds.put(R.id.list_img_thumb, 22);
        sViewsWithIds.put(R.id.list_dtc_lock, 23);
        sViewsWithIds.put(R.id.list_text_due_date, 24);
        sViewsWithIds.put(R.id.list_img_content_info, 25);
        sViewsWithIds.put(R.id.list_ll_rating, 26);
        sViewsWithIds.put(R.id.list_txt_user_count, 27);
        sViewsWithIds.put(R.id.list_viewCount, 28);
    }

    /**
     * Bit 0x1 means the item changed and 0x2 means a full invalidate. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public FavouriteRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length, covering slots 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FavouriteRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[22], (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28], (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16]
            );
        // Clears the layout tags on the root and the six bound text views after mapBindings has
        // used them to place these views in their slots.
        this.contentCard.setTag(null);
        this.listThumbDuration.setTag(null);
        this.listTxtContentName.setTag(null);
        this.listTxtRating.setTag(null);
        this.thumbDuration.setTag(null);
        this.txtContentName.setTag(null);
        this.txtRating.setTag(null);
        // Ties the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites instead of OR-ing, but 0x2 alone still matches the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after each setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1, the same ID setItem notifies, is accepted. The value is cast, so a
        // non-LPRelatedContent argument throws ClassCastException; any other ID returns false.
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
            // ORs in the item bit: for example, 0x0 after a bind becomes 0x1, and a pending 0x2 is
            // kept.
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
        // Reads and resets the flags in one locked step, so a setItem arriving during the pass
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braravan.model.LPRelatedContent item = mItem;
        java.lang.String itemContentDuration = null;
        java.lang.String itemRatings = null;
        java.lang.Float itemRatingsGetFloat0 = null;
        java.lang.String itemContentName = null;

        // Example: after construction and setItem the flags are 0x3, and 0x3 & 0x3 is non-zero, so
        // the item is read. A null item leaves duration and name null, which shows as empty text,
        // while a rating of 4.5f shows as 4.5.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.contentDuration
                    itemContentDuration = item.getContentDuration();
                    // read item.ratings
                    itemRatingsGetFloat0 = item.getRatings();
                    // read item.contentName
                    itemContentName = item.getContentName();
                }


                // read String.valueOf(item.ratings), 0.0 when absent
                itemRatings = java.lang.String.valueOf(ViewDataBinding.safeUnbox(itemRatingsGetFloat0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value goes to both the plain and the list-prefixed view, so the pair always
            // shows the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listThumbDuration, itemContentDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtContentName, itemContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtRating, itemRatings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbDuration, itemContentDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContentName, itemContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, itemRatings);
        }
    }
}

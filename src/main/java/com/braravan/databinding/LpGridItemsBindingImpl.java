/*
 * Pushes an LPContent into the grid-item layout. setItem or invalidateAll set bits in a
 * lock-guarded dirty long and request a rebind. executeBindings then snapshots and clears those
 * bits, reads the name, demo flag and rating from the item once, and writes the same values into
 * both the grid and list copies of the name, rating and demo views. The views come from
 * mapBindings, which fills a 22-slot array: slots 0 to 6 hold the root card and the six text views
 * with expressions, and slots 7 to 21 hold the id'd views from sViewsWithIds.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braravan.R;
import com.braravan.model.LPContent;

public class LpGridItemsBindingImpl extends LpGridItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 7 because 0 to 6 are taken by the root and the views that carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_container, 7);
        sViewsWithIds.put(R.id.img_content, 8);
        sViewsWithIds.put(R.id.text_due_date, 9);
        sViewsWithIds.put(R.id.img_lp_info, 10);
        sViewsWithIds.put(R.id.ll_rating, 11);
        sViewsWithIds.put(R.id.txt_user_count, 12);
        sViewsWithIds.put(R.id.viewCount, 13);
        sViewsWithIds.put(R.id.img_thumb, 14);
        sViewsWithIds.put(R.id.list_container, 15);
        sViewsWithIds.put(R.id.list_img_lp_icon, 16);
        sViewsWithIds.put(R.id.list_text_due_date, 17);
        sViewsWithIds.put(R.id.list_img_channel_info, 18);
        sViewsWithIds.put(R.id.list_ll_rating, 19);
        sViewsWithIds.put(R.id.list_txt_user_count, 20);
        sViewsWithIds.put(R.id.list_viewCount, 21);
    }

    public LpGridItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LpGridItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's parameter order; for example txtLpName comes from
        // slot 1 and listTxtLpName from slot 4.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // These are exactly the seven views in slots 0 to 6; their tags are reset to null once
        // mapping is done.
        this.card.setTag(null);
        this.listTxtDemo.setTag(null);
        this.listTxtLpName.setTag(null);
        this.listTxtRating.setTag(null);
        this.txtDemo.setTag(null);
        this.txtLpName.setTag(null);
        this.txtRating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces every expression to re-run, while an item change sets 0x1; both
                // lie inside the 0x3 mask that executeBindings tests.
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
        // Id 1 is the same id setItem reports to notifyPropertyChanged; a value that is not an
        // LPContent throws ClassCastException, while null passes.
        if (1 == variableId) {
            setItem((LPContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LPContent Item) {
        // executeBindings reads mItem after taking the flags, so the field must already hold the
        // new item when the rebind runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told before the views change, since the rebind is
        // only scheduled on the next line.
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
        // Copying and zeroing the flags under the lock means a setItem arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LPContent item = mItem;
        int demoVisibility = 0;
        java.lang.Integer itemDemoAccess = null;
        java.lang.String itemLearningPathName = null;
        java.lang.String itemRatingText = null;

        // True after invalidateAll (0x2) or setItem (0x1); otherwise no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Float itemRating = null;

                // With a null item all three values stay null: both names are cleared, both
                // ratings show "0.0", and both demo badges are hidden.
                if (item != null) {
                    itemLearningPathName = item.getLearningPathName();
                    itemDemoAccess = item.getDemoAccess();
                    itemRating = item.getRating();
                }

                // demo badge is shown only when demoAccess == 1
                boolean isDemoAccess = ViewDataBinding.safeUnbox(itemDemoAccess) == 1;
                // safeUnbox turns a null rating into 0, and String.valueOf prints the float, so a
                // rating of 4 appears as "4.0" and 3.5 as "3.5".
                itemRatingText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(itemRating));
            // Records which branch of the visibility choice was taken, 0x8 for demo and 0x4 for no
            // demo, in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(isDemoAccess) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // For example demoAccess 2 or null yields GONE, which removes the badge from
                // layout rather than leaving a blank gap as INVISIBLE would.
                demoVisibility = isDemoAccess ? View.VISIBLE : View.GONE;
        }

        // Both presentations get identical values, so the grid and list forms stay in step
        // whichever container is showing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.listTxtDemo.setVisibility(demoVisibility);
            TextViewBindingAdapter.setText(this.listTxtLpName, itemLearningPathName);
            TextViewBindingAdapter.setText(this.listTxtRating, itemRatingText);
            this.txtDemo.setVisibility(demoVisibility);
            TextViewBindingAdapter.setText(this.txtLpName, itemLearningPathName);
            TextViewBindingAdapter.setText(this.txtRating, itemRatingText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): (item.demoAccess == 1) ? View.VISIBLE : View.GONE, false branch
        flag 3 (0x8L): (item.demoAccess == 1) ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}

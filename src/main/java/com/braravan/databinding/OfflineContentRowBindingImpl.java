/*
 * Keeps the offline content row in step with its ContentEntity item. setItem stores the item,
 * marks it dirty and requests a rebind; executeBindings later reads the duration and rating and
 * writes three views. The two sides share a long bit mask guarded by this object's lock: 0x1 means
 * a new item and 0x2 means a full invalidation. The constructor maps the layout's views into a
 * 13-slot array, passes them to the parent, and invalidates so that the first pass always binds.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class OfflineContentRowBindingImpl extends OfflineContentRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 3 have no entry here; they
     * hold the root card, the duration text, the rating row and the rating text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_short_icon, 4);
        sViewsWithIds.put(R.id.img_content, 5);
        sViewsWithIds.put(R.id.img_thumb, 6);
        sViewsWithIds.put(R.id.text_due_date, 7);
        sViewsWithIds.put(R.id.txt_content_name, 8);
        sViewsWithIds.put(R.id.img_content_download, 9);
        sViewsWithIds.put(R.id.txt_user_count, 10);
        sViewsWithIds.put(R.id.viewCount, 11);
        sViewsWithIds.put(R.id.txt_demo, 12);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2, which is
     * still nonzero, so a pass stays pending.
     */
    private long mDirtyFlags = -1L;
    public OfflineContentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of slots, indices 0 to 12 as read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OfflineContentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false. Slots follow sViewsWithIds; for example, R.id.img_content sits at 5 and becomes
        // imgContent.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the view tags on the four views that sit in slots 0 to 3, the ones without an id
        // entry.
        this.contentCard.setTag(null);
        this.llRating.setTag(null);
        this.thumbDuration.setTag(null);
        this.txtRating.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone already falls inside the 0x3 mask
                // that re-runs every expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item. A value of another type throws ClassCastException at the
        // cast, and any other id returns false.
        if (1 == variableId) {
            setItem((com.braravan.db.entity.ContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.braravan.db.entity.ContentEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock so it cannot fall between executeBindings reading the
            // mask and clearing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 1, the same id that setVariable accepts.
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
            // Reads and zeroes the mask in one locked step, so a setItem that races with this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ratingViewVisibility = 0;
        java.lang.Float ratingGetRating = null;
        java.lang.String demoGetContentDuration = null;
        com.braravan.db.entity.ContentEntity Item = mItem;
        float ratingToString = 0;
        java.lang.String demoGetRating = null;
        boolean ratingEqualsZero = false;

        // True for a new item (0x1) or a full invalidation (0x2); every value is recomputed in
        // either case.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both the duration and the rating null.
                if (Item != null) {
                    // read Item.contentDuration
                    demoGetContentDuration = Item.getContentDuration();
                    // read Item.rating
                    ratingGetRating = Item.getRating();
                }


                // read (rating) == (0.0f)
                ratingEqualsZero = (androidx.databinding.ViewDataBinding.safeUnbox(ratingGetRating)) == (0.0f);
            // Bits 0x8 and 0x4 record which side of the rating test was taken. Only the local copy
            // changes; mDirtyFlags is never touched here.
            if((dirtyFlags & 0x3L) != 0) {
                if(ratingEqualsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read the unboxed rating
            ratingToString = androidx.databinding.ViewDataBinding.safeUnbox(ratingGetRating);
            // read (String.valueOf(rating))
            demoGetRating = java.lang.String.valueOf(ratingToString);


            // read (rating) == (0.0f) ? View.GONE : View.VISIBLE
            ratingViewVisibility = ((ratingEqualsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written outside the lock, using only the values captured above.
            this.llRating.setVisibility(ratingViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbDuration, demoGetContentDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, demoGetRating);
        }
    }
}

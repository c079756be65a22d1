/*
 * Concrete binding for grid_viewall_items: it resolves the views once and fills six text views
 * from the bound HomeContent. setItem stores the item, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2 to force a full refresh. executeBindings takes and clears the
 * flags under the lock, reads the item's name, duration and ratings, and writes the same values to
 * the grid views and the list views, so both forms show identical text.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public class GridViewallItemsBindingImpl extends GridViewallItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Mapped ids take slots 7 to 29. Slots 1 to 6 hold the six views that receive values,
        // whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.content_card, 7);
        sViewsWithIds.put(R.id.grid_container, 8);
        sViewsWithIds.put(R.id.img_content, 9);
        sViewsWithIds.put(R.id.img_short_icon, 10);
        sViewsWithIds.put(R.id.img_thumb, 11);
        sViewsWithIds.put(R.id.dtc_lock, 12);
        sViewsWithIds.put(R.id.text_due_date, 13);
        sViewsWithIds.put(R.id.img_content_info, 14);
        sViewsWithIds.put(R.id.ll_rating, 15);
        sViewsWithIds.put(R.id.txt_user_count, 16);
        sViewsWithIds.put(R.id.viewCount, 17);
        sViewsWithIds.put(R.id.txt_demo, 18);
        sViewsWithIds.put(R.id.list_container, 19);
        sViewsWithIds.put(R.id.list_txt_demo, 20);
        sViewsWithIds.put(R.id.list_img_content, 21);
        sViewsWithIds.put(R.id.list_img_short_icon, 22);
        sViewsWithIds.put(R.id.list_img_thumb, 23);
        sViewsWithIds.put(R.id.list_dtc_lock, 24);
        sViewsWithIds.put(R.id.list_text_due_date, 25);
        sViewsWithIds.put(R.id.list_img_content_info, 26);
        sViewsWithIds.put(R.id.list_ll_rating, 27);
        sViewsWithIds.put(R.id.list_txt_user_count, 28);
        sViewsWithIds.put(R.id.list_viewCount, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GridViewallItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 30 sizes the array: the root plus 29 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private GridViewallItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the base constructor's parameter order, not slot order. For example,
        // contentCard comes from slot 7, listThumbDuration from slot 4 and txtContentName from
        // slot 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // These six views and the root are the ones with tags. Clearing the tags after mapping
        // leaves them free once the views are resolved.
        this.listThumbDuration.setTag(null);
        this.listTxtContentName.setTag(null);
        this.listTxtRating.setTag(null);
        // The root has no field in the base class, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbDuration.setTag(null);
        this.txtContentName.setTag(null);
        this.txtRating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes executeBindings refresh all six views even if setItem was never
                // called. The assignment also drops any pending 0x1, because 0x2 already covers
                // it.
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
        // Variable id 1 routes to setItem. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setItem((com.braravan.model.HomeContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.braravan.model.HomeContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // This ORs in bit 0x1, so a pending full refresh (0x2) is kept. For example, 0x2 | 0x1
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is announced to listeners before the rebind request. The request schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setItem that arrives during the
        // pass then sets fresh flags and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContentName = null;
        java.lang.String itemContentDuration = null;
        java.lang.Float itemRatings = null;
        // safeUnbox turns a null ratings Float into 0.0f, so a missing rating still shows as text.
        float itemRatingsJavaLangObjectNull = 0.0f;
        java.lang.Float itemRatingsJavaLangObjectNull1 = null;
        java.lang.String javaLangStringItemRatings = null;
        // The item is read once into a local, so the whole pass uses one item even if setItem runs
        // at the same time.
        com.braravan.model.HomeContent item = mItem;

        // Either an item change (0x1) or a full refresh (0x2) triggers the reads. For example,
        // flags 0x2 & 0x3 gives 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves name and duration null, which blanks those views, and the
                // rating text becomes "0.0". A rating of 4.5f becomes "4.5".
                if (item != null) {
                    // read item.contentName
                    itemContentName = item.getContentName();
                    // read item.contentDuration
                    itemContentDuration = item.getContentDuration();
                    // read item.ratings
                    itemRatings = item.getRatings();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.ratings)
                itemRatingsJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(itemRatings);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(item.ratings))
                itemRatingsJavaLangObjectNull1 = (itemRatingsJavaLangObjectNull);


                // read String.valueOf((androidx.databinding.ViewDataBinding.safeUnbox(item.ratings)))
                javaLangStringItemRatings = java.lang.String.valueOf(itemRatingsJavaLangObjectNull1);
        }
        // This uses the same mask as the reads above. When neither bit is set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // Duration, name and rating text are written once to the list views and once to the
            // grid views, with identical values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listThumbDuration, itemContentDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtContentName, itemContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtRating, javaLangStringItemRatings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbDuration, itemContentDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContentName, itemContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, javaLangStringItemRatings);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one ChannelContent item onto a card that holds a grid arrangement and a list arrangement
 * of the same data. It writes channel name, duration and rating text and toggles the demo label
 * and user count. The constructor maps views into a 29-slot array, hands them to the superclass,
 * then calls invalidateAll so the first pass binds everything. setItem and invalidateAll only set
 * bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later takes
 * and clears those bits and pushes the item's values into the views in one pass.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braravan.R;

public class ChannelContentGridItemsBindingImpl extends ChannelContentGridItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 9 through 28 are found by id,
        // while slots 0 through 8 have no entry here and are the nine views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_container, 9);
        sViewsWithIds.put(R.id.img_content, 10);
        sViewsWithIds.put(R.id.img_short_icon, 11);
        sViewsWithIds.put(R.id.img_thumb, 12);
        sViewsWithIds.put(R.id.dtc_lock, 13);
        sViewsWithIds.put(R.id.text_due_date, 14);
        sViewsWithIds.put(R.id.img_channel_info, 15);
        sViewsWithIds.put(R.id.txt_demo, 16);
        sViewsWithIds.put(R.id.ll_rating, 17);
        sViewsWithIds.put(R.id.txt_user_count, 18);
        sViewsWithIds.put(R.id.txt_view_count, 19);
        sViewsWithIds.put(R.id.img_channel_multi_icon, 20);
        sViewsWithIds.put(R.id.list_container, 21);
        sViewsWithIds.put(R.id.list_img_short_icon, 22);
        sViewsWithIds.put(R.id.list_dtc_lock, 23);
        sViewsWithIds.put(R.id.list_img_channel_icon, 24);
        sViewsWithIds.put(R.id.list_img_channel_info, 25);
        sViewsWithIds.put(R.id.list_text_due_date, 26);
        sViewsWithIds.put(R.id.list_ll_rating, 27);
        sViewsWithIds.put(R.id.list_txt_view_count, 28);
    }

    public ChannelContentGridItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, one slot for each index 0 to 28 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ChannelContentGridItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // never reports a change. Each cast fixes which slot feeds which superclass field, so the
        // slot numbers here and in the id map above must change together.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags on the nine slot 0–8 views once mapBindings has used them to find those
        // views, so the tags do not stay on the views.
        this.card.setTag(null);
        this.listTxtChannelName.setTag(null);
        this.listTxtDemo.setTag(null);
        this.listTxtDuration.setTag(null);
        this.listTxtRating.setTag(null);
        this.listTxtUserCount.setTag(null);
        this.txtChannelName.setTag(null);
        this.txtDuration.setTag(null);
        this.txtRating.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll must come last because the
        // pass it schedules reads every field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones start value with the single
                // "rebind everything" bit 0x2. setItem uses bit 0x1, and executeBindings treats
                // either bit (mask 0x3) as a reason to rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value, so a binding that has never
            // run reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setItem. The cast throws
        // ClassCastException for a value that is not a ChannelContent, and any other id returns
        // false without changing state.
        if (1 == variableId) {
            setItem((com.braravan.model.ChannelContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.braravan.model.ChannelContent Item) {
        // The item is stored before the bit is set so the bind this call schedules reads the new
        // item. notifyPropertyChanged then informs listeners of property 1, and requestRebind
        // schedules executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setItem that lands mid-bind sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braravan.model.ChannelContent Item = mItem;
        java.lang.String itemContentDuration = null;
        java.lang.String itemChannelName = null;
        java.lang.String itemRatingsString = null;
        java.lang.String itemUserCountString = null;
        int itemDemoAccessVisibility = 0;
        int itemUserCountVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Float itemRatings = null;
                java.lang.Integer itemDemoAccess = null;
                java.lang.Integer itemUserCount = null;

                // With a null item every getter is skipped and the locals stay null, so the name
                // and duration views receive null text.
                if (Item != null) {
                    itemContentDuration = Item.getContentDuration();
                    itemRatings = Item.getRatings();
                    itemDemoAccess = Item.getDemoAccess();
                    itemChannelName = Item.getChannelName();
                    itemUserCount = Item.getUserCount();
                }

                // safeUnbox turns a null wrapper into 0, so a null rating becomes "0.0", a null
                // user count "0", and a null demo flag counts as disabled. For example, ratings
                // 4.5 gives "4.5", and userCount 12 gives "12" with the count visible. userCount 0
                // gives "0", but the count is hidden.
                float itemRatingsValue = androidx.databinding.ViewDataBinding.safeUnbox(itemRatings);
                int itemDemoAccessValue = androidx.databinding.ViewDataBinding.safeUnbox(itemDemoAccess);
                int itemUserCountValue = androidx.databinding.ViewDataBinding.safeUnbox(itemUserCount);
                itemRatingsString = java.lang.String.valueOf(itemRatingsValue);
                // Only the exact value 1 enables demo access; 0, 2 or null all hide the demo
                // label.
                boolean demoAccessEnabled = itemDemoAccessValue == 1;
                itemUserCountString = java.lang.String.valueOf(itemUserCountValue);
                boolean noUsers = itemUserCountValue == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(demoAccessEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noUsers) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the demo label shows only for demo content, the user count hides when nobody uses it
                itemDemoAccessVisibility = demoAccessEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
                itemUserCountVisibility = noUsers ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Every bound view is rewritten whenever either trigger bit is set. Grid and list views
        // get the same name, duration and rating strings, but only the list views receive the demo
        // visibility and the user count text and visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtChannelName, itemChannelName);
            this.listTxtDemo.setVisibility(itemDemoAccessVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtDuration, itemContentDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtRating, itemRatingsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtUserCount, itemUserCountString);
            this.listTxtUserCount.setVisibility(itemUserCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChannelName, itemChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDuration, itemContentDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, itemRatingsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

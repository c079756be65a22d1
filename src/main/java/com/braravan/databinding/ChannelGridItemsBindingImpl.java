/*
 * Binds one ChannelContent item onto a card that holds both a grid arrangement and a list
 * arrangement. It fills channel name, rating and user count text and chooses which demo,
 * user-count and channel icons show. The constructor maps 22 views by tag or id, passes them to
 * ChannelGridItemsBinding, clears their tags and calls invalidateAll so the first pass binds
 * everything. setItem and invalidateAll only set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later snapshots and clears those bits, reads the item once,
 * and writes the same values into both arrangements.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braravan.R;

public class ChannelGridItemsBindingImpl extends ChannelGridItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here resolve slots 15 to 21, which hold the containers, the content and short
        // icons, and the rating rows. Slots 0 to 14 have no entry and are the fifteen tagged views
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_container, 15);
        sViewsWithIds.put(R.id.img_content, 16);
        sViewsWithIds.put(R.id.img_short_icon, 17);
        sViewsWithIds.put(R.id.ll_rating, 18);
        sViewsWithIds.put(R.id.list_container, 19);
        sViewsWithIds.put(R.id.list_img_short_icon, 20);
        sViewsWithIds.put(R.id.list_ll_rating, 21);
    }

    public ChannelGridItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering slots 0 to 21 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ChannelGridItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches a ChannelGridItemsBinding parameter in order. For instance, slot 0 is
        // card, slot 1 txtChannelName, slot 6 imgChannelIcon and slot 11 listTxtChannelName, so
        // any change to the slot map must be mirrored here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the fifteen slot 0–14 views are cleared once they are mapped, so no binding tag
        // is left on them.
        this.card.setTag(null);
        this.imgChannelIcon.setTag(null);
        this.imgChannelInfo.setTag(null);
        this.imgChannelMultiIcon.setTag(null);
        this.listImgChannelIcon.setTag(null);
        this.listImgChannelInfo.setTag(null);
        this.listImgChannelMultiIcon.setTag(null);
        this.listTxtChannelName.setTag(null);
        this.listTxtDemo.setTag(null);
        this.listTxtRating.setTag(null);
        this.listTxtUserCount.setTag(null);
        this.txtChannelName.setTag(null);
        this.txtDemo.setTag(null);
        this.txtRating.setTag(null);
        this.txtUserCount.setTag(null);
        // The root tag and every field must be ready before invalidateAll schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and overwrites the all-ones start value.
                // Together with the item bit 0x1, it forms the 0x3 mask that every branch in
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has consumed every bit, including the all-ones
            // value present before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable. Other ids return false and leave the binding untouched, while
        // a value of the wrong type fails at the cast.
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
        // The field is written before the dirty bit so the scheduled pass reads this item.
        // notifyPropertyChanged(1) informs any callback registered for that property.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a setItem that lands during this pass
        // leave its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braravan.model.ChannelContent Item = mItem;
        java.lang.String itemChannelName = null;
        java.lang.String itemRatingsString = null;
        java.lang.String itemUserCountString = null;
        int itemDemoAccessVisibility = 0;
        int itemUserCountVisibility = 0;
        int multiIconVisibility = 0;
        int channelIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Float itemRatings = null;
                java.lang.Integer itemDemoAccess = null;
                java.lang.Integer itemUserCount = null;
                java.lang.Integer itemIsChannel = null;

                // A null item skips every getter, leaving the name and all wrappers null; the
                // unboxing below turns the wrappers into zero.
                if (Item != null) {
                    itemRatings = Item.getRatings();
                    itemDemoAccess = Item.getDemoAccess();
                    itemChannelName = Item.getChannelName();
                    itemUserCount = Item.getUserCount();
                    itemIsChannel = Item.isChannel();
                }

                // safeUnbox maps null to 0. Ratings 3.5 gives "3.5" and null gives "0.0";
                // userCount 0 gives "0" and hides both count views; an isChannel of null or 0
                // gives the non-channel icon layout.
                float itemRatingsValue = androidx.databinding.ViewDataBinding.safeUnbox(itemRatings);
                int itemDemoAccessValue = androidx.databinding.ViewDataBinding.safeUnbox(itemDemoAccess);
                int itemUserCountValue = androidx.databinding.ViewDataBinding.safeUnbox(itemUserCount);
                int itemIsChannelValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsChannel);
                itemRatingsString = java.lang.String.valueOf(itemRatingsValue);
                // Demo access is on only for the exact value 1, whereas isChannel counts any
                // nonzero value as a channel, so 2 still selects the channel icons.
                boolean demoAccessEnabled = itemDemoAccessValue == 1;
                itemUserCountString = java.lang.String.valueOf(itemUserCountValue);
                boolean noUsers = itemUserCountValue == 0;
                boolean isChannel = itemIsChannelValue != 0;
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
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isChannel) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(!isChannel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                itemDemoAccessVisibility = demoAccessEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
                itemUserCountVisibility = noUsers ? android.view.View.GONE : android.view.View.VISIBLE;
                // channels hide the multi icon, other items hide the channel icon and info
                multiIconVisibility = isChannel ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                // INVISIBLE rather than GONE keeps the hidden icon's space, so the card layout
                // does not shift between channel and non-channel items. For example, isChannel 1
                // shows the icon and info and hides the multi icon, and isChannel 0 does the
                // reverse.
                channelIconVisibility = isChannel ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        // Both arrangements receive identical values. Grid and list views each get the name,
        // rating, user count, demo visibility and icon visibility from the same locals.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgChannelIcon.setVisibility(channelIconVisibility);
            this.imgChannelInfo.setVisibility(channelIconVisibility);
            this.imgChannelMultiIcon.setVisibility(multiIconVisibility);
            this.listImgChannelIcon.setVisibility(channelIconVisibility);
            this.listImgChannelInfo.setVisibility(channelIconVisibility);
            this.listImgChannelMultiIcon.setVisibility(multiIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtChannelName, itemChannelName);
            this.listTxtDemo.setVisibility(itemDemoAccessVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtRating, itemRatingsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtUserCount, itemUserCountString);
            this.listTxtUserCount.setVisibility(itemUserCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChannelName, itemChannelName);
            this.txtDemo.setVisibility(itemDemoAccessVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, itemRatingsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserCount, itemUserCountString);
            this.txtUserCount.setVisibility(itemUserCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one ChannelContent into a card that holds grid and list copies of the same fields.
 * mapBindings fills 22 slots: slot 0 for the card, 1 to 16 for the views found by tag, and 17 to
 * 21 for the id views. setItem sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits, derives every text and visibility once from the item, and then writes each
 * value to both copies.
 */
package com.braravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Concrete binding for channel_tag_detail_grid_items. Like the channel grid item it switches icons
 * by whether the item is a channel and binds name, demo label, rating and user count; it also shows
 * the item count, hidden when zero. Every rule is applied to the grid and the list copy alike.
 */
public class ChannelTagDetailGridItemsBindingImpl extends ChannelTagDetailGridItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the five views that executeBindings never touches are listed by id, at slots 17 to 21;
     * the sixteen views it writes are found by tag at slots 1 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_container, 17);
        sViewsWithIds.put(R.id.ll_rating, 18);
        sViewsWithIds.put(R.id.list_container, 19);
        sViewsWithIds.put(R.id.list_img_short_icon, 20);
        sViewsWithIds.put(R.id.list_ll_rating, 21);
    }

    public ChannelTagDetailGridItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root card, 16 tagged views and 5 id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ChannelTagDetailGridItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass constructor's parameter order, not slot order; for example,
        // the first view after the card is grid_container from slot 17.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Every view found by tag, the root card included, has its tag reset to null once stored;
        // the five views found by id are not touched.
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
        this.listTxtSubItemCount.setTag(null);
        this.listTxtUserCount.setTag(null);
        this.txtChannelName.setTag(null);
        this.txtDemo.setTag(null);
        this.txtRating.setTag(null);
        this.txtSubItemCount.setTag(null);
        this.txtUserCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set. With no item, the pass still runs and shows
                // rating "0.0", the user count as "0" but GONE, the item count GONE, the demo
                // label GONE, the channel and info icons INVISIBLE and the multi icon VISIBLE.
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
        // Id 1 is the item; other ids return false, and a value that is not a ChannelContent
        // throws ClassCastException at the cast.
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
            // Set under the lock that executeBindings uses, so a set made during a pass triggers
            // another pass.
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
            // Reading and zeroing in one locked step keeps any bit set after this point for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braravan.model.ChannelContent item = mItem;
        java.lang.String itemChannelName = null;
        java.lang.String itemRatingsString = null;
        java.lang.String itemUserCountString = null;
        java.lang.String itemItemCountString = null;
        // 0 equals View.VISIBLE, but these defaults never reach a view, because both blocks below
        // test the same mask.
        int demoVisibility = 0;
        int userCountVisibility = 0;
        int itemCountVisibility = 0;
        int channelIconVisibility = 0;
        int multiIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Float itemRatings = null;
                java.lang.Integer itemDemoAccess = null;
                java.lang.Integer itemUserCount = null;
                java.lang.Integer itemItemCount = null;
                java.lang.Integer itemIsChannel = null;

                // A null item leaves the name blank, reads the numbers as 0 and counts as not a
                // channel.
                if (item != null) {
                    itemChannelName = item.getChannelName();
                    itemRatings = item.getRatings();
                    itemDemoAccess = item.getDemoAccess();
                    itemUserCount = item.getUserCount();
                    itemItemCount = item.getItemCount();
                    itemIsChannel = item.isChannel();
                }

                // safeUnbox also covers a non-null item with a null field. For example, an
                // itemCount of null becomes 0, so it shows as "0" and is hidden.
                int itemUserCountValue = androidx.databinding.ViewDataBinding.safeUnbox(itemUserCount);
                int itemItemCountValue = androidx.databinding.ViewDataBinding.safeUnbox(itemItemCount);
                // Any nonzero value counts as a channel: 1 or 2 give true, while 0 or null give
                // false.
                boolean isChannel = androidx.databinding.ViewDataBinding.safeUnbox(itemIsChannel) != 0;
                itemRatingsString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(itemRatings));
                itemUserCountString = java.lang.String.valueOf(itemUserCountValue);
                itemItemCountString = java.lang.String.valueOf(itemItemCountValue);

                // Only a demoAccess of exactly 1 shows the label; 0, 2 or null hide it with GONE,
                // which also frees its space.
                demoVisibility = androidx.databinding.ViewDataBinding.safeUnbox(itemDemoAccess) == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // A userCount of 12 shows "12" and is visible. A count of 0 still gets the text
                // "0", but the view is GONE; the item count follows the same rule.
                userCountVisibility = itemUserCountValue == 0 ? android.view.View.GONE : android.view.View.VISIBLE;
                itemCountVisibility = itemItemCountValue == 0 ? android.view.View.GONE : android.view.View.VISIBLE;
                // INVISIBLE rather than GONE keeps the icon's space, so channel and content rows
                // line up.
                channelIconVisibility = isChannel ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // This is the exact complement of the channel icon, so exactly one icon of the
                // pair is visible. For isChannel 1, the channel icon and info icon are VISIBLE and
                // the multi icon is INVISIBLE.
                multiIconVisibility = isChannel ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // Values are written only when the block above has just derived them, because both blocks
        // test the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgChannelIcon.setVisibility(channelIconVisibility);
            // The info icon follows the channel icon, so it appears only on channel rows.
            this.imgChannelInfo.setVisibility(channelIconVisibility);
            this.imgChannelMultiIcon.setVisibility(multiIconVisibility);
            this.listImgChannelIcon.setVisibility(channelIconVisibility);
            this.listImgChannelInfo.setVisibility(channelIconVisibility);
            this.listImgChannelMultiIcon.setVisibility(multiIconVisibility);
            // Each value goes to the list copy and the grid copy alike, so a new bound field needs
            // a write for both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtChannelName, itemChannelName);
            this.listTxtDemo.setVisibility(demoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtRating, itemRatingsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtSubItemCount, itemItemCountString);
            this.listTxtSubItemCount.setVisibility(itemCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTxtUserCount, itemUserCountString);
            this.listTxtUserCount.setVisibility(userCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChannelName, itemChannelName);
            this.txtDemo.setVisibility(demoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, itemRatingsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubItemCount, itemItemCountString);
            this.txtSubItemCount.setVisibility(itemCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserCount, itemUserCountString);
            this.txtUserCount.setVisibility(userCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

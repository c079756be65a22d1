/*
 * Declares the views and bound item for the channel_tag_detail_grid_items layout, with static
 * factories that inflate the layout or attach to an existing view and return the binding. The
 * layout pairs a grid arrangement with a list arrangement, and both carry a sub-item count view
 * alongside name, demo, rating and user-count text. All view fields are final and set once by the
 * constructor from views a subclass supplies. setItem is abstract, so how an item reaches the
 * views is up to the subclass, while getItem returns whatever mItem holds. Inflate overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.ChannelContent;

public abstract class ChannelTagDetailGridItemsBinding extends ViewDataBinding {
    /**
     * Each view reference is fixed for the binding's life, so code holding the binding can use
     * these fields instead of lookups by id.
     */
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout gridContainer;
    @NonNull
    public final ImageView imgChannelIcon;
    @NonNull
    public final ImageView imgChannelInfo;
    @NonNull
    public final ImageView imgChannelMultiIcon;
    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final ImageView listImgChannelIcon;
    @NonNull
    public final ImageView listImgChannelInfo;
    @NonNull
    public final ImageView listImgChannelMultiIcon;
    @NonNull
    public final ImageView listImgShortIcon;
    @NonNull
    public final LinearLayout listLlRating;
    @NonNull
    public final TextView listTxtChannelName;
    @NonNull
    public final TextView listTxtDemo;
    @NonNull
    public final TextView listTxtRating;
    /**
     * Unlike ChannelGridItemsBinding, this layout has sub-item count views in both arrangements
     * but no content or short icon image in the grid part.
     */
    @NonNull
    public final TextView listTxtSubItemCount;
    @NonNull
    public final TextView listTxtUserCount;
    @NonNull
    public final LinearLayout llRating;
    @NonNull
    public final TextView txtChannelName;
    @NonNull
    public final TextView txtDemo;
    @NonNull
    public final TextView txtRating;
    @NonNull
    public final TextView txtSubItemCount;
    @NonNull
    public final TextView txtUserCount;
    @Bindable
    protected ChannelContent mItem;

    /**
     * View parameters arrive in field order and each is stored once, so the parameter list and the
     * field list must change together.
     */
    protected ChannelTagDetailGridItemsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView card, ConstraintLayout gridContainer,
        ImageView imgChannelIcon, ImageView imgChannelInfo, ImageView imgChannelMultiIcon,
        ConstraintLayout listContainer, ImageView listImgChannelIcon, ImageView listImgChannelInfo,
        ImageView listImgChannelMultiIcon, ImageView listImgShortIcon, LinearLayout listLlRating,
        TextView listTxtChannelName, TextView listTxtDemo, TextView listTxtRating,
        TextView listTxtSubItemCount, TextView listTxtUserCount, LinearLayout llRating,
        TextView txtChannelName, TextView txtDemo, TextView txtRating, TextView txtSubItemCount,
        TextView txtUserCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.gridContainer = gridContainer;
        this.imgChannelIcon = imgChannelIcon;
        this.imgChannelInfo = imgChannelInfo;
        this.imgChannelMultiIcon = imgChannelMultiIcon;
        this.listContainer = listContainer;
        this.listImgChannelIcon = listImgChannelIcon;
        this.listImgChannelInfo = listImgChannelInfo;
        this.listImgChannelMultiIcon = listImgChannelMultiIcon;
        this.listImgShortIcon = listImgShortIcon;
        this.listLlRating = listLlRating;
        this.listTxtChannelName = listTxtChannelName;
        this.listTxtDemo = listTxtDemo;
        this.listTxtRating = listTxtRating;
        this.listTxtSubItemCount = listTxtSubItemCount;
        this.listTxtUserCount = listTxtUserCount;
        this.llRating = llRating;
        this.txtChannelName = txtChannelName;
        this.txtDemo = txtDemo;
        this.txtRating = txtRating;
        this.txtSubItemCount = txtSubItemCount;
        this.txtUserCount = txtUserCount;
    }

    public abstract void setItem(@Nullable ChannelContent item);

    @Nullable
    public ChannelContent getItem() {
        return mItem;
    }

    @NonNull
    public static ChannelTagDetailGridItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelTagDetailGridItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.channel_tag_detail_grid_items and returns the binding built for it,
        // with the given component available to binding adapters.
        return ViewDataBinding.<ChannelTagDetailGridItemsBinding>inflateInternal(inflater, R.layout.channel_tag_detail_grid_items, root, attachToRoot, component);
    }

    @NonNull
    public static ChannelTagDetailGridItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelTagDetailGridItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent and left detached, so the caller must add the
        // binding's root view to a container.
        return ViewDataBinding.<ChannelTagDetailGridItemsBinding>inflateInternal(inflater, R.layout.channel_tag_detail_grid_items, null, false, component);
    }

    public static ChannelTagDetailGridItemsBinding bind(@NonNull View view) {
        // Delegates with the default component; the view should be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelTagDetailGridItemsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast succeeds only if the binding made for the view is of this type.
        return (ChannelTagDetailGridItemsBinding)bind(component, view, R.layout.channel_tag_detail_grid_items);
    }
}

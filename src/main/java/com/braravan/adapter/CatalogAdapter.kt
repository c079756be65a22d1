/*
 * Feeds paged catalog entries into a RecyclerView and can append one extra footer row showing the
 * current NetworkState. Layout resource ids double as view types, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder agree on which holder serves a position, and
 * getItemCount adds the footer to the paged count. The owner pushes load state through
 * updateNetworkState, which works out whether the footer appears, disappears or changes.
 * setListGrid picks grid or list rendering, and taps on a card or its info icon go to the
 * OnCatalogClickListener.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagedListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.databinding.CatalogGridItemsBinding
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.model.CatalogContent
import com.braravan.model.NetworkState
import com.braravan.util.Utils

class CatalogAdapter(private var listener: OnCatalogClickListener) :
    PagedListAdapter<CatalogContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private var networkState: NetworkState? = null
    /**
     * The footer can appear only once more than this many items are loaded, so it never shows
     * while just the first page is present.
     */
    private var pageCount = AppConstant.CATALOG_PAGE_SIZE.toInt()
    /**
     * Starts at 1, so rows render in list form until setListGrid(0) is called.
     */
    private var listGrid: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == R.layout.catalog_grid_items) {
            val binding = CatalogGridItemsBinding.inflate(layoutInflater)
            return ViewHolder(binding)
        } else {
            val binding = ItemSearchUserNetworkStateBinding.inflate(layoutInflater)
            return NetworkStateViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.catalog_grid_items -> {
                // A paged list can return null for a position not loaded yet, and such a row is
                // left unbound.
                val item = getItem(position)
                if (item != null) {
                    (holder as ViewHolder).bind(item)
                }
            }
            R.layout.item_search_user_network_state -> {
                (holder as NetworkStateViewHolder).bind(networkState)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer, when present, is always the last position, after every paged item.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.item_search_user_network_state
        } else {
            R.layout.catalog_grid_items
        }
    }

    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    private fun hasExtraRow(): Boolean {
        // Example: with a page size of 20, 40 loaded items and a non-success state, this is true
        // and the footer sits at position 40. With 15 items it is false whatever the state.
        return networkState != null && networkState != NetworkState.SUCCESS && pageCount < super.getItemCount()
    }

    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        // Both answers must be taken around the assignment, because hasExtraRow reads
        // networkState.
        val had = hasExtraRow()
        networkState = newNetworkState
        val has = hasExtraRow()

        if (had != has) {
            if (had) {
                // The footer's index equals the paged item count, so removal and insertion both
                // target that position, e.g. 40 when 40 items are loaded.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (has && previousState != newNetworkState) {
            // The footer stays but its state differs, so only that last row is rebound.
            notifyItemChanged(itemCount - 1)
        }
    }

    fun setListGrid(type: Int) {
        // Nothing is notified here, so only rows bound afterwards pick up the new layout.
        this.listGrid = type
    }

    inner class ViewHolder(private val binding: CatalogGridItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CatalogContent) {
            binding.apply {
                this.item = item
                // listGrid == 0 shows the grid layout, anything else the list layout
                if (listGrid == 0) {
                    gridContainer.visibility = View.VISIBLE
                    listContainer.visibility = View.GONE

                    if (item.type == "FOLDER") {
                        // Clearing any earlier Glide request on this recycled view keeps a late
                        // image load from replacing the folder drawable.
                        Glide.with(root.context).clear(imgCatalogIcon)
                        imgCatalogIcon.setImageResource(R.drawable.folder_empty)
                    } else {
                        // Icons are resource ids chosen by item type, decoded at 180 by 180 and
                        // kept in Glide's disk cache.
                        val options = RequestOptions()
                        options.diskCacheStrategy(DiskCacheStrategy.ALL)
                        options.fitCenter()
                        options.override(180, 180)

                        val app = root.context
                        val glideApp = Glide.with(app)

                        glideApp.load(
                            Utils.getImageResourceId(app, item.type)
                        ).apply(options)
                            .into(imgCatalogIcon)
                    }

                    imgChannelInfo.setOnClickListener {
                        listener.onInfoClick(item)
                    }
                } else {
                    gridContainer.visibility = View.GONE
                    listContainer.visibility = View.VISIBLE

                    if (item.type == "FOLDER") {
                        Glide.with(root.context).clear(listImgCatalogIcon)
                        listImgCatalogIcon.setImageResource(R.drawable.folder_empty)
                    } else {
                        val options = RequestOptions()
                        options.diskCacheStrategy(DiskCacheStrategy.ALL)
                        options.fitCenter()
                        options.override(180, 180)
                        val app = root.context
                        val glideApp = Glide.with(app)
                        glideApp.load(
                            Utils.getImageResourceId(app, item.type)
                        ).apply(options)
                            .into(listImgCatalogIcon)
                    }

                    listImgChannelInfo.setOnClickListener {
                        listener.onInfoClick(item)
                    }
                }
                // The card tap is wired in both layouts, while the info tap uses the icon of
                // whichever container is visible.
                card.setOnClickListener {
                    listener.onCatalogClick(item)
                }
                // Applies the new item to the bound views at once instead of on the next frame, so
                // the row is already correct when RecyclerView measures it.
                executePendingBindings()
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CatalogContent>() {
            // Rows are matched by titleID and then count as unchanged when the data objects are
            // equal, which DiffUtil uses to decide on moves and rebinding.
            override fun areItemsTheSame(oldItem: CatalogContent, newItem: CatalogContent): Boolean =
                oldItem.titleID == newItem.titleID

            override fun areContentsTheSame(oldItem: CatalogContent, newItem: CatalogContent): Boolean =
                newItem == oldItem
        }
    }

    interface OnCatalogClickListener {
        fun onCatalogClick(catalogContent: CatalogContent?)
        fun onInfoClick(item: CatalogContent)
    }

}

/*
 * Shows paged catalog entries in a RecyclerView, drawing each row as a grid cell or a list row
 * depending on a mode flag, with one extra trailing row for load status. The paging library feeds
 * items in and uses the diff callback to compare them. getItemCount, getItemViewType and
 * onCreateViewHolder all agree on that trailing row through hasExtraRow. Callers push load status
 * through updateNetworkState, which sends insert, remove or change notifications for that row, and
 * set the layout mode with setListGrid. Clicks go back through OnCatalogClickListener.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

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

class CatalogFolderAdapter(var listener: OnCatalogClickListener) : PagedListAdapter<CatalogContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Latest load status; null or SUCCESS hides the status row.
     */
    private var networkState: NetworkState? = null
    /**
     * The status row appears only once more items than one page are loaded, so the first page load
     * never shows it.
     */
    private var pageCount: Int = AppConstant.CATALOG_PAGE_SIZE.toInt()
    // 0 shows the grid container, any other value the list container
    private var listGrid = 1

    companion object {
        /**
         * Rows count as the same entry when titleID matches, and a content difference found by
         * equals rebinds that row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CatalogContent>() {
            override fun areItemsTheSame(oldItem: CatalogContent, newItem: CatalogContent): Boolean = oldItem.titleID == newItem.titleID
            override fun areContentsTheSame(oldItem: CatalogContent, newItem: CatalogContent): Boolean = newItem == oldItem
        }
    }

    
    /**
     * View types are layout ids, so any type other than the catalog item layout gets the status
     * row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.catalog_grid_items) ViewHolder(CatalogGridItemsBinding.inflate(LayoutInflater.from(parent.context)))
        else NetworkStateViewHolder(ItemSearchUserNetworkStateBinding.inflate(LayoutInflater.from(parent.context)))

   
    /**
     * getItem returns null for a placeholder that is not loaded yet, and such a holder is left as
     * it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NetworkStateViewHolder) holder.bind(networkState)
        else getItem(position)?.let { (holder as ViewHolder).bind(it) }
    }

   
    /**
     * The status row is always the last position: with 25 loaded items and the row shown,
     * itemCount is 26 and position 25 is the status row.
     */
    override fun getItemViewType(position: Int): Int = if (hasExtraRow() && position == itemCount - 1) R.layout.item_search_user_network_state else R.layout.catalog_grid_items

    private fun hasExtraRow(): Boolean = networkState != null && networkState != NetworkState.SUCCESS && pageCount < super.getItemCount()

    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    /**
     * Compares whether the row is shown before and after the change. For example, with a page size
     * of 20 and 25 items, going from SUCCESS to another state inserts the row at 25. A later
     * change to a different non-SUCCESS value keeps the row and rebinds position 25. Going back to
     * SUCCESS removes the row at 25.
     */
    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()

        if (hadExtraRow != hasExtraRow) {
            // super.getItemCount() counts data items only, which is the index the status row holds
            // or will take.
            if (hadExtraRow) notifyItemRemoved(super.getItemCount())
            else notifyItemInserted(super.getItemCount())
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Only stores the mode. Rows already bound keep their layout until they are bound again.
     */
    fun setListGrid(type: Int) {
        this.listGrid = type
    }

    inner class ViewHolder(private val binding: CatalogGridItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CatalogContent) {
            binding.apply {
                this.item = item
                if (listGrid == 0) {
                    gridContainer.visibility = View.VISIBLE
                    listContainer.visibility = View.GONE
                    if (item.type == "FOLDER") {
                        // Clearing first cancels any Glide load left on this recycled view, so it
                        // cannot later replace the folder icon.
                        Glide.with(root.context).clear(imgCatalogIcon)
                        imgCatalogIcon.setImageResource(R.drawable.folder_empty)
                    } else {
                        val requestOptions = RequestOptions().apply {
                            diskCacheStrategy(DiskCacheStrategy.ALL)
                            fitCenter()
                            override(180, 180)
                        }
                        // Loads the drawable resource id that Utils.getImageResourceId returns for
                        // the item type, fitted within 180 by 180.
                        Glide.with(root.context).load(Utils.getImageResourceId(root.context, item.type)).apply(requestOptions).into(imgCatalogIcon)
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
                        val requestOptions = RequestOptions().apply {
                            diskCacheStrategy(DiskCacheStrategy.ALL)
                            fitCenter()
                            override(180, 180)
                        }
                        Glide.with(root.context).load(Utils.getImageResourceId(root.context, item.type)).apply(requestOptions).into(listImgCatalogIcon)
                    }
                    listImgChannelInfo.setOnClickListener {
                        listener.onInfoClick(item)
                    }
                }

                card.setOnClickListener {
                    listener.onCatalogClick(item)

                }
                // Applies the item variable now rather than on the next frame, so a recycled row
                // does not briefly show the previous item.
                executePendingBindings()
            }
        }
    }

    interface OnCatalogClickListener {
        fun onCatalogClick(catalogContent: CatalogContent)
        fun onInfoClick(item: CatalogContent)

    }
}

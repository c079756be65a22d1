/*
 * Shows offline catalog entries in a RecyclerView, with each row laid out as either a grid tile or
 * a list row from the same item binding. Callers fill it with setList and empty it with clearList,
 * and both refresh every row. A layout flag set through setListGrid is read inside bind to pick
 * which container is visible. Taps and long presses on a row are passed to the
 * OnCatalogClickListener given at construction.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.OfflineCatalogGridItemsBinding
import com.braravan.db.entity.CatalogContentEntity
import com.braravan.util.Utils

class OfflineCatalogAdapter(internal var listener: OnCatalogClickListener) :
    RecyclerView.Adapter<OfflineCatalogAdapter.ViewHolder>() {

    private var contentList = ArrayList<CatalogContentEntity>()
    /**
     * Layout mode read during bind: 0 shows the grid container, and any other value shows the list
     * container. The default of 0 means grid.
     */
    private var listGrid: Int = 0

    /**
     * Appends to the current items rather than replacing them, so showing a fresh set needs
     * clearList first. For example, setList with 3 items and then setList with 2 more gives 5
     * rows.
     */
    fun setList(contentList: List<CatalogContentEntity>) {
        this.contentList.addAll(contentList)
        notifyDataSetChanged()
    }

    fun clearList() {
        // Swaps in a new empty list, so getItemCount returns 0 once the rows are refreshed.
        this.contentList = ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineCatalogAdapter.ViewHolder {
        val binding = OfflineCatalogGridItemsBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfflineCatalogAdapter.ViewHolder, position: Int) {
        val item = contentList!![position]

        holder?.bind(item)
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    /**
     * Only stores the mode. Rows that are already bound keep their old layout until the adapter is
     * notified of a change.
     */
    fun setListGrid(type: Int) {
        listGrid = type
    }

    /**
     * Every row reports the same view type, the layout resource id, so all rows share one kind of
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.offline_catalog_grid_items
    }

    interface OnCatalogClickListener {
        fun onInfoClick(item: CatalogContentEntity)
        fun onDeleteClick(item: CatalogContentEntity)
        fun onCatalogClick(catalogContent: CatalogContentEntity)
    }

    inner class ViewHolder(private val binding: OfflineCatalogGridItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the bound item, shows one of the two containers, loads that container's icon and
         * wires the click handlers. Because holders are recycled, each of these is set again on
         * every bind.
         */
        fun bind(item: CatalogContentEntity) {
            this.binding.item = item
            if (listGrid == 0!!) {
                this.binding.gridContainer.visibility = View.VISIBLE
                this.binding.listContainer.visibility = View.GONE

                // Folders get a fixed drawable. Clearing Glide first stops an earlier load on a
                // recycled holder from later replacing that drawable.
                if (item.type == "FOLDER") {
                    Glide.with(binding.root.context).clear(this.binding.imgCatalogIcon)
                    this.binding.imgCatalogIcon.setImageResource(R.drawable.folder_empty)
                } else {

                    // For other types, the icon is a resource id that Utils picks for the item
                    // type, loaded at 180 by 180 pixels, fit-centred, with disk caching for all
                    // data.
                    val requestOptions = RequestOptions()
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
                    requestOptions.fitCenter()
                    requestOptions.override(180, 180)

                    Glide.with(binding.root.context)
                        .load(
                            Utils.getImageResourceId(
                                binding.root.context,
                                item.type
                            )
                        )
                        .apply(requestOptions)
                        .into(this.binding.imgCatalogIcon)
                }

                // The download icon in either layout reports a delete, not a download.
                this.binding.imgContentDownload.setOnClickListener {
                    listener.onDeleteClick(item)
                }
            } else {
                this.binding.gridContainer.visibility = View.GONE
                this.binding.listContainer.visibility = View.VISIBLE

                if (item.type == "FOLDER") {
                    Glide.with(binding.root.context).clear(this.binding.listImgCatalogIcon)
                    this.binding.listImgCatalogIcon.setImageResource(R.drawable.folder_empty)
                } else {

                    val requestOptions = RequestOptions()
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
                    requestOptions.fitCenter()
                    requestOptions.override(180, 180)

                    Glide.with(binding.root.context)
                        .load(
                            Utils.getImageResourceId(
                                binding.root.context,
                                item.type
                            )
                        )
                        .apply(requestOptions)
                        .into(this.binding.listImgCatalogIcon)
                }

                this.binding.listImgContentDownload.setOnClickListener {
                    listener.onDeleteClick(item)
                }

            }
            // The card's tap and long-press handlers are set the same way in both layouts.
            this.binding.card.setOnClickListener {
                listener.onCatalogClick(item)
            }
            // A long press opens the item's details.
            this.binding.card.setOnLongClickListener {
                listener.onInfoClick(item)
                true
            }

            // Applies the data binding right away instead of on the next frame, so the row has its
            // content before RecyclerView measures it.
            this.binding.executePendingBindings()
        }
    }
}

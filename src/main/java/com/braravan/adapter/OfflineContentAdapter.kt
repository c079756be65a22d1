package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.OfflineContentRowBinding
import com.braravan.db.entity.ContentEntity
import com.braravan.util.Utils

/**
 * Shows the downloaded contents kept in the local database, one card each. The download icon on a
 * card removes that download.
 */
class OfflineContentAdapter(private var listener: OnContentClickListener) :
    RecyclerView.Adapter<OfflineContentAdapter.ViewHolder>() {

    private var contentList = ArrayList<ContentEntity>()
    private var showRating = false
    private var showViews = false
    private var showContentType = false

    /**
     * Appends to the current items rather than replacing them, so call clearList first to show a
     * fresh set.
     */
    fun setList(contentList: List<ContentEntity>) {
        this.contentList.addAll(contentList)
        notifyDataSetChanged()
    }

    fun clearList() {
        contentList = ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Read at bind time, so rows already on screen change only when bound again.
     */
    fun setConfig(showRating: Boolean, showViews: Boolean, showContentType: Boolean) {
        this.showRating = showRating
        this.showViews = showViews
        this.showContentType = showContentType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(OfflineContentRowBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contentList[position])
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    inner class ViewHolder(private val binding: OfflineContentRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContentEntity) {
            binding.item = item
            // The layout sets the rating text, its row and the duration. It runs now, so the
            // ratings setting applied below has the last word on the rating row.
            binding.executePendingBindings()

            binding.txtContentName.text = item.title

            setUpImage(item)

            if (showRating && item.rating != null && item.rating != 0.0f) {
                binding.llRating.visibility = View.VISIBLE
            } else {
                binding.llRating.visibility = View.GONE
            }
            // The user count goes with the ratings, as on the online lists, and 0 users is hidden.
            binding.txtUserCount.text = "(" + Utils.convertViews(item.userCount.toString()) + ")"
            if (!showRating || item.userCount == null || item.userCount == 0) {
                binding.txtUserCount.visibility = View.GONE
            } else {
                binding.txtUserCount.visibility = View.VISIBLE
            }

            val views = item.viewCount ?: 0
            binding.viewCount.text = when {
                views > 1 -> Utils.convertViews(views.toString()) + " Views"
                views == 1 -> "1 View"
                else -> "0 View"
            }
            // INVISIBLE keeps the row height the same whether views are shown or not.
            binding.viewCount.visibility = if (showViews) View.VISIBLE else View.INVISIBLE

            // A demo content shows "free" when it is free and "demo" otherwise.
            if (item.demoAccess == 1) {
                binding.txtDemo.visibility = View.VISIBLE
                binding.txtDemo.setText(if (item.isFree == true) R.string.free else R.string.demo)
            } else {
                binding.txtDemo.visibility = View.GONE
            }

            // A downloaded content has no due date; the label tells until when it stays offline.
            val expiry = item.offlineExpiredDate
            if (expiry != null && expiry != "" && expiry != "null") {
                binding.textDueDate.text = "Expires $expiry"
            } else {
                binding.textDueDate.text = ""
            }

            binding.contentCard.setOnClickListener { listener.onContentClick(item) }
            // The row has no info button, so a long press opens the details.
            binding.contentCard.setOnLongClickListener {
                listener.onInfoClick(item)
                true
            }
            binding.imgContentDownload.setOnClickListener { listener.removeContent(item) }
        }

        /**
         * The type icon is set first, so a recycled row never shows another row's picture. A
         * thumbnail replaces it in the content image; without one the type icon shows in the thumb
         * view. The small type badge follows the content-type setting.
         */
        private fun setUpImage(item: ContentEntity) {
            val context = binding.root.context
            val typeIcon = Utils.getImageResourceId(context, item.fileType)
            binding.imgThumb.setImageResource(typeIcon)
            binding.imgShortIcon.setImageResource(typeIcon)
            binding.imgShortIcon.visibility = if (showContentType) View.VISIBLE else View.GONE
            val thumbnail = item.thumbnailUrl
            if (thumbnail != null && thumbnail != "" && thumbnail != "null") {
                binding.imgThumb.visibility = View.GONE
                binding.imgContent.visibility = View.VISIBLE
                val options = RequestOptions()
                options.diskCacheStrategy(DiskCacheStrategy.ALL)
                options.fitCenter()
                Glide.with(context)
                    .load(thumbnail)
                    .error(typeIcon)
                    .apply(options)
                    .into(binding.imgContent)
            } else {
                binding.imgContent.visibility = View.GONE
                binding.imgThumb.visibility = View.VISIBLE
            }
        }
    }

    interface OnContentClickListener {
        fun onContentClick(content: ContentEntity)
        fun onInfoClick(content: ContentEntity)
        fun removeContent(content: ContentEntity)
    }
}

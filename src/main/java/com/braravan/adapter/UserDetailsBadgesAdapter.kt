/*
 * Lists a player's badge details, each row showing a shortened name, a shortened description and
 * an image loaded with Glide. setList appends the given badges to what is already held and
 * refreshes everything, so rows accumulate across calls; nothing in this adapter removes them.
 * Binding only reads the item, and rows get no click handling here.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.databinding.LbBadgesItemRowBinding
import com.braravan.model.PlayerInfoResponse

class UserDetailsBadgesAdapter(private var listener: OnBadgesClickListener) :
    RecyclerView.Adapter<UserDetailsBadgesAdapter.ViewHolder>() {
    private var badgeList: ArrayList<PlayerInfoResponse.ApiResult.BadgeDetail> = arrayListOf()


    /**
     * Example: calling setList with 3 badges and then with 2 more leaves getItemCount at 5.
     */
    fun setList(badgeDetail: ArrayList<PlayerInfoResponse.ApiResult.BadgeDetail>) {
        this.badgeList.addAll(badgeDetail)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LbBadgesItemRowBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(badgeList[position])
    }

    override fun getItemCount(): Int {
        return badgeList.size
    }

    inner class ViewHolder(private val binding: LbBadgesItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlayerInfoResponse.ApiResult.BadgeDetail) {

            binding.txtBadgeName.text = item.name

            var name = item.name
            // A null name counts as length 0 and stays null. Example: a 50-character name becomes
            // its first 40 characters plus "...", 43 in all, while a name of exactly 40 is left
            // whole.
            if ((item.name?.length ?: 0) > 40) {
                name = item.name?.substring(0, 40) + "..."
            }
            binding.txtBadgeName.text = name

            var description = item.shortDescription
            // A null shortDescription counts as length 0 and stays null. Over 75
            // characters, it becomes the first 75 plus "..." (78 in all).
            if ((item.shortDescription?.length ?: 0) > 75) {
                description = item.shortDescription?.substring(0, 75) + "..."
            }
            binding.txtBadgeDesc.text = description

            // Glide only loads a non-null, non-empty URL. Otherwise imgBadges is left cleared.
            Glide.with(binding.root.context).clear(binding.imgBadges)
            // Clearing first also cancels any load still pending for this view's previous badge,
            // so a recycled row does not end up with the wrong image.
            if (item.imageUrl != null) {
                if (item.imageUrl?.length!! > 0) {
                    val requestOptions = RequestOptions()
                    // ALL keeps both the source image and the resized result in Glide's disk
                    // cache.
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
                    requestOptions.fitCenter()

                    Glide.with(binding.root.context)
                        .load(item.imageUrl)
                        .apply(requestOptions)
                        .into(binding.imgBadges)
                }
            }
        }
    }

    interface OnBadgesClickListener
}

/*
 * Shows leaderboard rows with rank, full name, formatted points and a profile picture. The picture
 * is either a Glide-loaded avatar or a round initials drawable when no avatar URL exists. setList
 * adds entries to the held list and clearList swaps in an empty one; both redraw the whole list. A
 * tap on a row's content area passes that row's entry to the click listener.
 */
package com.braravan.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.databinding.LeaderBoardItemRowBinding
import com.braravan.model.LeaderBoardResponse.ApiResult.LeaderBoardDetails
import com.braravan.util.TextDrawable
import com.braravan.util.Utils
import java.util.Locale

class LeaderBoardAdapter(private var listener: OnLeaderBoardClickListener) :
    RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder>() {

    private var leaderBoardList = ArrayList<LeaderBoardDetails>()

    /**
     * Appends to what is already shown; call clearList first to replace the rows rather than
     * extend them.
     */
    fun setList(leaderBoardList: ArrayList<LeaderBoardDetails>) {
        this.leaderBoardList.addAll(leaderBoardList)
        notifyDataSetChanged()
    }

    fun clearList() {
        leaderBoardList = ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LeaderBoardItemRowBinding =
            LeaderBoardItemRowBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val myResponse = leaderBoardList[position]
        holder.bind(myResponse)
    }

    // Shows the initials of the first and last name as a round placeholder avatar
    private fun setProfileName(firstName: String?, lastName: String?, profileImage: ImageView) {
        // Draws nothing when the first name is null or empty, even if a last name exists.
        // Otherwise the initials are one or two letters, e.g. "anna" and "lee" give "AL" on the
        // fixed blue circle.
        if (firstName != null && firstName.isNotEmpty()) {
            var initials = firstName.substring(0, 1)
            if (lastName != null && lastName.isNotEmpty()) {
                initials += lastName.substring(0, 1)
            }
            profileImage.setImageDrawable(
                TextDrawable.builder()
                    .buildRound(
                        initials.uppercase(Locale.getDefault()),
                        Color.parseColor("#259DD0")
                    )
            )
            profileImage.visibility = View.VISIBLE
        }
    }

    inner class ViewHolder(private val binding: LeaderBoardItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LeaderBoardDetails) {

            binding.txtRank.text = item.rank.toString()
            // A missing last name becomes an empty string, so the text ends with a trailing space.
            binding.firstNameTxt.text =
                item.profileDetails?.firstName + " " + (item.profileDetails?.lastName ?: "")

            // Null or empty points are shown as "0". Any other value must be integer text, because
            // toInt would throw on text such as "12.5".
            val totalPoints = if (item.totalPoints == null || item.totalPoints?.equals("") == true) {
                "0"
            } else {
                item.totalPoints.toString()
            }
            binding.totalPointsTxt.text = Utils.getFormatedAmount(totalPoints.toInt())


            // An empty URL is treated the same as a missing one.
            if (item.profileDetails?.avatarUrl == null || item.profileDetails?.avatarUrl!!.length <= 0) {
                var firstNameTxt = item.profileDetails?.firstName
                var lastNameTxt = item.profileDetails?.lastName
                if (firstNameTxt != null && firstNameTxt.isNotEmpty()) {
                    firstNameTxt = firstNameTxt.substring(0, 1).uppercase(Locale.getDefault()) +
                            firstNameTxt.substring(1)
                }
                if (lastNameTxt != null && lastNameTxt.isNotEmpty()) {
                    lastNameTxt = lastNameTxt.substring(0, 1).uppercase(Locale.getDefault()) +
                            lastNameTxt.substring(1)
                }
                // Rows are recycled, so any pending Glide load is cancelled and the old drawable
                // removed first. Otherwise an earlier row's avatar could land on top of the
                // initials.
                Glide.with(binding.root.context).clear(binding.profileImage)
                binding.profileImage.setImageDrawable(null)
                setProfileName(firstNameTxt, lastNameTxt, binding.profileImage)

            } else {
                // Caches every image variant on disk and scales the avatar to fit inside the view.
                val options = RequestOptions().apply { diskCacheStrategy(DiskCacheStrategy.ALL) }
                options.fitCenter()
                Glide.with(binding.root.context)
                    .load(item.profileDetails?.avatarUrl)
                    .apply(options)
                    .into(binding.profileImage)
                binding.profileImage.visibility = View.VISIBLE
                // The separate first-name placeholder view is hidden only when an avatar URL is
                // present; the initials branch leaves it unchanged.
                binding.profileImageFirstname.visibility = View.GONE
            }

            binding.llContent.setOnClickListener {
                listener.onLeaderBoardClick(item)
            }

            // Applies pending binding changes immediately so recycled rows do not flash old data.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return leaderBoardList.size
    }

    /**
     * Implemented by the screen hosting the list; it receives the whole entry of the tapped row.
     */
    interface OnLeaderBoardClickListener {
        fun onLeaderBoardClick(content: LeaderBoardDetails)
    }
}

package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.TrophyCaseItemRowBinding
import com.braravan.databinding.TrophycaseAlertBinding
import com.braravan.model.TrophyCaseResponse

/**
 * The badges of the trophy case, earned or not. An earned badge shows its tick and completion date,
 * a badge still to earn shows a lock; the info icon opens the badge's description.
 */
class TrophyCaseAdapter(private var listener: OnTrophyCaseClickListener) :
    RecyclerView.Adapter<TrophyCaseAdapter.ViewHolder>() {

    private var trophyList = ArrayList<TrophyCaseResponse.TrophyContent>()

    /**
     * Replaces the rows, since each load returns the whole trophy case.
     */
    fun setList(trophyList: ArrayList<TrophyCaseResponse.TrophyContent>) {
        this.trophyList = ArrayList(trophyList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TrophyCaseItemRowBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(trophyList[position])
    }

    override fun getItemCount(): Int {
        return trophyList.size
    }

    inner class ViewHolder(private val binding: TrophyCaseItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrophyCaseResponse.TrophyContent) {
            binding.item = item
            binding.txtTrophyCaseName.text = item.name
            binding.txtTrophyCaseDesc.text = item.shortDescription

            val earned = item.earned == true
            if (earned) {
                binding.imgTick.visibility = View.VISIBLE
                binding.imgLock.visibility = View.GONE
                binding.txtCompletedDate.visibility = View.VISIBLE
                binding.txtCompletedDate.text = if (item.completedOn.isNullOrEmpty()) "" else "Earned on ${item.completedOn}"
                binding.imgTrophyCase.alpha = 1f
            } else {
                binding.imgTick.visibility = View.GONE
                binding.imgLock.visibility = View.VISIBLE
                binding.txtCompletedDate.visibility = View.GONE
                // A badge still to earn is dimmed behind its lock.
                binding.imgTrophyCase.alpha = 0.5f
            }

            // The trophy art comes first, so a recycled row never keeps another badge's picture.
            Glide.with(binding.root.context).clear(binding.imgTrophyCase)
            binding.imgTrophyCase.setImageResource(if (earned) R.drawable.trophy_icon_gold else R.drawable.trophy_icon_grey)
            val imageUrl = item.imageUrl
            if (imageUrl != null && imageUrl.trim() != "") {
                val options = RequestOptions()
                options.diskCacheStrategy(DiskCacheStrategy.ALL)
                options.fitCenter()
                Glide.with(binding.root.context)
                    .load(imageUrl)
                    .error(if (earned) R.drawable.trophy_icon_gold else R.drawable.trophy_icon_grey)
                    .apply(options)
                    .into(binding.imgTrophyCase)
            }

            binding.imgInfo.setOnClickListener { showDescription(item) }
            binding.executePendingBindings()
        }

        /**
         * The long description when there is one, else the short one.
         */
        private fun showDescription(item: TrophyCaseResponse.TrophyContent) {
            val context = binding.root.context
            val alertBinding = TrophycaseAlertBinding.inflate(LayoutInflater.from(context))
            alertBinding.txtTitle.text = item.name
            alertBinding.txtShortDesc.text =
                if (item.longDescription.isNullOrEmpty()) item.shortDescription else item.longDescription
            AlertDialog.Builder(context)
                .setView(alertBinding.root)
                .setPositiveButton(context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * The screen takes no callbacks from the rows; the description opens from the adapter itself.
     */
    interface OnTrophyCaseClickListener
}

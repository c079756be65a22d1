/*
 * Binds a list of submission documents to card rows and chooses, per row from fileTypeCode, a
 * file-type icon, a media thumbnail or an image placeholder. setList swaps in the caller's list
 * and redraws everything, and onBindViewHolder hands each entry to ViewHolder.bind. Card and
 * preview taps first check the network through DeviceUtil. When online they call the shared
 * listener: uploadFileClicked for most files, or goToContentLaunch for code 5 with an http URL.
 * When offline they show AlertUtils' network alert instead.
 */
package com.braravan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.FeedbackItemsBinding
import com.braravan.model.LearnerSubmissionHistoryResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil

class FeedBackContentAdapter(var context: Context, var listener: LearnerSubmittedListAdapter.OnAdapterItemClickListener) : RecyclerView.Adapter<FeedBackContentAdapter.ViewHolder>() {

    /**
     * Holds the caller's list object itself, so the adapter's rows reflect that list as of the
     * last notify.
     */
    var documentList: ArrayList<LearnerSubmissionHistoryResponse.Result.SubmissionDocument> = arrayListOf()
    var ctx: Context = context

    /**
     * A null list keeps the current entries but still triggers a full redraw.
     */
    fun setList(list: ArrayList<LearnerSubmissionHistoryResponse.Result.SubmissionDocument>?) {
        if (list != null) {
            this.documentList = list
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: FeedbackItemsBinding =
            FeedbackItemsBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val document = documentList[position]
        holder.bind(document)

    }

    override fun getItemCount(): Int = documentList.size


    inner class ViewHolder(private val binding: FeedbackItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LearnerSubmissionHistoryResponse.Result.SubmissionDocument) {
            binding.item = item
            // Empty names are skipped. A null name passes this check, because the nullable equals
            // returns false, and is written as null text.
            if (!item.fileName.equals("", ignoreCase = true)) {
                binding.txtFilename.text = item.fileName
            }
            // Codes 1, 2, 3, 4 and 11 share one branch that shows a static icon in imgPreview; for
            // example, code 3 sets R.drawable.xls. Codes 5 and 6 have their own branches, and any
            // other code leaves the preview views and click listeners as they were.
            val fileType = item.fileTypeCode
            if (fileType == 1
                || fileType == 2
                || fileType == 3
                || fileType == 4
                || fileType == 11
            ) {
                binding.flThumbNail.visibility = View.GONE
                binding.imgPreview.visibility = View.VISIBLE
                // Clears a background that a code 6 row may have left on this recycled view.
                binding.imgPreview.background = null

                if (item.fileTypeCode == 1) {
                    binding.imgPreview.setImageResource(R.drawable.pdf)
                } else if (item.fileTypeCode == 2) {
                    binding.imgPreview.setImageResource(R.drawable.ppt)
                } else if (item.fileTypeCode == 3) {
                    binding.imgPreview.setImageResource(R.drawable.xls)
                } else if (item.fileTypeCode == 4) {
                    binding.imgPreview.setImageResource(R.drawable.doc)
                } else if (item.fileTypeCode == 11) {
                    binding.imgPreview.setImageResource(R.drawable.odt)
                }

                binding.cardContent.setOnClickListener {
                    val status = DeviceUtil.networkConnectionCheck(context)
                    if (status) {
                        listener.uploadFileClicked(item)
                    } else {
                        AlertUtils.showNetworkAlert(context)
                    }
                }

            } else if (item.fileTypeCode == 5) {
                // Removes a card listener left from a document row, since taps here go through the
                // preview and play views.
                binding.cardContent.setOnClickListener(null)
                binding.flThumbNail.visibility = View.VISIBLE
                // The name test is a plain substring match, so both clip.mp3 and movie.avi select
                // the mp3 drawable.
                if (item.fileName?.contains("mp3") == true) {
                    binding.imgPreview.visibility = View.GONE
                    binding.vdoPreview.setImageResource(R.drawable.mp3)
                } else if (item.fileName?.contains("avi") == true) {
                    binding.imgPreview.visibility = View.GONE
                    binding.vdoPreview.setImageResource(R.drawable.mp3)
                } else {
                    binding.imgPreview.visibility = View.GONE
                    binding.flThumbNail.visibility = View.VISIBLE


                }

                // The drawable set above is then replaced. An http URL is loaded into vdoPreview
                // by Glide, with the platform error icon if the load fails; anything else, null
                // included, shows R.drawable.streaming.
                val url = item.url
                try {
                    if (url != null && url.startsWith("http")) {
                        val requestOptions = RequestOptions()
                            .error(android.R.drawable.stat_notify_error)
                        Glide.with(ctx)
                            .load(url)
                            .apply(requestOptions)
                            .into(binding.vdoPreview)
                    } else {
                        binding.vdoPreview.setImageResource(R.drawable.streaming)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                // Forwards play-button taps to vdoPreview, so both views share the launch logic
                // below.
                binding.imageViewPlay.setOnClickListener {
                    binding.vdoPreview.callOnClick()
                }
                binding.vdoPreview.setOnClickListener {
                    // http URLs go to goToContentLaunch and others fall back to uploadFileClicked,
                    // each only when online. The !! relies on fileType having been read from the
                    // same field that equalled 5 when this branch was entered.
                    if (url != null && url.startsWith("http")) {
                        val status = DeviceUtil.networkConnectionCheck(context)
                        if (status) {
                            listener.goToContentLaunch(fileType!!, item.fileName.orEmpty(), url)
                        } else {
                            AlertUtils.showNetworkAlert(context)
                        }
                    } else {
                        val status = DeviceUtil.networkConnectionCheck(context)
                        if (status) {
                            listener.uploadFileClicked(item)
                        } else {
                            AlertUtils.showNetworkAlert(context)
                        }
                    }
                }
            } else if (item.fileTypeCode == 6) {
                binding.imgPreview.visibility = View.VISIBLE
                binding.flThumbNail.visibility = View.GONE
                // Drops any icon left from a document row so the R.drawable.img background shows.
                binding.imgPreview.setImageDrawable(null)
                binding.imgPreview.setBackgroundResource(R.drawable.img)

                binding.cardContent.setOnClickListener {
                    val status = DeviceUtil.networkConnectionCheck(context)
                    if (status) {
                        listener.uploadFileClicked(item)
                    } else {
                        AlertUtils.showNetworkAlert(context)
                    }
                }
            }

            // Applies the item binding at once, so the bound views match this item when the row is
            // first drawn.
            binding.executePendingBindings()
        }
    }
}

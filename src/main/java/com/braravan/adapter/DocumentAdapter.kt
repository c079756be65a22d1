/*
 * Shows a list of submission documents in a RecyclerView, one row per document, with a file-type
 * icon, a name and a delete button. The caller loads the list and a mode through setParams. Each
 * row is drawn by the inner ViewHolder's bind, which reads the adapter's shared list and mode.
 * Taps on a row go back to the listener as displayMediaFile. Delete taps pass through removeAt
 * and, for existing files, deleteFile, which drops the row locally and then reports to the
 * listener.
 */
package com.braravan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.databinding.LearnerSubmissionListBinding
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import java.util.ArrayList

class DocumentAdapter(private var listener: OnDocumentClickListener) :

    RecyclerView.Adapter<DocumentAdapter.ViewHolder>() {

    /**
     * The adapter keeps the reference it is given rather than a copy, so removeAt also shrinks the
     * caller's ArrayList.
     */
    var commentsList: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument> = arrayListOf()
    /**
     * Only the value 3 is checked, in bind, where it hides the delete button for files that are
     * not new.
     */
    var mode: Int = 0

    /**
     * A null list keeps the current items, but the mode is always replaced and every row is
     * rebound.
     */
    fun setParams(
        mode: Int,
        arrayList: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>?
    ) {
        if (arrayList != null) {
            this.commentsList = arrayList
        }

        this.mode = mode
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itembinding = LearnerSubmissionListBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(itembinding)
    }

    override fun getItemCount(): Int {
        return commentsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(commentsList[position])
    }

    inner class ViewHolder(val binding: LearnerSubmissionListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument) {

            binding.item = item
            binding.txtName.text = item.fileName

            // Existing files cannot be deleted in mode 3
            if (mode == 3 && item.isNewFile == false) {
                // Visibility is set in both branches because holders are recycled and may still
                // carry the other state from a previous row.
                binding.imgContentDelete.visibility = View.INVISIBLE
            } else {
                binding.imgContentDelete.visibility = View.VISIBLE

                // Both kinds of file need a network connection before the row is removed. Existing
                // files are removed locally first and then reported to the listener with the
                // position they had before removal.
                binding.imgContentDelete.setOnClickListener {

                    if (DeviceUtil.networkConnectionCheck(binding.root.context)) {
                        if (item.isNewFile == true) {
                            removeAt(position)
                        } else {
                            removeAt(position)
                            deleteFile(item, position)
                        }

                    } else
                        AlertUtils.showNetworkAlert(binding.root.context)
                }
            }

            // New files are greyed out and cannot be opened. The null listener clears any handler
            // left over from a recycled row that showed an existing file.
            if (item.isNewFile == true) {
                binding.txtName.setTextColor(binding.root.context.resources.getColor(R.color.gray))
                binding.llParent.setBackgroundColor(binding.root.context.resources.getColor(R.color.mild_gray))
                binding.llParent.setOnClickListener(null)

            } else {
                binding.txtName.setTextColor(binding.root.context.resources.getColor(R.color.black))
                binding.llParent.setBackgroundColor(binding.root.context.resources.getColor(R.color.white))


                binding.llParent.setOnClickListener {
                    listener.displayMediaFile(item)
                }
            }

            // Code 5 picks its icon by a substring of the file name; codes not listed clear the
            // icon.
            when (item.fileTypeCode) {
                1 -> binding.imgAssContentType.setImageResource(R.drawable.pdf)
                2 -> binding.imgAssContentType.setImageResource(R.drawable.ppt)
                3 -> binding.imgAssContentType.setImageResource(R.drawable.xls)
                4 -> binding.imgAssContentType.setImageResource(R.drawable.doc)
                11 -> binding.imgAssContentType.setImageResource(R.drawable.odt)
                // For example, "talk.mp3" gets the mp3 icon, while "clip.avi" or "clip.mp4" gets
                // the streaming icon.
                5 -> {
                    if (item.fileName?.contains("mp3") == true) {
                        binding.imgAssContentType.setImageResource(R.drawable.mp3)
                    } else if (item.fileName?.contains("avi") == true) {
                        binding.imgAssContentType.setImageResource(R.drawable.streaming)
                    } else {
                        binding.imgAssContentType.setImageResource(R.drawable.streaming)
                    }
                }
                6 -> binding.imgAssContentType.setImageResource(R.drawable.img)
                else -> binding.imgAssContentType.setImageDrawable(null)
            }


            // Applies the bound item at once, so a recycled row does not show the previous item's
            // data for a frame.
            binding.executePendingBindings()
        }
    }

    /**
     * The id may be null. The listener gets it unchanged, together with the row position.
     */
    fun deleteFile(filesDto: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument, position: Int) {
        listener.deleteDocument(filesDto.id, position)
    }

    /**
     * For example, removing position 1 from four items leaves three. The range call then rebinds
     * positions 1 to 3, so the rows after the removed one pick up their new positions in their
     * click handlers. The listener then gets the shortened list.
     */
    fun removeAt(position: Int) {

        commentsList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, commentsList.size)
        if (listener != null)
            listener.adjustSpaceAfterItemRemoved(commentsList)
    }

    fun showAlert(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle("Alert")
        builder.setMessage("Are you sure want to delete?")
        builder.setPositiveButton(context.resources.getString(R.string.ok), { dialog, which ->
            dialog.dismiss()
        })
        builder.setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }


    /**
     * Callbacks from row taps and deletions to the screen that owns the adapter.
     */
    interface OnDocumentClickListener {

        fun displayMediaFile(filesDto: LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument)

        fun deleteDocument(id: Int?, position: Int)

        fun adjustSpaceAfterItemRemoved(list: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>)
    }
}

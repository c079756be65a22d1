/*
 * Shows one criterion's grade points as cards with the point value and, when a usable grade
 * description exists, its text; tapping such a card opens GradingCriteriaTitleDialog. Each dialog
 * shown gets a delayed dismiss posted on the shared dialogHandler. Its dismiss listener removes
 * that callback, so a dialog closed by hand leaves nothing pending.
 */
package com.braravan.adapter

import android.content.DialogInterface
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravan.databinding.GradingCriteriaItemsBinding
import com.braravan.model.RubricResponse
import com.braravan.views.dialog.GradingCriteriaTitleDialog

class GradingCriteriaContentAdapter(private var listener: OnGradingCriteriaClickListener) :
    RecyclerView.Adapter<GradingCriteriaContentAdapter.ViewHolder>() {

  private val gradingCriteriaList = ArrayList<RubricResponse.Result.Criteria.GradePoint>()

  interface OnGradingCriteriaClickListener

  /**
   * A null list adds nothing but still triggers a full refresh; a non-null list is appended to the
   * existing entries.
   */
  fun setAppList(gradingCriteriaList: ArrayList<RubricResponse.Result.Criteria.GradePoint>?) {
    if (gradingCriteriaList != null) {
      this.gradingCriteriaList.addAll(gradingCriteriaList)
    }
    notifyDataSetChanged()
  }

  /**
   * The no-argument Handler attaches to the looper of the thread that builds the adapter, and all
   * cards' auto-dismiss callbacks are posted to it.
   */
  val dialogHandler = Handler();

  inner class ViewHolder(val binding: GradingCriteriaItemsBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(gradePoint: RubricResponse.Result.Criteria.GradePoint?) {

      binding.txtcount.text = gradePoint?.point

      // A description is usable only if it is non-null, not the literal text "null" and not blank
      // after trimming; "  " trims to "" and hides the title.
      if (gradePoint?.gradeDescription != null && !gradePoint.gradeDescription.equals("null") && !gradePoint.gradeDescription?.trim().toString().equals("")) {
        binding.txttitle.text = gradePoint.gradeDescription
        binding.txttitle.visibility = View.VISIBLE
        // The listener captures this bind's gradePoint, so rebinding the card replaces it with the
        // new item's description.
        binding.llCard.setOnClickListener {
          val dialog = GradingCriteriaTitleDialog(
              binding.root.context, gradePoint?.gradeDescription
          )
          dialog.show()
          // Auto-dismiss the dialog after five seconds
          val runnable = Runnable {
            if (dialog != null && dialog.isShowing()) dialog.dismiss()
          }
          dialogHandler.postDelayed(runnable, 5000);

          // Cancel the pending auto-dismiss once the dialog is dismissed
          dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            dialogHandler.removeCallbacks(runnable);
          })
        }
      } else {
        binding.txttitle.visibility = View.GONE
        // Clearing the listener stops a recycled card from opening the previous item's dialog.
        binding.llCard.setOnClickListener(null)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding: GradingCriteriaItemsBinding = GradingCriteriaItemsBinding.inflate(inflater)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = gradingCriteriaList[position]
    holder.bind(item)
  }

  override fun getItemCount(): Int {
    return gradingCriteriaList.size
  }
}

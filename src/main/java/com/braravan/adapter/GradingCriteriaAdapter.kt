/*
 * Shows rubric criteria as rows: each row has the criterion name, a horizontal inner list of its
 * grade points run by GradingCriteriaContentAdapter, and an info icon that opens
 * GradingCriteriaDescDialog with the description. Data enters through setList and is read by
 * position in onBindViewHolder. The click listener given to this adapter is handed to every inner
 * adapter.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravan.databinding.GradingCriteriaListBinding
import com.braravan.model.RubricResponse
import com.braravan.views.dialog.GradingCriteriaDescDialog

class GradingCriteriaAdapter(private var listener: GradingCriteriaContentAdapter.OnGradingCriteriaClickListener) :
    RecyclerView.Adapter<GradingCriteriaAdapter.ViewHolder>() {

  /**
   * Reassigned on every bind, so it only refers to the adapter of the row bound most recently.
   */
  private lateinit var gradingCriteriaContentAdapter: GradingCriteriaContentAdapter
  private val gradingCriteriaList = ArrayList<RubricResponse.Result.Criteria>()

  /**
   * Appends to the current entries rather than replacing them, so passing the same three criteria
   * twice gives six rows.
   */
  fun setList(gradingCriteriaList: ArrayList<RubricResponse.Result.Criteria>) {
    this.gradingCriteriaList.addAll(gradingCriteriaList)
    notifyDataSetChanged()
  }

  inner class ViewHolder(private val binding: GradingCriteriaListBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RubricResponse.Result.Criteria) {

      binding.title.text = item.criteriaName

      // A fresh inner adapter per bind keeps a recycled row from showing the previous criterion's
      // grade points.
      gradingCriteriaContentAdapter = GradingCriteriaContentAdapter(listener)

      var linearLayoutManager = LinearLayoutManager(binding.root.context)
      linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

      binding.recyclerItems.layoutManager = linearLayoutManager
      gradingCriteriaContentAdapter.setAppList(item.gradePoints)
      binding.recyclerItems.adapter = gradingCriteriaContentAdapter
      // A null or empty description hides the icon, and the else branch clears the click listener
      // so a recycled row cannot open a stale description.
      if (item.description != null && item.description?.length!! > 0) {
        binding.imgDesc.visibility = View.VISIBLE
        binding.imgDesc.setOnClickListener {
          GradingCriteriaDescDialog(it.context, item.description).show()
        }
      } else {
        binding.imgDesc.visibility = View.GONE
        binding.imgDesc.setOnClickListener(null)
      }

      // Applies the pending binding changes now rather than on the next frame.
      binding.executePendingBindings()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding: GradingCriteriaListBinding = GradingCriteriaListBinding.inflate(inflater)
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

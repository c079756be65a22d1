/*
 * Shows a list of rubric criteria in which each row has a title, an optional description icon that
 * opens a dialog, and a seek bar with one step per grade point and text labels laid out beneath
 * it. Binding sets the bar's position from the criterion's saved progress, rebuilds the labels,
 * and posts their alignment until the row has been measured. When the user drags, the new step is
 * written back into the shared criteriaList, the listener gets the whole list, the matching label
 * is highlighted, and a bubble popup shows that grade point's text. One PopupWindow serves every
 * row and closes itself after three seconds.
 */
package com.braravan.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braravan.R
import com.braravan.databinding.FeedbackRubricItemRowBinding
import com.braravan.model.RubricResponse
import com.braravan.views.custom.CustomSeekBar
import com.braravan.views.custom.bubblebackground.ArrowDirection
import com.braravan.views.custom.bubblebackground.BubbleLayout
import com.braravan.views.dialog.GradingCriteriaDescDialog

class RubricListAdapter(context: Context,listener: OnRubricClickListener) : RecyclerView.Adapter<RubricListAdapter.ViewHolder>() {

    var mode = 0
    /**
     * Shared by all rows, so at most one bubble is visible; showPopUpWindow dismisses the current
     * one before showing the next.
     */
    private var popup: PopupWindow = PopupWindow(context)
    private var listener = listener
    /**
     * Rows write drag results straight into these objects, so the list handed to setList is the
     * one that changes and that the listener receives.
     */
    var criteriaList = ArrayList<RubricResponse.Result.Criteria>()

    /**
     * Keeps the caller's list reference rather than a copy, then rebinds every row.
     */
    fun setList(arrayList: ArrayList<RubricResponse.Result.Criteria>) {
        criteriaList = arrayList
        mode = mode
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: FeedbackRubricItemRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RubricResponse.Result.Criteria) {
            binding.item = item
            val gradingPointsDtoList = item.gradePoints
            binding.title.text = item.criteriaName
            // A description must be non-null and non-empty to show the icon; otherwise the click
            // listener is cleared so a recycled row cannot open the previous criterion's dialog.
            if (item.description != null && item.description?.length!! > 0) {
                binding.imgDesc.visibility = View.VISIBLE
                binding.imgDesc.setOnClickListener {
                    GradingCriteriaDescDialog(binding.root.context, item.description).show()
                }
            } else {
                binding.imgDesc.visibility = View.GONE
                binding.imgDesc.setOnClickListener(null)
            }
            // The highest step index is the grade point count minus one; for example, 5 grade
            // points with saved progress 2 give setProgress(4, 2). gradePoints must be non-null
            // here.
            item.progress?.let {
                val progress = it
                val maxPoint = gradingPointsDtoList?.size!! - 1
                binding.seekbarWithIntervals.setProgress(maxPoint, progress.toInt())
            }
            // Criteria with no saved progress start at the first step.
            if (item.progress == null && gradingPointsDtoList != null) {
                binding.seekbarWithIntervals.setProgress(gradingPointsDtoList.size - 1, 0)
            }
            // Clearing is required because displayIntervals only adds labels to an empty
            // container, so a recycled row would otherwise keep the last criterion's labels.
            binding.rlIntervals.removeAllViews()
            displayIntervals(binding.root.context, gradingPointsDtoList, binding.rlIntervals)
            // Label and bar widths are zero until layout has run, so alignment is posted to run
            // after it.
            binding.rlIntervals.post { alignIntervals(binding.root.context, binding.seekbarWithIntervals, binding.rlIntervals) }

            binding.seekbarWithIntervals.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                    // Only user drags react here; the setProgress calls made during bind do not
                    // update the model, call the listener or open a popup.
                    if (b) {
                        criteriaList.get(adapterPosition).progress = i
                        listener.updateGradePoints(criteriaList, criteriaList.get(adapterPosition).criteriaName)
                        val gradingPointDto = gradingPointsDtoList?.get(i)
                        val desc = gradingPointDto?.gradeDescription ?: ""
                        // trimIndent drops the blank first and last lines and the shared
                        // five-space indent, so a description "Good" with point "3" becomes
                        // "Good\n3". Without a description, the criterion name and the point are
                        // shown instead.
                        val description = if (desc != "") {
                            "\n     $desc\n     ${gradingPointDto?.point}\n     ".trimIndent()
                        } else {
                            "${item.criteriaName}\n" + gradingPointDto?.point
                        }
                        var xpos = 0
                        var ypos = 0

                        var isLastItem = false
                        // Finds where the popup goes: the top of llParent in window coordinates
                        // and the left edge of a label. That label is the next one after step i,
                        // or label i itself when i is the last step, which also flags the sideways
                        // arrow.
                        for (j in 0 until binding.rlIntervals.childCount) {
                            if (j == i) {
                                val textView: TextView
                                if (i == binding.rlIntervals.childCount - 1) {
                                    textView = binding.rlIntervals.getChildAt(i) as TextView
                                    isLastItem = true
                                } else
                                    textView = binding.rlIntervals.getChildAt(j + 1) as TextView
                                val location = IntArray(2)
                                binding.llParent.getLocationInWindow(location)
                                ypos = location[1]
                                xpos = textView.left
                            }
                        }

                        // Highlight the label of the selected grade point
                        for (j in 0 until binding.rlIntervals.childCount) {
                            val tx = binding.rlIntervals.getChildAt(j) as TextView
                            if (j == seekBar.progress)
                                tx.setTextColor(binding.root.context.resources.getColor(R.color.colorPrimary))
                            else
                                tx.setTextColor(binding.root.context.resources.getColor(R.color.black))
                        }

                        // The popup's x comes from the label's left relative to rlIntervals, and
                        // its y from llParent's position in the window.
                        showPopUpWindow(binding.root.context, description, seekBar, xpos, ypos, isLastItem)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
            binding.executePendingBindings()
        }
    }

    /**
     * Replaces any open bubble with a new one holding descriptionMessage. The arrow points
     * right-centre for the last step and downward otherwise.
     */
    fun showPopUpWindow(ctx: Context, descriptionMessage: String, parent: SeekBar, xPosition: Int, yPosition: Int, lastPosition: Boolean) {
        if (popup.isShowing)
            popup.dismiss()

        val layout = LayoutInflater.from(ctx).inflate(R.layout.seekbar_text, null) as BubbleLayout
        if (lastPosition)
            layout.setArrowDirection(ArrowDirection.RIGHT_CENTER)
        else
            layout.setArrowDirection(ArrowDirection.BOTTOM)

        val txtFloatingLabel = layout.findViewById<TextView>(R.id.txt_floating_label)!!
        txtFloatingLabel.text = descriptionMessage
        popup.contentView = layout
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.WRAP_CONTENT
        popup.isOutsideTouchable = true
        // Focusable and outside-touchable, so a tap elsewhere closes the bubble before the timer
        // does.
        popup.isFocusable = true

        popup.animationStyle = android.R.style.Animation_Dialog

        popup.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.popup_window_transparent))

        popup.showAtLocation(parent, 0, xPosition, yPosition - 70)
        popup.showAsDropDown(parent)

        // Dismiss the popup automatically after 3 seconds
        val handler = Handler()
        val runnable = Runnable { if (popup.isShowing) popup.dismiss() }

        // When this popup closes early, for example when the next drag dismisses it, its pending
        // timer is removed so it cannot close the popup shown after it. Each call replaces this
        // listener.
        popup.setOnDismissListener {
            handler.removeCallbacks(runnable)
        }

        handler.postDelayed(runnable, 3000)
    }
    /**
     * Called on every user step with the full criteria list and the name of the criterion that
     * changed.
     */
    interface OnRubricClickListener {
        fun updateGradePoints(
            list:  ArrayList<RubricResponse.Result.Criteria>?,
            criteriaName: String?,
        )
    }
    /*
     * Align intervals on seek bar assuming that it has no padding left and no padding right.
     * Seek bar's and intervals' width is known only at runtime.
     */
    fun alignIntervals(context: Context, customSeekBar: CustomSeekBar?, relativeLayout: RelativeLayout) {
        if (customSeekBar != null) {

            // Thumb overflow on the left:
            val seekBarThumbWidth = getSeekBarThumbWidth(context)
            // Half the thumb lies left of the bar's start at step 0, so labels are shifted by that
            // amount.
            val thumbOverflowOnLeft = seekBarThumbWidth / 2

            // Calculate maximum width of each interval's left side:
            val seekBarWidth = customSeekBar.seekBar.width
            val firstIntervalWidth = relativeLayout.getChildAt(0).width
            val maximumIntervalWidth = seekBarWidth - firstIntervalWidth - seekBarThumbWidth
            val maximumWidthOfEachInterval = maximumIntervalWidth / customSeekBar.seekBar.max.coerceAtLeast(1)

            // Now the alignment of intervals is performed:
            alignFirstInterval(thumbOverflowOnLeft, relativeLayout)
            alignIntervalsInBetween(maximumWidthOfEachInterval, relativeLayout)
            alignLastInterval(thumbOverflowOnLeft, maximumWidthOfEachInterval, relativeLayout)
        }
    }

    /**
     * The left padding is the step width minus half the label's width and half the thumb. With the
     * numbers above and a 30 px label, 135 - 15 - 20 = 100.
     */
    private fun alignLastInterval(thumbOverflowOnLeft: Int, maxWidthOfEachInterval: Int, relativeLayout: RelativeLayout) {
        // Align last interval:
        val lastLabel = relativeLayout.getChildAt(relativeLayout.childCount - 1) as TextView
        val lastIntervalWidth = lastLabel.width / 2
        val spaceBetweenLastIntervalAndItsRightNeighbor = maxWidthOfEachInterval - lastIntervalWidth - thumbOverflowOnLeft
        lastLabel.setPadding(Math.round(spaceBetweenLastIntervalAndItsRightNeighbor.toFloat()), 0, 0, 0)
    }

    /**
     * Labels are chained RIGHT_OF one another, so each middle label's left padding is the gap from
     * its left neighbour. That gap is the step width minus half of each label's width; two 20 px
     * labels give 135 - 10 - 10 = 115. With only two labels the loop does not run.
     */
    private fun alignIntervalsInBetween(maxWidthOfEachInterval: Int, relativeLayout: RelativeLayout) {
        // -- Intervals in between:
        val rightNeighborInterval = relativeLayout.getChildAt(0) as TextView
        var rightNeighborIntervalWidth = rightNeighborInterval.width
        val childCount = relativeLayout.childCount
        for (i in 1 until childCount - 1) {
            val currentInterval = relativeLayout.getChildAt(i) as TextView
            val width = currentInterval.width
            val space = maxWidthOfEachInterval - width / 2 - rightNeighborIntervalWidth / 2
            currentInterval.setPadding(Math.round(space.toFloat()), 0, 0, 0)
            rightNeighborIntervalWidth = width
        }
    }

    /**
     * Puts the first label's text at the thumb's centre when the bar is at step 0.
     */
    private fun alignFirstInterval(thumbOverflowOnLeft: Int, relativeLayout: RelativeLayout?) {
        // -- Align first interval:
        val firstLabel = relativeLayout!!.getChildAt(0) as TextView?
        firstLabel!!.setPadding(thumbOverflowOnLeft, 0, 0, 0)
    }

    private fun getSeekBarThumbWidth(context: Context): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.seek_bar_thumb_width)
    }

    /**
     * Builds one label per grade point, in list order, only when the container is empty and the
     * list is non-null. Each label is chained to the right of the previous one through its
     * generated id, and its left and top are stored on the grade point. A null grade point or
     * point value throws.
     */
    private fun displayIntervals(context: Context, gradingPointsDtoList: ArrayList<RubricResponse.Result.Criteria.GradePoint>?, rlIntervals: RelativeLayout) {
        if (rlIntervals.childCount == 0  && gradingPointsDtoList != null) {
            var idOfPreviousTextView = 0

            var cnt=0
            for (gradingPoint in gradingPointsDtoList) {
                val textViewInterval = createInterval(context, gradingPoint!!.point!!)
                alignTextViewToRightOfPreviousInterval(textViewInterval, idOfPreviousTextView)
                idOfPreviousTextView = textViewInterval.id
                rlIntervals.addView(textViewInterval)

                val labelToMeasure = rlIntervals.getChildAt(cnt) as TextView
                var mWidth = labelToMeasure.left
                var ypos = rlIntervals.top
                gradingPoint.xPosition = mWidth
                gradingPoint.yPosition = ypos
                cnt++;
            }

        }
    }

    /**
     * An id of 0 marks the first label, which gets no rule and sits at the container's left edge.
     * Generated ids are positive, so every later label is placed to the right of its predecessor.
     */
    private fun alignTextViewToRightOfPreviousInterval(textViewInterval: TextView, idOfPreviousInterval: Int) {
        // Horizontal intervals should be aligned to the right of each other:
        val layoutParamsForTextView = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        // The next interval should be placed to the right of the current interval:
        if (idOfPreviousInterval > 0) layoutParamsForTextView.addRule(RelativeLayout.RIGHT_OF, idOfPreviousInterval)
        textViewInterval.layoutParams = layoutParamsForTextView
    }

    /**
     * Inflates the label layout with no parent and returns only its TextView, carrying a generated
     * id and the point text.
     */
    private fun createInterval(ctx: Context, gradingPoint: String): TextView {
        val interval = LayoutInflater.from(ctx).inflate(R.layout.seekbar_with_intervals_labels, null)

        // Generate an ID for the TextView, or for its parent on older API levels:
        val textViewInterval = interval.findViewById<TextView>(R.id.textViewInterval)!!
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            textViewInterval.setId(View.generateViewId())
        } else {
            interval.setId(View.generateViewId())
        }
        textViewInterval.text = gradingPoint
        return textViewInterval
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated without a parent, so the row's root gets default layout params from the
            // RecyclerView.
            val idBinding = FeedbackRubricItemRowBinding.inflate(inflater)
            return ViewHolder(idBinding)
    }

    override fun getItemCount() = criteriaList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each row binds the criterion object itself from criteriaList, so its drags mutate
            // that same object.
            holder.bind(criteriaList.get(position))
    }

}

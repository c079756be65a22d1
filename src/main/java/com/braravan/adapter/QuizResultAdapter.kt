/*
 * Shows a list of assessment results, one row per question, marking each row as right or wrong
 * with an icon and a question colour. Callers load rows through setAppList, which redraws the
 * list, and set the showAnswer flag, which is read only when a row is bound. Type 2 questions turn
 * the raw answer codes into True/False text, while every other type renders the answer strings as
 * HTML after stripping literal backslash-n sequences.
 */
package com.braravan.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.databinding.AssessmentResultListItemsBinding
import com.braravan.model.QuizResultResponse
import com.braravan.util.Utils

class QuizResultAdapter() : RecyclerView.Adapter<QuizResultAdapter.ViewHolder>() {

    private var assessmentResultList: ArrayList<QuizResultResponse.Result.AssessmentResult> =
        ArrayList()
    /**
     * Only true shows the correct-answer line; false and null both hide it.
     */
    private var showAnswer: Boolean? = false

    /**
     * Rows are appended to those already held, so a second call adds to the list rather than
     * replacing it; a null list leaves the rows unchanged but still triggers a full redraw.
     */
    fun setAppList(assessmentResultList: ArrayList<QuizResultResponse.Result.AssessmentResult>?) {
        if (assessmentResultList != null) {
            this.assessmentResultList.addAll(assessmentResultList)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: AssessmentResultListItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: QuizResultResponse.Result.AssessmentResult
        )
        {
            // Rows are recycled, so both answer colours are reset on every bind before the
            // branches below run.
            binding.asmntSltdAns.setTextColor(binding.root.context.resources.getColor(R.color.asmnt_sltd_ansr))
            binding.asmntCrtAns.setTextColor(binding.root.context.resources.getColor(R.color.asmnt_sltd_ansr))
            // Only an explicit 0 counts as wrong; null or any other value takes the success branch
            // with the tick icon.
            if (item.selectedAnswerIsCorrect != null && item.selectedAnswerIsCorrect == 0) {
                binding.answerStatus.setImageResource(R.drawable.wrong_ans)
                binding.asmntSltdAns.visibility = View.VISIBLE
                binding.asmntCrtAns.visibility = View.VISIBLE
                binding.asmntQuestion.setTextColor(binding.root.context.resources.getColor(R.color.rsa_red))
            }else {
                binding.asmntQuestion.setTextColor(binding.root.context.resources.getColor(R.color.asmnt_crt_qt))
                binding.answerStatus.setImageResource(R.drawable.success_tick)
                binding.asmntSltdAns.visibility = View.VISIBLE
                binding.asmntCrtAns.visibility = View.VISIBLE
            }

      // The explanation is only shown for wrongly answered questions
      if (item.explaination != null && item.explaination?.length != 0){
          // An explanation is shown only when it is non-empty and the answer was wrong, so an
          // empty string hides it just like null.
          if (item.selectedAnswerIsCorrect != null && item.selectedAnswerIsCorrect == 0){
              binding.asmntExpl.visibility = View.VISIBLE
          }else{
              binding.asmntExpl.visibility = View.GONE
          }
      }else{
          binding.asmntExpl.visibility = View.GONE
      }

            binding.asmntQuestion.text     = item.question
            val type = item.questionType
            // This runs after the result branch, so the flag decides whether the correct-answer
            // line is shown, even though both branches made it visible.
            if (showAnswer==true){
                binding.asmntCrtAns.visibility = View.VISIBLE
            }else{
                binding.asmntCrtAns.visibility = View.GONE
            }

            when(type) {
                // True/false question: answers come as "1" (true), "0" (false) or "-1" (none)
                2-> {
                    // Selected answer "1" reads True. If the selected code is not "1", "0" or
                    // "-1", neither text is set, and a recycled row keeps its previous texts.
                    if (item.selectedAnswerResponseForMobile.equals("1",ignoreCase = true)){
                        binding.asmntSltdAns.text = "Selected Answer : True"
                        if (item.correctAnswerResponseForMobile.equals("1",ignoreCase = true)){
                            binding.asmntCrtAns.text = "Correct Answer : True"

                        }else{
                            binding.asmntCrtAns.text = "Correct Answer : False"

                        }
                    }else if (item.selectedAnswerResponseForMobile.equals("0",ignoreCase = true)){
                        binding.asmntSltdAns.text = "Selected Answer : False"

                        if (item.correctAnswerResponseForMobile.equals("1",ignoreCase = true)){
                            binding.asmntCrtAns.text = "Correct Answer : True"

                        }else{
                            binding.asmntCrtAns.text = "Correct Answer : False"
                        }

                    }else if (item.selectedAnswerResponseForMobile.equals("-1")){
                        binding.asmntSltdAns.text = "No Answer Selected"
                        // Any correct code other than "1", including null, is shown as False.
                        binding.asmntCrtAns.text = if (item.correctAnswerResponseForMobile.equals("1",ignoreCase = true)) "Correct Answer : True" else "Correct Answer : False"
                    }
                }
                else-> {
                    // Adding the Spanned from fromHtml to a String keeps only its plain text, so
                    // HTML styling does not reach the view.
                    binding.asmntSltdAns.text = "Selected Answer : "+ Html.fromHtml(Utils.removeLastIndex(
                        item.selectedAnswerResponseForMobile?.replace("\\n","")
                    ))
                    binding.asmntCrtAns.text =  "Correct Answer : " + Html.fromHtml(item.correctAnswerResponseForMobile?.replace("\\n",""))
                }
            }
            // The text is set even when the explanation is hidden; visibility was decided above.
            binding.asmntExpl.text = item.explaination

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AssessmentResultListItemsBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user =  assessmentResultList[position]
        holder.bind(user)
    }

    override fun getItemCount(): Int = assessmentResultList.size

    /**
     * Rows already on screen keep their old visibility until they are bound again, because nothing
     * here triggers a redraw.
     */
    fun showAnswer(showAnswer : Boolean?) {
        this.showAnswer = showAnswer
    }

    /**
     * Returns plain text from HTML, using the flagged fromHtml overload on API 24 and above and
     * the older single-argument form below that.
     */
    fun removeHtml(html: String): String {
        if (Build.VERSION.SDK_INT >= 24)
            return  Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
        else
            return  Html.fromHtml(html).toString()
    }
}

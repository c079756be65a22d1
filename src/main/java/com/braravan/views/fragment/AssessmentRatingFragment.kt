/*
 * Shows the user's star rating for an assessment and a per-star breakdown of all ratings, and
 * saves a new rating when the user moves the rating bar. onCreateView reads the fragment arguments
 * first, because the identifiers they fill are passed to every view model call.
 * configureObservable fetches the current rating and the breakdown through LPDetailsViewModel, and
 * a successful save runs it again so both views reload. A response is applied only when it is
 * non-null and hasErrors is false.
 */
package com.braravan.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.databinding.AssessmentRatingFragmentBinding
import com.braravan.model.LPRatingBreakDownResponse
import com.braravan.viewmodel.LPDetailsViewModel
import kotlin.math.roundToInt

class AssessmentRatingFragment : Fragment() {

     /**
      * Stays 0 when there are no arguments, and is sent to the view model as a string.
      */
     private var assessmentId: Int = 0

    /**
     * Set only when the arguments contain not_a_assessment, and decides where contentMode comes
     * from.
     */
    private var notAssessment: Boolean = false
    private lateinit var contentMode :String
    private lateinit var cacheKey :String
    private lateinit var dtcId : String
    private lateinit var binding : AssessmentRatingFragmentBinding
    private lateinit var viewModel : LPDetailsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.assessment_rating_fragment, container, false)
        binding.lifecycleOwner = this
        getIntentData()
        // userRated is true only for changes the user makes, so setting the rating in
        // configureObservable does not trigger a save. The float is sent as text, so 4.0 is sent
        // as "4.0".
        binding.assessmentUserRated.setOnRatingBarChangeListener { ratingBar, fl, userRated ->
            if (userRated){
                saveRatings("$fl")
            }
        }
        // Created after getIntentData and before configureObservable, which needs both the view
        // model and the argument fields.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(LPDetailsViewModel::class.java)
        configureObservable()
        return binding.root
    }

    private fun configureObservable() {
        viewModel.getLpRating(assessmentId.toString(),contentMode,dtcId,cacheKey).observe(viewLifecycleOwner){
            if (it != null){
                if (it.hasErrors == false){
                    // result holds the user's stored rating and is expected to be non-null
                    // whenever hasErrors is false.
                    binding.assessmentUserRated.rating = it.result!!.toFloat()
                }
            }
        }

        viewModel.getLpRatingBreakDown(assessmentId.toString(),contentMode,dtcId).observe(viewLifecycleOwner){
            if (it != null){
                if (it.hasErrors == false){
                    setUpRatingBreakDown(it)

                }
            }
        }
    }

    private fun saveRatings(star: String) {
        viewModel.saveRating(assessmentId.toString(),contentMode,dtcId,cacheKey,star).observe(viewLifecycleOwner){
            if (it != null){
                if (it.hasErrors == false){
                    // Runs both fetches again so the rating bar and the breakdown reflect the
                    // saved star.
                    configureObservable()
                }
            }
        }
    }

    /**
     * Writes each star count as text, then sets each progress bar to that count's share of the
     * total as a whole percentage.
     */
    private fun setUpRatingBreakDown(response: LPRatingBreakDownResponse){
        val result = response.result
        binding.txtAssUserRatingFive.text = result?.five.toString()
        binding.txtAssUserRatingFour.text = result!!.four.toString()
        binding.txtAssUserRatingThree.text = result.three.toString()
        binding.txtAssUserRatingTwo.text = result.two.toString()
        binding.txtAssUserRatingOne.text = result.one.toString()

        // Each count goes through toString and then toInt, so each one must print as an integer.
        var fStar1 = result.one.toString().toInt().toFloat()
        var fStar2 = result.two.toString().toInt().toFloat()
        var fStar3 = result.three.toString().toInt().toFloat()
        var fStar4 = result.four.toString().toInt().toFloat()
        var fStar5 = result.five.toString().toInt().toFloat()
        // A count of zero skips the division, so when every count is 0 the total of 0 is never
        // divided by and all bars stay at 0. For example, one=1, two=1, three=2, four=0 and five=0
        // give a total of 4 and bars of 25, 25, 50, 0 and 0.
        val total = fStar1 + fStar2 + fStar3 + fStar4 + fStar5

        // Convert each star count into its percentage of all ratings
        if (fStar1 != 0f){
            fStar1 = (fStar1 / total) * 100
        }
        if (fStar2 != 0f){
            fStar2 = (fStar2 / total) * 100
        }
        if (fStar3 != 0f){
            fStar3 = (fStar3 / total) * 100
        }
        if (fStar4 != 0f){
            fStar4 = (fStar4 / total) * 100
        }
        if (fStar5 != 0f){
            fStar5 = (fStar5 / total) * 100
        }

        // roundToInt rounds each share on its own, so the bars need not add up to 100. For
        // example, counts of 1, 1 and 1 give 33.33 each, which rounds to 33, for a sum of 99.
        binding.assProgressBarOne.progress = fStar1.roundToInt()
        binding.assProgressBarTwo.progress = fStar2.roundToInt()
        binding.assProgressBarThree.progress = fStar3.roundToInt()
        binding.assProgressBarFour.progress = fStar4.roundToInt()
        binding.assProgressBarFive.progress = fStar5.roundToInt()
    }

    private fun getIntentData() {
        val b = arguments
        if (b != null) {
            assessmentId = (b.getInt(("assessment_id"))).toInt()
            if (b.containsKey("not_a_assessment"))
                notAssessment = b.getBoolean(("not_a_assessment"))

            // contentMode is "7" unless not_a_assessment is true, in which case the content_mode
            // argument is used. If that key is missing, toString turns the null into the text
            // "null".
            contentMode = if (notAssessment) b.getString("content_mode").toString()
            else "7"

            dtcId = b.getString("dtc_id").toString()
            cacheKey = b.getString("cache_key", null)

        }
    }
}

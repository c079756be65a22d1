/*
 * Shows the rating screen for one item. It reads ids from the fragment arguments, then loads the
 * user's current rating and a five-level breakdown through the view model. The results fill a
 * rating bar, five count labels and five percentage progress bars. When the user moves the rating
 * bar, the new value is saved, and on success both loads run again to refresh the screen. The ids
 * must be set before any request reads them, and any failed response shows an alert with its code.
 */
package com.braravan.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.databinding.FragmentLpRatingBinding
import com.braravan.model.LPRatingBreakDownResponse
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.LPDetailsViewModel

class LpRatingFragment : Fragment() {
    private lateinit var viewModel: LPDetailsViewModel
    private lateinit var dtcId: String
    private lateinit var lpId: String
    private lateinit var cacheKey: String
    private lateinit var binding: FragmentLpRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lp_rating, container, false)
        binding.lifecycleOwner = this
        // Fills lpId, dtcId and cacheKey before the requests below read them.
        getIntentData()

        // Saves only changes made by the user, so the rating set from the load result in
        // configureObservable does not trigger another save.
        binding.rbUserRated.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener{ ratingBar, rating, fromUser ->
            if (fromUser){
                saveRatings(rating.toString())
            }
        }

        // The view model is created after the listener is attached, but the listener fires only on
        // a user touch, so the view model exists by the time saveRatings runs.
        viewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!))
                .get(LPDetailsViewModel::class.java)
        configureObservable()

        return binding.root
    }

    private fun configureObservable() {
        viewModel.getLpRating(lpId, "3", dtcId,cacheKey)
            .observe(viewLifecycleOwner, Observer {
                if (it?.hasErrors == false) {
                    binding.rbUserRated.rating = it.result!!.toFloat()
                } else {
                    AlertUtils.showErrorAlert(requireContext(), it!!.code)
                }
            })
        viewModel.getLpRatingBreakDown(lpId, "3", dtcId)
            .observe(viewLifecycleOwner, Observer {
                if (it?.hasErrors == false) {
                    setUpRatingBreakDown(it)
                } else {
                    AlertUtils.showErrorAlert(requireContext(), it!!.code)
                }
            })
    }

    private fun saveRatings(rating: String) {
        viewModel.saveRating(lpId, "3", dtcId,cacheKey,rating)
            .observe(viewLifecycleOwner, Observer {
                if (it?.hasErrors == false) {
                    // Runs both loads again after a successful save, adding another pair of
                    // observers on the view lifecycle each time.
                    configureObservable()
                } else {
                    AlertUtils.showErrorAlert(requireContext(), it!!.code)
                }
            })
    }

    private fun setUpRatingBreakDown(it: LPRatingBreakDownResponse) {
        val response = it.result!!

        binding.txtUserRatingFive.text = response.five.toString()
        binding.txtUserRatingFour.text = response.four.toString()
        binding.txtUserRatingThree.text = response.three.toString()
        binding.txtUserRatingTwo.text = response.two.toString()
        binding.txtUserRatingOne.text = response.one.toString()

        var one = response.one.toString().toInt().toFloat()
        var two = response.two.toString().toInt().toFloat()
        var three = response.three.toString().toInt().toFloat()
        var four = response.four.toString().toInt().toFloat()
        var five = response.five.toString().toInt().toFloat()
        // Example: counts 1, 0, 3, 0 and 6 give a total of 10, so the bars become 10, 0, 30, 0 and
        // 60 percent.
        val total: Float = one + two + three + four + five

        // The zero check skips the division for any empty level, so when all counts are zero the
        // total of 0 is never divided by and every bar stays at 0.
        if (one != 0F) {
            one = one / total * 100
        }
        if (two != 0F) {
            two = two / total * 100
        }
        if (three != 0F) {
            three = three / total * 100
        }
        if (four != 0F) {
            four = four / total * 100
        }
        if (five != 0F) {
            five = five / total * 100
        }

        // Math.round turns each Float percentage into an Int, so 33.33 becomes 33, and the five
        // bars need not add up to 100.
        binding.progressBarOne.progress = Math.round(one)
        binding.progressBarTwo.progress = Math.round(two)
        binding.progressBarThree.progress = Math.round(three)
        binding.progressBarFour.progress = Math.round(four)
        binding.progressBarFive.progress = Math.round(five)
    }

    private fun getIntentData() {
        arguments?.let {
            // Whoever creates the fragment must supply the lp_id, dtc_id and cache_key arguments.
            lpId = it.getString("lp_id", null)
            dtcId = it.getString("dtc_id", null)
            cacheKey = it.getString("cache_key", null)
        }
    }
}

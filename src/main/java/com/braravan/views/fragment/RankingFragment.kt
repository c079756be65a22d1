/*
 * Shows the user's rank as "current of total" from the fragment arguments and passes a tap on the
 * ranking link to the host activity.
 */
package com.braravan.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.braravan.R
import com.braravan.databinding.FragmentRankingBinding
import com.braravan.views.activity.AwardsActivity

class RankingFragment : Fragment() {

    private lateinit var binding: FragmentRankingBinding
    /**
     * Assigned only when the matching argument is present; otherwise it stays uninitialized.
     */
    private lateinit var totalRank: String
    private lateinit var currentRank: String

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, container, false)
        binding.lifecycleOwner = this

        getIntentData()
        setData()

        return binding.root
    }

    private fun setData() {

        // Both ranks must be present; if either is missing, the text and the click handler stay
        // unset. E.g. 3 and 10 display "3 of 10".
        if(::currentRank.isInitialized && ::totalRank.isInitialized) {
            binding.txtRank.text = "$currentRank of $totalRank"

            // The host must be an AwardsActivity, or the cast fails when the link is tapped.
            binding.txtViewRanking.setOnClickListener {
                (activity as AwardsActivity?)!!.viewRanking()
            }
        }
    }

    private fun getIntentData() {

        arguments?.let {

            it.getString("total_rank", null)?.let { rank -> totalRank = rank }
            it.getString("current_rank", null)?.let { rank -> currentRank = rank }
        }
    }
}

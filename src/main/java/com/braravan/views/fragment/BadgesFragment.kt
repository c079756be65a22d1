/*
 * Shows two strings taken from the fragment arguments as "count of total" text, and passes a tap
 * on the view-badges text to the hosting AwardsActivity's viewTrophyCase. onCreateView inflates
 * the binding, then getIntentData fills the two lateinit fields, then setData reads them, so that
 * order must be kept.
 */
package com.braravan.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.braravan.R
import com.braravan.databinding.FragmentBadgesBinding
import com.braravan.views.activity.AwardsActivity

// Fragment showing the badge counts from the Awards page ("X of Y").
class BadgesFragment : Fragment() {

    private lateinit var binding: FragmentBadgesBinding
    private lateinit var totalBadge: String
    private lateinit var badgeCount: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_badges, container, false)
        binding.lifecycleOwner = this
        getIntentData()
        setData()
        return binding.root
    }

    private fun setData() {
        // Both fields must already be assigned by getIntentData; reading an unassigned lateinit
        // property throws, which happens when no arguments bundle is set.
        binding.txtBadge.text = "$badgeCount of $totalBadge"
        binding.txtViewBadges.setOnClickListener {
            (activity as AwardsActivity?)!!.viewTrophyCase()
        }
    }

    private fun getIntentData() {
        arguments.apply {
            this?.let {
                totalBadge = it.getString("total_badges", null)
                badgeCount = it.getString("badge_count", null)
            }
        }
    }
}

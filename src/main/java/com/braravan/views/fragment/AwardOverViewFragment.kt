package com.braravan.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.FragmentAwardOverViewBinding
import com.braravan.model.AwardsOverViewResponse
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AwardsViewModel
import com.braravan.views.custom.ViewPagerAdapter

/**
 * The first page of the awards screen: total points, the current level and the points left to the
 * next one, over a small pager with the user's rank, badges and streak.
 */
class AwardOverViewFragment : Fragment() {

    private lateinit var binding: FragmentAwardOverViewBinding
    private lateinit var viewModel: AwardsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_award_over_view, container, false)
        binding.lifecycleOwner = this
        // The view model must exist before getAwards observes it.
        setUpViewModel()
        getAwards()
        return binding.root
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(AwardsViewModel::class.java)
        binding.viewmodel = viewModel
    }

    private fun getAwards() {
        binding.notificationReadProgressBar.visibility = View.VISIBLE
        viewModel.getAwards().observe(viewLifecycleOwner, Observer<AwardsOverViewResponse> { response ->
            // The loader goes on every reply, so a failure never leaves it spinning.
            binding.notificationReadProgressBar.visibility = View.GONE
            if (response?.hasErrors == false && response.result != null) {
                setUpOverview(response.result!!)
                setUpViewPager(response.result!!)
            } else {
                AlertUtils.showErrorAlert(requireContext(), response?.code)
            }
        })
    }

    /**
     * For 120 points at level 2 with 30 points left, the text reads "120 Points", "Level 2",
     * "Level 3" and "30 points to the next level", and the bar stands at 120 of 150, so 80%.
     */
    private fun setUpOverview(result: AwardsOverViewResponse.AwardsResult) {
        val totalPoints = result.totalPoints.toIntOrZero()
        val remainingPoints = result.remainingPoints.toIntOrZero()
        binding.txtTotalPoints.text = "$totalPoints Points"
        binding.txtLevelFrom.text = "Level ${result.currentLevel ?: "0"}"
        // Without a next level the user has reached the top one.
        if (result.nextLevel.isNullOrEmpty() || result.nextLevel == "0") {
            binding.txtLevelTo.text = ""
            binding.txtRemainingPoints.text = "Highest level reached"
            binding.progressBar.visibility = View.GONE
        } else {
            binding.txtLevelTo.text = "Level ${result.nextLevel}"
            binding.txtRemainingPoints.text = "$remainingPoints points to the next level"
            val goal = totalPoints + remainingPoints
            binding.progressBar.isIndeterminate = false
            binding.progressBar.max = 100
            binding.progressBar.progress = if (goal > 0) totalPoints * 100 / goal else 0
            binding.progressBar.visibility = View.VISIBLE
        }
        setUpTemplateImages(result.templateInfo)
    }

    /**
     * Template 12 is the points art and 13 the level art; any other template is not shown here.
     * The default icons stay when a template is missing or its picture fails.
     */
    private fun setUpTemplateImages(templates: ArrayList<AwardsOverViewResponse.AwardsResult.TemplateInfo>?) {
        binding.imgPoints.setImageResource(R.drawable.diamond)
        binding.imgLevel.setImageResource(R.drawable.level_icon)
        templates?.forEach { template ->
            when (template.templateCode) {
                12 -> loadTemplate(template.imageUrl, R.drawable.diamond, binding.imgPoints)
                13 -> loadTemplate(template.imageUrl, R.drawable.level_icon, binding.imgLevel)
            }
        }
    }

    private fun loadTemplate(url: String?, fallback: Int, imageView: ImageView) {
        if (url.isNullOrEmpty()) return
        Glide.with(this)
            .load(url)
            .apply(RequestOptions().placeholder(fallback).error(fallback).dontAnimate())
            .into(imageView)
    }

    /**
     * The pages read their numbers as non-null strings, so a missing value is sent as "0" (and an
     * empty streak code, which leaves the streak unit blank).
     */
    private fun setUpViewPager(result: AwardsOverViewResponse.AwardsResult) {
        val adapter = ViewPagerAdapter(childFragmentManager)

        val rankingFragment = RankingFragment()
        rankingFragment.arguments = Bundle().apply {
            putString("current_rank", result.currentRank ?: "0")
            putString("total_rank", result.totalRank ?: "0")
        }
        adapter.addFragment(rankingFragment, "Ranking")

        val badgesFragment = BadgesFragment()
        badgesFragment.arguments = Bundle().apply {
            putString("badge_count", result.badgeCount ?: "0")
            putString("total_badges", result.totalBadges ?: "0")
        }
        adapter.addFragment(badgesFragment, "Badges")

        val streakFragment = StreakFragment()
        streakFragment.arguments = Bundle().apply {
            putString("current_streak", result.currentStreak ?: "0")
            putString("best_streak", result.bestStreak ?: "0")
            putString("streak_code", result.streakCode ?: "")
        }
        adapter.addFragment(streakFragment, "Streak")

        binding.overviewViewpager.adapter = adapter
        binding.overviewTabLayout.setupWithViewPager(binding.overviewViewpager)
    }

    private fun String?.toIntOrZero(): Int = this?.trim()?.toIntOrNull() ?: 0
}

package com.braravan.views.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braravan.R
import com.braravan.databinding.ActivityAwardsBinding
import com.braravan.views.custom.ViewPagerAdapter
import com.braravan.views.fragment.AwardOverViewFragment
import com.braravan.views.fragment.LeaderBoardFragment
import com.braravan.views.fragment.TrophyCaseFragment

/**
 * The awards screen: an overview of points, level, rank, badges and streak, the leaderboard and the
 * trophy case, as three tabs. tabSelection "0", "1" or "2" opens on that tab; level notifications
 * open the overview, bonus ones the leaderboard and badge ones the trophy case.
 */
class AwardsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAwardsBinding
    private var tabSelection = TAB_OVERVIEW

    companion object {
        const val TAB_OVERVIEW = 0
        const val TAB_LEADERBOARD = 1
        const val TAB_TROPHY_CASE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_awards)
        binding.lifecycleOwner = this
        getIntentValues()
        setUpToolBar()
        setUpViewPager()
    }

    /**
     * A missing or unknown tabSelection opens the overview.
     */
    private fun getIntentValues() {
        intent.extras?.let {
            tabSelection = when (it.getString("tabSelection")) {
                "1" -> TAB_LEADERBOARD
                "2" -> TAB_TROPHY_CASE
                else -> TAB_OVERVIEW
            }
        }
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.text = "Awards"
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * The page order sets the tab indices used by tabSelection, viewRanking and viewTrophyCase.
     */
    private fun setUpViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(AwardOverViewFragment(), "Overview")
        adapter.addFragment(LeaderBoardFragment(), "Leaderboard")
        adapter.addFragment(TrophyCaseFragment(), "Trophy Case")
        binding.viewPager.adapter = adapter
        // All three pages stay alive, so moving between them keeps what each has loaded.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = tabSelection
    }

    /**
     * Called by the badges page of the overview.
     */
    fun viewTrophyCase() {
        binding.viewPager.currentItem = TAB_TROPHY_CASE
    }

    /**
     * Called by the ranking page of the overview.
     */
    fun viewRanking() {
        binding.viewPager.currentItem = TAB_LEADERBOARD
    }
}

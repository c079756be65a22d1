package com.braravan.views.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config
import com.braravan.databinding.ActivityAssessmentMenuBinding
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.AssessmentMenuViewModel
import com.braravan.views.custom.ViewPagerAdapter
import com.braravan.views.fragment.AssessmentCommentsFragment
import com.braravan.views.fragment.AssessmentOverviewFragment
import com.braravan.views.fragment.AssessmentRatingFragment
import com.braravan.views.fragment.AssessmentTagsFragment

/**
 * The toolbar menu of a launched content or assessment: its overview, ratings, comments and tags
 * as tabs. The caller names the tab to open by the key it puts, "Overview" 0, "Ratings" 1,
 * "Comments" 2 or "Tags" 3, and hands on the ids the tabs read.
 */
class AssessmentMenuActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAssessmentMenuBinding
    private lateinit var viewModel: AssessmentMenuViewModel
    private var selectedTab = TAB_OVERVIEW
    private var descriptionTitle: String? = null
    private var isExpiryContent = false
    private var fromLpTab = false
    private var showRatings = false
    private var showComments = false
    /**
     * The tabs that are shown, in page order.
     */
    private val tabs = ArrayList<Int>()

    companion object {
        const val TAB_OVERVIEW = 0
        const val TAB_RATINGS = 1
        const val TAB_COMMENTS = 2
        const val TAB_TAGS = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assessment_menu)
        binding.lifecycleOwner = this
        // The extras decide the tabs, so they are read before the settings arrive.
        getIntentValues()
        setUpToolBar()
        setUpViewModel()
        getSettings()
        showConnectionState()
    }

    private fun getIntentValues() {
        intent.extras?.let {
            // Only one of the four keys is present; its name picks the tab.
            selectedTab = when {
                it.containsKey("Ratings") -> it.getInt("Ratings", TAB_RATINGS)
                it.containsKey("Comments") -> it.getInt("Comments", TAB_COMMENTS)
                it.containsKey("Tags") -> it.getInt("Tags", TAB_TAGS)
                else -> it.getInt("Overview", TAB_OVERVIEW)
            }
            descriptionTitle = it.getString("description_title")
            isExpiryContent = it.getBoolean("is_expiry_content", false)
            fromLpTab = it.getBoolean("tabSelection_Fom_LP", false)
        }
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.assessmentToolbarTitle.text = descriptionTitle
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(AssessmentMenuViewModel::class.java)
    }

    /**
     * The ratings and comments tabs follow the DTC settings stored at login. The pager is built
     * from the first emission only, so the page the user is on never jumps.
     */
    private fun getSettings() {
        viewModel.getDtcSettings().observe(this, Observer { settings ->
            if (binding.assessmentDetailsViewpager.adapter == null) {
                showRatings = settings?.isRatings == true
                showComments = settings?.isComment == true
                setUpViewPager()
            }
        })
    }

    /**
     * Expired content and content opened from a learning path tab keep only the overview, as their
     * menus do. Otherwise ratings and comments follow the settings and tags always show.
     */
    private fun setUpViewPager() {
        tabs.clear()
        tabs.add(TAB_OVERVIEW)
        if (!isExpiryContent && !fromLpTab) {
            if (showRatings) tabs.add(TAB_RATINGS)
            if (showComments) tabs.add(TAB_COMMENTS)
            tabs.add(TAB_TAGS)
        }

        val args = getFragmentArguments()
        val adapter = ViewPagerAdapter(supportFragmentManager)
        for (tab in tabs) {
            val fragment: Fragment = when (tab) {
                TAB_RATINGS -> AssessmentRatingFragment()
                TAB_COMMENTS -> AssessmentCommentsFragment()
                TAB_TAGS -> AssessmentTagsFragment()
                else -> AssessmentOverviewFragment()
            }
            fragment.arguments = args
            adapter.addFragment(fragment, tabTitle(tab))
        }
        binding.assessmentDetailsViewpager.adapter = adapter
        binding.assessmentDetailsTabs.setupWithViewPager(binding.assessmentDetailsViewpager)
        // A tab that is not shown falls back to the overview.
        val position = tabs.indexOf(selectedTab)
        binding.assessmentDetailsViewpager.currentItem = if (position >= 0) position else 0
    }

    private fun tabTitle(tab: Int): String = when (tab) {
        TAB_RATINGS -> "Ratings"
        TAB_COMMENTS -> "Comments"
        TAB_TAGS -> "Tags"
        else -> "Overview"
    }

    /**
     * The caller's extras go to every tab as they are. An assessment launch puts no description,
     * so the one kept when the assessment was opened is used; a missing cache key becomes the
     * session id, since the tabs require one.
     */
    private fun getFragmentArguments(): Bundle {
        val args = Bundle(intent.extras ?: Bundle())
        if (!args.containsKey("description")) {
            args.putString("description", Config.assessmentDescription)
        }
        if (args.getString("cache_key") == null) {
            args.putString("cache_key", AppSharedPreference.readString(this, "session_id", ""))
        }
        return args
    }

    private fun showConnectionState() {
        if (DeviceUtil.networkConnectionCheck(this)) {
            binding.txtNoConnection.visibility = View.GONE
        } else {
            binding.txtNoConnection.visibility = View.VISIBLE
            binding.txtNoConnection.setText(R.string.no_internet)
        }
        binding.txtConnectionAvailable.visibility = View.GONE
    }

    /**
     * An edited or replied comment comes back here, because the comments tab starts the editor
     * from this activity; the comments tab then reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstant.LP_COMMENTS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            supportFragmentManager.fragments
                .filterIsInstance<AssessmentCommentsFragment>()
                .firstOrNull { it.view != null }
                ?.loadComments(true)
        }
    }
}

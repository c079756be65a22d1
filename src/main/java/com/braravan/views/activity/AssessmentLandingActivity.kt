package com.braravan.views.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityAssessmentLandingBinding
import com.braravan.util.AlertUtils
import com.braravan.util.UiUtils
import com.braravan.viewmodel.AwardsViewModel
import com.braravan.views.custom.ViewPagerAdapter
import com.braravan.views.fragment.GradeAssessmentFragment
import com.braravan.views.fragment.TakeAssessmentFragment

/**
 * The assessments home: one tab to take assessments and one to grade them, each shown only when
 * the DTC settings allow it. A notification can open it on a given tab (selected_tab, 0 take and 1
 * grade) and on a given list inside that tab (selected_button, 0 to 2).
 */
class AssessmentLandingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAssessmentLandingBinding
    private lateinit var viewModel: AwardsViewModel
    private var dtcId: String = ""
    private var selectedTab = TAB_TAKE
    private var selectedButton = 0
    private var takeEnabled = false
    private var gradeEnabled = false
    private var searchEnabled = false
    private var searchHint: String? = ""
    private var cacheKey: String? = ""

    companion object {
        const val TAB_TAKE = 0
        const val TAB_GRADE = 1
        private const val NOTIFICATION_REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assessment_landing)
        binding.lifecycleOwner = this
        // The extras and preferences decide the tabs, so they are read before the pager is built.
        getIntentValues()
        getPrefValues()
        setUpToolBar()
        setUpViewModel()
        setUpSearchView()
        setUpViewPager()
        setNotificationClick()
        getNotificationCount()
    }

    private fun getIntentValues() {
        intent.extras?.let {
            // The tab pages read dtc_id as a non-null string, so a missing one is sent as "".
            dtcId = it.getString("dtc_id") ?: ""
            selectedTab = it.getInt("selected_tab", TAB_TAKE)
            selectedButton = it.getInt("selected_button", 0)
        }
    }

    private fun getPrefValues() {
        takeEnabled = AppSharedPreference.readBoolean(this, "take_assessment_enabled", false)
        gradeEnabled = AppSharedPreference.readBoolean(this, "grade_assessment_enabled", false)
        searchEnabled = AppSharedPreference.readBoolean(this, "search_enabled", false)
        searchHint = AppSharedPreference.readString(this, "search_hint", "")
        cacheKey = AppSharedPreference.readString(this, "session_id", "")
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        // The built-in title is blanked so only the custom assessment_title text shows.
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.assessmentTitle.text = "Assessments"
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(AwardsViewModel::class.java)
        binding.viewmodel = viewModel
    }

    /**
     * The search bar is an optional include; it shows only when advance search is on.
     */
    private fun setUpSearchView() {
        val searchView = binding.searchView ?: return
        if (searchEnabled) {
            searchView.llSearchView.visibility = View.VISIBLE
            UiUtils.configureSearchView(
                this, searchView.advSearch, searchView.imgSearchIcon, searchHint, dtcId, cacheKey
            )
        } else {
            searchView.llSearchView.visibility = View.GONE
        }
    }

    /**
     * With neither flag set both tabs show, since a screen without tabs would be empty. The
     * requested tab is looked up by what it is, so selected_tab 1 still opens grading when the
     * take tab is hidden.
     */
    private fun setUpViewPager() {
        val showTake = takeEnabled || !gradeEnabled
        val showGrade = gradeEnabled || !takeEnabled
        val args = Bundle()
        args.putString("dtc_id", dtcId)
        args.putBoolean("is_lp", false)
        args.putInt("lp_id", 0)

        val adapter = ViewPagerAdapter(supportFragmentManager)
        var takePosition = -1
        var gradePosition = -1
        if (showTake) {
            val takeAssessmentFragment = TakeAssessmentFragment()
            takeAssessmentFragment.arguments = args
            takePosition = adapter.count
            adapter.addFragment(takeAssessmentFragment, "Take Assessment")
        }
        if (showGrade) {
            val gradeAssessmentFragment = GradeAssessmentFragment()
            gradeAssessmentFragment.arguments = args
            gradePosition = adapter.count
            adapter.addFragment(gradeAssessmentFragment, "Grade Assessment")
        }
        binding.assessmentViewpager.adapter = adapter
        binding.assessmentTab.setupWithViewPager(binding.assessmentViewpager)

        val position = if (selectedTab == TAB_GRADE) gradePosition else takePosition
        if (position >= 0) {
            binding.assessmentViewpager.currentItem = position
            if (selectedButton > 0) {
                selectInnerTab(
                    if (selectedTab == TAB_GRADE) GradeAssessmentFragment::class.java
                    else TakeAssessmentFragment::class.java
                )
            }
        }
    }

    /**
     * Both tab pages build their own three lists when their view is created and offer no way to
     * pick one, so the list is chosen on their pager once that view exists. This runs once; later
     * page switches are the user's.
     */
    private fun selectInnerTab(pageClass: Class<out Fragment>) {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (!pageClass.isInstance(f)) return
                val pagerId = if (f is GradeAssessmentFragment) R.id.grade_assessment_viewpager else R.id.take_assessment_viewpager
                val pager = v.findViewById<ViewPager>(pagerId)
                val count = pager?.adapter?.count ?: 0
                if (pager != null && selectedButton < count) {
                    pager.currentItem = selectedButton
                }
                fm.unregisterFragmentLifecycleCallbacks(this)
            }
        }, false)
    }

    private fun setNotificationClick() {
        binding.notificationLayout.setOnClickListener {
            val intent = Intent(this, NotificationViewActivity::class.java)
            intent.putExtra("from_awards_screen", false)
            intent.putExtra("from_assessment_screen", true)
            intent.putExtra("dtc_id", dtcId)
            startActivityForResult(intent, NOTIFICATION_REQUEST_CODE)
        }
    }

    /**
     * A count of null or 0 hides the badge; 7 shows "7".
     */
    private fun getNotificationCount() {
        viewModel.getNotificationCount().observe(this, Observer { response ->
            if (response != null && response.hasErrors == false) {
                binding.notificationLayout.visibility = View.VISIBLE
                val count = response.result
                if (count == null || count == 0) {
                    binding.txtNotificationCount.visibility = View.GONE
                } else {
                    binding.txtNotificationCount.visibility = View.VISIBLE
                    binding.txtNotificationCount.text = count.toString()
                }
            } else {
                AlertUtils.showErrorAlert(this, response?.code)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The notification screen marks what it showed as read, so the badge is fetched again.
        if (requestCode == NOTIFICATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getNotificationCount()
        }
    }
}

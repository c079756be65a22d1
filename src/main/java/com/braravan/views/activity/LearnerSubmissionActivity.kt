package com.braravan.views.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityLearnerSubmissionBinding
import com.braravan.views.fragment.GradingCriteriaFragment
import com.braravan.views.fragment.LearnerSubmissionFragment
import com.braravan.views.fragment.ResultFragment
import com.google.android.material.tabs.TabLayout

/**
 * Hosts the learner's submission page of a video assessment. Every extra of the launch goes on to
 * the page: assessment_id, assessment_name, dtc_id, cache_key, is_lp, lp_id, view_percentage,
 * graders and comment_map (the comments the learner timed while watching). Its tabs show the
 * submission, the graders' results and the grading criteria (the rubric), each page keeping its
 * state while another is shown.
 */
class LearnerSubmissionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLearnerSubmissionBinding
    private var contentName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learner_submission)
        binding.lifecycleOwner = this
        contentName = intent.getStringExtra("assessment_name") ?: intent.getStringExtra("description_title")
        setUpToolBar()
        // A recreated activity gets its pages back from the fragment manager.
        if (savedInstanceState == null) {
            val args = getFragmentArguments()
            val transaction = supportFragmentManager.beginTransaction()
            pages.forEachIndexed { i, (tag, make) ->
                val fragment = make()
                fragment.arguments = args
                transaction.add(R.id.container, fragment, tag)
                if (i > 0) transaction.hide(fragment)
            }
            transaction.commit()
        }
        val shown = pages.indexOfFirst { (tag, _) -> supportFragmentManager.findFragmentByTag(tag)?.isHidden == false }.coerceAtLeast(0)
        pages.forEachIndexed { i, (tag, _) -> binding.tabs.addTab(binding.tabs.newTab().setText(tabTitle(tag)), i == shown) }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** The pages by tag, in tab order. */
    private val pages = listOf<Pair<String, () -> Fragment>>(
        "submission" to { LearnerSubmissionFragment() },
        "results" to { ResultFragment() },
        "grading_criteria" to { GradingCriteriaFragment() })

    private fun tabTitle(tag: String) = getString(when (tag) {
        "results" -> R.string.results
        "grading_criteria" -> R.string.grading_criteria
        else -> R.string.submission
    })

    private fun showPage(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEachIndexed { i, (tag, _) ->
            supportFragmentManager.findFragmentByTag(tag)?.let { if (i == position) transaction.show(it) else transaction.hide(it) }
        }
        transaction.commit()
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.text = contentName ?: "Submission"
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * The page throws without a cache key or a comment map, and the assessment lists open it with
     * neither. Those get the stored session id and an empty map; a missing dtc_id becomes "".
     */
    private fun getFragmentArguments(): Bundle {
        val args = Bundle(intent.extras ?: Bundle())
        if (args.getString("cache_key") == null) {
            args.putString("cache_key", AppSharedPreference.readString(this, "session_id", "") ?: "")
        }
        if (args.getString("dtc_id") == null) {
            args.putString("dtc_id", "")
        }
        if (args.getSerializable("comment_map") == null) {
            args.putSerializable("comment_map", HashMap<Int, String>())
        }
        if (args.getString("assessment_name") == null && contentName != null) {
            args.putString("assessment_name", contentName)
        }
        return args
    }

    /**
     * The page asks for the storage permission through this activity, so the answer is handed
     * back to it; that opens the file picker once the permission is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == AppConstant.FILE_UPLOAD_REQUEST) {
            val fragment = supportFragmentManager.findFragmentByTag("submission")
            if (fragment is LearnerSubmissionFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}

package com.braravan.views.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityLearnerSubmissionBinding
import com.braravan.views.fragment.LearnerSubmissionFragment

/**
 * Hosts the learner's submission page of a video assessment. Every extra of the launch goes on to
 * the page: assessment_id, assessment_name, dtc_id, cache_key, is_lp, lp_id, view_percentage,
 * graders and comment_map (the comments the learner timed while watching).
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
        // A recreated activity gets its page back from the fragment manager.
        if (savedInstanceState == null) {
            val fragment = LearnerSubmissionFragment()
            fragment.arguments = getFragmentArguments()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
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
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            if (fragment is LearnerSubmissionFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}

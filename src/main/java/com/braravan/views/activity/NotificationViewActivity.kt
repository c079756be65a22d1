package com.braravan.views.activity

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braravan.R
import com.braravan.databinding.ActivityNotificationViewBinding
import com.braravan.model.NotificationContent
import com.braravan.views.custom.ViewPagerAdapter
import com.braravan.views.fragment.NotificationReadFragment
import com.braravan.views.fragment.NotificationUnreadFragment

/**
 * The user's notifications, all of them and the unread ones, as two tabs. Leaving the screen marks
 * them all read. Opened from the awards or assessment screens (from_awards_screen,
 * from_assessment_screen), it answers RESULT_OK so those screens fetch their badge count again.
 */
class NotificationViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotificationViewBinding
    private var dtcId: String = ""
    private var fromAwardsScreen = false
    private var fromAssessmentScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_view)
        binding.lifecycleOwner = this
        getIntentValues()
        setUpToolBar()
        setUpViewPager()
    }

    private fun getIntentValues() {
        intent.extras?.let {
            // The list page reads dtc_id as a non-null string and hands it to the assessment
            // screens, so a missing one is sent as "".
            dtcId = it.getString("dtc_id") ?: ""
            fromAwardsScreen = it.getBoolean("from_awards_screen", false)
            fromAssessmentScreen = it.getBoolean("from_assessment_screen", false)
        }
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.text = "Notifications"
        binding.toolbar.setNavigationOnClickListener { close() }
    }

    /**
     * All notifications first, then the unread ones. Both pages stay alive, since the unread page
     * opens its notifications through the other one.
     */
    private fun setUpViewPager() {
        val args = Bundle()
        args.putString("dtc_id", dtcId)
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val readFragment = NotificationReadFragment()
        readFragment.arguments = args
        adapter.addFragment(readFragment, "All")
        val unreadFragment = NotificationUnreadFragment()
        unreadFragment.arguments = Bundle(args)
        adapter.addFragment(unreadFragment, "Unread")
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    /**
     * The list page the pager holds, once its view exists.
     */
    private fun getReadFragment(): NotificationReadFragment? {
        return supportFragmentManager.fragments
            .filterIsInstance<NotificationReadFragment>()
            .firstOrNull { it.view != null }
    }

    /**
     * Opens a notification tapped on the unread page, routed by the list page as its own taps are.
     */
    fun openNotification(notificationContent: NotificationContent, shortMessage: String?) {
        getReadFragment()?.onNotificationClick(notificationContent, shortMessage)
    }

    /**
     * The list page marks everything read; the caller learns of it through the result.
     */
    private fun close() {
        getReadFragment()?.updateAdapter()
        if (fromAwardsScreen || fromAssessmentScreen) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun onBackPressed() {
        close()
    }
}

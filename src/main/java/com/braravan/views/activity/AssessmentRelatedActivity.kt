/*
 * Shows a paged grid of content related to one assessment and sends taps on each item to the right
 * screen. onCreate reads the intent extras and the preference flags first, then builds the toolbar
 * and the adapter, and only then wires the view model. That order matters because the view model
 * factory needs the cache key and assessment id, and the observers need the adapter. The paged
 * list and the network state feed the adapter and the progress bar. A tap goes through
 * onContentClick, which filters demo and unsupported items before picking a launch screen by file
 * type, while the info button packs the item into a bundle for the details screen.
 */
package com.braravan.views.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.braravan.R
import com.braravan.adapter.LpRelatedAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityAssessmentRelatedBinding
import com.braravan.model.ContentDetail
import com.braravan.model.LPRelatedContent
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.LPRelatedViewModel
import com.braravan.viewmodel.LPRelatedViewModelFactory

/**
 * Passes itself to LpRelatedAdapter as the listener, so item taps and info taps come back to
 * onContentClick and onInfoClick.
 */
class AssessmentRelatedActivity: AppCompatActivity(),LpRelatedAdapter.OnContentClickListener {

    private lateinit var binding: ActivityAssessmentRelatedBinding
    private lateinit var adapter: LpRelatedAdapter
    /**
     * Stays 0 when the extra is missing, and is handed to the view model factory as a string.
     */
    private var assessmentId:Int = 0
    /**
     * Set only from the cache_key extra. configureObservables reads it, so the activity needs
     * extras carrying this key before the view model is built.
     */
    private lateinit var cacheKey: String
    private lateinit var dtcId: String
    /**
     * These three flags come from shared preferences and reach the adapter through setConfig. They
     * must be read before setUpRecyclerView runs.
     */
    private var showRating: Boolean = false
    private var showContentType: Boolean = false
    private var showViews: Boolean =false
    /**
     * Kept as text. getContentDetails converts it to an Int only when building a ContentDetail.
     */
    private var orgId:String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Binding
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_assessment_related)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        // Intent values and preferences are loaded before any view setup, because the adapter
        // config and the factory arguments depend on them.
        getIntentValues()
        getPreference()
        setUpToolBar()
        setUpRecyclerView()
        configureObservables()

    }

    private fun configureObservables() {
        // The factory receives the application, the cache key, the assessment id as a string and
        // two fixed string arguments.
        val lpRelatedViewModelFactory = LPRelatedViewModelFactory(
            application,
            cacheKey,
            assessmentId.toString(),
            "7", "20"
        )
        // ViewModelProvider keeps the view model across configuration changes, so a recreated
        // activity gets back the instance built with the first arguments.
        val lpRelatedContentViewModel = ViewModelProvider(
            this,
            lpRelatedViewModelFactory
        ).get(LPRelatedViewModel::class.java)


        // Each new paged list makes the grid visible and goes to the adapter, which takes over
        // paging through submitList.
        lpRelatedContentViewModel.lpRelatedPagedList.observe(this, Observer { pagedList ->
            binding.assRelatedRecyclerView.visibility = View.VISIBLE
            adapter.submitList(pagedList)
        })

        // Safe call: if the view model exposes no networkState, nothing is observed. Both SUCCESS
        // branches have the same effect whatever the item count. LOADING changes nothing. Any
        // other state hides the spinner and shows an error alert built from that state.
        lpRelatedContentViewModel.networkState?.observe(this, Observer { state ->
            if (adapter.itemCount != 0 && state == NetworkState.SUCCESS) {
                binding.assRelatedProgressBar.visibility = View.GONE
                binding.assRelatedRecyclerView.visibility = View.VISIBLE
                adapter.updateNetworkState(state)
            } else if (adapter.itemCount == 0 && state == NetworkState.SUCCESS) {
                binding.assRelatedProgressBar.visibility = View.GONE
                binding.assRelatedRecyclerView.visibility = View.VISIBLE
                adapter.updateNetworkState(state)
            } else if (state != NetworkState.LOADING && state != NetworkState.SUCCESS) {
                binding.assRelatedProgressBar.visibility = View.GONE
                AlertUtils.showErrorAlert(this@AssessmentRelatedActivity, state)
            }
        })
    }

    private fun setUpRecyclerView() {
        // The adapter is configured before it is attached to the RecyclerView, so the first bind
        // already uses the preference flags.
        adapter = LpRelatedAdapter(this)
        adapter.setConfig(showRating, showContentType, showViews)

        // The column count comes from DeviceUtil, so the grid width adapts to the device.
        val gridLayoutManager = GridLayoutManager(this, DeviceUtil.calculateNoOfColumns(this))
        binding.assRelatedRecyclerView.layoutManager = gridLayoutManager
        binding.assRelatedRecyclerView.adapter = adapter
    }

    private fun setUpToolBar() {
        // This must run before supportActionBar is used, or the non-null assertion on the next
        // lines would throw.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val textView = findViewById<TextView>(R.id.assessment_toolbar_title)
        // The up arrow simply closes this screen and returns to the caller.
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    private fun getIntentValues() {
        // With no extras at all, every field keeps its default and the lateinit fields stay unset.
        val bundle = intent.extras
        if (bundle != null) {
            assessmentId = bundle.getInt("assessment_id", 0)
            cacheKey = bundle.getString("cache_key", null)
            // toString on a missing value yields the text "null" rather than a Kotlin null.
            dtcId = bundle.getString("dtc_id").toString()
        }
    }

    private fun getPreference() {
        // Each flag defaults to false when it is not stored, and orgId defaults to an empty
        // string.
        showRating = AppSharedPreference.readBoolean(this, "is_ratings", false)
        showContentType =
            AppSharedPreference.readBoolean(this, "is_content_type", false)
        showViews = AppSharedPreference.readBoolean(this, "is_views", false)
        orgId = AppSharedPreference.readString(this, "org_id", "")
    }

    /**
     * Checks run in a fixed order: demo restriction first, then unsupported content type, and only
     * then the launch by file type.
     */
    override fun onContentClick(content: LPRelatedContent?) {
        if (content == null) return
        if (checkForDemoContent(content)) {
            AlertUtils.showDemoAlert(this)
        } else if (AppConstant.unSupportFileFormat.contains(content.contentType)) {
            AlertUtils.showAlert(
                this,
                resources.getString(R.string.file_format),
                resources.getString(R.string.file_format_not_supported)
            )
        } else {
            goToContentLaunchPage(content)
        }
    }

    private fun goToContentLaunchPage(content: LPRelatedContent) {
        // Stays null when no branch matches the file type, in which case the tap starts nothing.
        var intent: Intent? = null
        // All comparisons ignore case, so "pdf" and "Pdf" both open the document screen.
        if (content.fileType.equals("PDF", true) ||
            content.fileType.equals("Doc", true) ||
            content.fileType.equals("PPT", true) ||
            content.fileType.equals("XLS", true) ||
            content.fileType.equals("Word", true) ||
            content.fileType.equals("ODT", true)
        ) {
            intent = Intent(this, DocumentLaunchActivity::class.java)
        } else if (content.fileType.equals("img", true)) {
            intent = Intent(this, ImageLaunchActivity::class.java)
        } else if (content.fileType.equals("HTML", true) ||
            content.fileType.equals("LABS", true) ||
            content.fileType.equals("OTHER", true)
        ) {
            intent = Intent(this, HTMLContentLaunchActivity::class.java)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals("eBook", true) ||
            content.fileType.equals("Articulate", true) ||
            content.fileType.equals("SCORM", true)
        ) {
            intent = Intent(this, ArticulateLaunchActivity::class.java)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals("STREAMING", true)) {
            val type = "MP3".substring("MP3".lastIndexOf(".") + 1, 3)
            // When the type equals the wmv or avi string resource, the unsupported-format alert is
            // shown and intent stays null.
            if (!type.equals(resources.getString(R.string.wmv), true) && !type.equals(
                    resources.getString(R.string.avi),
                    true
                )
            ) {
                intent = Intent(this, VideoContentLaunchActivity::class.java)
                intent.putExtra("is_lp", false)
            } else {
                showErrorAlert()
            }
        } else if (content.fileType.equals("LearningPath", true) ||
            content.fileType.equals("LearningPaths", true)
        ) {
            // Learning paths get the cache key and is_lp true, unlike the single-item screens,
            // which get false.
            intent = Intent(this, LearningPathDetailsActivity::class.java)
            intent.putExtra("content_name", content.contentName)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra(("is_lp"), true)
        } else if (content.fileType.equals("Channel", true) ||
            content.fileType.equals("Channels", true)
        ) {
            intent = Intent(this, ChannelContentActivity::class.java)
            intent.putExtra(("cache_key"), cacheKey)
            intent.putExtra("channel_name", content.title)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals(("VideoAssessment"), true) ||
            content.contentType.equals("VideoAssessments", true)
        ) {
            intent = Intent(this, AssessmentLaunchActivity::class.java)
            // assessment_id carries contentId, while content_id below carries id; the two are
            // separate fields.
            intent.putExtra("assessment_id", content.contentId)
        } else if (content.fileType.equals("Assessment", true) ||
            content.contentType.equals("Assessments", true)
        ) {
            intent = Intent(this, QuizActivity::class.java)
        }

        // Shared extras are added to every launched intent. content_name repeats the value already
        // set for learning paths, and is_demo is always the string "0" here.
        if (intent != null) {
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_name", content.contentName)
            intent.putExtra("content_id", content.id)
            intent.putExtra("content_mode", content.isCrContent)
            intent.putExtra("file_type", content.fileType)
            intent.putExtra("channel_id", content.channelId)
            intent.putExtra("permission_id", content.permissionId)
            intent.putExtra("set_access_id", content.setAccessId)
            intent.putExtra("is_demo", "0")

            startActivity(intent)
        }
    }

    /**
     * Returns true only for items that are not learning paths or channels and have demoAccess 1,
     * isAutoClipEnabled 0 and isFree 0. For example, a PDF with values 1, 0, 0 gets the demo
     * alert, but the same PDF with isFree 1 returns false and launches.
     */
    private fun checkForDemoContent(content: LPRelatedContent): Boolean {
        return !(content.fileType.equals("LearningPath", true) ||
                content.fileType.equals("LearningPaths", true) ||
                content.fileType.equals("Channel", true) ||
                content.fileType.equals("Channels", true)) && content.demoAccess == 1 && content.isAutoClipEnabled == 0
                && content.isFree == 0

    }

    /**
     * Shows the same title and message as the unsupported-format alert in onContentClick.
     */
    private fun showErrorAlert() {
        AlertUtils.showAlert(
            this, resources.getString(R.string.file_format),
            resources.getString(R.string.file_format_not_supported)
        )
    }

    /**
     * Builds the bundle for ContentInfoViewActivity. Many numeric fields are sent as strings, and
     * a null value turned into text becomes "null".
     */
    override fun onInfoClick(content: LPRelatedContent?) {
        if (content == null) return
        val contentDetail: ContentDetail = getContentDetails(content)
        val bundle = Bundle()
        bundle.putString("dtc_id", dtcId)
        bundle.putString(
            "description",
            "description"
        )
        bundle.putString("title", content.title)
        bundle.putString("file_type", content.fileType)
        bundle.putString("thumb_url", content.thumbnailUrl)
        // content_id is put only when id is non-null, so the receiver must handle the key being
        // absent.
        content.id?.let { bundle.putInt("content_id", it) }
        bundle.putString("is_cr_content", content.isCrContent)
        bundle.putString("access_status", content.accessStatus)
        bundle.putString("average_rating", content.rating.toString())
        // A null demoAccess is passed as 0.
        bundle.putInt("is_demo", content.demoAccess ?: 0)
        bundle.putString("is_free", content.isFree.toString())
        bundle.putString("is_auto_clip_enabled", content.isAutoClipEnabled.toString())
        bundle.putString("set_access", content.setAccessId.toString())
        bundle.putString("size", content.size)
        bundle.putString("expiry_date", content.offlineExpiredDate)
        bundle.putString("offline_days", content.offlineDays)
        bundle.putString("user_count", content.userCount.toString())
        bundle.putSerializable("content_detail", contentDetail)
        val intent = Intent(this, ContentInfoViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Maps the list item into ContentDetail by position, so the argument order must match that
     * constructor exactly. orgId turns into null when it is empty or not numeric; for example,
     * "12" gives 12 and "" gives null.
     */
    private fun getContentDetails(result: LPRelatedContent): ContentDetail {

        val contentDetail = ContentDetail(
            result.id,
            result.title,
            orgId?.toIntOrNull(),
            result.contentCountOrView,
            result.rating,
            result.setAccessId.toString(),
            result.permissionId.toString(),
            result.fileType,
            result.isCustom.toString(),
            result.thumbnailUrl,
            result.isCrContent,
            result.totalCount.toString(),
            result.contentDuration,
            result.channelId,
            result.titleWithoutTrim,
            result.demoAccess,
            result.isAutoClipEnabled.toString(),
            result.userCount,
            result.subscribeStatus,
            result.isDescription,
            result.isFree.toString(), result.contentName,
            result.isOffline, result.offlineDays,
            result.offlineEnabledDate, result.serverDate,
            result.offlineExpiredDate, result.validity, result.size,
            result.isUpdateAvailable, result.accessStatus,
            result.viewedStatus,
            result.isFavorite.toString(), result.subscribedCount,
            result.viewedCount, result.contentRatings,
            result.subscriptionCount, result.usersRated,
            "", "", "", "", "", "", "", "", "", "", "", "", "", ""
        )
        return contentDetail
    }



}

/*
 * Shows one carousel's contents as a paged, scrollable grid or list and sends each tap to the
 * screen that matches the item. Intent extras supply the carousel name, ids, cache key and order
 * type. These feed the toolbar, the search view and the ViewModel factory, so onCreate reads them
 * first. The ViewModel's paged list goes to the adapter, and its record-count and network-state
 * streams drive the header, progress bar and no-data views. The adapter calls back through
 * OnViewAllClickListener: an item tap passes the demo and format checks before
 * goToContentLaunchPage picks a target activity, and an info tap opens a detail screen with a
 * bundle built from the item.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.ViewAllAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityViewAllBinding
import com.braravan.model.ContentDetail
import com.braravan.model.HomeContent
import com.braravan.model.NetworkState
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.UiUtils
import com.braravan.viewmodel.ViewAllViewModel
import com.braravan.viewmodel.ViewAllViewModelFactory

/**
 * ViewAll Activity which is used to show content in PagedList to show items on scroll.
 */
class ViewAllActivity : AppCompatActivity(), ViewAllAdapter.OnViewAllClickListener {

    /**
     * Filled from the Intent extras in getIntentValues. They are lateinit, so each must be set
     * there before the toolbar, the search view or the ViewModel factory reads it.
     */
    private lateinit var carousalName: String
    private lateinit var dtcId: String
    private lateinit var cacheKey: String
    /**
     * Display flags read from SharedPreferences in getPref and passed to the adapter through
     * setConfig. Each is false when its key is absent.
     */
    private var showViews = false
    private var showContentType = false
    private var showRating = false
    private lateinit var carousalId: String
    private lateinit var orderType: String
    private lateinit var viewAllAdapter: ViewAllAdapter
    private lateinit var binding: ActivityViewAllBinding
    /**
     * Tracks the current layout. False means grid, which matches the grid manager set in
     * setRecyclerView, and true means the single-column list.
     */
    private var listView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_all)
        binding.lifecycleOwner = this

        // Order matters: the Intent values and preferences must be loaded before the toolbar,
        // search view, adapter and ViewModel factory use them, and the adapter must exist before
        // the observers below call it.
        getIntentValues()
        getPref()
        setUpToolBar()
        initSearchView()
        setRecyclerView()
        setTypeClickListener()

        // The ViewModel is scoped to this activity, so the factory's arguments only apply when it
        // is first created. After a configuration change the existing instance is returned.
        val viewmodel = ViewModelProvider(
            this, ViewAllViewModelFactory(
                application, cacheKey, dtcId, carousalId,
                orderType, "20"
            )
        )[ViewAllViewModel::class.java]

        // Each emitted paged list replaces the one the adapter is currently showing.
        viewmodel.viewAllPagedList.observe(this, Observer {
            viewAllAdapter.submitList(it)
        })
        // A null value hides the header. The count shown is the carousel's totalRecordsCount, and
        // the text is left unchanged when that count is 0.
        viewmodel.totalRecordCount?.observe(this, Observer {
            if (it != null) {
                binding.rlHeader.visibility = View.VISIBLE
                // A missing or non-numeric value becomes 0. So "12" shows "Total 12", while "abc"
                // leaves the text as it was.
                val totalRecordCount = it.totalRecordsCount?.toIntOrNull() ?: 0
                if (totalRecordCount != 0) {
                    binding.txtTotalCount.text = "Total $totalRecordCount"
                }
            } else {
                binding.rlHeader.visibility = View.GONE
            }
        })
        viewmodel.networkState?.observe(this, Observer {
            // There are three outcomes. Success with items shows the list and header. Success with
            // no items shows the no-data view. Any other state except LOADING shows an error alert
            // and hides the progress bar. LOADING matches no branch, so the views keep their
            // current state. itemCount is read when each state arrives, so it reflects whatever
            // list the adapter holds at that moment.
            if (viewAllAdapter.itemCount != 0 && it == NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.rlHeader.visibility = View.VISIBLE
                binding.llNoDataFound.visibility = View.GONE
                viewAllAdapter.updateNetworkState(it)
            } else if (viewAllAdapter.itemCount == 0 && it == NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.rlHeader.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.llNoDataFound.visibility = View.VISIBLE
                viewAllAdapter.updateNetworkState(it)
            } else if (it != NetworkState.LOADING && it != NetworkState.SUCCESS) {
                // On error the RecyclerView's visibility is left unchanged, so items already shown
                // stay on screen.
                AlertUtils.showErrorAlert(this@ViewAllActivity, it)
                binding.progressBar.visibility = View.GONE
                binding.rlHeader.visibility = View.GONE
                binding.llNoDataFound.visibility = View.GONE
            }
        })

        // The adapter is attached here, after its layout manager and the observers are in place.
        binding.recyclerView.adapter = viewAllAdapter
    }

    /**
     * Setup ToolBar here
     */
    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        // The toolbar's own title is blanked so the carousel name appears only in the separate
        // title TextView set below.
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val txtViewTitle: TextView = findViewById(R.id.txt_view_title)!!
        txtViewTitle.text = carousalName
        // The up arrow closes this screen instead of navigating to a parent activity.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Initialize Search View here
     */
    private fun initSearchView() {
        // The search container is made visible only when the stored flag is true. The hint, dtcId
        // and cacheKey are handed to UiUtils to configure the search field.
        val isSearchEnabled =
            AppSharedPreference.readBoolean(this@ViewAllActivity, "search_enabled", false)
        val searchHint = AppSharedPreference.readString(this@ViewAllActivity, "search_hint", "")
        if (isSearchEnabled) {
            binding.searchView.llSearchView.visibility = View.VISIBLE
            UiUtils.configureSearchView(
                this,
                binding.searchView.advSearch,
                binding.searchView.imgSearchIcon,
                searchHint!!,
                dtcId,
                cacheKey
            )
        }
    }

    /**
     * Set onClickListener to toggle between ListView and Grid View
     */
    private fun setTypeClickListener() {
        binding.imgViewType.setOnClickListener {
            // Flips between the two layouts. Each setter updates listView, so repeated taps
            // alternate between list and grid.
            if (listView) {
                setGridView()
            } else {
                setListView()
            }
        }
    }

    /**
     * Method to set List View
     */
    private fun setListView() {
        listView = true
        binding.imgViewType.setImageResource(R.drawable.baseline_grid_view_grey_600_24dp)
        // 1 selects the adapter's list item layout and 0 its grid layout, matching the layout
        // manager set next.
        viewAllAdapter.setListGrid(1)
        val manager = LinearLayoutManager(this@ViewAllActivity)
        binding.recyclerView.layoutManager = manager
        // Setting the adapter again and calling notifyDataSetChanged makes every visible item
        // rebind with the new item layout.
        binding.recyclerView.adapter = viewAllAdapter
        viewAllAdapter.notifyDataSetChanged()
    }

    /**
     * Method to set Grid View
     */
    private fun setGridView() {
        listView = false
        binding.imgViewType.setImageResource(R.drawable.baseline_list_grey_600_24dp)
        viewAllAdapter.setListGrid(0)
        // The column count is fetched from DeviceUtil again on every switch rather than reused
        // from setRecyclerView.
        val columns = DeviceUtil.calculateNoOfColumns(this@ViewAllActivity)
        val manager = GridLayoutManager(this@ViewAllActivity, columns)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = viewAllAdapter
        viewAllAdapter.notifyDataSetChanged()
    }

    /**
     * Method to create the adapter and set a grid layout on the RecyclerView.
     */
    private fun setRecyclerView() {
        // Starts in grid mode to match listView's initial false. The display flags from getPref
        // must already be loaded, because setConfig receives them here.
        viewAllAdapter = ViewAllAdapter(this@ViewAllActivity)
        viewAllAdapter.setListGrid(0)
        viewAllAdapter.setConfig(showRating, showViews, showContentType)
        val columns = DeviceUtil.calculateNoOfColumns(this@ViewAllActivity)
        val manager = GridLayoutManager(this@ViewAllActivity, columns)
        binding.recyclerView.layoutManager = manager
    }

    /**
     * Method to get the boolean preferences from SharedPreferences
     */
    private fun getPref() {
        // Each flag is read from its own preference key with a default of false.
        showViews = AppSharedPreference.readBoolean(this@ViewAllActivity, "is_views", false)
        showRating = AppSharedPreference.readBoolean(this@ViewAllActivity, "is_ratings", false)
        showContentType = AppSharedPreference.readBoolean(this@ViewAllActivity, "is_content_type", false)
    }

    /**
     * Method to get the bundle values which are passed through the Intent
     */
    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            // getString returns null for a missing key, and toString turns that null into the text
            // "null" rather than failing. A missing carousal_id reads as 0 and becomes "0".
            carousalName = bundle.getString("carousal_name").toString()
            dtcId = bundle.getString("dtc_id").toString()
            cacheKey = bundle.getString("cache_key").toString()
            orderType = bundle.getString("order_type").toString()
            carousalId = bundle.getInt("carousal_id").toString()
        }
    }

    override fun onViewAllClick(content: HomeContent?) {
        // The checks run in order. Demo content gets the demo alert, a contentType in the
        // unsupported list gets the file-format alert, and only the remaining items open a launch
        // page.
        if (content == null) return
        if (checkForDemoContent(content)) {
            AlertUtils.showDemoAlert(this@ViewAllActivity)
        } else if (AppConstant.unSupportFileFormat.contains(content.contentType)) {
            AlertUtils.showAlert(
                this@ViewAllActivity, resources
                    .getString(R.string.file_format),
                resources.getString(R.string.file_format_not_supported)
            )
        } else {
            goToContentLaunchPage(content)
        }

    }

    override fun onInfoClick(content: HomeContent?) {
        if (content == null) return
        // The bundle carries individual fields and also the whole ContentDetail as a Serializable
        // extra.
        val contentDetail = getContentDetails(content)
        val bundle = Bundle()
        bundle.putString("dtc_id", dtcId)
        bundle.putString("description", "description")
        bundle.putString("title", content.title)
        bundle.putString("file_type", content.fileType)
        bundle.putString("thumb_url", content.thumbnailUrl)
        // content_id is written only when the id is non-null, and is_demo falls back to 0 when
        // demoAccess is null.
        content.id?.let { bundle.putInt("content_id", it) }
        bundle.putString("is_cr_content", content.isCrContent)
        bundle.putString("access_status", content.accessStatus)
        bundle.putString("average_rating", content.ratings.toString())
        bundle.putInt("is_demo", content.demoAccess ?: 0)
        bundle.putString("is_free", content.isFree)
        bundle.putString("is_auto_clip_enabled", content.isAutoClipEnabled.toString())
        bundle.putString("set_access", content.setAccessId)
        bundle.putString("size", content.size)
        bundle.putString("expiry_date", content.offlineExpiredDate)
        bundle.putString("offline_days", content.offlineDays)
        bundle.putString("user_count", content.userCount.toString())
        bundle.putSerializable("content_detail", contentDetail)
        val intent = Intent(this@ViewAllActivity, ContentInfoViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Method to redirect the user to particular content launch page.
     *
     * @param content HomeContent object.
     */
    private fun goToContentLaunchPage(content: HomeContent) {
        // fileType is compared case-insensitively against groups of names, and each group maps to
        // one launch activity. The first matching branch wins, so an item whose fileType matches
        // an earlier group never reaches the contentType checks further down. An unmatched type
        // leaves intent null, and the tap does nothing.
        var intent: Intent? = null
        if (content.fileType.equals("PDF", ignoreCase = true)
            || content.fileType.equals("Doc", ignoreCase = true)
            || content.fileType.equals("PPT", ignoreCase = true)
            || content.fileType.equals("XLS", ignoreCase = true)
            || content.fileType.equals("Word", ignoreCase = true)
            || content.fileType.equals("ODT", ignoreCase = true)
        ) {
            intent = Intent(this@ViewAllActivity, DocumentLaunchActivity::class.java)
        } else if (content.fileType.equals("img", ignoreCase = true)) {
            intent = Intent(this@ViewAllActivity, ImageLaunchActivity::class.java)
        } else if (content.fileType.equals("HTML", ignoreCase = true)
            || content.fileType.equals(
                "LABS",
                ignoreCase = true
            ) || content.fileType.equals("OTHER", ignoreCase = true)
        ) {
            intent = Intent(this@ViewAllActivity, HTMLContentLaunchActivity::class.java)
            // is_lp is false for every target except LearningPathDetailsActivity.
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals(
                "eBook",
                ignoreCase = true
            ) || content.fileType.equals(
                "Articulate",
                ignoreCase = true
            ) || content.fileType.equals("SCORM", ignoreCase = true)
        ) {
            intent = Intent(this@ViewAllActivity, ArticulateLaunchActivity::class.java)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals(
                "STREAMING",
                ignoreCase = true
            )
        ) {
            val extension = "MP3"
            // With the fixed value "MP3", lastIndexOf finds no dot and returns -1. The substring
            // therefore runs from 0 to 3 and yields "MP3", which is then compared with the wmv and
            // avi strings.
            val fileExtension = extension.substring(
                extension.lastIndexOf(".") + 1,
                3
            )
            if (fileExtension.equals(resources.getString(R.string.wmv), ignoreCase = true)
                || fileExtension.equals(resources.getString(R.string.avi), ignoreCase = true)
            ) {
                showErrorAlert()
            } else {
                intent = Intent(this@ViewAllActivity, VideoContentLaunchActivity::class.java)
                intent.putExtra("is_lp", false)
            }
        } else if (content.fileType.equals(
                "LearningPath", ignoreCase = true
            ) || content.fileType.equals("LearningPaths", ignoreCase = true)
        ) {
            // Learning paths also receive the ContentDetail and cacheKey. content_name is written
            // again by the common extras below, with the same value.
            val contentDetails = getContentDetails(content)
            intent = Intent(this@ViewAllActivity, LearningPathDetailsActivity::class.java)
            intent.putExtra("content_name", content.contentName)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("content_details", contentDetails)
            intent.putExtra("is_lp", true)
        } else if (content.fileType.equals(
                "Channel",
                ignoreCase = true
            ) || content.fileType.equals("Channels", ignoreCase = true)
        ) {
            intent = Intent(this@ViewAllActivity, ChannelContentActivity::class.java)
            intent.putExtra("cache_key", cacheKey)
            intent.putExtra("channel_name", content.title)
            intent.putExtra("is_lp", false)
        } else if (content.fileType.equals(
                "VideoAssessment", ignoreCase = true
            ) || content.fileType.equals("VideoAssessments", ignoreCase = true)
            || content.contentType.equals("VideoAssessments", ignoreCase = true)
        ) {
            intent = Intent(this@ViewAllActivity, AssessmentLaunchActivity::class.java)
            intent.putExtra("assessment_id", content.contentId)
        } else if (content.fileType.equals(
                "Assessment", ignoreCase = true
            ) || content.fileType.equals("Assessments", ignoreCase = true)
            || content.contentType.equals("Assessments", ignoreCase = true)
        ) {
            intent = Intent(this@ViewAllActivity, QuizActivity::class.java)
        }
        // Extras shared by every target are added after the branch-specific ones.
        if (intent != null) {
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_name", content.contentName)
            intent.putExtra("content_id", content.id)
            intent.putExtra("content_mode", content.isCrContent)
            intent.putExtra("file_type", content.fileType)
            intent.putExtra("channel_id", content.channelId)
            intent.putExtra("permission_id", content.permissionId)
            intent.putExtra("set_access_id", content.setAccessId)
            intent.putExtra(
                "is_demo",
                "0"
            ) // Non-Demo Content
            // On this path is_demo is always the string "0", while demo_access carries the item's
            // own value and defaults to 0.
            intent.putExtra("demo_access", content.demoAccess ?: 0)
            startActivity(intent)
        }
    }

    /**
     * Method to check the current content is demo or not
     *
     * @param content HomeContent object.
     * @return true if the content is demo otherwise false.
     */
    private fun checkForDemoContent(content: HomeContent): Boolean {
        // Learning paths and channels are never treated as demo. Other items count as demo only
        // when demoAccess is 1 and both isAutoClipEnabled and isFree equal "0". For example,
        // demoAccess 1 with auto clip "0" and isFree "0" gives true, while isFree "1" gives false.
        return if (!content.fileType.equals("LearningPath", ignoreCase = true)
            && !content.fileType.equals("LearningPaths", ignoreCase = true)
            && !content.fileType.equals("Channel", ignoreCase = true)
            && !content.fileType.equals("Channels", ignoreCase = true)
        ) {
            content.demoAccess != null && content.demoAccess == 1
                    && content.isAutoClipEnabled.equals("0", ignoreCase = true)
                    && content.isFree.equals("0", ignoreCase = true)
        } else false
    }

    /**
     * Method to show Error Alert
     */
    private fun showErrorAlert() {
        // Shows the same title and message as the unsupported-format branch in onViewAllClick.
        AlertUtils.showAlert(
            this@ViewAllActivity, resources
                .getString(R.string.file_format),
            resources.getString(R.string.file_format_not_supported)
        )
    }

    /**
     * Method to get the ContentDetail object
     *
     * @param content HomeContent object
     * @return ContentDetail object.
     */
    private fun getContentDetails(content: HomeContent): ContentDetail {
        // The arguments are positional, so their order must match ContentDetail's constructor. The
        // third is fixed at 0, and the trailing fields are filled with empty strings. Used by
        // onInfoClick and the learning-path launch.
        return ContentDetail(
            content.id,
            content.title,
            0,
            content.contentCountOrView,
            content.ratings,
            content.setAccessId,
            content.permissionId,
            content.fileType,
            content.isCustom,
            content.thumbnailUrl,
            content.isCrContent,
            content.totalCount,
            content.contentDuration,
            content.channelId,
            content.titleWithoutTrim,
            content.demoAccess,
            content.isAutoClipEnabled,
            content.userCount,
            content.subscribeStatus,
            content.isDescription,
            content.isFree,
            content.contentName,
            content.isOffline,
            content.offlineDays,
            content.offlineEnabledDate,
            content.serverDate,
            content.offlineExpiredDate,
            content.validity,
            content.size,
            content.isUpdateAvailable,
            content.accessStatus,
            content.viewedStatus,
            content.isFavorite,
            content.subscribedCount,
            content.viewedCount,
            content.contentRatings,
            content.subscriptionCount,
            content.usersRated,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }
}
